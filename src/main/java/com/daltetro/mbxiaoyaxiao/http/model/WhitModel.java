package com.daltetro.mbxiaoyaxiao.http.model;

/**
 * Reply of user/find_whit: the status that picks the reward flow, and its notice text.
 */
public class WhitModel {

    /**
     * A plain int compared by the caller to pick the reward flow.
     */
    private int status;
    /**
     * Shown alongside that status.
     */
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
