/*
 * A web page activity that sets up its WebView and title bar while the views are created. Back
 * presses and the title bar's left icon both go through the page's own history before the activity
 * closes. The WebView is destroyed together with the activity.
 */
package com.melsanor.comm_core.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsanor.comm_core.base.DActivity;
import com.melsanor.comm_core.weight.commtitle.CommTitleView;
import com.melsanor.comm_core.weight.commtitle.OnTitleLeftListener;
import com.melsanor.kaoyan.R;

/**
 * 网页页面: 打开 intent 的 "url", 标题为 "title" (没有时用网页标题).
 * agentWeb 在 initView 中创建, 子类在 initDataAfterView 中注入 JS 对象; 网页在 onCreate 结束后加载.
 */
public class BaseWebViewActivity extends DActivity {

    protected AgentWeb agentWeb;

    private CommTitleView titleView;

    @Override
    protected int getCreateViewLayoutId() {
        return R.layout.comm_activity_web;
    }

    @Override
    protected void findView(View inflateView, Bundle savedInstanceState) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(View inflateView, Bundle savedInstanceState) {
        titleView = findViewById(R.id.comm_title_bar_title);
        // A missing title extra becomes an empty string, so the bar stays blank until a page title
        // arrives.
        String title = getIntent().getStringExtra("title");
        titleView.setTitle(title == null ? "" : title);
        WebView webView = findViewById(R.id.comm_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The extra is read again for each page title, so a non-empty intent title is kept
                // across every page load; for example, the extra "Help" stays as the title on
                // every page. The page's own title is shown only when no title extra was given.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    titleView.setTitle(pageTitle);
                }
            }
        });
        agentWeb = new AgentWeb(webView);
    }

    @Override
    protected void initListener() {
        titleView.setOnTitleBarListener(new OnTitleLeftListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initDataAfterView() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // With no url extra, nothing is loaded and the page stays blank.
        if (url != null) {
            agentWeb.getWebView().loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history, and only when the first page is reached does
        // the activity itself close.
        if (agentWeb.getWebView().canGoBack()) {
            agentWeb.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This relies on agentWeb having been set in initView. Destroying the WebView here frees
        // its page resources along with the activity.
        agentWeb.getWebView().destroy();
        super.onDestroy();
    }
}
