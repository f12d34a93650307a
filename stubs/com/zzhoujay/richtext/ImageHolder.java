/*
 * Stand-in for the outside zzhoujay RichText library's ImageHolder: here only the two size
 * constants that RichText's builder takes for the images of the html, MATCH_PARENT (as wide or as
 * high as the TextView allows) and WRAP_CONTENT (the image's own size, or kept to its aspect ratio).
 */
package com.zzhoujay.richtext;

public class ImageHolder {

    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    private ImageHolder() {
    }
}
