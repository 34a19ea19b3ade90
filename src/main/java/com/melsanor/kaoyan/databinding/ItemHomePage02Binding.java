/*
 * Gives typed, non-null access to the two id-bearing views of layout item_home_page_02, and offers
 * static factories that build the binding either by inflating that layout or by attaching to a
 * view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. Only those twins
 * name R.layout.item_home_page_02, so the layout id appears once per path. The fields are final
 * and set only in the protected constructor, so one binding always refers to the views of a single
 * inflated tree.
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
 * Binding for item_home_page_02, an icon grid row with a "more" link. It has no variables.
 */
public abstract class ItemHomePage02Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvModel2;

  @NonNull
  public final TextView tvModel2More;

  /**
   * Receives views the subclass has already looked up, so no view search happens here; the local
   * field count goes straight to ViewDataBinding.
   */
  protected ItemHomePage02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvModel2, TextView tvModel2More) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvModel2 = rvModel2;
    this.tvModel2More = tvModel2More;
  }

  @NonNull
  public static ItemHomePage02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage02Binding>inflateInternal(inflater, R.layout.item_home_page_02, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePage02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is not attached anywhere and its
   * parent-dependent layout attributes are not applied; the caller must add it to a container.
   */
  @NonNull
  @Deprecated
  public static ItemHomePage02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage02Binding>inflateInternal(inflater, R.layout.item_home_page_02, null, false, component);
  }

  public static ItemHomePage02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePage02Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomePage02Binding)bind(component, view, R.layout.item_home_page_02);
  }
}
