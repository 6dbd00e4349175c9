/*
 * Immutable shelf entry for one book. The constructor sets every field once and the getters only
 * read them. The creation time comes from the mutable base class and is set separately.
 */
package com.ralteto.booklib.bean;

public class LocalShelfBook extends LocalShelf {
    private final String bookName;
    private final String coverImg;
    private final int bookID;
    private final int finish;
    private final int haveRead;
    private final int recommend;
    private final String chapterName;

    /**
     * Arguments are stored in order without checks, so a null name, cover or chapter name passes
     * through to the getters.
     */
    public LocalShelfBook(String bookName, String coverImg, int bookID, int finish, int haveRead, int recommend, String chapterName) {
        this.bookName = bookName;
        this.coverImg = coverImg;
        this.bookID = bookID;
        this.finish = finish;
        this.haveRead = haveRead;
        this.recommend = recommend;
        this.chapterName = chapterName;
    }

    public String getBookName() { return bookName; }
    public String getCoverImg() { return coverImg; }
    public int getBookID() { return bookID; }
    public int getFinish() { return finish; }
    public int getHaveRead() { return haveRead; }
    public int getRecommend() { return recommend; }
    public String getChapterName() { return chapterName; }
}
