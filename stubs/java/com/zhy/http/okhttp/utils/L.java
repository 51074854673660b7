// Stand-in for the log helper of the okhttp utils library com.zhy (not served by any registry).
package com.zhy.http.okhttp.utils;

import android.util.Log;

public class L {
    public static void e(String msg) {
        Log.e("OkHttp", msg);
    }
}
