/*
 * Stand-in for the outside zzhoujay RichText library: renders an html string into a TextView with
 * android.text.Html (FROM_HTML_MODE_LEGACY). Images that can be read without the network (data:
 * base64 urls, local files) are shown, sized by size(width, height) (ImageHolder.MATCH_PARENT /
 * WRAP_CONTENT or pixels) and framed when showBorder(true); others get Html's placeholder. A
 * render bound to a tag with bind(tag) is released by clear(tag): its text is cleared from the
 * TextView and its decoded images are freed. Links in the text can be tapped. initCacheDir(context) prepares the cache directory.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();

    private final TextView mTextView;
    private final List<Bitmap> mBitmaps = new ArrayList<>();

    private RichText(TextView textView) {
        mTextView = textView;
    }

    /**
     * Prepares (creates) the directory the rich text keeps its cached files in.
     */
    public static void initCacheDir(Context context) {
        // This stub never writes to the directory; the library keeps its downloaded images cached
        // there.
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static Builder from(String html) {
        return new Builder(html);
    }

    /**
     * Releases every render bound to the tag.
     */
    public static void clear(Object tag) {
        List<RichText> texts;
        synchronized (BOUND) {
            texts = BOUND.remove(tag);
        }
        if (texts != null) {
            for (RichText text : texts) {
                text.release();
            }
        }
    }

    private void release() {
        mTextView.setText("");
        for (Bitmap bitmap : mBitmaps) {
            bitmap.recycle();
        }
        mBitmaps.clear();
    }

    public static class Builder {

        private final String mHtml;
        private Object mTag;
        private boolean mShowBorder;
        private int mWidth = ImageHolder.WRAP_CONTENT;
        private int mHeight = ImageHolder.WRAP_CONTENT;

        private Builder(String html) {
            mHtml = html == null ? "" : html;
        }

        public Builder bind(Object tag) {
            mTag = tag;
            return this;
        }

        public Builder showBorder(boolean showBorder) {
            mShowBorder = showBorder;
            return this;
        }

        /** Image size: pixels, ImageHolder.MATCH_PARENT or ImageHolder.WRAP_CONTENT. */
        public Builder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public RichText into(final TextView textView) {
            final RichText richText = new RichText(textView);
            Html.ImageGetter imageGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Bitmap bitmap = decode(source);
                    if (bitmap == null) {
                        return null;
                    }
                    richText.mBitmaps.add(bitmap);
                    return frame(textView, new BitmapDrawable(textView.getResources(), bitmap));
                }
            };
            textView.setText(Html.fromHtml(mHtml, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            if (mTag != null) {
                synchronized (BOUND) {
                    List<RichText> texts = BOUND.get(mTag);
                    if (texts == null) {
                        texts = new ArrayList<>();
                        BOUND.put(mTag, texts);
                    }
                    texts.add(richText);
                }
            }
            return richText;
        }

        /** A data: url (base64) or a local file; remote images are not fetched. */
        private static Bitmap decode(String source) {
            if (source == null) {
                return null;
            }
            if (source.startsWith("data:")) {
                int comma = source.indexOf(',');
                if (comma < 0 || !source.substring(0, comma).endsWith(";base64")) {
                    return null;
                }
                try {
                    byte[] bytes = Base64.decode(source.substring(comma + 1), Base64.DEFAULT);
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
            String path = source.startsWith("file://") ? source.substring("file://".length()) : source;
            if (path.startsWith("/") && new File(path).isFile()) {
                return BitmapFactory.decodeFile(path);
            }
            return null;
        }

        /** Sizes the image as asked and, with showBorder, draws a thin frame around it. */
        private Drawable frame(TextView textView, Drawable image) {
            int imageWidth = Math.max(1, image.getIntrinsicWidth());
            int imageHeight = Math.max(1, image.getIntrinsicHeight());
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available <= 0) {
                available = textView.getResources().getDisplayMetrics().widthPixels;
            }
            int width = mWidth == ImageHolder.MATCH_PARENT ? available
                    : mWidth == ImageHolder.WRAP_CONTENT ? imageWidth : mWidth;
            int height;
            if (mHeight == ImageHolder.WRAP_CONTENT) {
                height = Math.round(width * (float) imageHeight / imageWidth);
            } else if (mHeight == ImageHolder.MATCH_PARENT) {
                int availableHeight = textView.getHeight() - textView.getPaddingTop() - textView.getPaddingBottom();
                height = availableHeight > 0 ? availableHeight : Math.round(width * (float) imageHeight / imageWidth);
            } else {
                height = mHeight;
            }
            Drawable result = image;
            if (mShowBorder) {
                GradientDrawable border = new GradientDrawable();
                border.setColor(Color.TRANSPARENT);
                border.setStroke(2, Color.GRAY);
                result = new LayerDrawable(new Drawable[]{image, border});
            }
            result.setBounds(0, 0, width, height);
            return result;
        }
    }
}
