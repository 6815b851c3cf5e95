/*
 * Loads one ad page into a WebView, with three flags choosing the chrome around it. The id and the
 * flags live in the fragment's arguments: the constructor writes them and onCreate reads them
 * back, so they survive when the system recreates the fragment through the no-argument
 * constructor. onViewCreated applies the flags and starts the load, and onDestroyView destroys the
 * WebView.
 */
package com.xx.btgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xx.btgame.databinding.FragmentActivityBinding;
import com.xx.btgame.module.common.view.fragment.BasePageFragment;

import app.config.ServerUrls;
import lib.util.common.DensityUtils;
import proto.client.NetClient;

/**
 * A server home tab's page (HomeTab.adTabId): the tab's ad page (ServerUrls.bannerAdDetailUrl with
 * the tab id) in the web view. showTitleBar shows the page's title above it; underTopBar leaves
 * room for the home tab's top bar; showRefresh shows a button that reloads the page.
 */
public final class MainActivityFragment extends BasePageFragment {
    public String adTabId;
    public boolean showTitleBar;
    public boolean underTopBar;
    public boolean showRefresh;
    public FragmentActivityBinding binding;

    /** For the fragment manager when it restores the page: the values are in the arguments. */
    public MainActivityFragment() {
        // The empty id and false flags last only until onCreate replaces them from the restored
        // arguments.
        this("", false, false, false);
    }

    public MainActivityFragment(String adTabId, boolean showTitleBar, boolean underTopBar, boolean showRefresh) {
        Bundle arguments = new Bundle();
        arguments.putString("adTabId", adTabId);
        arguments.putBoolean("showTitleBar", showTitleBar);
        arguments.putBoolean("underTopBar", underTopBar);
        arguments.putBoolean("showRefresh", showRefresh);
        setArguments(arguments);
        this.adTabId = adTabId;
        this.showTitleBar = showTitleBar;
        this.underTopBar = underTopBar;
        this.showRefresh = showRefresh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the values back from the arguments, rather than keeping the fields, gives the
        // same values on first creation and after a restore.
        adTabId = requireArguments().getString("adTabId");
        showTitleBar = requireArguments().getBoolean("showTitleBar");
        underTopBar = requireArguments().getBoolean("underTopBar");
        showRefresh = requireArguments().getBoolean("showRefresh");
    }

    /** The page this tab shows. */
    public String getUrl() {
        // For example, adTabId 7 gives bannerAdDetailUrl followed by "?adTabId=7". The id is
        // appended as it stands.
        return ServerUrls.bannerAdDetailUrl + "?adTabId=" + adTabId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentActivityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.activityFragmentTitleBar.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        binding.activityFragmentRefresh.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
        binding.activityFragmentRefresh.setOnClickListener(v -> binding.activityFragmentWebview.reload());
        // When the page sits under the top bar the spacer is 56dp tall. Otherwise it has zero
        // height and the page starts at the top.
        binding.viewStatusBar.getLayoutParams().height = underTopBar ? DensityUtils.dp2px(view.getContext(), 56) : 0;
        // A plain WebViewClient keeps links opening inside this view instead of handing them to
        // another app.
        binding.activityFragmentWebview.setWebViewClient(new WebViewClient());
        binding.activityFragmentWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // The title text is set even when the title bar is hidden, so it is visible only
                // when showTitleBar is true.
                binding.activityFragmentTitle.setText(title);
            }
        });
        binding.activityFragmentWebview.loadUrl(NetClient.resolve(getUrl()));
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed along with the fragment's view, so a recreated view gets a
        // fresh WebView and loads the page again.
        binding.activityFragmentWebview.destroy();
        super.onDestroyView();
    }
}
