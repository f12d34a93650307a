/*
 * Submits a withdrawal request by POSTing the cached token, channel and money to
 * POST_WALLET_SUBMIT_WITHDRAWAL, and expects a String response. Everything is set in the
 * constructor, so the token is read once, when the task is built.
 */
package com.daltetro.mbxiaoyaxiao.http.task;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetreflectTask extends FautenHttpTask<String,String> {
    private static final String API = Constants.URL.POST_WALLET_SUBMIT_WITHDRAWAL;
    public GetreflectTask(Activity activity, int channel,int money, HttpRequestCallback<String, String> callback) {
        super(activity, API, callback);
        // CachePref returns the given empty default when no token is stored, and that value is
        // sent unchanged.
        addParam("token", CachePref.getInstance().get(CachePref.TOKEN,""));
        addParam("channel",channel);
        addParam("money",money);
    }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return String.class;
    }

    @Override
    public void onSuccess(String resp, String extra, String msg) {
        super.onSuccess(resp,extra,msg);
    }
}
