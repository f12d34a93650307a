/*
 * Loads a page of the agent's subordinate list. The constructor POSTs token, page, limit and a
 * type filter to POST_AGENTSUBORDINATE, and the reply is read as a List of AgentpeopleModel. Each
 * further page needs a new task, since the parameters are fixed at construction.
 */
package com.daltetro.mbxiaoyaxiao.http.task.agent;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.agent.AgentpeopleModel;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;
import java.util.List;

public class GetAgentpeopleTask extends FautenHttpTask<List<AgentpeopleModel>, String> {


    private static final String API = Constants.URL.POST_AGENTSUBORDINATE;

     public GetAgentpeopleTask(Activity context,int page,int limit,String type, HttpRequestCallback<List<AgentpeopleModel>, String> callback) {
            super(context, API, callback);
         addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
         addParam("page",page);
         addParam("limit",limit);
         // type is always added, even when empty, unlike the bill list task, which drops an empty
         // filter.
         addParam("type",type);
    }


        @Override
        public void onSuccess(List<AgentpeopleModel> resp, String extra, String message) {
            super.onSuccess(resp, extra, message);
        }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // A TypeToken subclass keeps the generic element type that a Class literal such as
        // List.class would lose to erasure, so each element can be built as an AgentpeopleModel.
        return new TypeToken<List<AgentpeopleModel>>() {}.getType();
    }

    }
