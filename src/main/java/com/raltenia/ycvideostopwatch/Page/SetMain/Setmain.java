/*
 * Shows the home tip setting as a switch whose checked state is the inverse of the stored "tips01"
 * flag.
 */
package com.raltenia.ycvideostopwatch.Page.SetMain;

import android.os.Bundle;
import android.widget.Switch;

import com.raltenia.ycvideostopwatch.R;
import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.raltenia.ycvideostopwatch.VideoSwatchApplication;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 设置: whether the home tip shows ("tips01" is set once it was dismissed).
 */
public class Setmain extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setmain);
        TitleBarView titleBar = findViewById(R.id.setmain_titlebar);
        titleBar.setOnItemClickListener(this);
        Switch isText = findViewById(R.id.setmain_istext);
        // A missing key reads false, so the switch starts on and the tip shows by default.
        isText.setChecked(!VideoSwatchApplication.getInstance().getBooleanData("tips01"));
        // Each toggle stores the negation: switching the tip off sets "tips01" to true.
        isText.setOnCheckedChangeListener((button, show) -> VideoSwatchApplication.getInstance().setBooleanData("tips01", !show));
    }
}
