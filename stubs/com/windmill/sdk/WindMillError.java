// Stand-in for the WindMill ad SDK (not the real SDK): the error handed to the load and play error
// callbacks.
package com.windmill.sdk;

public class WindMillError {

    private final String message;

    public WindMillError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "WindMillError: " + message;
    }
}
