// Stand-in for the list library com.chu.mylibrary (not served by any registry): a row's data.
package com.chu.mylibrary.Enity;

import android.graphics.Bitmap;

/**
 * A row of image, title, text and right image. An image of 0 or null shows none.
 */
public class Chu_Recyle01 {
    private Bitmap bitmap;
    private int img;
    private int img2;
    private String title;
    private String text;

    public Chu_Recyle01(int img, int img2, String title, String text) {
        this.img = img;
        this.img2 = img2;
        this.title = title;
        this.text = text;
    }

    public Chu_Recyle01(int img, String title, String text) {
        this(img, 0, title, text);
    }

    public Chu_Recyle01(Bitmap bitmap, int img2, String title, String text) {
        this(0, img2, title, text);
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getImg() {
        return img;
    }

    public int getImg2() {
        return img2;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
