/*
 * Fluent builder that collects an api path, params, response and extra types, a callback and a
 * response parser, then produces a FautenHttpTask. Its defaults are Void types and a new
 * RespParser. The anonymous task subclass reads the builder's fields each time its getters run, so
 * calling respType, extraType or respParser after build still changes what the task returns.
 * Params, by contrast, are copied once at build time.
 */
package com.daltetro.mbxiaoyaxiao.pub;

import android.app.Activity;

import com.levi.http.base.HttpCallback;
import com.levi.http.inter.IRespParser;
import com.daltetro.mbxiaoyaxiao.pub.utils.RespParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class TaskBuilder<T,E> {

    private final Activity mActivity;
    private final Map<String,Object> mParam;
    private String mApi;
    private Type mRespType;
    private Type mExtraType;
    private HttpCallback<T,E> mCallback;
    private IRespParser<T> mRespParser;

    public TaskBuilder(Activity activity){
        this.mActivity = activity;
        mParam = new HashMap<>();
        mRespType = Void.class;
        mExtraType = Void.class;
        mRespParser = new RespParser<T>();
    }

    public TaskBuilder<T,E> api(String api){
        this.mApi = api;
        return this;
    }

    public TaskBuilder<T,E> respType(Type t){
        this.mRespType = t;  //返回类型
        return this;
    }

    public TaskBuilder<T,E> extraType(Type t){
        this.mExtraType = t;  //第二返回类型
        return this;
    }

    /**
     * Unlike FautenHttpTask.addParam, this stores null keys and values (HashMap accepts them), and
     * build copies them into the task. A repeated key overwrites the earlier value.
     */
    public TaskBuilder<T,E> param(String key,Object obj){
        this.mParam.put(key, obj);
        return this;
    }

    /**
     * Passing a null map throws a NullPointerException from putAll.
     */
    public TaskBuilder<T,E> params(Map<String,Object> map){
        this.mParam.putAll(map);
        return this;
    }

    public TaskBuilder<T,E> callback(HttpCallback<T,E> callback){
        this.mCallback = callback;
        return this;
    }

    public TaskBuilder<T,E> respParser(IRespParser<T> parser){
        this.mRespParser = parser;
        return this;
    }


    /**
     * mApi and mCallback are passed through unchecked, so they are null if api or callback was
     * never called. The extra parser is not overridden and stays the base class's new RespParser.
     */
    public FautenHttpTask<T,E> build(){
        FautenHttpTask<T,E> task = new FautenHttpTask<T,E>(mActivity,mApi,mCallback) {
            @Override
            public Type getRespType() {
                return TaskBuilder.this.mRespType;
            }
            @Override
            public Type getExtraType() {
                return TaskBuilder.this.mExtraType;
            }

            @Override
            public IRespParser<T> getRespParser() {
                return TaskBuilder.this.mRespParser;
            }
        };
        // The copy happens only here, so params added to the builder afterwards never reach this
        // task.
        task.addParams(mParam);
        return task;
    }
}
