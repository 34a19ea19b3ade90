/*
 * Abstract binding for the fragment_cla_items layout. It exposes a single RecyclerView and holds a
 * bindable ClaDetailsViewModel field. Its static factories inflate the layout or attach to an
 * existing view, and the overloads without a component pass the default component from
 * DataBindingUtil to the deprecated overloads, which supply the layout id to ViewDataBinding. The
 * concrete setViewModel comes from a subclass, and getViewModel returns whatever it stored.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel;

public abstract class FragmentClaItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mExpandableListView;

  /**
   * Set through the subclass's setViewModel and stays null until then.
   */
  @Bindable
  protected ClaDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass listens to.
   */
  protected FragmentClaItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mExpandableListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mExpandableListView = mExpandableListView;
  }

  public abstract void setViewModel(@Nullable ClaDetailsViewModel viewModel);

  @Nullable
  public ClaDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters.
    return ViewDataBinding.<FragmentClaItemsBinding>inflateInternal(inflater, R.layout.fragment_cla_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned without a parent, so the caller must attach it.
    return ViewDataBinding.<FragmentClaItemsBinding>inflateInternal(inflater, R.layout.fragment_cla_items, null, false, component);
  }

  public static FragmentClaItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClaItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_cla_items.
    return (FragmentClaItemsBinding)bind(component, view, R.layout.fragment_cla_items);
  }
}
