/*
 * Exposes the three id-bearing views of layout item_home_page_03 as final, non-null fields, and
 * supplies the static inflate and bind factories that create such a binding. The non-deprecated
 * factories add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those overloads pass R.layout.item_home_page_03 to ViewDataBinding.inflateInternal or to
 * ViewDataBinding.bind. The concrete subclass locates the views and passes them to the
 * constructor, and this class only stores them.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.kaoyan.R;

/**
 * Binding for item_home_page_03, a titled course list row with a "more" link. It has no variables.
 */
public abstract class ItemHomePage03Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvModel4;

  @NonNull
  public final TextView tvModel4More;

  @NonNull
  public final TextView tvModel4Title;

  /**
   * The view parameters must arrive in the same order in which the subclass casts its bindings
   * slots: list, more link, title.
   */
  protected ItemHomePage03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvModel4, TextView tvModel4More, TextView tvModel4Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvModel4 = rvModel4;
    this.tvModel4More = tvModel4More;
    this.tvModel4Title = tvModel4Title;
  }

  @NonNull
  public static ItemHomePage03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage03Binding>inflateInternal(inflater, R.layout.item_home_page_03, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePage03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root stays detached, and its layout attributes that
    // need a parent are ignored until the caller adds it to one.
    return ViewDataBinding.<ItemHomePage03Binding>inflateInternal(inflater, R.layout.item_home_page_03, null, false, component);
  }

  public static ItemHomePage03Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePage03Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomePage03Binding)bind(component, view, R.layout.item_home_page_03);
  }
}
