/*
 * Stand-in for the outside com.levi utility library's StringUtils. Only hasLength is used, and
 * every caller reads its answer as "the text is empty": the form checks toast "请先填写…" when it
 * answers true and the splash sends an empty token to the login screen, so it answers true for a
 * null or empty string and false otherwise.
 */
package com.levi.utils;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * @return true when s is null or empty (the callers' "nothing filled in")
     */
    public static boolean hasLength(String s) {
        return s == null || s.length() == 0;
    }
}
