/*
 * Connects the study fragment's layout to a StudyViewModel. The constructor sorts the inflated
 * views into numbered slots. Each setter or observed change ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes those bits, reads the model's
 * noHasDataEnableObservable and sets the link's visibility. The included no-data page is a child
 * binding, so invalidation, pending checks, the lifecycle owner and each bind pass are passed on
 * to it. mDirtyFlags is shared between threads and is read and written only inside
 * synchronized(this).
 */
package com.melsanor.kaoyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.BR;
import com.melsanor.kaoyan.R;

/**
 * Shows mTvGoToLearn only while viewModel.noHasDataEnableObservable is true, that is after a load
 * that returned an empty list.
 */
public class FragmentStudyLayoutBindingImpl extends FragmentStudyLayoutBinding {

    /**
     * Static and shared by every instance; only mapBindings in the public constructor reads it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is mTvGoToLearn (tag binding_1). The no_data_page include is a direct child of
        // the root and takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the view that holds the include, and the three arrays are parallel, one entry
        // per include.
        sIncludes.setIncludes(0, 
            new String[] {"no_data_page"},
            new int[] {2},
            new int[] {R.layout.no_data_page});
        // Views that have ids but no expressions come after the tagged ones: refresh layout 3,
        // list 4. Counting root 0, link 1 and include 2 gives the 5 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 3);
        sViewsWithIds.put(R.id.mRvStudy, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStudyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 5 objects indexed by those
        // slots, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStudyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is viewModel.noHasDataEnableObservable, 1 is the include.
        super(bindingComponent, root, 2
            , (com.melsanor.kaoyan.databinding.NoDataPageBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this binding the container of the include, so a rebind the include asks for is
        // scheduled through this binding.
        setContainedBinding(this.mIncludeNoPage);
        // Clearing the binding tag that mapBindings used to find the view leaves the tag free for
        // other code.
        this.mTvGoToLearn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Sets the full-refresh bit and schedules a first pass, so the link gets a visibility even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 alone passes the 0xd mask, so the next pass recomputes
                // visibility from whatever model is set.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately; its bindings
        // then run inside this binding's executeBindingsOn call.
        mIncludeNoPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True also when only the include has work waiting.
        if (mIncludeNoPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding uses for viewModel, and a value of another type throws
        // ClassCastException at the cast. Any other id returns false so the caller can tell it was
        // not taken.
        if (5 == variableId) {
            setViewModel((com.melsanor.kaoyan.ui.study.StudyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsanor.kaoyan.ui.study.StudyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set even when the same model is passed again, so the next pass re-reads the
            // observable and moves the registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the include uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mIncludeNoPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the registration index: 0 from updateRegistration(0, ...) in
        // executeBindings, 1 for the include. Returning true tells the base class a bit was marked
        // and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoHasDataEnableObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMIncludeNoPage((com.melsanor.kaoyan.databinding.NoDataPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoHasDataEnableObservable(androidx.databinding.ObservableBoolean ViewModelNoHasDataEnableObservable, int fieldId) {
        // ObservableBoolean reports a set() as BR._all; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMIncludeNoPage(com.melsanor.kaoyan.databinding.NoDataPageBinding MIncludeNoPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change made during this pass sets a new bit and
        // causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsanor.kaoyan.ui.study.StudyViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelNoHasDataEnableObservable = null;
        boolean viewModelNoHasDataEnableObservableGet = false;
        int mTvGoToLearnVisibility = 0;

        // 0xd is the observable (0x1), the view model (0x4) or full refresh (0x8). With a null
        // model the flag reads false and the link is GONE.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.noHasDataEnableObservable
                    viewModelNoHasDataEnableObservable = viewModel.getNoHasDataEnableObservable();
                }
                // Moves the listener to the current model's observable.
                updateRegistration(0, viewModelNoHasDataEnableObservable);


                if (viewModelNoHasDataEnableObservable != null) {
                    // read viewModel.noHasDataEnableObservable.get()
                    viewModelNoHasDataEnableObservableGet = viewModelNoHasDataEnableObservable.get();
                }
            // 0x20 and 0x10 record only which side of the ternary was taken, on the local copy;
            // nothing later in this method reads them. Example: model set with the observable true
            // gives 0x4, then 0x24, and the link is VISIBLE.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelNoHasDataEnableObservableGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.noHasDataEnableObservable.get() ? View.VISIBLE : View.GONE
                mTvGoToLearnVisibility = ((viewModelNoHasDataEnableObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Skipped when only the include changed: 0x2 & 0xd is 0, so only executeBindingsOn
            // below does work.
            this.mTvGoToLearn.setVisibility(mTvGoToLearnVisibility);
        }
        // Runs the include's pending bindings in the same pass, after this layout's own view.
        executeBindingsOn(mIncludeNoPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noHasDataEnableObservable
        flag 1 (0x2L): mIncludeNoPage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.noHasDataEnableObservable.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.noHasDataEnableObservable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
