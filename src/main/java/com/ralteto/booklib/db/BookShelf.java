/*
 * Room entity for a book on the local shelf, one row per bookId. Room maps each private field to a
 * column through its getter and setter pair. The int flags finish, haveRead and localBook each
 * also have an is-getter that returns the same int. BookAndGroup joins shelf rows to groups on
 * groupName and projects only coverImg.
 */
package com.ralteto.booklib.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 书架上的书。groupName "" 表示未分组。
 */
@Entity(tableName = "BookShelf")
public class BookShelf {
    /**
     * Not generated: the caller sets bookId, and no two rows can hold the same book.
     */
    @PrimaryKey
    private int bookId;
    private String bookName;
    /**
     * The one column BookAndGroup reads into a group's cover list.
     */
    private String coverImg;
    private int finish;
    private int haveRead;
    private int recommend;
    private int readChapter;
    private String chapterName;
    private long createTime;
    /**
     * Starts as "" rather than null, because BookAndGroup matches rows on equal groupName and a
     * null would match no group.
     */
    private String groupName = "";
    /**
     * 1 marks a book that sits on the local shelf only, which RecommendItemListener passes when no
     * user is signed in.
     */
    private int localBook;

    public int getBookId() { return bookId; }
    public void setBookId(int bookId) { this.bookId = bookId; }
    public String getBookName() { return bookName; }
    public void setBookName(String bookName) { this.bookName = bookName; }
    public String getCoverImg() { return coverImg; }
    public void setCoverImg(String coverImg) { this.coverImg = coverImg; }
    public int getFinish() { return finish; }
    /**
     * Returns the int itself, not a boolean; isHaveRead and isLocalBook do the same.
     */
    public int isFinish() { return finish; }
    public void setFinish(int finish) { this.finish = finish; }
    public int getHaveRead() { return haveRead; }
    public int isHaveRead() { return haveRead; }
    public void setHaveRead(int haveRead) { this.haveRead = haveRead; }
    public int getRecommend() { return recommend; }
    public void setRecommend(int recommend) { this.recommend = recommend; }
    public int getReadChapter() { return readChapter; }
    public void setReadChapter(int readChapter) { this.readChapter = readChapter; }
    public String getChapterName() { return chapterName; }
    public void setChapterName(String chapterName) { this.chapterName = chapterName; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public int getLocalBook() { return localBook; }
    public int isLocalBook() { return localBook; }
    public void setLocalBook(int localBook) { this.localBook = localBook; }
}
