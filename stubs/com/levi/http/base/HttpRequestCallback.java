/*
 * Stand-in for the outside com.levi HTTP library's HttpRequestCallback: the callback type the
 * app's tasks and HttpEngine take; it is an HttpCallback with nothing added.
 */
package com.levi.http.base;

public interface HttpRequestCallback<T, E> extends HttpCallback<T, E> {
}
