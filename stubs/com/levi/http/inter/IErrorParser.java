/*
 * Stand-in for the outside com.levi HTTP library's IErrorParser: reads the error code and message
 * out of a reply body that the IRespProcessor did not take as a success.
 */
package com.levi.http.inter;

public interface IErrorParser {

    String getCode(String body) throws Exception;

    String getMessage(String body) throws Exception;
}
