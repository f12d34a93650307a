/*
 * Holds one record's amount, status text and creation time as plain values, with no checks or
 * conversion; fields that are never set stay 0 or null.
 */
package com.daltetro.mbxiaoyaxiao.http.model;

/**
 * One withdrawal record from wallet/withdrawal_list.
 */
public class ReflecListModel {

    private int money;
    private String status;
    private String create_time;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
