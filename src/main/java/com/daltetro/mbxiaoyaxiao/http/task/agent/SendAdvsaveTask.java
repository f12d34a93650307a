/*
 * Sends a trans_id to POST_ADVERTISEMENT_INDEX along with the token and device details, and
 * receives a GoldModeL. The phone model is read from DeviceInfo at construction, while
 * serial_number and app_list come from values held in Constants. The success handler keeps
 * exceptions thrown during base handling from reaching callers.
 */
package com.daltetro.mbxiaoyaxiao.http.task.agent;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.GoldModeL;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;
import com.daltetro.mbxiaoyaxiao.utlis.DeviceInfo;

import java.lang.reflect.Type;

public class SendAdvsaveTask extends FautenHttpTask<GoldModeL, String> {


    private static final String API = Constants.URL.POST_ADVERTISEMENT_INDEX;

    public SendAdvsaveTask(Activity context, String trans_id, HttpRequestCallback<GoldModeL, String> callback) {
        super(context, API, callback);
        addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
        addParam("trans_id",trans_id);
        // The device model is looked up once, when the task is built.
        addParam("model", DeviceInfo.getPhoneModel());
        // serial_number takes Constants.APPID rather than a value read from the device.
        addParam("serial_number", Constants.APPID);
        addParam("app_list",Constants.APPLIST);
    }


    @Override
    public void onSuccess(GoldModeL resp, String extra, String message) {
        // Exceptions from the base success handling are printed and dropped here rather than
        // passed up.
        try {
            super.onSuccess(resp, extra, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return GoldModeL.class;
    }

}
