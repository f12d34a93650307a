/*
 * Holds a single title string with a plain getter and setter.
 */
package com.daltetro.mbxiaoyaxiao.http.model;

public class Notice {
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
