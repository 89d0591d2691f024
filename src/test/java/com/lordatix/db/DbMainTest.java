/*
 * Integration tests that run DbMain and two DAO classes against the database named in
 * db.properties. Before each test every row of five tables is deleted, so no test sees another's
 * data. Helpers that read tables directly open and close DbConn themselves. The tests cover the
 * two-level referral tree, friend requests, balances, withdrawals and order totals, including ids
 * that contain a quote.
 */
package com.lordatix.db;

import com.lordatix.db.daoImpl.DingDanDaoImpl;
import com.lordatix.db.daoImpl.UserRequestDaoImpl;
import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DbMainTest {

    private final DbMain dbMain = new DbMain();

    @Before
    public void emptyTables() {
        // addUpdDel needs an open connection, so init runs before the deletes and closeConn after
        // them.
        DbConn.init();
        for (String table : new String[]{"user", "userConn", "dingDan", "tixianRequest", "userRequest"}) {
            DbConn.addUpdDel("delete from " + table);
        }
        DbConn.closeConn();
    }

    //读回某个 wxid 的请求状态
    private String readType(String table, String wxid) throws SQLException {
        DbConn.init();
        ResultSet rs = DbConn.selectSql("select * from " + table + " where wxid = ?", wxid);
        // The value is read before closeConn, which also closes the ResultSet; when no row
        // matches, the method returns null.
        String type = rs.next() ? rs.getString("type") : null;
        DbConn.closeConn();
        return type;
    }

    @Test
    public void registerBuildsTwoLevelTree() {
        assertTrue(dbMain.addNewUser("grand", "mm_1_2_100", ""));
        assertTrue(dbMain.addNewUser("parent", "mm_1_2_200", "grand"));
        assertTrue(dbMain.addNewUser("child", "mm_1_2_300", "parent"));

        assertEquals("parent", dbMain.getParentIdByChildId("child"));
        assertEquals(1, dbMain.getLever1Number("parent"));
        // grand's one level-2 referral is child, reached through parent; parent has none because
        // child referred nobody.
        assertEquals(1, dbMain.getLever2Number("grand"));
        assertEquals(0, dbMain.getLever2Number("parent"));
        // The key 300 is the last underscore-separated part of child's pid mm_1_2_300.
        assertEquals("child", dbMain.getWxidByAdzoneId("300"));
        assertEquals("mm_1_2_300", dbMain.getPidById("child"));

        // Registering an id that already exists is expected to return false, even with a different
        // pid.
        assertFalse(dbMain.addNewUser("child", "mm_1_2_400", ""));

        //带引号的 id 也照常登记
        assertTrue(dbMain.addNewUser("o'neil", "mm_1_2_500", "child"));
        assertEquals("child", dbMain.getParentIdByChildId("o'neil"));
        assertEquals("mm_1_2_500", dbMain.getPidById("o'neil"));
    }

    @Test
    public void friendRequestIsRecordedAndHandled() throws SQLException {
        dbMain.addNewUserRequest("friend", "你好");
        DbConn.init();
        // With no parameters after the SQL, prepare binds nothing and the literal runs as written.
        ResultSet rs = DbConn.selectSql("select * from userRequest where wxid = 'friend'");
        assertTrue(rs.next());
        assertEquals("你好", rs.getString("hello"));
        assertEquals("未通过", rs.getString("type"));
        DbConn.closeConn();

        UserRequestDaoImpl userRequestDao = new UserRequestDaoImpl();
        assertTrue(userRequestDao.dealUserReauest("friend"));
        assertEquals("已添加", readType("userRequest", "friend"));
        // A wxid that was never recorded yields false.
        assertFalse(userRequestDao.dealUserReauest("stranger"));

        dbMain.addNewUserRequest("o'neil", "It's me");
        assertTrue(userRequestDao.dealUserReauest("o'neil"));
        assertEquals("已添加", readType("userRequest", "o'neil"));
    }

    @Test
    public void debitLowersBalanceButNotTotal() {
        dbMain.addNewUser("u", "mm_1_2_100", "");
        assertTrue(dbMain.addMoney("u", "10.50"));
        assertTrue(dbMain.addMoney("u", "2.25"));
        assertTrue(dbMain.decreaseMoney("u", "3.00"));

        // The total is 10.50 + 2.25 = 12.75, and the 3.00 debit leaves 9.75 without touching it.
        // Because BigDecimal equals compares scale, both values must come back with two decimals.
        assertEquals(new BigDecimal("9.75"), dbMain.getLeftMoney("u"));
        assertEquals(new BigDecimal("12.75"), dbMain.getTotalMoney("u"));
    }

    @Test
    public void withdrawalEmptiesBalanceAndClosesRequest() throws SQLException {
        dbMain.addNewUser("o'neil", "mm_1_2_100", "");
        dbMain.addMoney("o'neil", "5.00");
        assertTrue(dbMain.addTixianRequest("o'neil"));
        assertEquals("提现中", readType("tixianRequest", "o'neil"));

        dbMain.tiXian("o'neil");
        assertEquals("已提现", readType("tixianRequest", "o'neil"));
        // Withdrawal takes the 5.00 balance to 0.00, while the total stays 5.00.
        assertEquals(new BigDecimal("0.00"), dbMain.getLeftMoney("o'neil"));
        assertEquals(new BigDecimal("5.00"), dbMain.getTotalMoney("o'neil"));

        //没有提现中的请求时余额不动
        dbMain.addMoney("o'neil", "2.00");
        dbMain.tiXian("o'neil");
        // The only request is already completed, so the new 2.00 stays.
        assertEquals(new BigDecimal("2.00"), dbMain.getLeftMoney("o'neil"));
    }

    @Test
    public void ordersAreCountedAndSummedByType() {
        dbMain.addDingDan("u", "Kid's shoes", "n1", "1.10", 0);
        dbMain.addDingDan("u", "own", "n2", "2.20", 0);
        dbMain.addDingDan("u", "level1", "n3", "3.30", 1);
        dbMain.addDingDan("u", "level2", "n4", "4.40", 2);
        dbMain.addDingDan("u", "level2", "n5", "0.60", 2);

        // Only n1 and n2 have type 0, hence 2. The type-2 orders sum to 4.40 + 0.60 = 5.00.
        assertEquals(2, dbMain.getDingDanNumber("u"));
        assertEquals(new BigDecimal("3.30"), dbMain.getLever1Money("u"));
        assertEquals(new BigDecimal("5.00"), dbMain.getLever2Money("u"));
        DingDanDaoImpl dingDanDao = new DingDanDaoImpl();
        assertEquals(1, dingDanDao.getLever1Number("u"));
        // DingDanDaoImpl counts orders by type: one of type 1 and two of type 2.
        assertEquals(2, dingDanDao.getLever2Number("u"));
    }
}
