/*
 * Holds typed references to the views of the activity_cla_details layout that the binding exposes,
 * plus the nullable ClaDetailsViewModel the layout is bound to. Every static inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_cla_details. The bind overloads wrap a
 * view that already holds that layout. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The constructor only stores the views it is
 * handed, so the concrete subclass decides which view lands in which field and implements
 * setViewModel to push model values into them.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel;
import com.melsanor.kaoyan.utils.ChildNestScrollView;

public abstract class ActivityClaDetailsBinding extends ViewDataBinding {
	/**
	 * Filled from the constructor's first view argument; the subclass gives it the same visibility
	 * as mTvApply whenever the apply status is recomputed.
	 */
	@NonNull
	public final View V;

	@NonNull
	public final TextView mImgBack;

	@NonNull
	public final TextView mImgBack1;

	@NonNull
	public final ImageView mImgClaShared;

	@NonNull
	public final ImageView mImgClaShared1;

	@NonNull
	public final ImageView mImgDownload;

	@NonNull
	public final ImageView mImgDownload1;

	@NonNull
	public final ImageView mImgIcon;

	@NonNull
	public final ImageView mImgIcon1;

	/**
	 * This is a nested binding for an included layout rather than a plain view, so it keeps its
	 * own invalidation and pending-binding state, which the subclass forwards to.
	 */
	@NonNull
	public final NoDataPageBinding mIncludeNoDataPage;

	@NonNull
	public final JzvdStd mJzPlayer;

	@NonNull
	public final FrameLayout mLayoutClaDetails;

	@NonNull
	public final ConstraintLayout mLayoutNestedContent;

	@NonNull
	public final ConstraintLayout mLayoutPlayContent;

	@NonNull
	public final ConstraintLayout mLayoutTitle;

	@NonNull
	public final ChildNestScrollView mNestedScrollView;

	/**
	 * The subclass keeps the three numbered button sets in step: mRbItems, mRbItems1 and mRbItems2
	 * always get the same label, and the three word buttons always get the same visibility. A
	 * change to one set therefore has to be made for all three.
	 */
	@NonNull
	public final RadioButton mRbDescript;

	@NonNull
	public final RadioButton mRbDescript1;

	@NonNull
	public final RadioButton mRbDescript2;

	@NonNull
	public final RadioButton mRbItems;

	@NonNull
	public final RadioButton mRbItems1;

	@NonNull
	public final RadioButton mRbItems2;

	@NonNull
	public final RadioButton mRbWord;

	@NonNull
	public final RadioButton mRbWord1;

	@NonNull
	public final RadioButton mRbWord2;

	@NonNull
	public final RadioGroup mRgClaDetailsTab;

	@NonNull
	public final RadioGroup mRgClaDetailsTab1;

	@NonNull
	public final RadioGroup mRgClaDetailsTab2;

	@NonNull
	public final SmartRefreshLayout mSmartRefreshLayout;

	@NonNull
	public final ImageView mTvApply;

	@NonNull
	public final TextView mTvSecondTitle;

	/**
	 * Read by getViewModel and written only through the subclass's setViewModel. It may be null,
	 * in which case the subclass reads every bound value as 0 or null.
	 */
	@Bindable
	protected ClaDetailsViewModel mViewModel;

	/**
	 * Views are matched by position, so the subclass must pass them in exactly this order;
	 * swapping two arguments of the same type, such as two ImageViews, still compiles but wires
	 * the wrong view. _localFieldCount is the number of local observable ids the subclass can
	 * register.
	 */
	protected ActivityClaDetailsBinding(Object _bindingComponent, View _root,
			int _localFieldCount, View view5, TextView imgBack, TextView imgBack1,
			ImageView imgClaShared, ImageView imgClaShared1, ImageView imgDownload,
			ImageView imgDownload1, ImageView imgIcon, ImageView imgIcon1,
			NoDataPageBinding includeNoDataPage, JzvdStd jzPlayer, FrameLayout layoutClaDetails,
			ConstraintLayout layoutNestedContent, ConstraintLayout layoutPlayContent,
			ConstraintLayout layoutTitle, ChildNestScrollView nestedScrollView,
			RadioButton rbDescript, RadioButton rbDescript1, RadioButton rbDescript2,
			RadioButton rbItems, RadioButton rbItems1, RadioButton rbItems2, RadioButton rbWord,
			RadioButton rbWord1, RadioButton rbWord2, RadioGroup rgClaDetailsTab,
			RadioGroup rgClaDetailsTab1, RadioGroup rgClaDetailsTab2,
			SmartRefreshLayout smartRefreshLayout, ImageView tvApply, TextView tvSecondTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.V = view5;
		this.mImgBack = imgBack;
		this.mImgBack1 = imgBack1;
		this.mImgClaShared = imgClaShared;
		this.mImgClaShared1 = imgClaShared1;
		this.mImgDownload = imgDownload;
		this.mImgDownload1 = imgDownload1;
		this.mImgIcon = imgIcon;
		this.mImgIcon1 = imgIcon1;
		this.mIncludeNoDataPage = includeNoDataPage;
		this.mJzPlayer = jzPlayer;
		this.mLayoutClaDetails = layoutClaDetails;
		this.mLayoutNestedContent = layoutNestedContent;
		this.mLayoutPlayContent = layoutPlayContent;
		this.mLayoutTitle = layoutTitle;
		this.mNestedScrollView = nestedScrollView;
		this.mRbDescript = rbDescript;
		this.mRbDescript1 = rbDescript1;
		this.mRbDescript2 = rbDescript2;
		this.mRbItems = rbItems;
		this.mRbItems1 = rbItems1;
		this.mRbItems2 = rbItems2;
		this.mRbWord = rbWord;
		this.mRbWord1 = rbWord1;
		this.mRbWord2 = rbWord2;
		this.mRgClaDetailsTab = rgClaDetailsTab;
		this.mRgClaDetailsTab1 = rgClaDetailsTab1;
		this.mRgClaDetailsTab2 = rgClaDetailsTab2;
		this.mSmartRefreshLayout = smartRefreshLayout;
		this.mTvApply = tvApply;
		this.mTvSecondTitle = tvSecondTitle;
	}

	/**
	 * The subclass stores the model, marks it dirty and requests a rebind instead of writing the
	 * views at once.
	 */
	public abstract void setViewModel(@Nullable ClaDetailsViewModel viewModel);

	@Nullable
	public ClaDetailsViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * With attachToRoot false, root only supplies layout parameters and the inflated view is not
	 * added to it.
	 */
	@NonNull
	public static ActivityClaDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityClaDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityClaDetailsBinding>inflateInternal(inflater, R.layout.activity_cla_details, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent, so the root view gets no layout parameters from a container.
	 */
	@NonNull
	public static ActivityClaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityClaDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<ActivityClaDetailsBinding>inflateInternal(inflater, R.layout.activity_cla_details, null, false, component);
	}

	/**
	 * Expects a view already inflated from activity_cla_details; the cast relies on the base bind
	 * returning this binding type for that layout.
	 */
	public static ActivityClaDetailsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityClaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityClaDetailsBinding)bind(component, view, R.layout.activity_cla_details);
	}
}
