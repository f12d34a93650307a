/*
 * Stand-in for the outside com.levi HTTP library's request decorator type: what a task asks the
 * app for when it sends a request, i.e. the full url (read at request time), the headers and the
 * parameters. The maps are live: tasks add to them before execute().
 */
package com.levi.http.inter;

import java.util.Map;

public interface IRequestDecorator {

    String getUrl();

    Map<String, String> getHeaders();

    Map<String, Object> getParams();
}
