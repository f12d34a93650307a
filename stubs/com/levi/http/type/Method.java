/*
 * Stand-in for the outside com.levi HTTP library's Method: the request method of a task. POST
 * sends the parameters as a url-encoded form body, GET puts them in the url's query.
 */
package com.levi.http.type;

public enum Method {
    GET,
    POST
}
