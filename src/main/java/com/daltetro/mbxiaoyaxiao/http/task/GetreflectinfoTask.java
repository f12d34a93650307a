/*
 * Fetches the withdrawal settings by POSTing the cached token to
 * POST_WALLET_GET_WITHDRAWAL_CONFIG. getRespType returns ReflectInfo.class so the base task parses
 * the response into a ReflectInfo, which onSuccess passes on to the base class unchanged.
 */
package com.daltetro.mbxiaoyaxiao.http.task;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.ReflectInfo;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetreflectinfoTask extends FautenHttpTask<ReflectInfo,String> {
    private static final String API = Constants.URL.POST_WALLET_GET_WITHDRAWAL_CONFIG;
    public GetreflectinfoTask(Activity activity, HttpRequestCallback<ReflectInfo, String> callback) {
        super(activity, API, callback);
        // Read at construction, so a token saved later is not picked up by this instance.
        addParam("token", CachePref.getInstance().get(CachePref.TOKEN,""));
    }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return ReflectInfo.class;
    }

    @Override
    public void onSuccess(ReflectInfo resp, String extra, String msg) {
        super.onSuccess(resp,extra,msg);
    }
}
