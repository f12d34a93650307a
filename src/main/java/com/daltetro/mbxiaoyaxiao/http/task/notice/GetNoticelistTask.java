/*
 * Loads the notice list by POSTing the cached token to POST_NOTICE_LIST. The reply is typed as
 * List<NoticeList> for the callback. The constructor builds the parameters, and the overrides give
 * FautenHttpTask the method and a generic response Type.
 */
package com.daltetro.mbxiaoyaxiao.http.task.notice;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.NoticeList;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;
import java.util.List;

public class GetNoticelistTask extends FautenHttpTask<List<NoticeList>, String> {

    private static final String API = Constants.URL.POST_NOTICE_LIST;

    public GetNoticelistTask(Activity activity, HttpRequestCallback<List<NoticeList>, String> mHttpCallback) {
        super(activity, API, mHttpCallback);
        String token = CachePref.getInstance().get(CachePref.TOKEN, "");
        // The token is captured once in the constructor and sent as a request parameter.
        addParam("token", token);
    }

    @Override
    public void onSuccess(List<NoticeList> respModel, String originResp, String msg) {
        super.onSuccess(respModel, originResp, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // The anonymous TypeToken subclass keeps the element type NoticeList at runtime.
        // List.class alone would lose it through erasure, and the elements would not be typed as
        // NoticeList.
        return new TypeToken<List<NoticeList>>() {
        }.getType();
    }
}
