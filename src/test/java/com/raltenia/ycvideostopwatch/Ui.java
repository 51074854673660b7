package com.raltenia.ycvideostopwatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

/**
 * What the tests do as a user would: lay a page out, find a row, tap a word, wait for a result.
 */
final class Ui {
    /**
     * Runs the main looper's next tasks one at a time: the clocks of the pages re-send themselves,
     * so that idling the looper would not return while one runs.
     */
    static void run(int tasks) {
        for (int i = 0; i < tasks; i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
    }

    /**
     * Runs the main looper until the condition holds, for 5 s at most.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            run(1);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Lays the view out at 480 x 800 px, so that its lists make their rows.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The shown text of the view and of all below it.
     */
    static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Taps the view below root that shows exactly this word.
     */
    static void tap(View root, String word) {
        View found = find(root, word);
        assertTrue(word, found != null);
        found.performClick();
    }

    private static View find(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
