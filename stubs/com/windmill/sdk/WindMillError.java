// Stand-in for the WindMill ad SDK (not the real SDK): the error handed to load/play error
// callbacks; toString() gives a readable reason.
package com.windmill.sdk;

public class WindMillError {

    /** A request made before WindMillAd.startWithAppId. */
    public static final int ERROR_NOT_INIT = 600000;
    /** show() called on an ad that is not loaded (or was already shown). */
    public static final int ERROR_AD_NOT_READY = 600001;
    /** A request that is missing something it needs (placement id, container). */
    public static final int ERROR_INVALID_REQUEST = 600002;

    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindMillError{code=" + errorCode + ", message='" + message + "'}";
    }
}
