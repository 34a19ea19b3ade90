/*
 * Abstract binding for the fragment_course_word layout. It exposes a word-list RecyclerView and
 * the NoDataPageBinding of an included no_data_page layout. It declares no view model. Its static
 * factories inflate the layout or attach to an existing view, and the overloads without a
 * component pass the default component from DataBindingUtil to the deprecated overloads, which
 * carry the layout id.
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

public abstract class FragmentCourseWordBinding extends ViewDataBinding {
  /**
   * A nested binding for the included layout, not a plain view; its own views are reached through
   * it.
   */
  @NonNull
  public final NoDataPageBinding mIncludeNoDataPage;

  @NonNull
  public final RecyclerView mRvWordList;

  /**
   * The subclass passes the included binding already created during view mapping.
   */
  protected FragmentCourseWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataPageBinding mIncludeNoDataPage, RecyclerView mRvWordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIncludeNoDataPage = mIncludeNoDataPage;
    this.mRvWordList = mRvWordList;
  }

  @NonNull
  public static FragmentCourseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters.
    return ViewDataBinding.<FragmentCourseWordBinding>inflateInternal(inflater, R.layout.fragment_course_word, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<FragmentCourseWordBinding>inflateInternal(inflater, R.layout.fragment_course_word, null, false, component);
  }

  public static FragmentCourseWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_course_word.
    return (FragmentCourseWordBinding)bind(component, view, R.layout.fragment_course_word);
  }
}
