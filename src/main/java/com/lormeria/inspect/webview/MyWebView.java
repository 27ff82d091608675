/*
 * Shows a page: the title extra fills the header, and the url extra is loaded into a WebView with
 * JavaScript enabled.
 */
package com.lormeria.inspect.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.R;

/**
 * 网页页面：extras title、url、urlType。调用方只传 urlType "data"，直接加载 url；返回由标题栏关闭页面。
 */
public class MyWebView extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setThemeBarBlack(this);
        TextView header_title_tv = (TextView) findViewById(R.id.header_title_tv);
        header_title_tv.setText(getIntent().getStringExtra("title"));

        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
