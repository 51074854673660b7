package com.raltenia.ycvideostopwatch;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Shows the page at extra "url" under the title of extra "title".
 */
public class WebViewActivity extends BaseActivity implements TitleBarView.onItemClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnItemClickListener(this);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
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
