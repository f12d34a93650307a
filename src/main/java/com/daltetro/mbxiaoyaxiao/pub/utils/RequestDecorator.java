package com.daltetro.mbxiaoyaxiao.pub.utils;

import com.levi.http.inter.IRequestDecorator;
import com.daltetro.mbxiaoyaxiao.pub.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求装饰: the api path of a task, its headers and its parameters. The url is
 * Constants.URL.MAIN + api, read when the request is sent, so a changed base url is followed.
 */
public class RequestDecorator implements IRequestDecorator {

    private final Map<String, String> mHeaders = new HashMap<>();
    private final Map<String, Object> mParams = new HashMap<>();
    private String mApi = "";

    public void setRequestUrl(String api) {
        // Null becomes empty, so the url is then the base alone.
        mApi = api == null ? "" : api;
    }

    @Override
    public String getUrl() {
        // Read at every call, so the base url used is whatever it is at send time.
        return Constants.URL.MAIN + mApi;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The field itself is returned, so entries the caller puts in are the ones sent.
        return mHeaders;
    }

    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }
}
