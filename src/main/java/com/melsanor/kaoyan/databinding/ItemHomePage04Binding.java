/*
 * Holds the three id-bearing views of layout item_home_page_04 as final fields and provides the
 * static ways to obtain a binding: by inflating the layout or by binding an existing view. Every
 * overload that takes no component argument supplies DataBindingUtil.getDefaultComponent(). It
 * then calls the deprecated overload, which is the only place that passes
 * R.layout.item_home_page_04 to ViewDataBinding. Field values come from the concrete subclass,
 * which calls the protected constructor once per inflated tree.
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
 * Binding for item_home_page_04, a titled two-column course grid with a "more" link. It has no
 * variables.
 */
public abstract class ItemHomePage04Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvModel5;

  @NonNull
  public final TextView tvModel5More;

  @NonNull
  public final TextView tvModel5Title;

  /**
   * The three views are taken in the slot order that the subclass casts: rvModel5, tvModel5More,
   * tvModel5Title.
   */
  protected ItemHomePage04Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvModel5, TextView tvModel5More, TextView tvModel5Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvModel5 = rvModel5;
    this.tvModel5More = tvModel5More;
    this.tvModel5Title = tvModel5Title;
  }

  @NonNull
  public static ItemHomePage04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage04Binding>inflateInternal(inflater, R.layout.item_home_page_04, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePage04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller owns placing the returned root in
    // a container.
    return ViewDataBinding.<ItemHomePage04Binding>inflateInternal(inflater, R.layout.item_home_page_04, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from item_home_page_04 instead of inflating a new one,
   * and casts the result to this type.
   */
  public static ItemHomePage04Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePage04Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomePage04Binding)bind(component, view, R.layout.item_home_page_04);
  }
}
