/*
 * Stand-in for the outside com.levi HTTP library's HttpRequestTask: one request to the app's API.
 * execute() takes the decorator's url, headers and parameters, sends them with HttpURLConnection
 * on HttpClientManager's background executor (POST: a url-encoded UTF-8 form body; GET: the query
 * string), reads the reply body and hands it to the task's IRespProcessor / IErrorParser /
 * IRespParser. The outcome is delivered on the main thread: onSuccess(resp, extra, msg) (which
 * calls the callback) or onFail(code, msg): the server's code and message, "-1" for a network
 * error, "-2" for a reply that could not be read. A request whose group was cancelled through
 * HttpClientManager.cancelGroup delivers nothing.
 */
package com.levi.http.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.levi.http.HttpClientManager;
import com.levi.http.inter.IErrorParser;
import com.levi.http.inter.IRequestDecorator;
import com.levi.http.inter.IRespParser;
import com.levi.http.inter.IRespProcessor;
import com.levi.http.type.Method;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpRequestTask<T, E> {

    public static final String CODE_NETWORK = "-1";
    public static final String CODE_BAD_REPLY = "-2";
    private static final String MSG_NETWORK = "网络错误";
    private static final String MSG_BAD_REPLY = "数据解析错误";
    private static final int TIMEOUT = 15000;

    private final Activity mActivity;
    private final HttpCallback<T, E> mCallback;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IRequestDecorator mDecorator;
    private String mGroupTag;
    private volatile boolean mCancelled;

    public HttpRequestTask(Activity activity, HttpCallback<T, E> callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public HttpCallback<T, E> getCallback() {
        return mCallback;
    }

    public void setRequestDecorator(IRequestDecorator decorator) {
        mDecorator = decorator;
    }

    public IRequestDecorator getRequestDecorator() {
        return mDecorator;
    }

    public void setGroupTag(String tag) {
        mGroupTag = tag;
    }

    public String getGroupTag() {
        return mGroupTag;
    }

    /** POST unless a task says otherwise. */
    public Method getRequestMethod() {
        return Method.POST;
    }

    public abstract Type getRespType();

    public abstract Type getExtraType();

    public abstract IRespProcessor getRespProcessor();

    public abstract IErrorParser getErrorParser();

    public abstract IRespParser<T> getRespParser();

    public abstract IRespParser<E> getExtraParser();

    /** Drops the reply of a pending request (called by HttpClientManager.cancelGroup). */
    public void cancel() {
        mCancelled = true;
    }

    /** Main thread: the request succeeded. */
    public void onSuccess(T resp, E extra, String msg) {
        if (mCallback != null) {
            mCallback.onSuccess(resp, extra, msg);
        }
    }

    /** Main thread: the request failed. */
    public void onFail(String code, String msg) {
        if (mCallback != null) {
            mCallback.onFail(code, msg);
        }
    }

    /**
     * Sends the request. The url, headers and parameters are read now, on the calling thread; the
     * network work runs in the background and the outcome comes back on the main thread.
     */
    public void execute() {
        if (mDecorator == null) {
            throw new IllegalStateException("no request decorator set");
        }
        mCancelled = false;
        final Method method = getRequestMethod() == null ? Method.POST : getRequestMethod();
        final String url = mDecorator.getUrl();
        final Map<String, String> headers = new HashMap<>();
        if (mDecorator.getHeaders() != null) {
            headers.putAll(mDecorator.getHeaders());
        }
        final String form;
        try {
            form = encodeForm(mDecorator.getParams());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        HttpClientManager.getInstance().execute(this, new Runnable() {
            @Override
            public void run() {
                request(method, url, headers, form);
            }
        });
    }

    private void request(Method method, String url, Map<String, String> headers, String form) {
        int status;
        String body;
        HttpURLConnection conn = null;
        try {
            String target = url;
            if (method == Method.GET && form.length() > 0) {
                target = url + (url.contains("?") ? "&" : "?") + form;
            }
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setUseCaches(false);
            conn.setRequestMethod(method.name());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (method == Method.POST) {
                byte[] data = form.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(data.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            }
            status = conn.getResponseCode();
            body = readBody(status >= 400 ? conn.getErrorStream() : conn.getInputStream());
        } catch (Exception e) {
            String msg = e.getMessage();
            postFail(CODE_NETWORK, msg == null || msg.length() == 0 ? MSG_NETWORK : msg);
            return;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        handleBody(status, body);
    }

    private void handleBody(int status, String body) {
        try {
            IRespProcessor processor = getRespProcessor();
            if (processor.isSuccess(body)) {
                final T resp = getRespParser().parse(processor.getData(body), getRespType());
                final E extra = getExtraParser().parse(processor.getExtra(body), getExtraType());
                final String msg = processor.getMessage(body);
                post(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(resp, extra, msg);
                    }
                });
            } else {
                IErrorParser errorParser = getErrorParser();
                postFail(errorParser.getCode(body), errorParser.getMessage(body));
            }
        } catch (Exception e) {
            if (status >= 200 && status < 300) {
                postFail(CODE_BAD_REPLY, MSG_BAD_REPLY);
            } else {
                postFail(String.valueOf(status), MSG_NETWORK);
            }
        }
    }

    private void postFail(final String code, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                onFail(code, msg);
            }
        });
    }

    /** Runs the outcome on the main thread unless the request was cancelled meanwhile. */
    private void post(final Runnable outcome) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                HttpClientManager.getInstance().finish(HttpRequestTask.this);
                if (!mCancelled) {
                    outcome.run();
                }
            }
        });
    }

    private static String encodeForm(Map<String, Object> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getKey() == null || param.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static String readBody(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
