/*
 * Declares the operations DbMain exposes to callers, taking money amounts as decimal strings and
 * ids as strings, and returning BigDecimal for balances and sums.
 */
package com.lordatix.db.dao;

import com.lordatix.db.DbMain;

import java.math.BigDecimal;

public interface DbMainDao {

    boolean addNewUser(String id, String pid, String parentId);

    void addNewUserRequest(String wxid, String hello);

    String getWxidByAdzoneId(String adzoneId);

    String getPidById(String id);

    String getParentIdByChildId(String childId);

    boolean addMoney(String id, String money);

    boolean decreaseMoney(String id, String money);

    BigDecimal getLeftMoney(String id);

    BigDecimal getTotalMoney(String id);

    boolean addTixianRequest(String wxid);

    boolean addFirstNumber(String wxid);

    boolean addSecondNumber(String wxid);

    boolean addDingDan(String id, String title, String number, String money, int type);

    int getDingDanNumber(String id);

    BigDecimal getLever1Money(String id);

    BigDecimal getLever2Money(String id);

    int  getLever1Number(String id);

    int  getLever2Number(String id);

    void tiXian(String id);

    /**
     * A static entry point that only constructs a DbMain.
     */
    static void main(String[] args){
        DbMain dbMain = new DbMain();
    }
}
