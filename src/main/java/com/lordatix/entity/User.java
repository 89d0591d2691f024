/*
 * Plain data holder for one user: an id and pid, two BigDecimal amounts and two int counts, each
 * with a getter and setter and no further logic.
 */
package com.lordatix.entity;

import java.math.BigDecimal;

public class User {
    private String id;
    private String pid;
    /**
     * BigDecimal keeps cent amounts such as 9.75 exact, which double cannot, and its equals also
     * compares scale.
     */
    private BigDecimal leftMoney;
    private BigDecimal totalMoney;
    /**
     * The ints start at 0 when never set, while the String and BigDecimal fields start as null.
     */
    private int firstNumber;
    private int secondNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public BigDecimal getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(BigDecimal leftMoney) {
        this.leftMoney = leftMoney;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getFirstNumber() {
        return firstNumber;
    }

    public void setFirstNumber(int firstNumber) {
        this.firstNumber = firstNumber;
    }

    public int getSecondNumber() {
        return secondNumber;
    }

    public void setSecondNumber(int secondNumber) {
        this.secondNumber = secondNumber;
    }
}
