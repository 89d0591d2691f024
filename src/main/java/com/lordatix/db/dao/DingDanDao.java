/*
 * Declares order-row storage: inserting an order, and counting or summing a user's rows by type.
 */
package com.lordatix.db.dao;

import java.math.BigDecimal;

public interface DingDanDao {
    boolean addDingDan(String id, String title, String number, BigDecimal money, int type);

    int getDingDanNumber(String id);

    BigDecimal getLever1Money(String id);

    BigDecimal getLever2Money(String id);

    int  getLever1Number(String id);

    int  getLever2Number(String id);
}
