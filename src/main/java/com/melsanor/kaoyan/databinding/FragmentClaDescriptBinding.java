/*
 * Abstract binding for the fragment_cla_descript layout. It holds final references to seven views:
 * title, description text, description WebView, two price texts, price label and mark image. It
 * also holds a bindable ClaDetailsViewModel field. Its static factories either inflate the layout
 * or attach to a view that is already inflated. The overloads without a component fetch the
 * default component from DataBindingUtil and pass it on to the deprecated overloads, which hand
 * the layout id to ViewDataBinding. A subclass supplies setViewModel, and getViewModel only
 * returns what that setter stored.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel;

public abstract class FragmentClaDescriptBinding extends ViewDataBinding {
  @NonNull
  public final TextView MTvClaDescript;

  @NonNull
  public final TextView MTvClaPrice2;

  @NonNull
  public final TextView MTvPrice;

  /**
   * This WebView differs from the TextView field MTvClaDescript only by the case of its first
   * letter, so check the type before using either one.
   */
  @NonNull
  public final WebView mTvClaDescript;

  @NonNull
  public final TextView mTvClaPrice;

  @NonNull
  public final ImageView mTvMark;

  @NonNull
  public final TextView tvClaTitle;

  /**
   * Written only through a subclass's setViewModel and read back by getViewModel. It stays null
   * until a model is set.
   */
  @Bindable
  protected ClaDetailsViewModel mViewModel;

  /**
   * The subclass passes in views it has already found in the inflated tree. _localFieldCount is
   * the number of observables the subclass can register listeners on.
   */
  protected FragmentClaDescriptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView MTvClaDescript, TextView MTvClaPrice2, TextView MTvPrice, WebView mTvClaDescript,
      TextView mTvClaPrice, ImageView mTvMark, TextView tvClaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MTvClaDescript = MTvClaDescript;
    this.MTvClaPrice2 = MTvClaPrice2;
    this.MTvPrice = MTvPrice;
    this.mTvClaDescript = mTvClaDescript;
    this.mTvClaPrice = mTvClaPrice;
    this.mTvMark = mTvMark;
    this.tvClaTitle = tvClaTitle;
  }

  public abstract void setViewModel(@Nullable ClaDetailsViewModel viewModel);

  @Nullable
  public ClaDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClaDescriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaDescriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_cla_descript. When attachToRoot is false, root
    // is used only for layout parameters and the returned tree is left detached.
    return ViewDataBinding.<FragmentClaDescriptBinding>inflateInternal(inflater, R.layout.fragment_cla_descript, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaDescriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaDescriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentClaDescriptBinding>inflateInternal(inflater, R.layout.fragment_cla_descript, null, false, component);
  }

  public static FragmentClaDescriptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClaDescriptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from fragment_cla_descript.
    return (FragmentClaDescriptBinding)bind(component, view, R.layout.fragment_cla_descript);
  }
}
