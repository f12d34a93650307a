/*
 * Registers a user by POSTing nickname, phone, verification code, password, its confirmation and
 * an invitation value to POST_REGISTER, parsing the reply as a UserModel. All parameters are fixed
 * in the constructor and sent as given, with no client-side checks such as matching the two
 * passwords.
 */
package com.daltetro.mbxiaoyaxiao.http.task;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.UserModel;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class RegisterTask extends FautenHttpTask<UserModel,String> {
    private static final String API = Constants.URL.POST_REGISTER;
    public RegisterTask(Activity activity, String nickname, String phone, String code,String password,String password_confirm,String invitation, HttpRequestCallback<UserModel, String> callback) {
        super(activity, API, callback);
        addParam("nickname",nickname);
        addParam("phone",phone);
        addParam("code",code);
        addParam("password",password);
        addParam("password_confirm",password_confirm);
        addParam("invitation",invitation);
    }



    /**
     * Declared before the other overrides, but the base task decides when it runs; it only
     * forwards.
     */
    @Override
    public void onSuccess(UserModel resp, String extra, String msg) {
        super.onSuccess(resp,extra,msg);
    }

    @Override
    public Type getRespType() {
        return UserModel.class;
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }
}
