/*
 * Keeps request rows in tixianRequest, whose type column moves from '提现中' on insert to '已提现' when
 * dealt with.
 */
package com.lordatix.db.daoImpl;

import com.lordatix.db.DbConn;
import com.lordatix.db.dao.TixianRequestDao;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TixianRequestDaoImpl implements TixianRequestDao{

    /**
     * The row starts as '提现中' with the current time; the date and status are in the SQL text and
     * only wxid is bound.
     */
    @Override
    public boolean addTixianRequest(String wxid){
        boolean flag = false;
        DbConn.init();
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(date);
        int i = DbConn.addUpdDel("insert into tixianRequest(wxid, date,type) " +
                "values(?,'"+date1+"','提现中')", wxid);
        if (i>0){
            flag=true;
        }
        if(!flag){
            System.out.println("addTixianRequest fail");
        }
        DbConn.closeConn();
        return flag;
    }

    /**
     * Only rows still '提现中' are changed, so a second call for the same wxid finds none and returns
     * false; several pending rows are all changed at once.
     */
    @Override
    public boolean dealTixianRequest(String wxid){
        boolean flag = false;
        DbConn.init();
        String sql = "update tixianRequest set type = '已提现'" +
                " where wxid = ? and type = '提现中'";
        int i = DbConn.addUpdDel(sql, wxid);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();

        if(!flag){
            System.out.println("dealTixianRequest fail");
        }
        return flag;
    }
}
