// Stand-in for the permission SDK com.youyi.yypermissionlibrary (not served by any registry): the overlay permission.
package com.youyi.yypermissionlibrary.SDK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class YYPerUtils {
    private static Context context;

    /**
     * The application hands its context over at start.
     */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Whether the app may draw over other apps.
     */
    public static boolean hasOp() {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen where the user grants this package the overlay permission.
     */
    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
