/*
 * A dialog fragment that shows one web page. newInstance stores the URL in the arguments, and
 * onCreateView builds a JavaScript-enabled WebView that loads it. onStart pins the dialog window
 * to the bottom of the screen at two thirds of the screen height.
 */
package com.melsanor.kan_dian.ui.live;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 随堂考: 底部弹窗中的试题网页
 */
public class SuiTangKaoDialog extends DialogFragment {

    private static final String URL = "url";

    public static SuiTangKaoDialog newInstance(String url) {
        SuiTangKaoDialog dialog = new SuiTangKaoDialog();
        Bundle bundle = new Bundle();
        // Keeping the URL in the arguments lets the system recreate the dialog with the same page.
        bundle.putString(URL, url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // requireArguments throws if the fragment was created without the bundle from newInstance.
        webView.loadUrl(requireArguments().getString(URL));
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown without a dialog, and in that case the
        // window is left alone.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The height is two thirds of the screen in pixels using integer math; for example,
            // 2400 px gives 1600 px.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels * 2 / 3);
        }
    }
}
