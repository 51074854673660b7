/*
 * Draws a stopwatch dial as a white ring with an orange hand, and redraws itself about every 16
 * ms. Each draw moves the hand by the time since the previous draw, but only while the two static
 * flags read running and not paused. Nothing in this class sets those flags.
 */
package com.raltenia.ycvideostopwatch.Customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The stopwatch dial: its hand sweeps a turn a minute while cartoon is true, and holds while
 * agree_flag (paused) is true.
 */
public class xiaomiClock extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;
    private long last = SystemClock.uptimeMillis();

    public static class Static {
        public static boolean cartoon;
        public static boolean agree_flag;
    }

    public xiaomiClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (Static.cartoon && !Static.agree_flag) {
            // The hand gains 360/60000 degrees per ms, which is 6 degrees a second. A 16 ms frame
            // adds 0.096 degrees, and the modulo wraps 360 back to 0.
            angle = (angle + (now - last) * 360f / 60000) % 360;
        }
        // The timestamp moves on even while paused, so resuming does not jump the hand by the
        // paused span.
        last = now;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is inset by the 6 px stroke width, so the stroke is not clipped at the view's
        // edge.
        float r = Math.min(cx, cy) - 6;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        double rad = Math.toRadians(angle);
        paint.setColor(Color.parseColor("#FF7043"));
        // Angle 0 points straight up. The hand turns clockwise because x grows with sin and y
        // shrinks with cos.
        canvas.drawLine(cx, cy, (float) (cx + r * Math.sin(rad)), (float) (cy - r * Math.cos(rad)), paint);
        postInvalidateDelayed(16);
    }
}
