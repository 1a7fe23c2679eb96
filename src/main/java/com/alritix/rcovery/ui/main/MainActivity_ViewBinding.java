/*
 * Connects MainActivity's annotated fields to views under a source view and routes clicks on the
 * three tab containers to onViewClicked. The constructor looks up each view by id and keeps the
 * three clickable ones, so that unbind can later remove their listeners. unbind clears every field
 * and listener and works only once per binding.
 */
package com.alritix.rcovery.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rlTabHomeView;
  private View rlTabMallView;
  private View rlTabMeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source view, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_home, "field 'rlTabHome' and method 'onViewClicked'");
    target.rlTabHome = Utils.castView(view, R.id.rl_tab_home, "field 'rlTabHome'", RelativeLayout.class);
    rlTabHomeView = view;
    // All three tab containers forward to the same onViewClicked, which tells the tabs apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTabMall = Utils.findRequiredViewAsType(source, R.id.iv_tab_mall, "field 'ivTabMall'", ImageView.class);
    target.tvTabMall = Utils.findRequiredViewAsType(source, R.id.tv_tab_mall, "field 'tvTabMall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_mall, "field 'rlTabMall' and method 'onViewClicked'");
    target.rlTabMall = Utils.castView(view, R.id.rl_tab_mall, "field 'rlTabMall'", RelativeLayout.class);
    rlTabMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTabMe = Utils.findRequiredViewAsType(source, R.id.iv_tab_me, "field 'ivTabMe'", ImageView.class);
    target.tvTabMe = Utils.findRequiredViewAsType(source, R.id.tv_tab_me, "field 'tvTabMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_me, "field 'rlTabMe' and method 'onViewClicked'");
    target.rlTabMe = Utils.castView(view, R.id.rl_tab_me, "field 'rlTabMe'", RelativeLayout.class);
    rlTabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.ivTabHome = null;
    target.tvTabHome = null;
    target.rlTabHome = null;
    target.ivTabMall = null;
    target.tvTabMall = null;
    target.rlTabMall = null;
    target.ivTabMe = null;
    target.tvTabMe = null;
    target.rlTabMe = null;

    // Each listener holds the activity as target, so it is removed before the stored view is
    // dropped.
    rlTabHomeView.setOnClickListener(null);
    rlTabHomeView = null;
    rlTabMallView.setOnClickListener(null);
    rlTabMallView = null;
    rlTabMeView.setOnClickListener(null);
    rlTabMeView = null;
  }
}
