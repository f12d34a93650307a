/*
 * Holds the withdrawal settings returned by GetreflectinfoTask, which names this class as its
 * response type. The accessors only read and write fields, with no checks.
 */
package com.daltetro.mbxiaoyaxiao.http.model;

public class ReflectInfo {

    private  double rate_integral; //比例

    public double getRate_integral() {
        return rate_integral;
    }

    public void setRate_integral(double rate_integral) {
        this.rate_integral = rate_integral;
    }

    /**
     * Kept as a String, so its on and off values are whatever the server sends; nothing here
     * interprets them.
     */
    private String withdrawal_switch; //开关

    public String getWithdrawal_switch() {
        return withdrawal_switch;
    }

    public void setWithdrawal_switch(String withdrawal_switch) {
        this.withdrawal_switch = withdrawal_switch;
    }

    private int balance; //金币
    private int channel; //类型

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
