/*
 * Small static helpers over the application object: a stored per-key counter and a dp-to-pixel
 * conversion.
 */
package com.raltenia.ycvideostopwatch.Handle;

import com.raltenia.ycvideostopwatch.VideoSwatchApplication;

public  class HandleData  {

    /**
     * Returns the stored value and saves it plus one. Repeated calls with one key give n, n+1 and
     * so on. If the save throws, 0 is returned.
     */
    public  static int count(String key) {

        int max_count = VideoSwatchApplication.getInstance().getIntData(key);
        try {
            VideoSwatchApplication.getInstance().setIntgData(key, max_count + 1);
            return max_count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Multiplies by the display density and truncates: at density 2.75, dp(5) gives 13.
     */
    public static int dp(float value) {
        return (int) (value * VideoSwatchApplication.getContext().getResources().getDisplayMetrics().density);
    }
}
