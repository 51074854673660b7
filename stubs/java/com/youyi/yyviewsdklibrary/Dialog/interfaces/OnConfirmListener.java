// Stand-in for the view SDK com.youyi.yyviewsdklibrary (not served by any registry).
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
