/*
 * Seeds Common records and Vedio_Photo rows through the application, then drives the history list
 * page: the kind filter, the order menu, opening a row in Look_Vedio or Look_Common, and
 * multi-select delete. record builds and inserts a record of one kind, optionally with a saved
 * image, and for video records adds a duration and an empty video file. rows() settles the looper
 * and lays out the window before reading the list text, so every call reflects the current list.
 * pick opens the title bar menu and fires its listener for the item whose title matches.
 */
package com.raltenia.ycvideostopwatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycvideostopwatch.Enity.Common;
import com.raltenia.ycvideostopwatch.Enity.Vedio_Photo;
import com.raltenia.ycvideostopwatch.Page.History_Look;
import com.raltenia.ycvideostopwatch.Page.Look.Look_Common;
import com.raltenia.ycvideostopwatch.Page.Look.Look_Vedio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HistoryLookTest {
    private final VideoSwatchApplication app = VideoSwatchApplication.getInstance();
    /**
     * A tiny 4x4 bitmap is enough to give each record a real image file.
     */
    private final Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    private History_Look page;

    private Common record(String kind, String time, boolean withImage) throws Exception {
        Common common = new Common();
        common.setTitle(kind + time);
        common.setData04(kind);
        common.setTime(time);
        if (withImage) {
            common.setImg1(app.saveBitmpToAPPFile(image, kind + time));
        }
        // Only video records get data02, the duration shown by Look_Vedio, and data03, a video
        // path that delete must remove.
        if (kind.equals("视频秒表")) {
            common.setData02("00:00:01.00");
            common.setData03(file("video.mp4"));
        }
        app.insertData(common);
        return common;
    }

    private String file(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // An empty file is enough, since the test only checks that it exists and later that it is
        // gone.
        new FileOutputStream(file).close();
        return file.getPath();
    }

    /**
     * The shown rows' text, as the list lays them out now.
     */
    private String rows() {
        shadowOf(getMainLooper()).idle();
        Ui.layout(page.getWindow().getDecorView());
        return Ui.text(page.findViewById(R.id.h_list));
    }

    private void pick(String order) {
        Ui.tap(page.findViewById(R.id.h_title_bar), "菜单");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            // Every item with a matching title is fired, not just the first.
            if (menu.getMenu().getItem(i).getTitle().equals(order)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
    }

    @Test
    public void filterOrderOpenAndDelete() throws Exception {
        Common first = record("普通秒表", "2026-01-01 10:00:00", true);
        Common video = record("视频秒表", "2026-01-02 10:00:00", true);
        record("普通秒表", "2026-01-03 10:00:00", true);
        // This record has no image, and it is expected never to appear in the list.
        record("普通秒表", "2026-01-04 10:00:00", false);
        for (String name : new String[]{"p1.jpg", "p2.jpg"}) {
            Vedio_Photo photo = new Vedio_Photo();
            // video.getId() is filled in by the insert, so each photo row points at the video
            // record through photoid.
            photo.setPhotoid(video.getId());
            photo.setImghpath(app.saveBitmpToAPPFile(image, name));
            app.insertData(photo);
        }
        page = Robolectric.buildActivity(History_Look.class).setup().get();
        // Ascending order by default; the list text joins views with '|', so each row gives its
        // title and then its time.
        assertTrue(rows().matches("普通秒表2026-01-01 10:00:00\\|2026-01-01 10:00:00\\|视频秒表2026-01-02.*\\|普通秒表2026-01-03.*"));
        assertFalse(rows().contains("01-04"));

        Spinner filter = page.findViewById(R.id.h_down);
        // Spinner position 1 keeps only ordinary records, 2 only the video record, and 0 shows all
        // three listed records.
        filter.setSelection(1);
        assertTrue(rows().contains("01-01") && !rows().contains("01-02") && rows().contains("01-03"));
        filter.setSelection(2);
        assertTrue(!rows().contains("01-01") && rows().contains("01-02") && !rows().contains("01-03"));
        filter.setSelection(0);
        assertTrue(rows().contains("01-01") && rows().contains("01-02") && rows().contains("01-03"));
        pick("时间倒序");
        // The new order may be applied later, so the test waits until the rows match instead of
        // checking once.
        Ui.until(() -> rows().matches("普通秒表2026-01-03.*视频秒表2026-01-02.*普通秒表2026-01-01.*"));
        pick("时间正序");
        Ui.until(() -> rows().matches("普通秒表2026-01-01.*视频秒表2026-01-02.*普通秒表2026-01-03.*"));

        RecyclerView list = page.findViewById(R.id.h_list);
        // In ascending order row 1 is the video record, so it opens Look_Vedio, whose record list
        // holds the two photos.
        Ui.row(list, 1).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Look_Vedio.class.getName(), open.getComponent().getClassName());
        Look_Vedio look = Robolectric.buildActivity(Look_Vedio.class, open).setup().get();
        assertTrue(Ui.text(look.getWindow().getDecorView()).contains(video.getTitle() + "|"));
        assertTrue(Ui.text(look.getWindow().getDecorView()).contains("00:00:01.00"));
        assertEquals(2, ((RecyclerView) look.findViewById(R.id.video_look_record)).getAdapter().getItemCount());
        Ui.tap(look.findViewById(R.id.video_look_titlebar), "返回");
        assertTrue(look.isFinishing());
        Ui.row(list, 0).performClick();
        open = shadowOf(page).getNextStartedActivity();
        // Row 0 opens Look_Common for the first record, with that record's id passed as
        // h_stopwatchid.
        assertEquals(first.getId().longValue(), open.getLongExtra("h_stopwatchid", 0));
        Look_Common lookCommon = Robolectric.buildActivity(Look_Common.class, open).setup().get();
        assertTrue(Ui.text(lookCommon.getWindow().getDecorView()).contains(first.getTitle() + "|"));
        assertNotNull(((ImageView) lookCommon.findViewById(R.id.l_common_img)).getDrawable());
        Ui.tap(lookCommon.findViewById(R.id.l_common_title_bar), "返回");
        assertTrue(lookCommon.isFinishing());

        // A long press shows the selection bar h_lin1 once 600 ms pass; back then hides the bar
        // instead of finishing the page.
        Ui.row(list, 1).performLongClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, page.findViewById(R.id.h_lin1).getVisibility());
        page.onBackPressed();
        assertEquals(View.GONE, page.findViewById(R.id.h_lin1).getVisibility());
        assertFalse(page.isFinishing());
        rows();
        Ui.row(list, 1).performLongClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        rows();
        ((CheckBox) ((ViewGroup) Ui.row(list, 1)).getChildAt(0)).setChecked(true);
        page.findViewById(R.id.h_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除记录？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.until(() -> "删除成功了！".equals(ShadowToast.getTextOfLatestToast()));

        // Deleting the video record must also remove its photo rows, its image, its video file and
        // the photo images, which are saved with a .png suffix added to the given name. Other
        // records' images stay, and selection mode ends.
        assertEquals(3, app.queryAll(Common.class).size());
        assertTrue(app.queryAll(Vedio_Photo.class).isEmpty());
        assertFalse(new File(video.getImg1()).exists() || new File(video.getData03()).exists()
                || new File(app.getFilesDir(), "p1.jpg.png").exists());
        assertTrue(new File(first.getImg1()).exists());
        assertTrue(rows().contains("01-01") && !rows().contains("01-02") && rows().contains("01-03"));
        assertEquals(View.GONE, page.findViewById(R.id.h_lin1).getVisibility());
    }
}
