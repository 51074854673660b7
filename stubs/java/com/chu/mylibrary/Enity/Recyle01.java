// Stand-in for the list library com.chu.mylibrary (not served by any registry): a grid cell's data.
package com.chu.mylibrary.Enity;

/**
 * A grid cell of image and title; the Chu_Recyle01 row it extends has no text and no right image.
 */
public class Recyle01 extends Chu_Recyle01 {
    /**
     * The id is taken as the callers give it; no caller reads it back.
     */
    public Recyle01(String title, int img, long id) {
        super(img, title, "");
    }
}
