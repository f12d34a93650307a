/*
 * Abstract base that holds an activity and a request callback. Subclasses implement execute, reach
 * both through the getters, and report errors through callOnFail, which does nothing when the
 * callback is null. cancel cancels every request grouped under the activity's page alias, the same
 * tag FautenHttpTask sets.
 */
package com.daltetro.mbxiaoyaxiao.pub;

import android.app.Activity;

import com.levi.http.HttpClientManager;
import com.levi.http.base.HttpRequestCallback;
import com.daltetro.mbxiaoyaxiao.pub.base.IActivity;

public abstract class HttpEngine<T, E> {

    private Activity mActivity;
    private HttpRequestCallback<T, E> mCallback;

    public HttpEngine(Activity activity, HttpRequestCallback<T, E> callback) {
        mActivity = activity;
        mCallback = callback;
    }


    /**
     * Does nothing when the activity is null or does not implement IActivity.
     */
    public void cancel() {
        if (null != mActivity) {
            if (mActivity instanceof IActivity) {
                IActivity act = (IActivity) mActivity;
                HttpClientManager.getInstance().cancelGroup(act.getPageAlias());
            }
        }
    }

    public abstract void execute();

    protected Activity getActivity() {
        return mActivity;
    }

    protected void callOnFail(String code, String msg) {
        if (null != mCallback) {
            mCallback.onFail(code, msg);
        }
    }

    protected HttpRequestCallback<T, E> getCallback() {
        return mCallback;
    }
}
