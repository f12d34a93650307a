/*
 * Submits a password change as a POST to POST_UPDATE_PWD. The request carries the cached token
 * plus the new password and its confirmation, and the callback gets the reply as a String.
 */
package com.daltetro.mbxiaoyaxiao.http.task.user;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public  class ChangepwdTask extends FautenHttpTask<String, String> {

    private static final String API = Constants.URL.POST_UPDATE_PWD;

    public ChangepwdTask( Activity activity, String password, String password_confirm, HttpRequestCallback<String, String> mHttpCallback) {
        super(activity, API, mHttpCallback);

        String token = CachePref.getInstance().get(CachePref.TOKEN, "");

        // The token is read at construction, not at send time.
        addParam("token",token);

        // Both values are sent exactly as given. Nothing here compares password with
        // password_confirm, so any match check happens before this call or on the server.
        addParam("password",password);

        addParam("password_confirm",password_confirm);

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
        return String.class;
    }
}
