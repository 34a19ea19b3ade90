/*
 * Gives typed access to the four id-bearing views of layout item_home_page_06_rv, one ImageView
 * and three TextViews, held as final, non-null fields. Static factories either inflate the layout
 * or attach to a view that was already inflated from it. Each factory without a component argument
 * adds DataBindingUtil.getDefaultComponent() and defers to a deprecated overload. Only those
 * overloads name R.layout.item_home_page_06_rv when calling ViewDataBinding.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;

/**
 * Binding for item_home_page_06_rv, one live-course card. The home adapter inflates this layout
 * through BRVAH and finds the views by id; the binding has no variables.
 */
public abstract class ItemHomePage06RvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mCircleImg;

  @NonNull
  public final TextView mTvLiveTime;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * The views must come in the order that the subclass casts them: mCircleImg from slot 1, then
   * mTvLiveTime, mTvSubTitle and tvCourseTitle from slots 2 to 4.
   */
  protected ItemHomePage06RvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mCircleImg, TextView mTvLiveTime, TextView mTvSubTitle, TextView tvCourseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCircleImg = mCircleImg;
    this.mTvLiveTime = mTvLiveTime;
    this.mTvSubTitle = mTvSubTitle;
    this.tvCourseTitle = tvCourseTitle;
  }

  @NonNull
  public static ItemHomePage06RvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage06RvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage06RvBinding>inflateInternal(inflater, R.layout.item_home_page_06_rv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePage06RvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage06RvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back unattached, without layout parameters from
    // a parent.
    return ViewDataBinding.<ItemHomePage06RvBinding>inflateInternal(inflater, R.layout.item_home_page_06_rv, null, false, component);
  }

  /**
   * Attaches this binding type to a view that is already inflated from item_home_page_06_rv, which
   * avoids a second inflation.
   */
  public static ItemHomePage06RvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePage06RvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomePage06RvBinding)bind(component, view, R.layout.item_home_page_06_rv);
  }
}
