package com.daltetro.mbxiaoyaxiao.main.game.utls;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

/**
 * 消除爆炸动画: the card is cut into a grid of particles coloured from its bitmap; over the
 * animation (0..1) they fly apart from the card's rect and fade out. The owning view calls
 * draw(Canvas) from its onDraw, and the animator asks it to redraw while running.
 */
public class ExplosionAnimator extends ValueAnimator {

    /** Most particles along one side of the card. */
    private static final int MAX_GRID = 15;

    /**
     * Redrawn on every frame. It may be null; then nothing asks for redraws.
     */
    private final View mContainer;
    private final Rect mBound;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Particle[] mParticles;

    public ExplosionAnimator(View container, Bitmap bitmap, Rect bound) {
        mContainer = container;
        // Copied, so later changes to the caller's Rect do not move the particles. null gives an
        // empty rect and no particles.
        mBound = bound == null ? new Rect() : new Rect(bound);
        mParticles = generateParticles(bitmap, mBound);
        setFloatValues(0f, 1f);
        // Particles fly fast at first and slow near the end. The fade follows the same curve.
        setInterpolator(new DecelerateInterpolator());
        // Every frame redraws the container, so the particles move even when nothing else in it
        // changes.
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mContainer != null) {
                    mContainer.invalidate();
                }
            }
        });
    }

    private static Particle[] generateParticles(Bitmap bitmap, Rect bound) {
        int width = bound.width();
        int height = bound.height();
        // An empty card gives no particles, and draw() then paints nothing.
        if (width <= 0 || height <= 0) {
            return new Particle[0];
        }
        // A recycled or empty bitmap cannot be read, so every particle falls back to grey.
        boolean canSample = bitmap != null && !bitmap.isRecycled()
                && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
        // Never more cells than pixels, and at most 15 per side, so at most 225 particles.
        // Example: a 200×10 card gets 15 columns and 10 rows.
        int cols = Math.max(1, Math.min(MAX_GRID, width));
        int rows = Math.max(1, Math.min(MAX_GRID, height));
        float cellW = (float) width / cols;
        float cellH = (float) height / rows;
        // Half the smaller cell side, at least 1 px. Example: a 300×150 card has 20×10 cells, so
        // the radius is 5.
        float radius = Math.max(1f, Math.min(cellW, cellH) / 2f);
        float centerX = bound.exactCenterX();
        float centerY = bound.exactCenterY();
        // How far the fastest particles get, relative to the card size.
        float reach = Math.max(width, height) * 1.5f;
        Random random = new Random();
        Particle[] particles = new Particle[cols * rows];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                Particle p = new Particle();
                p.startX = bound.left + (col + 0.5f) * cellW;
                p.startY = bound.top + (row + 0.5f) * cellH;
                // Sampled at the cell centre as a fraction, so a bitmap of a different size from
                // the rect still maps over the whole card.
                p.color = canSample ? samplePixel(bitmap, (col + 0.5f) / cols, (row + 0.5f) / rows) : Color.GRAY;
                // Outward from the card centre, with some spread, plus a random kick.
                float dx = p.startX - centerX;
                float dy = p.startY - centerY;
                float length = (float) Math.sqrt(dx * dx + dy * dy);
                // A particle at the exact centre has no outward direction, so it gets a random
                // one.
                double angle = length > 0.01f ? Math.atan2(dy, dx) : random.nextDouble() * Math.PI * 2;
                // Spread of ±0.4 rad.
                angle += (random.nextDouble() - 0.5) * 0.8;
                // Speed is 30–100% of reach. Because fraction runs from 0 to 1, velocity equals
                // the total distance travelled by the end.
                float speed = reach * (0.3f + random.nextFloat() * 0.7f);
                p.velocityX = (float) Math.cos(angle) * speed;
                p.velocityY = (float) Math.sin(angle) * speed;
                // Each radius is 60–140% of the base radius.
                p.radius = radius * (0.6f + random.nextFloat() * 0.8f);
                particles[row * cols + col] = p;
            }
        }
        return particles;
    }

    /** Colour of the bitmap at (fx, fy), both as fractions of its size; grey if it can't be read. */
    private static int samplePixel(Bitmap bitmap, float fx, float fy) {
        try {
            // Clamped to the last pixel, since a fraction of 1 would index one past the edge.
            int x = Math.min(bitmap.getWidth() - 1, Math.max(0, (int) (fx * bitmap.getWidth())));
            int y = Math.min(bitmap.getHeight() - 1, Math.max(0, (int) (fy * bitmap.getHeight())));
            return bitmap.getPixel(x, y);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    /**
     * Paints every particle where it is at the current fraction (after the end they have faded
     * out), then asks the container to redraw while the animation runs.
     */
    public void draw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        float fraction = getAnimatedValue() instanceof Float ? (Float) getAnimatedValue() : getAnimatedFraction();
        // Fades linearly in the interpolated value. At 1 every alpha is 0, and those particles are
        // skipped.
        float alphaFactor = Math.max(0f, 1f - fraction);
        for (Particle p : mParticles) {
            int baseAlpha = Color.alpha(p.color);
            // Keeps the sampled pixel's own transparency, so transparent parts of the card stay
            // invisible.
            int alpha = (int) (baseAlpha * alphaFactor);
            if (alpha <= 0) {
                continue;
            }
            mPaint.setColor(p.color);
            mPaint.setAlpha(alpha);
            float x = p.startX + p.velocityX * fraction;
            float y = p.startY + p.velocityY * fraction;
            // Shrinks to half size by the end.
            float r = p.radius * (1f - fraction * 0.5f);
            canvas.drawCircle(x, y, r, mPaint);
        }
        // Together with the update listener, this keeps frames coming. It stops once the animator
        // is no longer started.
        if (mContainer != null && isStarted()) {
            mContainer.invalidate();
        }
    }

    private static class Particle {
        float startX;
        float startY;
        float velocityX;
        float velocityY;
        float radius;
        int color;
    }
}
