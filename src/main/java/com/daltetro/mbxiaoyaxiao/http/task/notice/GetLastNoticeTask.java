/*
 * Fetches the most recent notice by POSTing the cached token to POST_NOTICE_LAST. The reply is
 * delivered as one Notice object. FautenHttpTask gets the URL and callback, and this class adds
 * the token and declares POST and the Notice response type.
 */
package com.daltetro.mbxiaoyaxiao.http.task.notice;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.Notice;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetLastNoticeTask extends FautenHttpTask<Notice, String> {

    private static final String API = Constants.URL.POST_NOTICE_LAST;

    public GetLastNoticeTask(Activity activity, HttpRequestCallback<Notice, String> mHttpCallback) {
        super(activity, API, mHttpCallback);
        String token = CachePref.getInstance().get(CachePref.TOKEN, "");
        // The token is read only here, so each request needs a fresh task to pick up a changed
        // token.
        addParam("token", token);
    }

    @Override
    public void onSuccess(Notice respModel, String originResp, String msg) {
        super.onSuccess(respModel, originResp, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // A single Notice, unlike the list task, which needs a generic type.
        return Notice.class;
    }
}
