/*
 * Pairs a parent id with a child id; the child id can be set but has no getter.
 */
package com.lordatix.entity;

public class UserConn {
    private String parentId;
    private String childId;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }
}
