// Stand-in for the list library com.chu.mylibrary (not served by any registry): a grid of checkable cells.
package com.chu.mylibrary.adapter;

import android.content.Context;

import com.chu.mylibrary.Enity.Recyle01;

import java.util.List;

/**
 * A grid cell of image and title per item; it behaves as Chu_Recyle_Adapter01 does.
 */
public class Recyle_Adapter01 extends Chu_Recyle_Adapter01 {

    public interface onRecyle01Listner extends onChu_Recyle01Listner {
    }

    public Recyle_Adapter01(Context context, List<Recyle01> list, boolean unused, int background) {
        super(context, list, unused, background);
        vertical = true;
    }

    /**
     * Colour of the titles.
     */
    public void setColor(int color) {
        textcolor(color, color);
    }
}
