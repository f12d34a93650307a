/*
 * A drawable tile: a bitmap scaled into the screen rectangle dst, an integer state that picks how
 * it is painted, and an optional owning Floor. layout or the 7-argument constructor sets geometry
 * and insets dst by one pixel. isCovered tests overlap with another tile or a touch point.
 * moveToDst and moveAnim animate dst toward a target with a ValueAnimator, shifting dst each frame
 * through move. On the last frame they shrink dst, set state 2 and notify an AninEndListner.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class GameObject {

    private static final String TAG = "GameObject";

    /**
     * The source rectangle always spans the whole bitmap.
     */
    public Rect src = new Rect();

    /**
     * On-screen rectangle. Hit tests and drawing use it, not x,y,w,h directly.
     */
    public Rect dst = new Rect();

    public Bitmap bmp;

    public int x;

    public int y;

    public int w;

    public int h;

    public int z;

    /**
     * The draw value: -1 plain white, 1 light-gray backing under the bitmap, 0 bitmap under a
     * translucent black overlay, 2 bitmap only. Any other value draws nothing.
     */
    public int state = 1;

    public int category = 1;

    /**
     * Set by callers and cleared by Floor.remove.
     */
    public Floor floor;

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public GameObject(int x, int y, int w, int h, int z, Bitmap bmp, int state) {

        this.x = x;

        this.y = y;

        this.z = z;

        this.w = w;

        this.h = h;

        this.bmp = bmp;

        this.state = state;

        src.left = 0;

        src.top = 0;

        src.right = bmp.getWidth();

        src.bottom = bmp.getHeight();

        // dst sits one pixel inside the x,y,w,h box on every side. Example: x=100, w=50 gives left
        // 101 and right 149.
        dst.left = x + 1;

        dst.top = y + 1;

        dst.right = x + w - 1;

        dst.bottom = y + h - 1;
    }

    /**
     * Leaves geometry at zero and dst empty. layout must run before the tile is drawn or
     * hit-tested.
     */
    public GameObject(int category, Bitmap bmp) {
        this.category = category;
        this.bmp = bmp;
    }

    public void layout(int x, int y, int w, int h, int z, int state) {
        this.x = x;

        this.y = y;

        this.z = z;

        this.w = w;

        this.h = h;

        this.state = state;

        src.left = 0;

        src.top = 0;

        src.right = bmp.getWidth();

        src.bottom = bmp.getHeight();

        dst.left = x + 1;

        dst.top = y + 1;

        dst.right = x + w - 1;

        dst.bottom = y + h - 1;
    }

    public boolean isCovered(GameObject spirit) {
        boolean result = false;

        // Reports true if any of four probe points built from this tile's x, y and w, each inset
        // by 1, falls inside the other tile's dst.
        if (spirit.dst.contains(x + 1, y + 1)) {
            result = true;
        } else if (spirit.dst.contains(x + w - 1, y + 1)) {
            result = true;
        } else if (spirit.dst.contains(x + 1, y + w - 1)) {
            result = true;
        } else if (spirit.dst.contains(x + w - 1, y + w - 1)) {
            result = true;
        }

        return result;
    }

    public boolean isCovered(int x2, int y2) {
        boolean result = false;

        // Point hit test against dst, typically a touch coordinate.
        if (dst.contains(x2, y2)) {
            result = true;
        }
        return result;
    }

    public void draw(Canvas canvas, Paint mPaint) {
        // state picks the paint path. The order of fill and bitmap decides whether the overlay
        // sits above or below the image.
        if (state == -1) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            canvas.drawRect(dst, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(1);
            canvas.drawRect(dst, mPaint);
        } else if (state == 1) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFDDDDDD);
            canvas.drawRect(dst, mPaint);
            canvas.drawBitmap(bmp, src, dst, mPaint);
        } else if (state == 0) {
            canvas.drawBitmap(bmp, src, dst, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x99000000);
            canvas.drawRect(dst, mPaint);
        } else if (state == 2) {
            canvas.drawBitmap(bmp, src, dst, mPaint);
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public GameObject copy() {
        // The copy shares the same Bitmap object and does not carry over floor.
        GameObject gameObject = new GameObject(category, bmp);

        gameObject.x = x;

        gameObject.y = y;

        gameObject.z = z;

        gameObject.w = w;

        gameObject.h = h;

        // The copy always starts at state 1, whatever the source's state was.
        gameObject.state = 1;

        gameObject.src.left = 0;

        gameObject.src.top = 0;

        gameObject.src.right = bmp.getWidth();

        gameObject.src.bottom = bmp.getHeight();

        // The copy's dst grows 10 pixels on each side. Example: x=100, w=50 gives left 90 and
        // right 160.
        gameObject.dst.left = x - 10;

        gameObject.dst.top = y - 10;

        gameObject.dst.right = x + w + 10;

        gameObject.dst.bottom = y + h + 10;

        return gameObject;
    }

    /**
     * 移动
     */
    public void move(int move_x, int move_y) {
        // After the first move the 1-pixel inset is lost: width becomes w instead of w-2.
        dst.left += move_x;
        dst.top += move_y;
        // right and bottom come from the new left and top plus w or h.
        dst.right = dst.left + w;
        dst.bottom = dst.top + h;
    }

    public void moveToDst(View view, int dst_x, int dst_y, final AninEndListner listener, int delay, int duration) {
        x = dst_x;
        y = dst_y;
        // Current position minus target, so a target to the left gives a positive value. moveAnim
        // negates it to move toward the target.
        int move_x = dst.left - dst_x;
        int move_y = dst.top - dst_y;
        // x and y already hold the target, which the final-frame snap in moveAnim relies on.
        moveAnim(view, move_x, move_y, listener, delay, duration);
    }

    /**
     * Running offset already applied during the current animation. Each moveAnim resets it.
     */
    int movedX = 0;
    int movedY = 0;

    public void moveAnim(View view, int move_x, int move_y, final AninEndListner listener, final int delay, int duration) {
        movedX = 0;
        movedY = 0;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        //动画更新的监听器
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            //onAnimationUpdate()在动画的每一帧到来的时候都会被调用
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                //获取距离动画开始的时间比例值[0,1]
                Float value = (Float) animation.getAnimatedValue();

                // Each frame computes the total offset for this fraction and applies only the
                // change since the last frame. Example: move_x=100 at value 0.3 gives moved_x -30;
                // if movedX was -20, move shifts by -10. Truncation does not build up, because the
                // total is recomputed each frame.
                int moved_x = -1 * (int) (move_x * value);
                int moved_y = -1 * (int) (move_y * value);
                move(moved_x - movedX, moved_y - movedY);
                movedX = moved_x;
                movedY = moved_y;
                view.postInvalidate();

                // On the final frame dst snaps to x,y inset by 20 on each side and state becomes
                // 2. When moveAnim is called without moveToDst, x and y still hold the old
                // position.
                if (value >= 1f) {
                    state = 2;
                    dst.left = x + 20;
                    dst.right = x + w - 20;
                    dst.top = y + 20;
                    dst.bottom = y + h - 20;
                    if (listener != null) {
                        listener.end();
                    }
                }

            }
        });
        // Both values go to the ValueAnimator in milliseconds. The delay runs before the first
        // frame.
        valueAnimator.setDuration(duration).setStartDelay(delay);

        valueAnimator.start();
    }
}
