/*
 * Exposes the one id-bearing view of layout item_home_page_07, a RecyclerView, as a final field,
 * and offers static factories to inflate the layout or bind an existing view from it. The
 * factories that take no component supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those overloads give R.layout.item_home_page_07 to
 * ViewDataBinding.inflateInternal or to ViewDataBinding.bind, and the constructor only stores the
 * view it is handed.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.kaoyan.R;

/**
 * Binding for item_home_page_07, a list of image links. It has no variables.
 */
public abstract class ItemHomePage07Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRvImgIcon;

  /**
   * Takes the view already located by a subclass; the local field count is passed on to
   * ViewDataBinding unchanged.
   */
  protected ItemHomePage07Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRvImgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRvImgIcon = mRvImgIcon;
  }

  @NonNull
  public static ItemHomePage07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage07Binding>inflateInternal(inflater, R.layout.item_home_page_07, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePage07Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller is responsible for adding
    // the root to a container.
    return ViewDataBinding.<ItemHomePage07Binding>inflateInternal(inflater, R.layout.item_home_page_07, null, false, component);
  }

  public static ItemHomePage07Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePage07Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomePage07Binding)bind(component, view, R.layout.item_home_page_07);
  }
}
