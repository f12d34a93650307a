/*
 * Posts a message text together with the stored token to the USER_BAN endpoint and expects a plain
 * String back. Both parameters are added in the constructor, before the task can be run.
 */
package com.daltetro.mbxiaoyaxiao.http.task.adv;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class SendBanWithTask extends FautenHttpTask<String, String> {


    private static final String API = Constants.URL.USER_BAN;

     public SendBanWithTask(Activity context,String msg, HttpRequestCallback<String, String> callback) {
            super(context, API, callback);
         addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
         // msg is passed on as given; nothing here checks it, so a null or empty text reaches
         // addParam unchanged.
         addParam("msg",msg);
    }


        @Override
        public void onSuccess(String resp, String extra, String message) {
            super.onSuccess(resp, extra, message);
        }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return String.class;
    }

    }
