package com.raltenia.ycvideostopwatch.Enity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A photo taken while a video stopwatch recorded; photoid is the id of that record's Common.
 */
@Entity
public class Vedio_Photo {
    @Id(autoincrement = true)
    private Long id;
    private Long photoid;
    private String imghpath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPhotoid() {
        return photoid;
    }

    public void setPhotoid(Long photoid) {
        this.photoid = photoid;
    }

    public String getImghpath() {
        return imghpath;
    }

    public void setImghpath(String imghpath) {
        this.imghpath = imghpath;
    }
}
