/*
 * Concrete binding for fragment_course_word that nests the NoDataPageBinding of an included
 * no_data_page layout and forwards calls to it. invalidateAll, setLifecycleOwner and
 * hasPendingBindings all pass through to the child as well. executeBindings has no expressions of
 * its own, so it clears its flags and then runs the child's pending bindings. Changes signalled by
 * the child arrive through onFieldChange as slot 0.
 */
package com.melsanor.kaoyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;

public class FragmentCourseWordBindingImpl extends FragmentCourseWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 is the bindings array size. The include under slot 0 (the root) fills slot 1 with a
        // binding for R.layout.no_data_page.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"no_data_page"},
            new int[] {1},
            new int[] {R.layout.no_data_page});
        sViewsWithIds = new SparseIntArray();
        // The word list is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.mRvWordList, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCourseWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCourseWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the included binding itself.
        super(bindingComponent, root, 1
            , (com.melsanor.kaoyan.databinding.NoDataPageBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the child so its change notifications reach this binding's onFieldChange.
        setContainedBinding(mIncludeNoDataPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both layers refresh on the next pass.
        mIncludeNoDataPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the child has work queued.
        if (mIncludeNoDataPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any lifecycle-aware data it uses follows
        // this screen.
        mIncludeNoDataPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMIncludeNoDataPage((com.melsanor.kaoyan.databinding.NoDataPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMIncludeNoDataPage(com.melsanor.kaoyan.databinding.NoDataPageBinding MIncludeNoDataPage, int fieldId) {
        // fieldId 0 raises bit 0 and reports the binding dirty, which schedules a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings as part of this pass, so the child is up to date once the
        // parent finishes.
        executeBindingsOn(mIncludeNoDataPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mIncludeNoDataPage
        flag 1 (0x2L): null
    flag mapping end*/
}
