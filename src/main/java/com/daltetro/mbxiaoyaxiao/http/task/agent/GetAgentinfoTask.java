/*
 * Requests agent information as an AgentModel by POSTing the token and an integer update value to
 * POST_AGENTINFO. The caller chooses update, and this task passes it through without interpreting
 * it.
 */
package com.daltetro.mbxiaoyaxiao.http.task.agent;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.agent.AgentModel;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetAgentinfoTask extends FautenHttpTask<AgentModel, String> {


    private static final String API = Constants.URL.POST_AGENTINFO;

     public GetAgentinfoTask(Activity context, int update, HttpRequestCallback<AgentModel, String> callback) {
            super(context, API, callback);
         addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
         // update is a primitive int, so it is always added, even when zero; there is no way to
         // leave it out.
         addParam("update",update);
    }


        @Override
        public void onSuccess(AgentModel resp, String extra, String message) {
            super.onSuccess(resp, extra, message);
        }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // The type returned here is what the base task is given for the reply, so it has to agree
        // with the AgentModel type argument of the class.
        return AgentModel.class;
    }

    }
