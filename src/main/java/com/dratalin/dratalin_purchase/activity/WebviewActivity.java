/*
 * Loads one page into a WebView with scripting and DOM storage on, and keeps link navigation
 * inside that view. Both the title-bar arrow and the system back key walk back through the page
 * history before they close the screen. The WebView is destroyed along with the activity.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;

/**
 * Shows the web page given by the "url" extra under the "title" extra. Back steps through the
 * page history before it closes the screen.
 */
public class WebviewActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing title extra leaves the title blank, because TextView shows null as empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays out the page at its declared viewport width and
        // zooms out so the full width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open in this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Sent through onBackPressed so that the arrow and the system back key behave the same
        // way.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // For example, after two links are followed, two presses go back to the first page and a
        // third press closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released first, then the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
