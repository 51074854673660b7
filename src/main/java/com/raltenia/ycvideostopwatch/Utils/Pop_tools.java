package com.raltenia.ycvideostopwatch.Utils;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class Pop_tools {
    public interface Onpoptener {
        void result(boolean result, MenuItem menuItem);
    }

    /**
     * A popup menu of the strings at the view, placed by the gravity; a pick calls result(true, item).
     */
    public static void showPopupMenu(Activity activity, View view, String[] items, int gravity, Onpoptener onpoptener) {
        PopupMenu popupMenu = new PopupMenu(activity, view, gravity);
        for (String item : items) {
            popupMenu.getMenu().add(item);
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            onpoptener.result(true, menuItem);
            return true;
        });
        popupMenu.show();
    }
}
