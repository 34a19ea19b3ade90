/*
 * Gives typed factories for the item_cla_details_item_parent_01 layout. The inflate overloads
 * build a new view tree and the bind overloads attach to an existing one, and both return a
 * binding of this type. The forms without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which hand the work to ViewDataBinding. The layout exposes no child
 * views or variables, so the constructor only forwards to ViewDataBinding.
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

public abstract class ItemClaDetailsItemParent01Binding extends ViewDataBinding {

  public static ItemClaDetailsItemParent01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsItemParent01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClaDetailsItemParent01Binding>inflateInternal(inflater, R.layout.item_cla_details_item_parent_01, root, attachToRoot, component);
  }

  public static ItemClaDetailsItemParent01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsItemParent01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container.
    return ViewDataBinding.<ItemClaDetailsItemParent01Binding>inflateInternal(inflater, R.layout.item_cla_details_item_parent_01, null, false, component);
  }

  public static ItemClaDetailsItemParent01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsItemParent01Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of item_cla_details_item_parent_01.
    return (ItemClaDetailsItemParent01Binding)bind(component, view, R.layout.item_cla_details_item_parent_01);
  }

  protected ItemClaDetailsItemParent01Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields watched, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
