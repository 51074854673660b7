/*
 * Drives the ordinary stopwatch page under Robolectric through start, pause, resume, laps, save
 * and the exit dialog shown on back. It checks labels, toasts, the clock view's static flags and
 * the Common rows read back through the application. Every test opens a fresh page, and saved rows
 * are checked after a wait, not right after the tap.
 */
package com.raltenia.ycvideostopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycvideostopwatch.Customview.xiaomiClock;
import com.raltenia.ycvideostopwatch.Enity.Common;
import com.raltenia.ycvideostopwatch.Page.Common_Stopwatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonStopwatchTest {
    /**
     * Kept so a test can pause, stop and destroy the page it opened last.
     */
    private ActivityController<Common_Stopwatch> controller;
    private Common_Stopwatch page;

    /**
     * A new page; it ticks while not destroyed, so nothing may idle the looper.
     */
    private Common_Stopwatch open() {
        controller = Robolectric.buildActivity(Common_Stopwatch.class).create().start().resume();
        return controller.get();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        Ui.run(40);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static List<Common> saved() {
        return VideoSwatchApplication.getInstance().queryAll(Common.class);
    }

    @Test
    public void countTwoLapsAndSave() throws Exception {
        page = open();
        tap(R.id.TextView01);
        assertEquals("暂停", text(R.id.TextView01));
        // While running, cartoon is set and agree_flag is clear; the paused state expects the
        // reverse pair.
        assertTrue(xiaomiClock.Static.cartoon && !xiaomiClock.Static.agree_flag);
        // The elapsed text must already be past zero but still inside the first second, which
        // shows ticking began with the tap.
        assertTrue(text(R.id.Time_TextView01).matches("00:00\\.\\d\\d") && !text(R.id.Time_TextView01).equals("00:00.00"));
        assertEquals("000", text(R.id.Time_TextView));
        assertTrue(text(R.id.System_Time_TextView).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // No real time passes in the test, so the shadow clock is moved ahead; 65 seconds should
        // read as 01:05 in the minutes:seconds display.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
        Ui.run(6);
        assertTrue(text(R.id.Time_TextView01).startsWith("01:05."));
        // Two lap taps while running should give two list rows, and the first row carries the
        // first-lap label.
        tap(R.id.TextView02);
        tap(R.id.TextView02);
        RecyclerView laps = page.findViewById(R.id.RecyclerView);
        assertEquals(2, laps.getAdapter().getItemCount());
        // A RecyclerView has no bound child rows until it is laid out, so layout runs before the
        // row text is read.
        Ui.layout(page.getWindow().getDecorView());
        assertTrue(Ui.text(laps).contains("第1次计时"));

        tap(R.id.TextView03);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        Ui.until(() -> saved().size() == 1);
        Common common = saved().get(0);
        assertEquals("普通秒表", common.getData04());
        // The title is the kind label followed by the saved time string.
        assertTrue(common.getTitle().startsWith("普通秒表") && common.getTitle().endsWith(common.getTime()));
        assertTrue(new File(common.getImg1()).isFile());
        // Saving restarts the page by starting the same activity and finishing this one, and it
        // clears the running flag.
        assertEquals(Common_Stopwatch.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertFalse(xiaomiClock.Static.cartoon);
    }

    @Test
    public void lapsNeedARunningCountAndNoLapsSavesNothing() throws Exception {
        Throwable[] failure = new Throwable[1];
        // Catches any uncaught exception on another thread, such as work started by saving with no
        // laps, so the test can assert that none occurred.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        page = open();
        tap(R.id.TextView02);
        assertEquals("开始后才能计时", ShadowToast.getTextOfLatestToast());
        tap(R.id.TextView01);
        tap(R.id.TextView01);
        assertEquals("继续", text(R.id.TextView01));
        assertTrue(xiaomiClock.Static.agree_flag && !xiaomiClock.Static.cartoon);
        String paused = text(R.id.Time_TextView01);
        // While paused, letting ticks run must leave the time text unchanged.
        Ui.run(40);
        assertEquals(paused, text(R.id.Time_TextView01));
        tap(R.id.TextView02);
        assertEquals("已经暂停...", ShadowToast.getTextOfLatestToast());
        // Resuming and then saving with no laps stores nothing, but the page still restarts itself
        // and finishes.
        tap(R.id.TextView01);
        tap(R.id.TextView03);
        Thread.sleep(300);
        assertNull(failure[0]);
        assertTrue(saved().isEmpty());
        assertEquals(Common_Stopwatch.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backAsksOnlyWhenTimeWasCounted() throws Exception {
        page = open();
        // With no time counted, back leaves at once and shows no dialog.
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // Cancel, confirm with a lap, confirm without laps: each leaves, and the page ticks no more.
        int[][] cases = {{AlertDialog.BUTTON_NEGATIVE, 1}, {AlertDialog.BUTTON_POSITIVE, 1}, {AlertDialog.BUTTON_POSITIVE, 0}};
        // Each case replaces page and controller with a new page, and each page is destroyed at
        // the end of its iteration.
        for (int[] exit : cases) {
            int button = exit[0];
            page = open();
            tap(R.id.TextView01);
            if (exit[1] == 1) {
                tap(R.id.TextView02);
            }
            page.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("是否要退出秒表", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            Ui.run(40);
            Thread.sleep(100);
            assertTrue(page.isFinishing());
            // Leaving through the dialog starts no new page, unlike the save button.
            assertNull(shadowOf(page).getNextStartedActivity());
            // saved() counts rows across iterations: the confirmed case with a lap stores the one
            // row, and the later no-lap case adds none.
            assertEquals(button == AlertDialog.BUTTON_NEGATIVE, saved().isEmpty());
            // After destroy, the time text is cleared and ticks are given a chance to run; if it
            // stays empty, nothing updates the view once the page is gone.
            controller.pause().stop().destroy();
            Ui.run(40);
            ((TextView) page.findViewById(R.id.Time_TextView01)).setText("");
            Ui.run(40);
            assertEquals("", text(R.id.Time_TextView01));
        }
        // One row in total: only the confirmed case with a lap stored anything.
        Ui.until(() -> saved().size() == 1);
    }
}
