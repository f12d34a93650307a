/*
 * Submits payment and profile details to POST_SUBMIT_PAY_INFO by POST, with the cached token
 * always sent. Each of the ten optional fields is sent only when it is non-empty. The reply
 * reaches the callback as a String. The block comment lists the fields, each marked as not
 * required.
 */
package com.daltetro.mbxiaoyaxiao.http.task.user;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class UpDateSubmitpayinfoTask extends FautenHttpTask<String, String> {

    private static final String API = Constants.URL.POST_SUBMIT_PAY_INFO;

    /*

    nickname	string	非必须	人物昵称
    real_name	string	非必须	真实姓名
    bank_name	string	非必须	银行名字
    bank	        string	非必须	银行
    bank_card	string	非必须	银行卡号
    bank_card_holder	string	非必须	银行开户名
    ali_pay_account	string	非必须	支付宝账号
    ali_pay_name	string	非必须	支付宝昵称
    wechat_account	string	非必须	微信账号
    wechat_name	string	非必须	微信昵称

     */

    public UpDateSubmitpayinfoTask(Activity activity, String nickname,String real_name,String bank_name,String bank,String bank_card,String bank_card_holder,  String ali_pay_account,String ali_pay_name,String wechat_account,String wechat_name,HttpRequestCallback<String, String> mHttpCallback) {
        super(activity, API, mHttpCallback);

        String token = CachePref.getInstance().get(CachePref.TOKEN, "");
        // The token is always added, whatever fields are empty.
        addParam("token", token);

        // Every field follows this pattern: an empty string leaves the field out of the request
        // entirely. Callers must pass "" rather than null, because null.equals throws a
        // NullPointerException here. Example: nickname "" and bank "X" with everything else ""
        // sends only token and bank.
        if ( !nickname.equals("")){
        addParam("nickname", nickname);
        }

        if ( !real_name.equals("")){
        addParam("real_name", real_name);
        }

        if ( !bank_name.equals("")){
        addParam("bank_name", bank_name);
        }
        if ( !bank.equals("")){
        addParam("bank", bank);
        }

        if ( !bank_card.equals("")){
        addParam("bank_card", bank_card);
        }

        if ( !bank_card_holder.equals("")){
        addParam("bank_card_holder", bank_card_holder);
        }

        if ( !ali_pay_account.equals("")){
        addParam("ali_pay_account", ali_pay_account);
        }

        if ( !ali_pay_name.equals("")){
        addParam("ali_pay_name", ali_pay_name);
        }

        if ( !wechat_account.equals("")){
        addParam("wechat_account", wechat_account);
        }

        if ( !wechat_name.equals("")){
        addParam("wechat_name", wechat_name);
        }

    }

    @Override
    public void onSuccess(String respModel, String originResp, String msg) {
        super.onSuccess(respModel, originResp, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // The reply is passed to the callback as raw text.
        return  String.class;
    }
}
