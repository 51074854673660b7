/*
 * Walks the seven rows of the main screen's set_items list. It taps each row, and also the row's
 * image child when that is visible, then checks what each position opens: a feedback dialog that
 * copies an address and starts a mail intent, a store link, two web pages built from ADSDK.HOST
 * and appFlag, two titled dialogs, and the settings page with its tip switch. rewardEntry checks
 * that the reward button shows a toast and that it is hidden after a resume while ADSDK's static
 * nowCheckVersion or mIsGDT are set.
 */
package com.raltenia.ycvideostopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycvideostopwatch.AD.ADSDK;
import com.raltenia.ycvideostopwatch.Page.SetMain.Setmain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * The feedback address the first dialog must show, copy to the clipboard and put in the mailto
     * intent.
     */
    private static final String MAIL = "feedback@stopwatch.example";

    @Test
    public void eachEntryOnRowAndImage() {
        MainActivity activity = MainActivityTest.start();
        ShadowActivity shadow = shadowOf(activity);
        Ui.layout(activity.getWindow().getDecorView());
        RecyclerView items = activity.findViewById(R.id.set_items);
        for (int position = 0; position < 7; position++) {
            View row = Ui.row(items, position);
            // Child 1 of each row is its image; when that image is hidden only the row is tapped,
            // otherwise the row and the image each go through the same checks.
            View image = ((ViewGroup) row).getChildAt(1);
            View[] taps = image.getVisibility() == View.VISIBLE ? new View[]{row, image} : new View[]{row};
            for (View tap : taps) {
                tap.performClick();
                // Only positions 0, 4 and 5 read this dialog; the other positions check started
                // intents instead.
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                switch (position) {
                    case 0:
                        assertTrue(shadowOf(dialog).getMessage().toString().contains(MAIL));
                        // Cleared so the toast checked next comes from confirming the dialog, not
                        // from an earlier tap.
                        ShadowToast.reset();
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                        Ui.run(10);
                        ClipboardManager clipboard = (ClipboardManager) activity.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                        assertEquals(MAIL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                        assertEquals("邮箱地址复制成功！", ShadowToast.getTextOfLatestToast());
                        Intent mail = shadow.getNextStartedActivity();
                        assertEquals("mailto:" + MAIL, mail.getDataString());
                        // The subject is the app name plus Build.BRAND, and the body must hold the
                        // model and release and end with the qsn string.
                        assertEquals("《视频秒表》" + Build.BRAND, mail.getStringExtra(Intent.EXTRA_SUBJECT));
                        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
                        assertTrue(body.contains(Build.MODEL) && body.contains("Android" + Build.VERSION.RELEASE)
                                && body.endsWith(activity.getString(R.string.qsn)));
                        break;
                    case 1:
                        assertEquals("market://details?id=com.raltenia.ycvideostopwatch", shadow.getNextStartedActivity().getDataString());
                        break;
                    case 2:
                    case 3:
                        // Positions 2 and 3 differ only in page name, so the url extra is
                        // HOST/appFlag/private.html or HOST/appFlag/server.html.
                        String page = position == 2 ? "private" : "server";
                        Intent web = shadow.getNextStartedActivity();
                        assertEquals(ADSDK.HOST + "/" + ADSDK.appFlag + "/" + page + ".html", web.getStringExtra("url"));
                        // The same intent then starts WebViewActivity, which must load exactly
                        // that url, show the matching title and finish when its back action is
                        // tapped.
                        WebViewActivity webPage = Robolectric.buildActivity(WebViewActivity.class, web).create().start().resume().get();
                        assertEquals(web.getStringExtra("url"), shadowOf((WebView) webPage.findViewById(R.id.webView)).getLastLoadedUrl());
                        assertTrue(Ui.text(webPage.getWindow().getDecorView()).contains(position == 2 ? "《隐私政策》" : "《服务协议》"));
                        Ui.tap(webPage.findViewById(R.id.id_title_bar), "返回");
                        assertTrue(webPage.isFinishing());
                        break;
                    case 4:
                        assertEquals("个人信息收集清单", shadowOf(dialog).getTitle().toString());
                        break;
                    case 5:
                        assertEquals("第三方信息共享清单", shadowOf(dialog).getTitle().toString());
                        break;
                    default:
                        Intent settings = shadow.getNextStartedActivity();
                        assertEquals(Setmain.class.getName(), settings.getComponent().getClassName());
                        // tips01 is set true before the page opens; the switch must show
                        // unchecked, and checking it must store false, so the switch and the flag
                        // are inverse.
                        VideoSwatchApplication.getInstance().setBooleanData("tips01", true);
                        Setmain setmain = Robolectric.buildActivity(Setmain.class, settings).create().start().resume().get();
                        Switch showTip = setmain.findViewById(R.id.setmain_istext);
                        assertFalse(showTip.isChecked());
                        showTip.setChecked(true);
                        assertFalse(VideoSwatchApplication.getInstance().getBooleanData("tips01"));
                        Ui.tap(setmain.findViewById(R.id.setmain_titlebar), "返回");
                        assertTrue(setmain.isFinishing());
                        break;
                }
            }
        }
        // With tips01 now stored false by the switch, a newly started main screen must show
        // home_tips.
        assertEquals(View.VISIBLE, MainActivityTest.start().findViewById(R.id.home_tips).getVisibility());
    }

    @Test
    public void rewardEntry() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        View reward = controller.get().findViewById(R.id.reward);
        assertEquals(View.VISIBLE, reward.getVisibility());
        reward.performClick();
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
        try {
            // The test expects reward visibility to follow these statics after a pause and resume:
            // a non-empty nowCheckVersion hides it, and so does mIsGDT set to true.
            ADSDK.nowCheckVersion = "HW1.0";
            controller.pause().resume();
            assertEquals(View.GONE, reward.getVisibility());
            ADSDK.nowCheckVersion = "";
            ADSDK.mIsGDT = true;
            controller.pause().resume();
            assertEquals(View.GONE, reward.getVisibility());
        } finally {
            ADSDK.nowCheckVersion = "";
            ADSDK.mIsGDT = false;
        }
    }
}
