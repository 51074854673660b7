/*
 * Robolectric tests of MainActivity, the home page: one walks through its clock text, title bar,
 * fullscreen button, list rows, tips and exit button, and the other checks that the clock stops
 * once the page is destroyed. Each tap that opens a page is checked with next(), which takes the
 * oldest intent off the activity's queue of started activities, so the checks must follow the
 * order of the taps.
 */
package com.raltenia.ycvideostopwatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycvideostopwatch.Page.Common_Stopwatch;
import com.raltenia.ycvideostopwatch.Page.FullScreen;
import com.raltenia.ycvideostopwatch.Page.History_Look;
import com.raltenia.ycvideostopwatch.Page.Photo_Stopwatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The home page, with its clock run once (it re-sends itself at once, so nothing may idle).
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // This one task is the clock's first run, which gives main_time its text before homeScreen
        // checks the text's shape.
        shadowOf(getMainLooper()).runOneTask();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when none is left, so a
     * tap that opened nothing fails here with a NullPointerException rather than with an
     * assertion.
     */
    private static String next(ShadowActivity shadow) {
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeScreen() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        TextView time = activity.findViewById(R.id.main_time);
        // Two digits each for hours, minutes and seconds, as in 09:05:00; any other shape fails.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        View titleBar = activity.findViewById(R.id.main_titlebar);
        // The title bar's back word opens the drawer on the start side instead of leaving the
        // page.
        Ui.tap(titleBar, "返回");
        assertTrue(((DrawerLayout) activity.findViewById(R.id.main_drawer_layout)).isDrawerOpen(Gravity.START));
        Ui.tap(titleBar, "菜单");
        // The menu word must have started History_Look, and the fullscreen button must start
        // FullScreen next; swapping these two taps would swap the intents that next() sees.
        assertEquals(History_Look.class.getName(), next(shadow));
        activity.findViewById(R.id.main_fullscreen).performClick();
        assertEquals(FullScreen.class.getName(), next(shadow));

        // Without a layout pass the RecyclerView binds no rows, so Ui.row would find no holder and
        // throw.
        Ui.layout(activity.getWindow().getDecorView());
        RecyclerView list = activity.findViewById(R.id.main_list);
        // Ui.text ends each shown text with '|', so this checks that two rows show these titles
        // next to each other and in this order.
        assertTrue(Ui.text(list).contains("视频秒表|普通秒表|"));
        Ui.row(list, 0).performClick();
        assertEquals(Photo_Stopwatch.class.getName(), next(shadow));
        Ui.row(list, 1).performClick();
        assertEquals(Common_Stopwatch.class.getName(), next(shadow));
        // The set_items list in the same activity must hold exactly seven entries.
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.set_items)).getAdapter().getItemCount());

        TextView tips = activity.findViewById(R.id.home_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        Spanned text = (Spanned) tips.getText();
        ClickableSpan[] parts = text.getSpans(0, text.length(), ClickableSpan.class);
        // Only the first span is checked, and it must cover exactly the bracketed text, brackets
        // included.
        assertEquals("【知道了】", text.subSequence(text.getSpanStart(parts[0]), text.getSpanEnd(parts[0])).toString());
        // onClick is called directly, without a touch, and it must hide the tips at once.
        parts[0].onClick(tips);
        assertEquals(View.GONE, tips.getVisibility());
        // A fresh page from start() also keeps the tips hidden, so the dismissal outlives the page
        // that received it.
        assertEquals(View.GONE, start().findViewById(R.id.home_tips).getVisibility());

        activity.findViewById(R.id.set_b1).performClick();
        // set_b1 both finishes the page and kills this process; ShadowProcess only records the
        // kill, so the test run goes on.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void clockEndsWithThePage() {
        // Unlike start(), this runs no looper task before the page is destroyed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        controller.pause().stop().destroy();
        TextView time = controller.get().findViewById(R.id.main_time);
        // The text is blanked so that any clock run still posted would show itself by writing a
        // time back; the five tasks give such a run room to happen.
        time.setText("");
        Ui.run(5);
        assertEquals("", time.getText().toString());
    }
}
