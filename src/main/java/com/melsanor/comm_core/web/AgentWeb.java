/*
 * Wraps one WebView and gives access to a holder that registers Java objects as JavaScript globals
 * on it. The holder is an inner class, so it reaches the outer WebView directly, and each wrapper
 * creates one holder.
 */
package com.melsanor.comm_core.web;

import android.annotation.SuppressLint;
import android.webkit.WebView;

/**
 * BaseWebViewActivity 中网页的持有者: 一个普通的 WebView 和它的 JS 对象注入
 */
public class AgentWeb {

    private final WebView webView;
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();

    public AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public class JsInterfaceHolder {

        /**
         * 注入 JS 对象, 网页中以 window.name 调用其 @JavascriptInterface 方法
         */
        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            // Returning the holder lets several objects be registered in a chain. The platform
            // WebView shows an injected object to pages only after the next page load.
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }
}
