/*
 * Declares storing a parent-child link and looking up a child's link.
 */
package com.lordatix.db.dao;

import com.lordatix.entity.UserConn;

public interface UserConnDao {
    boolean addUserConn(String parentId, String childId);

    UserConn getUserConnByChildId(String childId);
}
