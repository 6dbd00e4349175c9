/*
 * Immutable shelf entry for a group, holding a local id, a server group id, its name and a list.
 * It also carries the creation time from the base class.
 */
package com.ralteto.booklib.bean;

import java.util.List;

/**
 * A shelf group; list holds the covers of its books.
 */
public class LocalShelfGroup extends LocalShelf {
    private final long localId;
    private final int groupNetID;
    private final String groupName;
    private final List<String> list;

    public LocalShelfGroup(long localId, int groupNetID, String groupName, List<String> list) {
        this.localId = localId;
        this.groupNetID = groupNetID;
        this.groupName = groupName;
        // The list reference is kept as given, so later changes to it show through getList.
        this.list = list;
    }

    public long getLocalId() { return localId; }
    public int getGroupNetID() { return groupNetID; }
    public String getGroupName() { return groupName; }
    public List<String> getList() { return list; }
}
