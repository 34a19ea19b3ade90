/*
 * Abstract binding for the fragment_page layout. It exposes a HorizontalScrollView tab strip with
 * its TabRadioGroupLayout content, a SmartRefreshLayout and a RecyclerView. It declares no view
 * model. Its static factories inflate the layout or attach to an existing view, and the overloads
 * without a component pass the default component from DataBindingUtil to the deprecated overloads,
 * which supply the layout id to ViewDataBinding.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.ui.page.TabRadioGroupLayout;

public abstract class FragmentPageBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView mParentTab;

  /**
   * Held separately from mParentTab, the scroll view that hosts it, so code can add or check items
   * without going through the scroll view.
   */
  @NonNull
  public final TabRadioGroupLayout mParentTabContent;

  /**
   * Part of the SmartRefreshLayout library. Whatever refresh and load-more behaviour the screen
   * has must be set up on this field by the caller.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * The subclass passes views it has already found in the inflated tree.
   */
  protected FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView mParentTab, TabRadioGroupLayout mParentTabContent,
      SmartRefreshLayout mSmartRefreshLayout, RecyclerView rvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mParentTab = mParentTab;
    this.mParentTabContent = mParentTabContent;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.rvHome = rvHome;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, null, false, component);
  }

  public static FragmentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_page.
    return (FragmentPageBinding)bind(component, view, R.layout.fragment_page);
  }
}
