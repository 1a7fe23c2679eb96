/*
 * Shows a goods item's details as a server-rendered web page inside a WebView, and hands the same
 * goods id on to ExchangeActivity. The id is read from the intent in initView before initData
 * builds the request URL from it. The page request carries the user's login token in a header. No
 * presenter is used, so getPresenter returns null.
 */
package com.alritix.rcovery.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.net.RetrofitUtils;
import com.alritix.rcovery.utils.AppDataUtils;

import java.util.Collections;

/**
 * 商品详情: the server's goods page for the goods id in INTENT_DATA_ONE (long); 立即兑换 opens
 * ExchangeActivity with the same id.
 */
public class GiftH5InfoActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;

    /**
     * Zero when the intent has no INTENT_DATA_ONE. Even then it goes into the URL and is passed on
     * to ExchangeActivity.
     */
    private long goodsId;

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("商品详情");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {
        goodsId = getIntent().getLongExtra("INTENT_DATA_ONE", 0);
        // JavaScript is turned on for the page's scripts. A plain WebViewClient keeps link
        // navigation inside this WebView instead of handing it to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        // For example, goods id 42 gives the base URL followed by "api/goods/getGoodsInfo?id=42".
        // The login_token is sent as an extra HTTP header, and loadUrl applies such headers to
        // this first request only.
        webView.loadUrl(RetrofitUtils.getBaseUrl() + "api/goods/getGoodsInfo?id=" + goodsId,
                Collections.singletonMap("login_token", AppDataUtils.getToken()));
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // The id goes to ExchangeActivity under the same key and type it arrived with.
        bundle.putLong("INTENT_DATA_ONE", goodsId);
        startAct(ExchangeActivity.class, bundle);
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_gift_h5_info;
    }
}
