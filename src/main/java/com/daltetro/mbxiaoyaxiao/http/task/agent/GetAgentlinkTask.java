/*
 * Fetches the agent's link data as an AgentLink with a POST to POST_AGENTLINKS that carries only
 * the token. Unlike the plain pass-through tasks, its success handler wraps the base handling in a
 * try block.
 */
package com.daltetro.mbxiaoyaxiao.http.task.agent;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.agent.AgentLink;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetAgentlinkTask extends FautenHttpTask<AgentLink, String> {


    private static final String API = Constants.URL.POST_AGENTLINKS;

     public GetAgentlinkTask(Activity context, HttpRequestCallback<AgentLink, String> callback) {
            super(context, API, callback);
         addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
    }


        @Override
        public void onSuccess(AgentLink resp, String extra, String message) {
            // Any exception raised during the base success handling, including from code it calls,
            // is printed and swallowed, so it does not escape this method.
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
        // The reply is taken as a single AgentLink object, not a list.
        return AgentLink.class;
    }

    }
