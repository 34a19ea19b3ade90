/*
 * Creates bindings for item_cla_details_descript_01, either by inflating the layout or by binding
 * a view that already exists, and returns them as this abstract type. Each short overload supplies
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding's inflateInternal or bind.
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
 * Binding for item_cla_details_descript_01. The layout has no views with ids and no variables.
 */
public abstract class ItemClaDetailsDescript01Binding extends ViewDataBinding {
  /**
   * The count of observable slots is chosen by the subclass.
   */
  protected ItemClaDetailsDescript01Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemClaDetailsDescript01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaDetailsDescript01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClaDetailsDescript01Binding>inflateInternal(inflater, R.layout.item_cla_details_descript_01, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClaDetailsDescript01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaDetailsDescript01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the row is returned unattached and without parent layout params.
    return ViewDataBinding.<ItemClaDetailsDescript01Binding>inflateInternal(inflater, R.layout.item_cla_details_descript_01, null, false, component);
  }

  public static ItemClaDetailsDescript01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsDescript01Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view.
    return (ItemClaDetailsDescript01Binding)bind(component, view, R.layout.item_cla_details_descript_01);
  }
}
