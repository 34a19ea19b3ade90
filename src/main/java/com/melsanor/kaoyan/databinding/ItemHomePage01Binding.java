/*
 * Holds the BGABanner of item_home_page_01 as a final field, set once from a view a subclass has
 * located. The static overloads either inflate the layout or bind a view that already exists.
 * Those without a component pass DataBindingUtil's default component to the deprecated overloads,
 * which call inflateInternal or bind with the layout id.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.melsanor.kaoyan.R;

/**
 * Binding for item_home_page_01, the banner row of the home list. It has no variables.
 */
public abstract class ItemHomePage01Binding extends ViewDataBinding {
  /**
   * Final and public, so callers reach the banner through the binding instead of a view lookup.
   */
  @NonNull
  public final BGABanner bannerHome;

  /**
   * Receives the banner view already found by the subclass and stores it.
   */
  protected ItemHomePage01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner bannerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
  }

  @NonNull
  public static ItemHomePage01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the new row.
    return ViewDataBinding.<ItemHomePage01Binding>inflateInternal(inflater, R.layout.item_home_page_01, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePage01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is returned detached and without parent layout params.
    return ViewDataBinding.<ItemHomePage01Binding>inflateInternal(inflater, R.layout.item_home_page_01, null, false, component);
  }

  public static ItemHomePage01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePage01Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to create for the view.
    return (ItemHomePage01Binding)bind(component, view, R.layout.item_home_page_01);
  }
}
