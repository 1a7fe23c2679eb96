/*
 * Loads a server-hosted guide page into a WebView and sends the stored login token as an extra
 * request header. A status layout covers the page while it loads. initView builds the status
 * manager, whose error and empty retry clicks reload the same URL with the same header map.
 * initData builds that map, starts the first load and configures the WebView. The retry listeners
 * read map, which only initData fills, and the progress callback uses manager from initView, so
 * both methods have to run before a retry click or a progress event.
 */
package com.alritix.rcovery.ui.main.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseSwipeActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.net.RetrofitUtils;
import com.alritix.rcovery.utils.AppDataUtils;
import com.alritix.rcovery.widght.CommonRefreshLayout;
import com.alritix.rcovery.widght.statuslayout.DefaultOnStatusChildClickListener;
import com.alritix.rcovery.widght.statuslayout.StatusLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class GuideH5Activity extends BaseSwipeActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_toolbar_right)
    TextView btnToolbarRight;
    @BindView(R.id.ib_toolbar_right)
    ImageView ibToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.mCommonRefreshLayout)
    CommonRefreshLayout mCommonRefreshLayout;
    private StatusLayoutManager manager;
    /**
     * Header map for every loadUrl call here; it stays null until initData runs.
     */
    Map<String, String> map;

    @Override
    public void initTitle() {
        // Fits the toolbar below the status bar and switches the status bar to dark icons over the
        // light title bar.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        handleBack(ivToolbarLeft);
        tvToolbarTitle.setText("回收指南");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("关闭");
        btnToolbarRight.setTextColor(getResources().getColor(R.color.color_333));
        // The right-hand button closes the screen directly with finish(), unlike the left icon,
        // which goes through handleBack.
        btnToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        manager = new StatusLayoutManager.Builder(mCommonRefreshLayout)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        //加载失败、网络错误，点击事件
                        webView.loadUrl(RetrofitUtils.getBaseUrl() + "api/guide/getGuide", map);
                        // Loading shows at once; the progress callback set in initData swaps it
                        // for the success layout when the page reaches 100.
                        manager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View v) {
                        //暂无数据,点击事件
                        webView.loadUrl(RetrofitUtils.getBaseUrl() + "api/guide/getGuide", map);
                        manager.showLoadingLayout();
                    }
                }).build();
    }

    @Override
    public void initData() {
        map = new HashMap<>();
        // The token is read once here, so each retry reuses this value and does not read it again.
        map.put("login_token", AppDataUtils.getToken());
        webView.loadUrl(RetrofitUtils.getBaseUrl() + "api/guide/getGuide", map);
        // settings is the same object that webView.getSettings() returns, so calls through either
        // one change the same configuration.
        WebSettings settings = webView.getSettings();
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// js方法可以打开window新窗体
        webView.getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.getSettings().setAppCacheEnabled(false);
        // LOAD_NO_CACHE sends each load and retry to the network instead of serving a stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);

        // The last call wins, so the wide viewport ends up enabled even though it was set to false
        // above.
        webView.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Only exactly 100 counts as finished; for example, 80 keeps the loading layout
                // and 100 shows the page.
                if (newProgress != 100) {
                    manager.showLoadingLayout();
                } else {
                    manager.showSuccessLayout();
                }
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_h5_guide;
    }

    @Override
    public IPresenter getPresenter() {
        // There is no presenter; the WebView fetches the page itself.
        return null;
    }

    @Override
    public void onRefresh() {

    }
}
