/*
 * Stand-in for the outside com.levi HTTP library's IRespProcessor: reads the raw reply body of a
 * request. It tells whether the reply is a success and hands out the success's parts as text:
 * the data and the extra part (each then parsed by an IRespParser) and the message. Any method may
 * throw when the body is not a reply it understands; the task then reports a failure.
 */
package com.levi.http.inter;

public interface IRespProcessor {

    /** Whether the body reports success (throws when the body is not a reply at all). */
    boolean isSuccess(String body) throws Exception;

    /** The data part of a successful reply as JSON text, or null when it has none. */
    String getData(String body) throws Exception;

    /** The extra part of a successful reply as JSON text, or null when it has none. */
    String getExtra(String body) throws Exception;

    /** The message of a successful reply. */
    String getMessage(String body) throws Exception;
}
