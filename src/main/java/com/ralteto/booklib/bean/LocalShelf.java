/*
 * Base of the shelf item types, holding the creation time they share.
 */
package com.ralteto.booklib.bean;

/**
 * 书架列表的一项（书或分组），createTime 为排序依据。
 */
public class LocalShelf {
    private long createTime;

    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
