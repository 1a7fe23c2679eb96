/*
 * Shows the server's gold-coin rules page in a WebView instead of native views. The URL is the
 * Retrofit base URL plus api/guide/getGoldRule, and the saved login token goes along as a
 * login_token request header. The toolbar gets a dark-font immersive status bar, a fixed title and
 * a back button. No presenter is supplied, so the screen has no request logic of its own.
 */
package com.alritix.rcovery.ui.main.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.net.RetrofitUtils;
import com.alritix.rcovery.utils.AppDataUtils;

import java.util.Collections;

/**
 * 金币规则: the server's rules page, sent with the login_token header.
 */
public class GoldRuleActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("金币规则");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {
        // The rules page is given JavaScript, so scripts in it run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        // The base URL is joined directly to the path, so it must end with '/'. The extra header
        // is sent only with this first load, not with navigations the page makes later.
        webView.loadUrl(RetrofitUtils.getBaseUrl() + "api/guide/getGoldRule",
                Collections.singletonMap("login_token", AppDataUtils.getToken()));
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_gold_rule;
    }
}
