/*
 * Fetches the logged-in user's profile by POSTing the cached token to POST_GETUSERINFO. The reply
 * is typed as UserModel. FautenHttpTask gets the URL and callback, and this class adds the token
 * and declares POST and the response type.
 */
package com.daltetro.mbxiaoyaxiao.http.task.user;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.UserModel;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetUserinfoTask extends FautenHttpTask<UserModel, String> {

    private static final String API = Constants.URL.POST_GETUSERINFO;

    public GetUserinfoTask(Activity activity, HttpRequestCallback<UserModel, String> mHttpCallback) {
        super(activity, API, mHttpCallback);

        String token = CachePref.getInstance().get(CachePref.TOKEN, "");
        // The token is sent as a plain form parameter and captured when the task is built.
        addParam("token", token);

    }

    @Override
    public void onSuccess(UserModel respModel, String originResp, String msg) {
        super.onSuccess(respModel, originResp, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // The base class uses this Type for the callback's first argument.
        return  UserModel.class;
    }
}
