/*
 * Declares storing a request with hello text and updating its status.
 */
package com.lordatix.db.dao;

public interface UserRequestDao {
   boolean addUserRequest(String wxid, String hello);
   boolean dealUserReauest(String wxid);
}
