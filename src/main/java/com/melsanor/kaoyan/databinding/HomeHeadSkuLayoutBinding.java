/*
 * Gives static entry points that turn home_head_sku_layout into this binding type, either by
 * inflating the layout or by wrapping a view that already exists. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or bind with the layout id.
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

/**
 * Binding for home_head_sku_layout. The layout has no views with ids and no variables.
 */
public abstract class HomeHeadSkuLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the subclass can register.
   */
  protected HomeHeadSkuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeHeadSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeadSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHeadSkuLayoutBinding>inflateInternal(inflater, R.layout.home_head_sku_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHeadSkuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeadSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<HomeHeadSkuLayoutBinding>inflateInternal(inflater, R.layout.home_head_sku_layout, null, false, component);
  }

  public static HomeHeadSkuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeadSkuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for the view.
    return (HomeHeadSkuLayoutBinding)bind(component, view, R.layout.home_head_sku_layout);
  }
}
