/*
 * Makes the single id-bearing view of layout item_home_page_05 available as a typed final field,
 * and offers static factories that inflate that layout or bind a view already inflated from it.
 * The factories without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads hand R.layout.item_home_page_05 to ViewDataBinding. The
 * concrete subclass finds the view and supplies it to the protected constructor.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.ui.page.TabRadioGroupLayout;

/**
 * Binding for item_home_page_05, the in-list tab row. It has no variables.
 */
public abstract class ItemHomePage05Binding extends ViewDataBinding {
  /**
   * Typed as TabRadioGroupLayout, so callers can use it without a cast; it is set once in the
   * constructor.
   */
  @NonNull
  public final TabRadioGroupLayout mRgHomePage05;

  protected ItemHomePage05Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TabRadioGroupLayout mRgHomePage05) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRgHomePage05 = mRgHomePage05;
  }

  @NonNull
  public static ItemHomePage05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters. A null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage05Binding>inflateInternal(inflater, R.layout.item_home_page_05, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePage05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage05Binding>inflateInternal(inflater, R.layout.item_home_page_05, null, false, component);
  }

  public static ItemHomePage05Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePage05Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomePage05Binding)bind(component, view, R.layout.item_home_page_05);
  }
}
