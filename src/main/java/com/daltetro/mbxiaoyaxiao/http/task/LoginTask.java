/*
 * Logs in by POSTing phone and password to the LOGIN endpoint and parsing the response as a
 * UserModel. The constructor sets the parameters, getRespType drives parsing, and onSuccess
 * forwards the parsed model to the base class unchanged.
 */
package com.daltetro.mbxiaoyaxiao.http.task;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.UserModel;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class LoginTask extends FautenHttpTask<UserModel,String> {
    private static final String API = Constants.URL.LOGIN;
    public LoginTask(Activity activity, String account, String password,HttpRequestCallback<UserModel, String> callback) {
        super(activity, API, callback);
        // The account argument is sent under the phone key.
        addParam("phone",account);
        addParam("password",password);

    }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return UserModel.class;
    }

    @Override
    public void onSuccess(UserModel resp, String extra, String msg) {
        super.onSuccess(resp,extra,msg);
    }
}
