/*
 * Asks POST_AGENTREVENUE for the agent's revenue figures, sending only the token, and has the
 * reply handed back as an AgentMoneyModel. The user bill summary task uses the same model type, so
 * both replies share one shape on the client.
 */
package com.daltetro.mbxiaoyaxiao.http.task.agent;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.agent.AgentMoneyModel;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetAgentmoneyinfoTask extends FautenHttpTask<AgentMoneyModel, String> {


    private static final String API = Constants.URL.POST_AGENTREVENUE;

     public GetAgentmoneyinfoTask(Activity context, HttpRequestCallback<AgentMoneyModel, String> callback) {
            super(context, API, callback);
         addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
    }


        @Override
        public void onSuccess(AgentMoneyModel resp, String extra, String message) {
            // Only forwards to the base handler; exceptions here are not caught, unlike in the
            // link task.
            super.onSuccess(resp, extra, message);
        }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return AgentMoneyModel.class;
    }

    }
