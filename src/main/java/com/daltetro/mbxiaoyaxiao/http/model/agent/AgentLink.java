package com.daltetro.mbxiaoyaxiao.http.model.agent;

/**
 * Customer-service contact from agent/links: the account and which app to jump to ("1" QQ, else WeChat).
 */
public class AgentLink {

    /**
     * Holds the contact account, whichever app jump selects.
     */
    private String wechat;
    /**
     * Compared as a string, not a number.
     */
    private String jump;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
