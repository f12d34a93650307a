/*
 * Sends a POST to the GET_CODE endpoint with the account under the phone parameter and expects a
 * plain String response. The constructor fixes the URL and parameters, while getRequestMethod and
 * getRespType tell the base task how to send and parse. onSuccess only forwards to the base class.
 */
package com.daltetro.mbxiaoyaxiao.http.task;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetCodeTask extends FautenHttpTask<String,String> {
    private static final String API = Constants.URL.GET_CODE;
    public GetCodeTask(Activity activity, String account,HttpRequestCallback<String, String> callback) {
        super(activity, API, callback);
        addParam("phone",account);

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
