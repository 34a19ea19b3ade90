/*
 * Declares the study fragment's views and its one bindable value, a StudyViewModel, and builds the
 * binding by inflating fragment_study_layout or by binding a view that is already inflated. The
 * four view fields are final and are filled once by a subclass through the protected constructor.
 * setViewModel is abstract so that the subclass can record the model and rebind; getViewModel
 * returns the stored model, which is null until one is set. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.ui.study.StudyViewModel;

/**
 * Binding for fragment_study_layout: the study list in a SmartRefreshLayout, an included
 * no_data_page (mIncludeNoPage) and the "go to learn" link shown when the list is empty.
 */
public abstract class FragmentStudyLayoutBinding extends ViewDataBinding {
  /**
   * The included page is held as its own binding, so its views are reached through this field
   * rather than found by id.
   */
  @NonNull
  public final NoDataPageBinding mIncludeNoPage;

  @NonNull
  public final RecyclerView mRvStudy;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView mTvGoToLearn;

  /**
   * Held here so that getViewModel can return it; a subclass changes it through setViewModel.
   */
  @Bindable
  protected StudyViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their names, and a subclass must pass them in that
   * order.
   */
  protected FragmentStudyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataPageBinding mIncludeNoPage, RecyclerView mRvStudy,
      SmartRefreshLayout mSmartRefreshLayout, TextView mTvGoToLearn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIncludeNoPage = mIncludeNoPage;
    this.mRvStudy = mRvStudy;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mTvGoToLearn = mTvGoToLearn;
  }

  public abstract void setViewModel(@Nullable StudyViewModel viewModel);

  @Nullable
  public StudyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated view joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentStudyLayoutBinding>inflateInternal(inflater, R.layout.fragment_study_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is not attached, so the caller must add it to a container itself.
    return ViewDataBinding.<FragmentStudyLayoutBinding>inflateInternal(inflater, R.layout.fragment_study_layout, null, false, component);
  }

  public static FragmentStudyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_study_layout, because the layout id passed
    // here decides which binding is built.
    return (FragmentStudyLayoutBinding)bind(component, view, R.layout.fragment_study_layout);
  }
}
