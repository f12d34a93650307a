/*
 * Holds a group of amount figures (today, month, all, history, review and residue) plus a double
 * rate, all behind plain accessors with no validation and no derived values.
 */
package com.daltetro.mbxiaoyaxiao.http.model.agent;

public class AgentMoneyModel {
    private int today;

    private int month;
    private int all;
    /**
     * One of only two doubles here, along with history_withdrawal; every other figure is an int,
     * so fractional values fit only in these two fields.
     */
    private double rete_integral;
    private int history_income;
    private double history_withdrawal;
    private int withdrawal_review;

    /**
     * Stored as given; nothing here derives it from the other fields.
     */
    private int residue;

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public double getRete_integral() {
        return rete_integral;
    }

    public void setRete_integral(double rete_integral) {
        this.rete_integral = rete_integral;
    }

    public int getHistory_income() {
        return history_income;
    }

    public void setHistory_income(int history_income) {
        this.history_income = history_income;
    }

    public double getHistory_withdrawal() {
        return history_withdrawal;
    }

    public void setHistory_withdrawal(double history_withdrawal) {
        this.history_withdrawal = history_withdrawal;
    }

    public int getWithdrawal_review() {
        return withdrawal_review;
    }

    public void setWithdrawal_review(int withdrawal_review) {
        this.withdrawal_review = withdrawal_review;
    }

    public int getResidue() {
        return residue;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }



}
