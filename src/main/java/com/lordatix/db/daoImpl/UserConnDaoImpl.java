/*
 * Writes and reads parent-child links in userConn, each link being a row holding parentId and
 * childId.
 */
package com.lordatix.db.daoImpl;

import com.lordatix.db.DbConn;
import com.lordatix.db.dao.UserConnDao;
import com.lordatix.entity.UserConn;

import java.sql.ResultSet;
import java.sql.SQLException;

public class UserConnDaoImpl implements UserConnDao{


    @Override
    public boolean addUserConn(String parentId, String childId){
        boolean flag = false;
        DbConn.init();
        // Returns true when addUpdDel reports more than zero rows.
        int i = DbConn.addUpdDel("insert into userConn(parentId, childId) values(?,?)", parentId, childId);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();
        if(!flag){
            System.out.println("addUserConn fail");
        }
        return flag;
    }


    /**
     * With no matching row the returned UserConn is new and unfilled; with several rows the last
     * one read wins. Returns null only when an SQLException is caught.
     */
    @Override
    public UserConn getUserConnByChildId(String childId){
        try {
            DbConn.init();
            String sql = "select * from userConn where childId =?";
            ResultSet rs = DbConn.selectSql(sql, childId);
            UserConn userConn = new UserConn();
            while (rs.next()) {
                userConn.setParentId(rs.getString("parentId"));
                userConn.setChildId(rs.getString("childId"));
            }
            DbConn.closeConn();
            return userConn;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
