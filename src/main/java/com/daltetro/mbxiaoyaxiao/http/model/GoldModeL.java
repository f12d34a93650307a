package com.daltetro.mbxiaoyaxiao.http.model;

/**
 * Gold granted for one watched video, returned by advertisement/index.
 */
public class GoldModeL {

    /**
     * The amount ShowDialogs shows as received.
     */
    private int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
