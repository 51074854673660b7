// Stand-in for the view SDK com.youyi.yyviewsdklibrary (not served by any registry): short toasts.
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context context;

    /**
     * The application hands its context over at start.
     */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static void info(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void success(String text) {
        info(text);
    }

    public static void warning(String text) {
        info(text);
    }

    public static void err(String text) {
        info(text);
    }
}
