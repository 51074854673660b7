// Stand-in for the app's side of an ad service, which is not rebuilt here: it shows no ad.
package com.raltenia.ycvideostopwatch.AD;

import android.app.Activity;

public class ADSDK {
    /**
     * Where the privacy and service pages live: this machine.
     */
    public static String HOST = "http://localhost";
    public static String appFlag = "ycvideostopwatch";
    public static boolean mIsGDT = false;
    /**
     * The version under store review: none, so the reward entry shows.
     */
    public static String nowCheckVersion = "";
    private static final ADSDK INSTANCE = new ADSDK();

    public interface OnADFinishListener {
        void result(boolean flag);
    }

    public static ADSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Shows no ad and reports that none was watched.
     */
    public void showAD(Activity activity, boolean unused, OnADFinishListener listener) {
        listener.result(false);
    }
}
