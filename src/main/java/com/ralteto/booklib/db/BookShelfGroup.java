package com.ralteto.booklib.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 书架分组。Two groups are equal when their names are, so server groups match local ones by name.
 */
@Entity(tableName = "BookShelfGroup")
public class BookShelfGroup {
    @PrimaryKey(autoGenerate = true)
    private long localId;
    private String groupName = "";
    private int groupNetID;
    private int localGroup;
    private long createTime;

    public long getLocalId() { return localId; }
    public void setLocalId(long localId) { this.localId = localId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public int getGroupNetID() { return groupNetID; }
    public void setGroupNetID(int groupNetID) { this.groupNetID = groupNetID; }
    public int getLocalGroup() { return localGroup; }
    public void setLocalGroup(int localGroup) { this.localGroup = localGroup; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }

    @Override
    public boolean equals(Object o) {
        return o instanceof BookShelfGroup && java.util.Objects.equals(groupName, ((BookShelfGroup) o).groupName);
    }

    @Override
    public int hashCode() { return java.util.Objects.hashCode(groupName); }
}
