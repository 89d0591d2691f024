/*
 * Declares creating a request row and marking it handled.
 */
package com.lordatix.db.dao;

public interface TixianRequestDao {
    boolean addTixianRequest(String wxid);

    boolean dealTixianRequest(String wxid);
}
