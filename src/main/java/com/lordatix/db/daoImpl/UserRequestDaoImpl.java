/*
 * Records requests in userRequest with a status that starts as '未通过' and is set to '已添加' when
 * processed.
 */
package com.lordatix.db.daoImpl;

import com.lordatix.db.DbConn;
import com.lordatix.db.dao.UserRequestDao;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserRequestDaoImpl implements UserRequestDao{
    /**
     * wxid and hello are bound as parameters; the formatted current time and the starting status
     * are placed in the SQL text.
     */
    @Override
    public boolean addUserRequest(String wxid, String hello){
        boolean flag = false;
        DbConn.init();
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(date);
        int i = DbConn.addUpdDel("insert into userRequest(wxid, hello, date,type) " +
                "values(?,?,'"+date1+"','未通过')", wxid, hello);
        if (i>0){
            flag=true;
        }
        if(!flag){
            System.out.println("addUserRequest fail");
        }
        DbConn.closeConn();
        return flag;
    }

    /**
     * Updates every row for this wxid regardless of its current status, unlike dealTixianRequest,
     * which filters on the pending status.
     */
    @Override
    public boolean dealUserReauest(String wxid){
        boolean flag = false;
        DbConn.init();
        String sql = "update userRequest set type = '已添加'" +
                " where wxid = ?";
        int i = DbConn.addUpdDel(sql, wxid);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();

        if(!flag){
            System.out.println("dealUserReauest fail");
        }
        return flag;
    }
}
