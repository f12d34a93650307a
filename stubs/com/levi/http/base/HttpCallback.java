/*
 * Stand-in for the outside com.levi HTTP library's HttpCallback: what a request reports back, on
 * the main thread. onSuccess gets the parsed data, the parsed extra part and the server's message;
 * onFail gets an error code (the server's code, or "-1" for a network error, "-2" for a reply that
 * could not be read) and a message.
 */
package com.levi.http.base;

public interface HttpCallback<T, E> {

    void onSuccess(T resp, E extra, String msg);

    void onFail(String code, String msg);
}
