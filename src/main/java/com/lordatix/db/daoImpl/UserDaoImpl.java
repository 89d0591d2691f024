/*
 * Keeps user rows in the user table: id, pid, the adzoneId taken from the pid, the balance
 * leftMoney, the running totalMoney and the two counters firstNumber and secondNumber. Updates
 * that add to or subtract from a stored value first read the row through getUserById, compute the
 * new value in Java, then write it back with a separate statement, each step wrapped in its own
 * DbConn init and closeConn. Lookups build a User from the last matching row and return null only
 * on SQLException.
 */
package com.lordatix.db.daoImpl;

import com.lordatix.db.DbConn;
import com.lordatix.db.dao.UserDao;
import com.lordatix.entity.User;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public class UserDaoImpl implements UserDao{



    @Override
    public boolean addUser(String id, String pid){
        // the adzone id is the fourth "_"-separated part of the pid
        String[] s = pid.split("_");
        // For pid a_b_c_d this yields d; a pid with fewer than three underscores makes s[3] throw
        // ArrayIndexOutOfBoundsException before any database work.
        String adzoneId = s[3];
        boolean flag = false;
        DbConn.init();
        // A new user starts with both money columns and both counters at 0.
        int i = DbConn.addUpdDel("insert into user(id,pid,adzoneId,leftMoney,totalMoney,firstNumber,secondNumber) " +
                "values(?,?,?,"+
                        BigDecimal.valueOf(0)+","+BigDecimal.valueOf(0)
                        +","+0+","+0+")", id, pid, adzoneId);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();
        if(!flag){
            System.out.println("addUser fail");
        }
        return flag;
    }



    //增加余额和累计金额
    @Override
    public boolean addMoney(String id, BigDecimal money){
        // Example: leftMoney 10.00 and totalMoney 25.00 plus 1.50 write 11.50 and 26.50.
        // getUserById closes its own DbConn before init is called again below.
        User user = getUserById(id);
        BigDecimal leftMoney = user.getLeftMoney().add(money);
        BigDecimal totalMoney = user.getTotalMoney().add(money);
        boolean flag = false;
        DbConn.init();
        String sql = "update user set leftMoney =" + leftMoney + " , totalMoney ="+totalMoney+" where id = ?";
        int i = DbConn.addUpdDel(sql, id);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();
        if(!flag){
            System.out.println("addMoney fail");
        }
        return flag;
    }

    //减少用户余额
    @Override
    public boolean decreaseMoney(String id, BigDecimal money){
        User user = getUserById(id);
        // Only leftMoney changes: 10.00 minus 2.50 writes 7.50.
        BigDecimal leftMoney = user.getLeftMoney().subtract(money);
        boolean flag = false;
        DbConn.init();
        String sql = "update user set leftMoney =" + leftMoney + " where id = ?";
        int i = DbConn.addUpdDel(sql, id);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();
        if(!flag){
            System.out.println("decreaseMoney fail");
        }
        return flag;
    }

    /**
     * Fills all six fields, including the counters that the other two lookups leave unset; with no
     * matching row, a User with no setters called is returned.
     */
    @Override
    public User getUserById(String id){
        try {
            DbConn.init();
            String sql = "select * from user where id =?";
            ResultSet rs = DbConn.selectSql(sql, id);
            User user = new User();
            while (rs.next()) {
                user.setId(rs.getString("id"));
                user.setPid(rs.getString("pid"));
                user.setTotalMoney(rs.getBigDecimal("totalMoney"));
                user.setLeftMoney(rs.getBigDecimal("leftMoney"));
                user.setFirstNumber(rs.getInt("firstNumber"));
                user.setSecondNumber(rs.getInt("secondNumber"));
            }
            DbConn.closeConn();
            return user;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Unlike getUserById, firstNumber and secondNumber are not read here.
     */
    @Override
    public User getUserByPid(String pid){
        try {
            DbConn.init();
            String sql = "select * from user where pid =?";
            ResultSet rs = DbConn.selectSql(sql, pid);
            User user = new User();
            while (rs.next()) {
                user.setId(rs.getString("id"));
                user.setPid(rs.getString("pid"));
                user.setTotalMoney(rs.getBigDecimal("totalMoney"));
                user.setLeftMoney(rs.getBigDecimal("leftMoney"));
            }
            DbConn.closeConn();
            return user;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public User getUserByAdzoneId(String adzoneId){
        try {
            DbConn.init();
            String sql = "select * from user where adzoneId =?";
            ResultSet rs = DbConn.selectSql(sql, adzoneId);
            User user = new User();
            while (rs.next()) {
                user.setId(rs.getString("id"));
                user.setPid(rs.getString("pid"));
                user.setTotalMoney(rs.getBigDecimal("totalMoney"));
                user.setLeftMoney(rs.getBigDecimal("leftMoney"));
            }
            DbConn.closeConn();
            return user;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the current count and writes count plus one, e.g. 4 becomes 5; addSecondNumber does
     * the same for secondNumber.
     */
    @Override
    public boolean addFirstNumber(String id){
        User user = getUserById(id);
        int firstNumber = user.getFirstNumber() + 1;
        boolean flag = false;
        DbConn.init();
        String sql = "update user set firstNumber =" + firstNumber + " where id = ?";
        int i = DbConn.addUpdDel(sql, id);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();
        if(!flag){
            System.out.println("addFirstNumber fail");
        }
        return flag;
    }

    @Override
    public boolean addSecondNumber(String id){
        User user = getUserById(id);
        int secondNumber = user.getSecondNumber() + 1;
        boolean flag = false;
        DbConn.init();
        String sql = "update user set secondNumber =" + secondNumber + " where id = ?";
        int i = DbConn.addUpdDel(sql, id);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();
        if(!flag){
            System.out.println("addSecondNumber fail");
        }
        return flag;
    }

    /**
     * Sets leftMoney to 0 without reading it first; totalMoney is kept.
     */
    @Override
    public boolean tiXian(String id){
        boolean flag = false;
        DbConn.init();
        String sql = "update user set leftMoney =0 where id = ?";
        int i = DbConn.addUpdDel(sql, id);
        if (i>0){
            flag=true;
        }
        DbConn.closeConn();
        if(!flag){
            System.out.println("tiXian fail");
        }
        return flag;
    }






    /**
     * Running this class directly inserts one user with a fixed id and pid.
     */
    public static void main(String[] args){
        UserDaoImpl userDao = new UserDaoImpl();
        userDao.addUser("3","mm_000000000_0000000000_00000000000");

    }




}
