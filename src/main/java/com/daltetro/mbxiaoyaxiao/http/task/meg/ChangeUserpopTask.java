/*
 * Sends a POST to the USER_SET_POP endpoint with the cached login token as its only parameter. The
 * reply reaches the caller's callback as a String. FautenHttpTask gets the URL and callback
 * through the constructor, and this subclass supplies the parameters, the method and the response
 * type.
 */
package com.daltetro.mbxiaoyaxiao.http.task.meg;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class ChangeUserpopTask extends FautenHttpTask<String, String> {

    private static final String API = Constants.URL.USER_SET_POP;

    public ChangeUserpopTask( Activity activity, HttpRequestCallback<String, String> mHttpCallback) {
        super(activity, API, mHttpCallback);
        // The token is read once, at construction, so a token cached later is not seen by this
        // task instance.
        String token = CachePref.getInstance().get(CachePref.TOKEN, "");
        addParam("token", token);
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
        // String.class asks for the reply body as plain text rather than a parsed model.
        return String.class;
    }
}
