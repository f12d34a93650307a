/*
 * Posts phone, verification code, new password and its confirmation to POST_GETPWD, expecting a
 * String response. Parameters are added in the constructor; the two password values are sent as
 * given, with no comparison on the client side.
 */
package com.daltetro.mbxiaoyaxiao.http.task;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetpwdTask extends FautenHttpTask<String,String> {
    private static final String API = Constants.URL.POST_GETPWD;
    public GetpwdTask(Activity activity, String phone,String code, String password, String password_confirm, HttpRequestCallback<String, String> callback) {
        super(activity, API, callback);
        addParam("phone",phone);
        addParam("code",code);
        addParam("password",password);
        addParam("password_confirm",password_confirm);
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
        // Adds no handling of its own beyond the base class.
        super.onSuccess(resp,extra,msg);
    }
}
