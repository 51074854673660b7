/*
 * Robolectric tests of Photo_Stopwatch, a page that times a session, saves it with an .mp4 path
 * and stores photos taken during it. One test grants the camera and microphone and runs two
 * sessions. It then checks the toast, the shown time, and the Common and Vedio_Photo rows read
 * back through VideoSwatchApplication. The other test refuses both permissions and expects the
 * page to close. The rows are read from the application's store, so the first session's rows still
 * count after the second session.
 */
package com.raltenia.ycvideostopwatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.raltenia.ycvideostopwatch.Enity.Common;
import com.raltenia.ycvideostopwatch.Enity.Vedio_Photo;
import com.raltenia.ycvideostopwatch.Page.Photo_Stopwatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoStopwatchTest {
    /**
     * The order matters: refusedPermissionsClose compares the page's request with this array
     * element by element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private static Photo_Stopwatch open() {
        return Robolectric.buildActivity(Photo_Stopwatch.class).create().start().resume().get();
    }

    @Test
    public void recordTakeTwoPhotosAndStop() {
        // These are granted before open(); in refusedPermissionsClose they are not, and there the
        // page asks for both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Photo_Stopwatch page = open();
        TextView time = page.findViewById(R.id.time);
        page.findViewById(R.id.record_surfaceView).performClick();
        // The record tap starts the session, and the looper then runs 60 tasks so that the
        // stopwatch text moves.
        page.findViewById(R.id.record).performClick();
        Ui.run(60);
        // The shown time must be under one second yet past zero: 00:00:00.37 passes, while
        // 00:00:00.00 and 00:00:01.02 fail.
        assertTrue(time.getText().toString().matches("00:00:00\\.\\d\\d") && !time.getText().toString().endsWith(".00"));
        page.findViewById(R.id.record_surfaceView).performClick();
        page.findViewById(R.id.record_surfaceView).performClick();
        // The second record tap ends the session and saves it, as this toast shows.
        page.findViewById(R.id.record).performClick();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        List<Common> commons = VideoSwatchApplication.getInstance().queryAll(Common.class);
        // Exactly one session row after one start and one stop.
        assertEquals(1, commons.size());
        Common common = commons.get(0);
        // data04 holds the same text as the first home-list row, and the title begins with that
        // text.
        assertEquals("视频秒表", common.getData04());
        assertTrue(common.getTitle().startsWith("视频秒表"));
        // The display still shows the time at the stop, and it must equal the stored data02.
        assertEquals(time.getText().toString(), common.getData02());
        // data03 names an .mp4, and img1 must be a file that exists on disk.
        assertTrue(common.getData03().endsWith(".mp4") && new File(common.getImg1()).isFile());
        List<Vedio_Photo> photos = VideoSwatchApplication.getInstance().queryAll(Vedio_Photo.class);
        // The surface was tapped three times, once before the record tap, and this session has two
        // photo rows.
        assertEquals(2, photos.size());
        for (Vedio_Photo photo : photos) {
            // Each photo points to its session through a photoid equal to the Common id.
            assertEquals(common.getId(), photo.getPhotoid());
            assertTrue(new File(photo.getImghpath()).isFile());
        }

        // A second session with one surface tap between start and stop adds one Common row and one
        // photo and keeps the first session's rows, giving 1+1 and 2+1.
        page.findViewById(R.id.record).performClick();
        page.findViewById(R.id.record_surfaceView).performClick();
        page.findViewById(R.id.record).performClick();
        assertEquals(2, VideoSwatchApplication.getInstance().queryAll(Common.class).size());
        assertEquals(3, VideoSwatchApplication.getInstance().queryAll(Vedio_Photo.class).size());
    }

    @Test
    public void refusedPermissionsClose() {
        Photo_Stopwatch page = open();
        assertArrayEquals(PERMISSIONS, shadowOf(page).getLastRequestedPermission().requestedPermissions);
        // The answer is given by hand with request code 1 and both permissions denied; the page
        // must show the toast and finish.
        page.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("需要相机和录音权限", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
