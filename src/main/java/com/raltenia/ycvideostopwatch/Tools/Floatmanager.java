/*
 * Keeps at most one view floating over other apps, held in a static field. show always removes the
 * current one first, and remove clears the field so getView reports null.
 */
package com.raltenia.ycvideostopwatch.Tools;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows one view over other apps.
 */
public class Floatmanager {
    private static View mView;

    /**
     * The view that shows, or null.
     */
    public static View getView() {
        return mView;
    }

    public static void show(View view) {
        remove();
        // TYPE_APPLICATION_OVERLAY needs API 26 and the draw-over-apps permission.
        // FLAG_NOT_FOCUSABLE lets key input go to the window below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // The window is pinned to the top right corner.
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager(view).addView(view, params);
        mView = view;
    }

    /**
     * Takes the view away; no error when none shows.
     */
    public static void remove() {
        if (mView != null) {
            windowManager(mView).removeView(mView);
            mView = null;
        }
    }

    /**
     * Uses the window manager of the view's own context, so the view is removed through the same
     * service that added it.
     */
    private static WindowManager windowManager(View view) {
        return (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
