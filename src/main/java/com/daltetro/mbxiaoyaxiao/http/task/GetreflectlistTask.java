/*
 * Requests one page of withdrawal records filtered by status, POSTing token, status, page and
 * limit to POST_WALLET_WITHDRAWAL_LIST. The response is parsed as a List of ReflecListModel and
 * passed through onSuccess to the base class.
 */
package com.daltetro.mbxiaoyaxiao.http.task;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.ReflecListModel;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;
import java.util.List;

public class GetreflectlistTask extends FautenHttpTask<List<ReflecListModel>,String> {
    private static final String API = Constants.URL.POST_WALLET_WITHDRAWAL_LIST;
    public GetreflectlistTask(Activity activity, int status, int page,int limit, HttpRequestCallback<List<ReflecListModel>, String> callback) {
        super(activity, API, callback);
        addParam("token", CachePref.getInstance().get(CachePref.TOKEN,""));
        // status, page and limit are sent as given, with no range checks.
        addParam("status",status);
        addParam("page",page);
        addParam("limit",limit);
    }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // An anonymous TypeToken subclass keeps the element type; List.class alone would lose
        // ReflecListModel to erasure.
        return new TypeToken<List<ReflecListModel>>(){}.getType();
    }

    @Override
    public void onSuccess(List<ReflecListModel> resp, String extra, String msg) {
        super.onSuccess(resp,extra,msg);
    }
}
