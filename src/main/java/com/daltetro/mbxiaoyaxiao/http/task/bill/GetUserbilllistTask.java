/*
 * Loads one page of the user's bill history as a List of PeopleHistoryModel by POSTing the token,
 * page, limit and an optional status to POST_USER_BILL_LIST. Unlike the subordinate list task,
 * this one drops the filter when it is empty.
 */
package com.daltetro.mbxiaoyaxiao.http.task.bill;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.levi.http.base.HttpRequestCallback;
import com.levi.http.type.Method;
import com.daltetro.mbxiaoyaxiao.http.model.PeopleHistoryModel;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.FautenHttpTask;

import java.lang.reflect.Type;
import java.util.List;

public class GetUserbilllistTask extends FautenHttpTask<List<PeopleHistoryModel>, String> {


    private static final String API = Constants.URL.POST_USER_BILL_LIST;

     /**
      * type must be non-null, because equals is called on it; it is sent under the key status, not
      * type.
      */
     public GetUserbilllistTask(Activity context,int page,int limit,String type, HttpRequestCallback<List<PeopleHistoryModel>, String> callback) {
            super(context, API, callback);
         addParam("token", CachePref.getInstance().get(CachePref.TOKEN, ""));
         // page and limit are not checked here, so zero or negative values are added unchanged.
         addParam("page",page);
         addParam("limit",limit);
         // an empty status sends no status filter
         if (!type.equals("")){
             addParam("status",type);
         }
    }


        @Override
        public void onSuccess(List<PeopleHistoryModel> resp, String extra, String message) {
            super.onSuccess(resp, extra, message);
        }


    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // TypeToken keeps the List element type through erasure, so each entry can be read as a
        // PeopleHistoryModel.
        return new TypeToken<List<PeopleHistoryModel>>() {}.getType();
    }

    }
