/*
 * Asks the USER_GET_POP endpoint, by POST with the cached token, for the user's pop data. The
 * reply is typed as MessageModel for the callback. The constructor builds the request parameters,
 * and the overrides tell FautenHttpTask which HTTP method and which response type to use.
 */
package com.daltetro.mbxiaoyaxiao.http.task.meg;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.mesage.MessageModel;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetUserpopTask extends FautenHttpTask<MessageModel, String> {

    private static final String API = Constants.URL.USER_GET_POP;

    public GetUserpopTask(Activity activity, HttpRequestCallback<MessageModel, String> mHttpCallback) {
        super(activity, API, mHttpCallback);
        // The token is fixed when the task is built, so a task built before login carries the
        // token cached at that time.
        String token = CachePref.getInstance().get(CachePref.TOKEN, "");
        addParam("token", token);
    }

    @Override
    public void onSuccess(MessageModel respModel, String originResp, String msg) {
        super.onSuccess(respModel, originResp, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // The base class uses this Type to turn the reply into a MessageModel for the callback's
        // first argument.
        return MessageModel.class;
    }
}
