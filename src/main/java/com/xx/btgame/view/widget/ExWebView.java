/*
 * Both constructors end in the two-argument one, which enables JavaScript and sets a default
 * WebViewClient; no other setting is touched.
 */
package com.xx.btgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: JavaScript on, links open inside it.
 */
public class ExWebView extends WebView {

    public ExWebView(Context context) {
        this(context, null);
    }

    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
