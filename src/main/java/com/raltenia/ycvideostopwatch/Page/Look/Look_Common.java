/*
 * Loads one saved record by the id in its intent, then shows its title in the title bar and the
 * bitmap read from the path in img1.
 */
package com.raltenia.ycvideostopwatch.Page.Look;

import android.os.Bundle;
import android.widget.ImageView;

import com.raltenia.ycvideostopwatch.Enity.Common;
import com.raltenia.ycvideostopwatch.Handle.HandleFunction01;
import com.raltenia.ycvideostopwatch.R;
import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.raltenia.ycvideostopwatch.VideoSwatchApplication;
import com.raltenia.ycvideostopwatch.greenDao.CommonDao;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * A saved 普通秒表 record (extra "h_stopwatchid"): its title and its image of the laps.
 */
public class Look_Common extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_common);
        // A missing extra yields 0. get(0) below needs the query to return at least one row, or it
        // throws.
        long id = getIntent().getLongExtra("h_stopwatchid", 0);
        Common common = VideoSwatchApplication.getInstance().queryById(Common.class, id, CommonDao.Properties.Id.eq(id)).get(0);
        TitleBarView titleBar = findViewById(R.id.l_common_title_bar);
        titleBar.setTitle(common.getTitle());
        // The back button reaches BaseActivity.onBackClick, which finishes this page.
        titleBar.setOnItemClickListener(this);
        ImageView img = findViewById(R.id.l_common_img);
        img.setImageBitmap(HandleFunction01.convertBitmapTo(common.getImg1()));
    }
}
