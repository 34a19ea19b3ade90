/*
 * Declares the binding for a layout whose only state is a nullable ClaDetailsViewModel.
 * setViewModel is abstract and left to the implementing class, while getViewModel returns the
 * stored field. The static inflate overloads build the view through inflateInternal with
 * R.layout.view_cla_details_shadow. The bind overloads attach a binding to an existing view of
 * that layout. Because the layout has no id'd views, the class exposes no view fields.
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

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel;

/**
 * Binding for view_cla_details_shadow, which activity_cla_details includes three times and hands
 * its view model to. The layout has no views with ids.
 */
public abstract class ViewClaDetailsShadowBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setter and read back by getViewModel. It is null until set.
   */
  @Bindable
  protected ClaDetailsViewModel mViewModel;

  /**
   * No views are passed to the base class, since none carries an id.
   */
  protected ViewClaDetailsShadowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the implementing class decides whether a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable ClaDetailsViewModel viewModel);

  @Nullable
  public ClaDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewClaDetailsShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewClaDetailsShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the default component's absence through. When component is null, the binding is built
    // without one.
    return ViewDataBinding.<ViewClaDetailsShadowBinding>inflateInternal(inflater, R.layout.view_cla_details_shadow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClaDetailsShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewClaDetailsShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach, so the caller places the view.
    return ViewDataBinding.<ViewClaDetailsShadowBinding>inflateInternal(inflater, R.layout.view_cla_details_shadow, null, false, component);
  }

  public static ViewClaDetailsShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewClaDetailsShadowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view of this layout. The layout id chooses the class.
    return (ViewClaDetailsShadowBinding)bind(component, view, R.layout.view_cla_details_shadow);
  }
}
