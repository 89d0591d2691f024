/*
 * Stores order rows in the dingDan table and answers per-user counts and money sums by running a
 * query and walking the ResultSet row by row. On the normal path each method calls DbConn.init
 * before its statement and closeConn after it. Queries filter by wxid and a numeric type. On
 * SQLException the message is printed and whatever count or sum was reached so far is returned.
 */
package com.lordatix.db.daoImpl;

import com.lordatix.db.DbConn;
import com.lordatix.db.dao.DingDanDao;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DingDanDaoImpl implements DingDanDao{


    /**
     * id, title and number are bound as parameters, while money, type and the current time
     * formatted as yyyy-MM-dd HH:mm:ss are written into the SQL text; money 12.30 and type 1, for
     * example, give values(?,?,?,12.30,1,'...'). Returns true when addUpdDel reports more than
     * zero.
     */
    @Override
    public boolean addDingDan(String id, String title, String number, BigDecimal money, int type){
        boolean flag = false;
        DbConn.init();
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(date);
        int i = DbConn.addUpdDel("insert into dingDan(wxid,title,number,money,type,date) " +
                "values(?,?,?,"+money+","+type+",'"+date1+"')", id, title, number);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();

        if(!flag){
            System.out.println("addDingDan fail");
        }
        return flag;
    }

    /**
     * Counts type 0 rows one by one; a user with no rows gets 0.
     */
    @Override
    public int getDingDanNumber(String id){
        int number = 0;
        try {
            DbConn.init();
            String sql = "select * from dingDan where wxid =? and type=0";
            ResultSet rs = DbConn.selectSql(sql, id);
            while (rs.next()) {
                number++;
            }
            DbConn.closeConn();
        } catch (SQLException e) {
            System.out.println("getDingDanNumber fail");
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Starts from zero and adds each row's money, so two rows of 1.20 and 3.05 give 4.25.
     */
    @Override
    public BigDecimal getLever1Money(String id){
        BigDecimal money = BigDecimal.valueOf(0);
        try {
            DbConn.init();
            String sql = "select * from dingDan where wxid =? and type ="+1;
            ResultSet rs = DbConn.selectSql(sql, id);

            while (rs.next()) {
                money = money.add(rs.getBigDecimal("money"));
            }
            DbConn.closeConn();
        } catch (SQLException e) {
            System.out.println("getDingDanNumber fail");
            e.printStackTrace();
        }
        return money;
    }

    @Override
    public BigDecimal getLever2Money(String id){
        BigDecimal money = BigDecimal.valueOf(0);
        try {
            DbConn.init();
            String sql = "select * from dingDan where wxid =?"+
                    "and type =" + 2;
            ResultSet rs = DbConn.selectSql(sql, id);

            while (rs.next()) {
                money = money.add(rs.getBigDecimal("money"));
            }
            DbConn.closeConn();
        } catch (SQLException e) {
            System.out.println("getDingDanNumber fail");
            e.printStackTrace();
        }
        return money;
    }

    /**
     * Counts type 1 rows; DbMain reads its level counts from the user row instead, so it does not
     * call this.
     */
    @Override
    public int  getLever1Number(String id){
        int number = 0;
        try {
            DbConn.init();
            String sql = "select * from dingDan where wxid =? and type = 1";
            ResultSet rs = DbConn.selectSql(sql, id);
            while (rs.next()) {
                number++;
            }
            DbConn.closeConn();
        } catch (SQLException e) {
            System.out.println("getDingDanNumber fail");
            e.printStackTrace();
        }
        return number;
    }

    @Override
    public int  getLever2Number(String id){
        int number = 0;
        try {
            DbConn.init();
            String sql = "select * from dingDan where wxid =? and type = 2";
            ResultSet rs = DbConn.selectSql(sql, id);
            while (rs.next()) {
                number++;
            }
            DbConn.closeConn();
        } catch (SQLException e) {
            System.out.println("getDingDanNumber fail");
            e.printStackTrace();
        }
        return number;
    }
}
