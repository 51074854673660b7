/*
 * Robolectric tests of two helpers in HandleFunction01: getTimeFormat, which turns milliseconds
 * into clock text plus hundredths, and go_new, which opens the app market on a Xiaomi device.
 */
package com.raltenia.ycvideostopwatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.raltenia.ycvideostopwatch.Handle.HandleFunction01;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static String format(long millis) {
        StringBuilder[] time = HandleFunction01.getTimeFormat(millis);
        // getTimeFormat gives the HH:mm:ss part first and the hundredths second.
        return time[0] + "." + time[1];
    }

    @Test
    public void timeFormatPadsAndKeepsHoursWhole() {
        // 3 723 450 ms is 1 h + 2 min + 3 s + 450 ms, and the 450 ms shows as 45 hundredths; 9 050
        // ms gives 9 s and a padded 05.
        assertEquals("01:02:03.45", format(3_723_450));
        assertEquals("00:00:09.05", format(9_050));
        // 360 000 000 ms is 100 h, shown in full: the hours are neither cut to two digits nor
        // wrapped at 24.
        assertEquals("100:00:00.00", format(360_000_000L));
    }

    @Test
    public void updateSearchesTheMarketByNameOnXiaomi() {
        // With the manufacturer set to Xiaomi, go_new must start a market search for the app's
        // name, which is recorded on the application's shadow.
        ShadowBuild.setManufacturer("Xiaomi");
        VideoSwatchApplication app = VideoSwatchApplication.getInstance();
        HandleFunction01.go_new(app);
        assertEquals("market://search?q=视频秒表", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
