/*
 * Base request task that connects the library's HttpRequestTask to the app's shared response
 * processor and error parser, plus a RequestDecorator holding the api path, headers and params.
 * The constructor builds the decorator first, so addHader, addParam and addParams have maps to
 * write into. When the host activity is an IActivity, the constructor tags the task with the page
 * alias, which HttpEngine.cancel uses to cancel the whole group. The response and extra types
 * default to Void until a subclass or TaskBuilder overrides them.
 */
package com.daltetro.mbxiaoyaxiao.pub;

import android.app.Activity;

import com.levi.http.base.HttpCallback;
import com.levi.http.base.HttpRequestTask;
import com.levi.http.inter.IErrorParser;
import com.levi.http.inter.IRespParser;
import com.levi.http.inter.IRespProcessor;
import com.levi.utils.data.SharePref;
import com.daltetro.mbxiaoyaxiao.pub.base.IActivity;
import com.daltetro.mbxiaoyaxiao.pub.utils.ErrorParser;
import com.daltetro.mbxiaoyaxiao.pub.utils.RequestDecorator;
import com.daltetro.mbxiaoyaxiao.pub.utils.RespParser;
import com.daltetro.mbxiaoyaxiao.pub.utils.RespProcessor;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class FautenHttpTask<T,E> extends HttpRequestTask<T,E> {

    SharePref pref;
    public FautenHttpTask(Activity activity, String api, HttpCallback<T, E> callback) {
        super(activity, callback);
        pref = CachePref.getInstance();
        RequestDecorator decorator = new RequestDecorator();
        decorator.setRequestUrl(api);
        setRequestDecorator(decorator);
        // Only IActivity hosts get a group tag; tasks started from other activities have none, so
        // a cancel by page alias does not reach them.
        if (activity instanceof IActivity) {
            IActivity act = (IActivity) activity;
            setGroupTag(act.getPageAlias());
        }
    }

    /**
     * A null key or null value is dropped silently rather than stored.
     */
    public void addHader(String key,String value){
        if (key!=null&&value!=null){
            getRequestDecorator().getHeaders().put(key,value);
        }
    }

    public void addParam(String key, Object value) {
        if (key!=null&&value!=null){
            getRequestDecorator().getParams().put(key, value);
        }
    }

    /**
     * A null map is ignored, but null values inside a non-null map are copied, unlike with
     * addParam.
     */
    public void addParams(Map<String, Object> params) {
        if (params!=null){
            getRequestDecorator().getParams().putAll(params);
        }
    }

    /**
     * Void here means no typed body is expected unless a subclass overrides this.
     */
    @Override
    public Type getRespType() {
        return Void.class;
    }

    @Override
    public Type getExtraType() {
        return Void.class;
    }

    @Override
    public IRespProcessor getRespProcessor() {
        return RespProcessor.getInstance();
    }

    @Override
    public IErrorParser getErrorParser() {
        return ErrorParser.getInstance();
    }

    /**
     * Returns a new parser on each call, while the processor and error parser are shared single
     * instances.
     */
    @Override
    public IRespParser<T> getRespParser() {
        return new RespParser<T>();
    }

    @Override
    public IRespParser<E> getExtraParser() {
        return new RespParser<E>();
    }


}
