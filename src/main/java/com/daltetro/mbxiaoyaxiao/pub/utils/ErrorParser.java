/*
 * Gives the HTTP layer the code and message of a failed reply by reusing RespProcessor's reply
 * parsing. For {"code":0,"msg":"x"} it yields "0" and "x".
 */
package com.daltetro.mbxiaoyaxiao.pub.utils;

import com.levi.http.inter.IErrorParser;

/**
 * 错误解析: the code and msg of a reply whose code is not 1.
 */
public class ErrorParser implements IErrorParser {

    private static ErrorParser sInstance;

    /**
     * Creates the single instance on first use and takes the lock only while the instance is still
     * null.
     */
    public static ErrorParser getInstance() {
        if (sInstance == null) {
            synchronized (ErrorParser.class) {
                if (sInstance == null) {
                    sInstance = new ErrorParser();
                }
            }
        }
        return sInstance;
    }

    private ErrorParser() {
    }

    @Override
    public String getCode(String body) {
        return RespProcessor.code(RespProcessor.envelope(body));
    }

    @Override
    public String getMessage(String body) {
        return RespProcessor.message(RespProcessor.envelope(body));
    }
}
