/*
 * Holds a single integer count with a plain getter and setter.
 */
package com.daltetro.mbxiaoyaxiao.http.model;

public class Moneycount {
    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
