// Stand-in for the view SDK com.youyi.yyviewsdklibrary (not served by any registry): its dialogs and list pages.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    /**
     * A dialog with a cancel and a confirm button.
     */
    public void showSure(Context context, String title, String text, String cancelText, String sureText,
                         boolean cancelable, boolean cancelOnTouchOutside, OnConfirmListener onConfirm, OnCancelListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setNegativeButton(cancelText, (d, which) -> onCancel.onCancel())
                .setPositiveButton(sureText, (d, which) -> onConfirm.onConfirm())
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    /**
     * Stands in for the SDK's page of the personal data the app collects.
     */
    public void jumpShareList(Context context) {
        showPage(context, "个人信息收集清单");
    }

    /**
     * Stands in for the SDK's page of the data shared with third parties.
     */
    public void jumpShareSDK(Context context) {
        showPage(context, "第三方信息共享清单");
    }

    private void showPage(Context context, String title) {
        new AlertDialog.Builder(context).setTitle(title).setPositiveButton("关闭", null).show();
    }
}
