/*
 * Binds each @BindView field of GuideH5Activity to the view with the matching id, and sets the
 * fields back to null on unbind.
 */
package com.alritix.rcovery.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;
import com.alritix.rcovery.widght.CommonRefreshLayout;

public class GuideH5Activity_ViewBinding implements Unbinder {
  private GuideH5Activity target;

  @UiThread
  public GuideH5Activity_ViewBinding(GuideH5Activity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideH5Activity_ViewBinding(GuideH5Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", TextView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_right, "field 'ibToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mCommonRefreshLayout, "field 'mCommonRefreshLayout'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideH5Activity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected, and any later use of a field by the
    // activity fails with a null value.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.btnToolbarRight = null;
    target.ibToolbarRight = null;
    target.toolbar = null;
    target.webView = null;
    target.mCommonRefreshLayout = null;
  }
}
