/*
 * Fetches the user's bill income summary from POST_USER_BILL_INCOME with a POST that carries only
 * the token, and reads it as AgentMoneyModel. Apart from the endpoint, it matches the agent
 * revenue task.
 */
package com.daltetro.mbxiaoyaxiao.http.task.bill;

import android.app.Activity;

import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.agent.AgentMoneyModel;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetUserbillinfoTask extends FautenHttpTask<AgentMoneyModel, String> {


    private static final String API = Constants.URL.POST_USER_BILL_INCOME;

     public GetUserbillinfoTask(Activity context, HttpRequestCallback<AgentMoneyModel, String> callback) {
            super(context, API, callback);
         addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
    }


        @Override
        public void onSuccess(AgentMoneyModel resp, String extra, String message) {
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
        // The reply has to fit the fields of AgentMoneyModel, the same model the agent revenue
        // reply uses.
        return AgentMoneyModel.class;
    }

    }
