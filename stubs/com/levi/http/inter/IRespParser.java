/*
 * Stand-in for the outside com.levi HTTP library's IRespParser: turns one part of a reply (JSON
 * text from the IRespProcessor, possibly null) into an object of the task's declared type.
 */
package com.levi.http.inter;

import java.lang.reflect.Type;

public interface IRespParser<T> {

    T parse(String json, Type type) throws Exception;
}
