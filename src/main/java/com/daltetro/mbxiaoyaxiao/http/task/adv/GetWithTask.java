/*
 * Builds a POST to the USER_FIND_WITH endpoint that carries only the stored login token, and has
 * the base task take the reply as a WhitModel. All parameters are set in the constructor, so the
 * request is fixed once the object exists.
 */
package com.daltetro.mbxiaoyaxiao.http.task.adv;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.WhitModel;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetWithTask extends FautenHttpTask<WhitModel, String> {


    private static final String API = Constants.URL.USER_FIND_WITH;

     public GetWithTask(Activity context, HttpRequestCallback<WhitModel, String> callback) {
            super(context, API, callback);
         // The token is read from CachePref when the task is built, not when it is sent.
         addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
    }


        @Override
        public void onSuccess(WhitModel resp, String extra, String message) {
            // Only forwards to the base handler, so success handling is whatever FautenHttpTask
            // does.
            super.onSuccess(resp, extra, message);
        }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return WhitModel.class;
    }

    }
