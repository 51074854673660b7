/*
 * Tests the full-screen clock page and its floating clock window. open builds the page, runs one
 * clock step and keeps its float switch, and overlays() reads the views held by the shadow of the
 * application's window manager, which is how the floating window is seen. The tests cover leaving
 * after two taps, turning the window on and off with overlay permission (remembered as ball1), and
 * the permission dialog when overlays are not allowed.
 */
package com.raltenia.ycvideostopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.raltenia.ycvideostopwatch.Page.FullScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {
    private final VideoSwatchApplication app = VideoSwatchApplication.getInstance();
    private ActivityController<FullScreen> controller;
    private Switch floatSwitch;

    /**
     * The page with its clock run once (it re-sends itself at once, so nothing may idle).
     */
    private FullScreen open() {
        controller = Robolectric.buildActivity(FullScreen.class).create().start().resume();
        Ui.run(1);
        floatSwitch = controller.get().findViewById(R.id.full_float);
        return controller.get();
    }

    private List<View> overlays() {
        // The floating window is counted through the application's window manager, not the
        // activity's.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void clockAndTwoTapsToLeave() {
        FullScreen page = open();
        // full_t1 must hold three two-digit groups separated by colons, and full_t2 a single
        // two-digit group.
        assertTrue(((TextView) page.findViewById(R.id.full_t1)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(((TextView) page.findViewById(R.id.full_t2)).getText().toString().matches("\\d\\d"));
        // The first tap only warns with a toast; the page finishes on the second tap.
        page.findViewById(R.id.full).performClick();
        assertEquals("再点击一次即可退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.full).performClick();
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
        ((TextView) page.findViewById(R.id.full_t1)).setText("");
        Ui.run(5);
        assertEquals("", ((TextView) page.findViewById(R.id.full_t1)).getText().toString());
    }

    @Test
    public void floatingClockWithPermission() {
        // With overlay permission granted, checking the switch must add the window right away with
        // no dialog.
        ShadowSettings.setCanDrawOverlays(true);
        open();
        floatSwitch.setChecked(true);
        assertEquals(1, overlays().size());
        assertTrue(app.getBooleanData("ball1"));
        // After some ticks, the floating time must read as four groups: three joined by colons,
        // then a two-digit fraction.
        Ui.run(20);
        View overlay = overlays().get(0);
        assertTrue(((TextView) overlay.findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d\\.\\d\\d"));
        // Closing from the window's own button must also uncheck the switch and clear ball1.
        overlay.findViewById(R.id.float_viewclose).performClick();
        assertTrue(overlays().isEmpty());
        assertFalse(floatSwitch.isChecked() || app.getBooleanData("ball1"));

        // ball1 stored true before a resume must bring back the checked switch and one window.
        app.setBooleanData("ball1", true);
        controller.pause().resume();
        assertTrue(floatSwitch.isChecked());
        assertEquals(1, overlays().size());
        floatSwitch.setChecked(false);
        assertTrue(overlays().isEmpty());
        assertFalse(app.getBooleanData("ball1"));
    }

    @Test
    public void floatingClockAsksForThePermission() {
        // Permission denied, so each switch-on must first ask through a dialog.
        ShadowSettings.setCanDrawOverlays(false);
        FullScreen page = open();
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            floatSwitch.setChecked(true);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("为了正常使用悬浮功能，我们需要悬浮球权限。", shadowOf(dialog).getMessage().toString());
            // The negative button leaves both the switch and ball1 off, while the positive button
            // turns both on and opens the overlay permission settings, checked after the loop.
            dialog.getButton(button).performClick();
            Ui.run(10);
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, app.getBooleanData("ball1"));
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, floatSwitch.isChecked());
        }
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        // Permission is still denied when the page resumes, so the switch and ball1 turn off, no
        // window is added, and the page stays open.
        controller.pause().resume();
        assertFalse(floatSwitch.isChecked() || app.getBooleanData("ball1"));
        assertTrue(overlays().isEmpty());
        assertFalse(page.isFinishing());
    }
}
