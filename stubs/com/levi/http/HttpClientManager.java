/*
 * Stand-in for the outside com.levi HTTP library's HttpClientManager: the singleton that runs the
 * requests of every HttpRequestTask on a background executor and keeps the group tags of the
 * pending ones. cancelGroup(tag) cancels every pending request of that group, so its reply is
 * dropped and none of its callbacks is called (a screen calls it when it is destroyed, and
 * HttpEngine.cancel() calls it).
 */
package com.levi.http;

import com.levi.http.base.HttpRequestTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpClientManager {

    private static volatile HttpClientManager sInstance;

    private final ExecutorService mExecutor;
    /** group tag -> pending requests of that group */
    private final Map<String, Set<HttpRequestTask<?, ?>>> mPending = new HashMap<>();

    private HttpClientManager() {
        mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
            private int mCount;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "http-request-" + (++mCount));
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static HttpClientManager getInstance() {
        if (sInstance == null) {
            synchronized (HttpClientManager.class) {
                if (sInstance == null) {
                    sInstance = new HttpClientManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Records the task as pending under its group tag (if it has one) and runs the request on the
     * executor.
     */
    public void execute(HttpRequestTask<?, ?> task, Runnable request) {
        String tag = task.getGroupTag();
        if (tag != null) {
            synchronized (mPending) {
                Set<HttpRequestTask<?, ?>> group = mPending.get(tag);
                if (group == null) {
                    group = new HashSet<>();
                    mPending.put(tag, group);
                }
                group.add(task);
            }
        }
        mExecutor.execute(request);
    }

    /**
     * The task's reply has been handled (or dropped): it is no longer pending.
     */
    public void finish(HttpRequestTask<?, ?> task) {
        String tag = task.getGroupTag();
        if (tag == null) {
            return;
        }
        synchronized (mPending) {
            Set<HttpRequestTask<?, ?>> group = mPending.get(tag);
            if (group != null) {
                group.remove(task);
                if (group.isEmpty()) {
                    mPending.remove(tag);
                }
            }
        }
    }

    /**
     * Cancels every pending request of the group: their replies are dropped.
     */
    public void cancelGroup(String tag) {
        if (tag == null) {
            return;
        }
        Set<HttpRequestTask<?, ?>> group;
        synchronized (mPending) {
            group = mPending.remove(tag);
        }
        if (group != null) {
            for (HttpRequestTask<?, ?> task : group) {
                task.cancel();
            }
        }
    }
}
