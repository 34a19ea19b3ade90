/*
 * Gives typed access to the layout's one image view and provides the static ways to create the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_home_page_07_rv. The overloads that are not deprecated pass DataBindingUtil's
 * default component. The bind overloads wrap a view that already holds this layout. A subclass
 * supplies the local field count and the ImageView found during mapping.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;

/**
 * Binding for item_home_page_07_rv, one image link. The home adapter inflates this layout through
 * BRVAH; the binding has no variables.
 */
public abstract class ItemHomePage07RvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mImgIcon;

  protected ItemHomePage07RvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mImgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImgIcon = mImgIcon;
  }

  @NonNull
  public static ItemHomePage07RvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that need a component other than the default use the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage07RvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage07RvBinding>inflateInternal(inflater, R.layout.item_home_page_07_rv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePage07RvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage07RvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container.
    return ViewDataBinding.<ItemHomePage07RvBinding>inflateInternal(inflater, R.layout.item_home_page_07_rv, null, false, component);
  }

  public static ItemHomePage07RvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePage07RvBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (ItemHomePage07RvBinding)bind(component, view, R.layout.item_home_page_07_rv);
  }
}
