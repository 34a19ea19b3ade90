/*
 * Finds the views of the activity_cla_details layout, wraps three included shadow layouts and a
 * no-data page, and keeps them in step with ClaDetailsViewModel. Changes arrive through
 * setViewModel, through the four view-model observables registered in executeBindings (playing
 * video, details type, apply status, second title name), or from the no-data page at local id 2.
 * onFieldChange turns each of these into one bit of mDirtyFlags. A requested rebind later runs
 * executeBindings. That method takes and clears the bits under the lock, recomputes only the
 * values whose bits are set, and writes them to the views. It then executes the included bindings.
 * Bits 0x20 (model replaced) and 0x40 (invalidateAll) appear in every mask, so either one forces a
 * full refresh.
 */
package com.melsanor.kaoyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.BR;
import com.melsanor.kaoyan.R;

public class ActivityClaDetailsBindingImpl extends ActivityClaDetailsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The layout uses 35 slots: slot 0 is the root, 13 to 16 hold the included bindings, and
		// 17 to 34 hold the views located through sViewsWithIds.
		sIncludes = new ViewDataBinding.IncludedLayouts(35);
		// Includes are registered against the slot of their container. The container in slot 1
		// holds a shadow include (slot 13) and the no-data page (slot 14). The containers in slots
		// 4 and 7 hold one shadow include each, in slots 15 and 16.
		sIncludes.setIncludes(1, 
			new String[] {"view_cla_details_shadow", "no_data_page"},
			new int[] {13, 14},
			new int[] {R.layout.view_cla_details_shadow,
				R.layout.no_data_page});
		sIncludes.setIncludes(4, 
			new String[] {"view_cla_details_shadow"},
			new int[] {15},
			new int[] {R.layout.view_cla_details_shadow});
		sIncludes.setIncludes(7, 
			new String[] {"view_cla_details_shadow"},
			new int[] {16},
			new int[] {R.layout.view_cla_details_shadow});
		// Maps each layout id to the slot where mapBindings stores that view. The private
		// constructor reads these slots by number, so renumbering here needs the same change
		// there.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mSmartRefreshLayout, 17);
		sViewsWithIds.put(R.id.mNestedScrollView, 18);
		sViewsWithIds.put(R.id.mImgIcon, 19);
		sViewsWithIds.put(R.id.mRgClaDetailsTab, 20);
		sViewsWithIds.put(R.id.mRbDescript, 21);
		sViewsWithIds.put(R.id.mLayoutClaDetails, 22);
		sViewsWithIds.put(R.id.mJzPlayer, 23);
		sViewsWithIds.put(R.id.mRgClaDetailsTab2, 24);
		sViewsWithIds.put(R.id.mRbDescript2, 25);
		sViewsWithIds.put(R.id.mImgBack, 26);
		sViewsWithIds.put(R.id.mImgDownload, 27);
		sViewsWithIds.put(R.id.mImgClaShared, 28);
		sViewsWithIds.put(R.id.mImgIcon1, 29);
		sViewsWithIds.put(R.id.mImgBack1, 30);
		sViewsWithIds.put(R.id.mImgDownload1, 31);
		sViewsWithIds.put(R.id.mImgClaShared1, 32);
		sViewsWithIds.put(R.id.mRgClaDetailsTab1, 33);
		sViewsWithIds.put(R.id.mRbDescript1, 34);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	/**
	 * mboundView1 comes from slot 13, the shadow include inside the slot-1 container, not from
	 * slot 1 itself; mboundView4 and mboundView7 likewise come from slots 15 and 16.
	 */
	@NonNull
	private final com.melsanor.kaoyan.databinding.ViewClaDetailsShadowBinding mboundView1;
	@NonNull
	private final com.melsanor.kaoyan.databinding.ViewClaDetailsShadowBinding mboundView4;
	@NonNull
	private final com.melsanor.kaoyan.databinding.ViewClaDetailsShadowBinding mboundView7;

	public ActivityClaDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root once and fills the 35-slot array that the private constructor
		// unpacks.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
	}
	private ActivityClaDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 5 is the count of local observable ids, 0 to 4, that onFieldChange dispatches on.
		super(bindingComponent, root, 5
			, (android.view.View) bindings[11]
			, (android.widget.TextView) bindings[26]
			, (android.widget.TextView) bindings[30]
			, (android.widget.ImageView) bindings[28]
			, (android.widget.ImageView) bindings[32]
			, (android.widget.ImageView) bindings[27]
			, (android.widget.ImageView) bindings[31]
			, (android.widget.ImageView) bindings[19]
			, (android.widget.ImageView) bindings[29]
			, (com.melsanor.kaoyan.databinding.NoDataPageBinding) bindings[14]
			, (cn.jzvd.JzvdStd) bindings[23]
			, (android.widget.FrameLayout) bindings[22]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
			, (com.melsanor.kaoyan.utils.ChildNestScrollView) bindings[18]
			, (android.widget.RadioButton) bindings[21]
			, (android.widget.RadioButton) bindings[34]
			, (android.widget.RadioButton) bindings[25]
			, (android.widget.RadioButton) bindings[2]
			, (android.widget.RadioButton) bindings[9]
			, (android.widget.RadioButton) bindings[5]
			, (android.widget.RadioButton) bindings[3]
			, (android.widget.RadioButton) bindings[10]
			, (android.widget.RadioButton) bindings[6]
			, (android.widget.RadioGroup) bindings[20]
			, (android.widget.RadioGroup) bindings[33]
			, (android.widget.RadioGroup) bindings[24]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.TextView) bindings[8]
			);
		// The tags on the bound views are cleared after lookup. setContainedBinding registers each
		// include as a child of this binding.
		this.V.setTag(null);
		setContainedBinding(this.mIncludeNoDataPage);
		this.mLayoutNestedContent.setTag(null);
		this.mLayoutPlayContent.setTag(null);
		this.mLayoutTitle.setTag(null);
		this.mRbItems.setTag(null);
		this.mRbItems1.setTag(null);
		this.mRbItems2.setTag(null);
		this.mRbWord.setTag(null);
		this.mRbWord1.setTag(null);
		this.mRbWord2.setTag(null);
		this.mTvApply.setTag(null);
		this.mTvSecondTitle.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (com.melsanor.kaoyan.databinding.ViewClaDetailsShadowBinding) bindings[13];
		setContainedBinding(this.mboundView1);
		this.mboundView4 = (com.melsanor.kaoyan.databinding.ViewClaDetailsShadowBinding) bindings[15];
		setContainedBinding(this.mboundView4);
		this.mboundView7 = (com.melsanor.kaoyan.databinding.ViewClaDetailsShadowBinding) bindings[16];
		setContainedBinding(this.mboundView7);
		setRootTag(root);
		// The field starts as all ones; invalidateAll overwrites it with 0x40 and schedules the
		// first pass of executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The flags are overwritten rather than ORed, and 0x40 is in every mask tested in
				// executeBindings, so the next pass recomputes every value. The children are
				// invalidated as well because they keep separate flags.
				mDirtyFlags = 0x40L;
		}
		mboundView1.invalidateAll();
		mIncludeNoDataPage.invalidateAll();
		mboundView4.invalidateAll();
		mboundView7.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// This binding's flags are read under the lock, then each child is checked in turn; any
		// pending child makes the whole binding pending.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (mboundView1.hasPendingBindings()) {
			return true;
		}
		if (mIncludeNoDataPage.hasPendingBindings()) {
			return true;
		}
		if (mboundView4.hasPendingBindings()) {
			return true;
		}
		if (mboundView7.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 5 is the only variable id accepted; any other id returns false, so callers can tell that
		// nothing was applied.
		if (5 == variableId) {
			setViewModel((com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	public void setViewModel(@Nullable com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel ViewModel) {
		// The model is stored first, then bit 0x20 is set under the lock. notifyPropertyChanged
		// tells observers of this binding about the new model, and requestRebind defers the view
		// writes to executeBindings.
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// Included bindings keep their own lifecycle owner, so each one is handed the same owner.
		super.setLifecycleOwner(lifecycleOwner);
		this.mboundView1.setLifecycleOwner(lifecycleOwner);
		this.mIncludeNoDataPage.setLifecycleOwner(lifecycleOwner);
		this.mboundView4.setLifecycleOwner(lifecycleOwner);
		this.mboundView7.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each local id sets one dirty bit: 0 video 0x1, 1 type 0x2, 2 no-data page 0x4, 3 apply
		// status 0x8, 4 second title 0x10. An unknown id returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelPlayingVideoDataObservable((androidx.databinding.ObservableField<com.melsanor.kaoyan.entity.MultiClaModuleDataEntity>) object, fieldId);
			case 1 :
				return onChangeViewModelClaDetailsTypeObservable((androidx.databinding.ObservableInt) object, fieldId);
			case 2 :
				return onChangeMIncludeNoDataPage((com.melsanor.kaoyan.databinding.NoDataPageBinding) object, fieldId);
			case 3 :
				return onChangeViewModelClaApplyStatusObservable((androidx.databinding.ObservableInt) object, fieldId);
			case 4 :
				return onChangeViewModelSecondTitleNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelPlayingVideoDataObservable(androidx.databinding.ObservableField<com.melsanor.kaoyan.entity.MultiClaModuleDataEntity> ViewModelPlayingVideoDataObservable, int fieldId) {
		// Only a BR._all notification marks the value dirty and returns true; a notification for
		// any other field id is ignored and returns false.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelClaDetailsTypeObservable(androidx.databinding.ObservableInt ViewModelClaDetailsTypeObservable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMIncludeNoDataPage(com.melsanor.kaoyan.databinding.NoDataPageBinding MIncludeNoDataPage, int fieldId) {
		// Bit 0x4 is in none of the masks in executeBindings, so a change here schedules a pass
		// without rewriting any of this binding's views; the page itself is refreshed by
		// executeBindingsOn.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelClaApplyStatusObservable(androidx.databinding.ObservableInt ViewModelClaApplyStatusObservable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSecondTitleNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondTitleNameObservable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and zeroed under the lock. Changes that arrive during the pass set
		// fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The model is read once, so every branch below uses the same instance.
		com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel viewModel = mViewModel;
		java.lang.String viewModelSecondTitleNameObservableGet = null;
		java.lang.String mRbItems1Text;
		int mRbWordVisibility;
		android.graphics.drawable.Drawable mTvSecondTitleDrawableLeft;
		java.lang.String mRbItems2Text;
		java.lang.String mRbItemsText;
		boolean viewModelClaApplyStatusObservableGetInt1;
		int mTvApplyVisibility;

		// Mask 0x7b is every bit except 0x4. The inner mask 0x6b also leaves out the title bit
		// 0x10. A title-only change therefore skips the video, type and status work, and their
		// locals keep defaults that are never applied.
		if ((dirtyFlags & 0x7bL) != 0) {
			if ((dirtyFlags & 0x6bL) != 0) {
				androidx.databinding.ObservableField<com.melsanor.kaoyan.entity.MultiClaModuleDataEntity> viewModelPlayingVideoDataObservable;
				androidx.databinding.ObservableInt viewModelClaDetailsTypeObservable;
				androidx.databinding.ObservableInt viewModelClaApplyStatusObservable;
				if (viewModel != null) {
					// read viewModel.playingVideoData
					viewModelPlayingVideoDataObservable = viewModel.getPlayingVideoDataObservable();
					// read viewModel.claDetailsType
					viewModelClaDetailsTypeObservable = viewModel.getClaDetailsTypeObservable();
					// read viewModel.claApplyStatus
					viewModelClaApplyStatusObservable = viewModel.getClaApplyStatusObservable();
				}
				else {
					viewModelPlayingVideoDataObservable = null;
					viewModelClaDetailsTypeObservable = null;
					viewModelClaApplyStatusObservable = null;
				}
				// Registering on every pass moves the listeners to the current model's
				// observables. With a null model the registrations are dropped, so the old model's
				// observables stop reaching onFieldChange.
				updateRegistration(0, viewModelPlayingVideoDataObservable);
				updateRegistration(1, viewModelClaDetailsTypeObservable);
				updateRegistration(3, viewModelClaApplyStatusObservable);

				com.melsanor.kaoyan.entity.MultiClaModuleDataEntity viewModelPlayingVideoDataObservableGet = viewModelPlayingVideoDataObservable != null ? viewModelPlayingVideoDataObservable.get() : null;
				// A missing model or observable reads as type 0, status 0 and a null video. The
				// word buttons are then hidden, the apply view is shown, the title is disabled and
				// no player icon appears.
				int viewModelClaDetailsTypeObservableGet = viewModelClaDetailsTypeObservable != null ? viewModelClaDetailsTypeObservable.get() : 0;
				int viewModelClaApplyStatusObservableGet;
				if (viewModelClaApplyStatusObservable != null) {
					viewModelClaApplyStatusObservableGet = viewModelClaApplyStatusObservable.get();
				}
				else {
					viewModelClaApplyStatusObservableGet = 0;
				}

				// read (viewModel.playingVideoData.get()) != (null)
				boolean viewModelPlayingVideoDataObservableGetNotNull = viewModelPlayingVideoDataObservableGet != null;
				// read (viewModel.claDetailsType.get()) == (1)
				boolean viewModelClaDetailsTypeObservableGetInt1 = viewModelClaDetailsTypeObservableGet == 1;
				// read (viewModel.claApplyStatus.get()) == (1)
				viewModelClaApplyStatusObservableGetInt1 = viewModelClaApplyStatusObservableGet == 1;
				if((dirtyFlags & 0x62L) != 0) {
					if(viewModelClaDetailsTypeObservableGetInt1) {
							dirtyFlags |= 0x100L;
							dirtyFlags |= 0x400L;
							dirtyFlags |= 0x4000L;
							dirtyFlags |= 0x40000L;
					}
					else {
							dirtyFlags |= 0x80L;
							dirtyFlags |= 0x200L;
							dirtyFlags |= 0x2000L;
							dirtyFlags |= 0x20000L;
					}
				}
				// Example: type 1 labels all three items buttons claList and shows the three word
				// buttons. Any other type, such as 2, uses containsClaList and sets the word
				// buttons to GONE.
				if((dirtyFlags & 0x62L) != 0) {
					// read (viewModel.claDetailsType.get()) == (1) ? @string/claList : @string/containsClaList
					mRbItems1Text = viewModelClaDetailsTypeObservableGetInt1 ? this.mRbItems1.getResources().getString(R.string.claList) : this.mRbItems1.getResources().getString(R.string.containsClaList);
					// read (viewModel.claDetailsType.get()) == (1) ? View.VISIBLE : View.GONE
					mRbWordVisibility = viewModelClaDetailsTypeObservableGetInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
					mRbItemsText = viewModelClaDetailsTypeObservableGetInt1 ? this.mRbItems.getResources().getString(R.string.claList) : this.mRbItems.getResources().getString(R.string.containsClaList);
					mRbItems2Text = viewModelClaDetailsTypeObservableGetInt1 ? this.mRbItems2.getResources().getString(R.string.claList) : this.mRbItems2.getResources().getString(R.string.containsClaList);
				}
				else {
					mRbItemsText = null;
					mRbItems2Text = null;
					mRbItems1Text = null;
					mRbWordVisibility = 0;
				}
				// the player icon is shown for a playing video of type 1 with apply status 1
				boolean showPlayerIcon = viewModelPlayingVideoDataObservableGetNotNull & (viewModelClaDetailsTypeObservableGetInt1 & viewModelClaApplyStatusObservableGetInt1);
				if((dirtyFlags & 0x6bL) != 0) {
					if(showPlayerIcon) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
				// Example: with video and type 1 set but status 0, showPlayerIcon is false, so a
				// null drawable is applied and any earlier icon is removed.
				mTvSecondTitleDrawableLeft = showPlayerIcon ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mTvSecondTitle.getContext(), R.drawable.vector_ic_cla_player_02) : null;
				if((dirtyFlags & 0x68L) != 0) {
					// read (viewModel.claApplyStatus.get()) == (0)
					boolean viewModelClaApplyStatusObservableGetInt0 = viewModelClaApplyStatusObservableGet == 0;
					if((dirtyFlags & 0x68L) != 0) {
						if(viewModelClaApplyStatusObservableGetInt0) {
								dirtyFlags |= 0x10000L;
						}
						else {
								dirtyFlags |= 0x8000L;
						}
					}
					// read (viewModel.claApplyStatus.get()) == (0) ? View.VISIBLE : View.GONE
					mTvApplyVisibility = viewModelClaApplyStatusObservableGetInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
				}
				else {
					mTvApplyVisibility = 0;
				}
			}
			else {
				mRbItemsText = null;
				mRbItems2Text = null;
				mTvSecondTitleDrawableLeft = null;
				mRbItems1Text = null;
				viewModelClaApplyStatusObservableGetInt1 = false;
				mRbWordVisibility = 0;
				mTvApplyVisibility = 0;
			}
			// The second title has its own mask, 0x70, so a title change rereads only this
			// observable. The value stays null when the model or observable is missing, which
			// clears the text.
			if ((dirtyFlags & 0x70L) != 0) {
				androidx.databinding.ObservableField<java.lang.String> viewModelSecondTitleNameObservable;
				if (viewModel != null) {
					// read viewModel.secondTitleName
					viewModelSecondTitleNameObservable = viewModel.getSecondTitleNameObservable();
				}
				else {
					viewModelSecondTitleNameObservable = null;
				}
				updateRegistration(4, viewModelSecondTitleNameObservable);
				if (viewModelSecondTitleNameObservable != null) {
					// read viewModel.secondTitleName.get()
					viewModelSecondTitleNameObservableGet = viewModelSecondTitleNameObservable.get();
				}
			}
		}
		else {
			mRbItemsText = null;
			mRbItems2Text = null;
			mTvSecondTitleDrawableLeft = null;
			viewModelSecondTitleNameObservableGet = null;
			mRbItems1Text = null;
			viewModelClaApplyStatusObservableGetInt1 = false;
			mTvApplyVisibility = 0;
			mRbWordVisibility = 0;
		}
		// These three writes share the apply-status mask. Status 0 shows V and mTvApply, and any
		// other status hides both. The title is enabled only for status 1, so status 2 both hides
		// the apply view and disables the title.
		if ((dirtyFlags & 0x68L) != 0) {
			this.V.setVisibility(mTvApplyVisibility);
			this.mTvApply.setVisibility(mTvApplyVisibility);
			this.mTvSecondTitle.setEnabled(viewModelClaApplyStatusObservableGetInt1);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRbItems, mRbItemsText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRbItems1, mRbItems1Text);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRbItems2, mRbItems2Text);
			this.mRbWord.setVisibility(mRbWordVisibility);
			this.mRbWord1.setVisibility(mRbWordVisibility);
			this.mRbWord2.setVisibility(mRbWordVisibility);
		}
		if ((dirtyFlags & 0x6bL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mTvSecondTitle, mTvSecondTitleDrawableLeft);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvSecondTitle, viewModelSecondTitleNameObservableGet);
		}
		// The three shadow includes receive the same model instance, and only when it is replaced
		// or everything is invalidated.
		if ((dirtyFlags & 0x60L) != 0) {

				this.mboundView1.setViewModel(viewModel);
				this.mboundView4.setViewModel(viewModel);
				this.mboundView7.setViewModel(viewModel);
		}
		// Children run after this binding's views are written, so they work with the model just
		// passed to them.
		executeBindingsOn(mboundView1);
		executeBindingsOn(mIncludeNoDataPage);
		executeBindingsOn(mboundView4);
		executeBindingsOn(mboundView7);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
