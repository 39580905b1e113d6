/*
 * Hosts a WebView page opened through the "app/webPage" route, loading the URL passed in the
 * "webUrl" intent extra. onCreate calls setupWebView, which configures the WebView, starts the
 * load and attaches clients that update the progress bar and toolbar title. Back presses step
 * through the page history before closing the screen. onDestroy tears the WebView down before the
 * base class finishes.
 */
package com.th.joylight.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.th.common.base.BaseBindingActivity;
import com.th.joylight.databinding.ActivityWebBinding;
import com.xiaojinzi.component.anno.RouterAnno;

@RouterAnno(
        hostAndPath = "app/webPage"
)
public class WebActivity extends BaseBindingActivity<ActivityWebBinding> {
    @Override
    public @NonNull ActivityWebBinding initViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWebView();
    }

    public final void setupWebView() {
        // The URL comes only from the launching intent; nothing here checks or rewrites it before
        // loading.
        String webUrl = getIntent().getStringExtra("webUrl");
        WebSettings settings = mBinding.webView.getSettings();
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//这里开启混合内容
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(false);
        // LOAD_NO_CACHE makes the WebView fetch from the network on every load instead of reusing
        // cached responses.
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);

        mBinding.webView.loadUrl(webUrl);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Progress values (0 to 100) go to the custom progress view, and each page title replaces
        // the toolbar text, so the title follows in-page navigation.
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mBinding.webProgress.setWebProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mBinding.layoutToolbar.tvTitle.setText(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Navigates back inside the WebView first; the activity closes only when there is no
        // earlier page.
        if (mBinding.webView.canGoBack()){
            mBinding.webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Blanks the page and history, detaches the WebView from its parent, then destroys it;
        // super.onDestroy runs last so the binding is still usable during teardown.
        mBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mBinding.webView.clearHistory();
        ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);
        mBinding.webView.destroy();
        super.onDestroy();
    }

}
