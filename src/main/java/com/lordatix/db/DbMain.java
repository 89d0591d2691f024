/*
 * Routes user, referral, order and payout operations to the DAO objects, turning money strings
 * into BigDecimal before they reach the DAO layer. Registration links a new user to an optional
 * parent, then raises the parent's firstNumber and the grandparent's secondNumber. The payout step
 * clears a balance only after a pending request row has been updated. Each DAO call opens and
 * closes DbConn by itself, so the several writes of one operation are not grouped together.
 */
package com.lordatix.db;

import com.lordatix.db.dao.DbMainDao;
import com.lordatix.db.dao.DingDanDao;
import com.lordatix.db.dao.TixianRequestDao;
import com.lordatix.db.dao.UserConnDao;
import com.lordatix.db.dao.UserDao;
import com.lordatix.db.dao.UserRequestDao;
import com.lordatix.db.daoImpl.DingDanDaoImpl;
import com.lordatix.db.daoImpl.TixianRequestDaoImpl;
import com.lordatix.db.daoImpl.UserConnDaoImpl;
import com.lordatix.db.daoImpl.UserDaoImpl;
import com.lordatix.db.daoImpl.UserRequestDaoImpl;
import com.lordatix.entity.User;
import com.lordatix.entity.UserConn;

import java.math.BigDecimal;

public class DbMain implements DbMainDao{


    /**
     * Built once per DbMain and shared by all its calls; the request DAO is instead made fresh in
     * addNewUserRequest.
     */
    UserDao userDao = new UserDaoImpl();
    UserConnDao userConnDao = new UserConnDaoImpl();
    TixianRequestDao tixianRequestDao = new TixianRequestDaoImpl();
    DingDanDao dingDanDao = new DingDanDaoImpl();


    /**
     * Example: if A referred B and B now brings in C, addNewUser(C, pid, B) inserts C, links B to
     * C, raises B's firstNumber, finds A as B's parent and raises A's secondNumber. An empty
     * parentId stops after the insert; writes already made stay in place when a later step returns
     * false.
     */
    @Override
    public boolean addNewUser(String id, String pid, String parentId){
        boolean flag = false;
        //添加推广
        flag = userDao.addUser(id, pid);
        if(flag && !"".equals(parentId)){
            flag = userConnDao.addUserConn(parentId, id);
            if( flag){
                flag = userDao.addFirstNumber(parentId);
            }
            //拿到上级的id
            String grandParentId = userConnDao.getUserConnByChildId(parentId).getParentId();
            if( flag && grandParentId != null){
                flag = userDao.addSecondNumber(grandParentId);
            }
        }

        if(!flag){
            System.out.println("添加新用户失败");
        }

        return flag;
    }

    @Override
    public void addNewUserRequest(String wxid, String hello) {
        UserRequestDao userRequestDao = new UserRequestDaoImpl();
        userRequestDao.addUserRequest(wxid, hello);
    }

    @Override
    public String getWxidByAdzoneId(String adzoneId){
        User user = userDao.getUserByAdzoneId(adzoneId);
        return user.getId();
    }

    @Override
    public String getPidById(String id){
        User user = userDao.getUserById(id);
        return user.getPid();
    }

    @Override
    public String getParentIdByChildId(String childId){
        UserConn userConn = userConnDao.getUserConnByChildId(childId);
        return userConn.getParentId();
    }

    @Override
    public boolean addMoney(String id, String money){
        boolean flag = false;
        //添加余额，修改累计获得
        BigDecimal money1 = new BigDecimal(money);
        flag = userDao.addMoney(id, money1);
        return flag;
    }

    @Override
    public boolean decreaseMoney(String id, String money){
        boolean flag = false;
        BigDecimal money1 = new BigDecimal(money);
        flag = userDao.decreaseMoney(id, money1);
        return flag;
    }

    @Override
    public BigDecimal getLeftMoney(String id){
        User user = userDao.getUserById(id);
        return user.getLeftMoney();
    }

    @Override
    public BigDecimal getTotalMoney(String id){
        User user = userDao.getUserById(id);
        return user.getTotalMoney();
    }

    @Override
    public boolean addTixianRequest(String wxid){
        boolean flag = false;
        flag = tixianRequestDao.addTixianRequest(wxid);
        return flag;
    }

    @Override
    public boolean addFirstNumber(String wxid){
        boolean flag = false;
        flag = userDao.addFirstNumber(wxid);
        return flag;
    }

    @Override
    public boolean addSecondNumber(String wxid){
        boolean flag = false;
        flag = userDao.addSecondNumber(wxid);
        return flag;
    }

    @Override
    public boolean addDingDan(String id, String title,  String number, String money, int type){
        BigDecimal money1 = new BigDecimal(money);
        return dingDanDao.addDingDan(id, title, number, money1, type);
    }


    @Override
    public int getDingDanNumber(String id){
        int number = 0;
        number = dingDanDao.getDingDanNumber(id);
        return number;
    }

    @Override
    public BigDecimal getLever1Money(String id){
        BigDecimal money = dingDanDao.getLever1Money(id);
        return money;
    }

    @Override
    public BigDecimal getLever2Money(String id){
        BigDecimal money = dingDanDao.getLever2Money(id);
        return money;
    }

    /**
     * Read from the user row's counter, not counted from order rows like DingDanDaoImpl's method
     * of the same name.
     */
    @Override
    public int  getLever1Number(String id){
        int number = userDao.getUserById(id).getFirstNumber();
        return number;
    }

    @Override
    public int getLever2Number(String id){
        int number = userDao.getUserById(id).getSecondNumber();
        return number;
    }

    /**
     * With no pending row for this id, leftMoney is left unchanged and the caller is not told.
     */
    @Override
    public void tiXian(String id){
        //只有处理了提现中的请求才清空余额
        if(tixianRequestDao.dealTixianRequest(id)){
            userDao.tiXian(id);
        }
    }


    /**
     * Only constructs a DbMain and its DAOs.
     */
    public static void main(String[] args){
        DbMain dbMain = new DbMain();
    }
}
