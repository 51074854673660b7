/*
 * Loads the URL from the "url" extra into a WebView, titled with the "title" extra, using the
 * WebView's default settings.
 */
package com.raltenia.ycvideostopwatch;

import android.os.Bundle;
import android.webkit.WebView;

import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Shows the page at extra "url" under the title of extra "title".
 */
public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // Back finishes the page through BaseActivity.
        titleBar.setOnItemClickListener(this);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
