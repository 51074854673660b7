package com.raltenia.ycvideostopwatch.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of every page; it keeps the open pages so the application can finish them all. A
 * page's title bar goes back by default.
 */
public class BaseActivity extends Activity implements TitleBarView.onItemClickListener {
    public static final List<Activity> ACTIVITIES = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {

    }
}
