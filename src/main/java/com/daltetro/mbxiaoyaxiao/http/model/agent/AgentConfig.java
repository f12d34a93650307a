/*
 * Holds two integers, viewing_frequency and today, behind plain accessors; any field that is never
 * set stays 0.
 */
package com.daltetro.mbxiaoyaxiao.http.model.agent;

public class AgentConfig {
    private int viewing_frequency;

    private int today;

    public int getViewing_frequency() {
        return viewing_frequency;
    }

    public void setViewing_frequency(int viewing_frequency) {
        this.viewing_frequency = viewing_frequency;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }
}
