/*
 * A plain holder for a user's nickname, real name and three sets of payout details: bank card,
 * Alipay and WeChat. Each getter returns exactly what was last set, and nothing is checked or
 * derived. A field the reply omits therefore stays null, and callers must handle that.
 */
package com.daltetro.mbxiaoyaxiao.http.model;

/**
 * The user's profile and payout details returned by user/pay_info.
 */
public class UserPayinfo {

    private String nickname;
    /**
     * real_name is kept apart from the payout holder names, and no code here compares them.
     */
    private String real_name;
    /**
     * bank_name, bank, bank_card and bank_card_holder are four separate strings, each set and read
     * on its own; nothing ties them together.
     */
    private String bank_name;
    private String bank;
    private String bank_card;
    private String bank_card_holder;
    /**
     * The Alipay account and name, and the WeChat pair below, are likewise independent and may be
     * set without each other.
     */
    private String ali_pay_account;
    private String ali_pay_name;
    private String wechat_account;
    private String wechat_name;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_card_holder() {
        return bank_card_holder;
    }

    public void setBank_card_holder(String bank_card_holder) {
        this.bank_card_holder = bank_card_holder;
    }

    public String getAli_pay_account() {
        return ali_pay_account;
    }

    public void setAli_pay_account(String ali_pay_account) {
        this.ali_pay_account = ali_pay_account;
    }

    public String getAli_pay_name() {
        return ali_pay_name;
    }

    public void setAli_pay_name(String ali_pay_name) {
        this.ali_pay_name = ali_pay_name;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }
}
