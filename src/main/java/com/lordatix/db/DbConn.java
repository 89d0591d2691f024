/*
 * Holds one static JDBC connection, which init opens from the url, user and password in the
 * classpath resource db.properties and closeConn releases. Every update and query goes through
 * prepare on that shared connection. That means init must run before them, and closeConn must run
 * only after the ResultSet from selectSql has been read.
 */
package com.lordatix.db;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class DbConn {

    private static Connection conn;

    //按 db.properties 打开连接
    public static void init(){
        Properties props = new Properties();
        try (InputStream in = DbConn.class.getResourceAsStream("/db.properties")) {
            props.load(in);
            // If loading the file or connecting throws, the error is only printed and conn keeps
            // its previous value.
            conn = DriverManager.getConnection(props.getProperty("url"),
                    props.getProperty("user"), props.getProperty("password"));
        } catch (Exception e) {
            System.out.println("DbConn init fail");
            e.printStackTrace();
        }
    }

    //把参数按顺序填入 sql 中的 ?
    private static PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement statement = conn.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            // JDBC parameter indexes start at 1. Values are bound rather than spliced into the SQL
            // text, so an id such as o'neil passes through unchanged.
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }

    //增删改，返回影响的行数，失败返回0
    public static int addUpdDel(String sql, Object... params){
        try (PreparedStatement statement = prepare(sql, params)) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            System.out.println("addUpdDel fail: " + sql);
            e.printStackTrace();
        }
        return 0;
    }

    //查询，结果集在 closeConn 之前可读，失败由调用者处理
    public static ResultSet selectSql(String sql, Object... params) throws SQLException {
        // The statement is not closed here; closing the connection releases it together with its
        // ResultSet.
        return prepare(sql, params).executeQuery();
    }

    public static void closeConn(){
        try {
            conn.close();
        } catch (SQLException e) {
            System.out.println("closeConn fail");
            e.printStackTrace();
        }
    }
}
