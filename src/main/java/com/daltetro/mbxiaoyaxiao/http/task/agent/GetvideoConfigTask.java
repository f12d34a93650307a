/*
 * Loads an advertisement configuration, returned as AgentConfig, by POSTing the token and an
 * integer code to POST_ADVERTISEMENT_GET_CONFIG. The code comes straight from the caller and is
 * not checked here.
 */
package com.daltetro.mbxiaoyaxiao.http.task.agent;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.agent.AgentConfig;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetvideoConfigTask extends FautenHttpTask<AgentConfig, String> {


    private static final String API = Constants.URL.POST_ADVERTISEMENT_GET_CONFIG;

     public GetvideoConfigTask(Activity context, int code, HttpRequestCallback<AgentConfig, String> callback) {
            super(context, API, callback);
         addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
         // code is a primitive int, so a value is always added; zero is sent like any other
         // number.
         addParam("code",code);
    }


        @Override
        public void onSuccess(AgentConfig resp, String extra, String message) {
            super.onSuccess(resp, extra, message);
        }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // The reply is read as one AgentConfig object.
        return AgentConfig.class;
    }

    }
