/*
 * Takes the launcher activity's class name from the package manager's launch intent and loads it
 * by reflection, so the test follows whatever the manifest declares instead of a fixed class. It
 * expects that activity to have main_time and main_millSecond views, and it draws the window with
 * native graphics so the PNG holds real pixels.
 */
package com.raltenia.ycvideostopwatch;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): launches the app through its launcher intent, runs the clock once, prints
 * it and writes target/screen.png. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, intent).create().start().resume().get();
        // Runs only the first queued main looper task, which the test expects to fill in the time
        // fields, without draining the queue.
        shadowOf(getMainLooper()).runOneTask();
        TextView time = activity.findViewById(R.id.main_time);
        TextView millSecond = activity.findViewById(R.id.main_millSecond);
        System.out.println(page.getSimpleName() + " " + time.getText() + "." + millSecond.getText());
        View screen = activity.getWindow().getDecorView();
        // Exact 480 by 800 specs give the same layout whatever display the test emulates.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The relative path resolves against the working directory; if target does not exist
        // there, FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
