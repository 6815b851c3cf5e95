/*
 * Builds its layout in code: a FrameLayout root holds a vertical column with the title bar above a
 * web view that fills the rest. The title comes from the title extra, or from each loaded page
 * when that extra is empty. The url extra goes through NetClient.resolve before loading, and
 * destroying the activity destroys the web view.
 */
package com.xx.btgame.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xx.btgame.databinding.GpGameSimpleWebviewBinding;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xx.btgame.view.widget.ExWebView;
import com.xxsy.btgame.R;
import proto.client.NetClient;

/**
 * The web page: a title bar over an ExWebView that loads the URL given by GameNavigator.
 * Back goes back in the page's history first.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; both may be absent.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    public GpGameSimpleWebviewBinding binding;
    public CommonTitleBar titleBar;
    public ExWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is filled by hand rather than inflated, so its root is the FrameLayout set
        // here and is what setContentView receives.
        binding = new GpGameSimpleWebviewBinding();
        binding.root = new FrameLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        titleBar = new CommonTitleBar(this);
        // Goes through onBackPressed, so the title bar's back button also steps back in the page
        // history first.
        titleBar.setLeftButton(R.drawable.icon_black_back, v -> onBackPressed());
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleBar.setTitle(title);
        webView = new ExWebView(this);
        // Only without a title extra does the page's own title replace it, once for each title the
        // page reports.
        if (TextUtils.isEmpty(title)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    titleBar.setTitle(pageTitle);
                }
            });
        }
        content.addView(titleBar);
        // Height 0 with weight 1 gives the web view all the height left under the title bar.
        content.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        binding.root.addView(content);
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no url, or an empty one, the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            // Under the base-address setting, the page comes from the server it names.
            webView.loadUrl(NetClient.resolve(url));
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
