// Stand-in for the list library com.chu.mylibrary (not served by any registry): a modal progress dialog.
package com.chu.mylibrary.ToolsView;

import android.app.ProgressDialog;
import android.content.Context;

public class Chu_Loading {
    private static Chu_Loading instance;
    private final Context context;
    private final ProgressDialog dialog;

    private Chu_Loading(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    /**
     * One dialog per context, so the show and the dismiss of a page reach the same one.
     */
    public static Chu_Loading getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new Chu_Loading(context);
        }
        return instance;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
