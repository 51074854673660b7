/*
 * Returns the device model, brand and Android release string from android.os.Build.
 */
package com.raltenia.ycvideostopwatch.Utils;

import android.os.Build;

public class PhoneUtil {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
