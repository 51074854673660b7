package com.raltenia.ycvideostopwatch.Enity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A saved stopwatch record. data04 is "普通秒表" or "视频秒表"; a video record keeps its final time
 * text in data02 and its video path in data03. time is "yyyy-MM-dd HH:mm:ss", so text order is
 * time order.
 */
@Entity
public class Common {
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String img1;
    private String data02;
    private String data03;
    private String data04;
    private String time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getData02() {
        return data02;
    }

    public void setData02(String data02) {
        this.data02 = data02;
    }

    public String getData03() {
        return data03;
    }

    public void setData03(String data03) {
        this.data03 = data03;
    }

    public String getData04() {
        return data04;
    }

    public void setData04(String data04) {
        this.data04 = data04;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
