/*
 * Binds one child row of the course list: it shows the course name with a color that depends on
 * the play state, sets whether the whole row is clickable, and routes clicks on the word image to
 * the listener. Setters record dirty bits and request a rebind. executeBindings turns those bits
 * into view updates. The click path runs separately through mCallback3 into
 * _internalCallbackInvoke, which reads the current listener and data when the click happens.
 */
package com.melsanor.kaoyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsanor.kaoyan.R;

public class ItemClaItemsChild01BindingImpl extends ItemClaItemsChild01Binding implements com.melsanor.kaoyan.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 hold views with ids but no expressions. Slots 1 and 2, the title text and
        // the word image, are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mImgPlayStatus, 3);
        sViewsWithIds.put(R.id.mTvPlayStatus, 4);
        sViewsWithIds.put(R.id.mImgLiveStatus, 5);
        sViewsWithIds.put(R.id.v, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback3;

    public ItemClaItemsChild01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: slot 0 is the root ConstraintLayout and slots 1 to 6 are the child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemClaItemsChild01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags on the expression-bound views once they are mapped.
        this.mImgWord.setTag(null);
        this.mTvChildTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.melsanor.kaoyan.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full invalidation, 0x4 is data and 0x2 is the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 3 and 1 are the generated identifiers for position, listener and data. Any other
        // id returns false.
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setListener((com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsChildAdapter.ClaItemsChildItemClickListener) variable);
        }
        else if (1 == variableId) {
            setData((com.melsanor.kaoyan.entity.MultiClaModuleDataEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read the position.
        this.mPosition = Position;
    }

    public void setListener(@Nullable com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsChildAdapter.ClaItemsChildItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener is read from mListener when the callback fires, so a replacement takes
            // effect on the next click without waiting for a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setData(@Nullable com.melsanor.kaoyan.entity.MultiClaModuleDataEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed in, so earlier pending bits survive until the next executeBindings pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes made during this pass schedule another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsChildAdapter.ClaItemsChildItemClickListener listener = mListener;
        com.melsanor.kaoyan.entity.MultiClaModuleDataEntity data = mData;
        int dataSourceType = 0;
        java.lang.String mTextCourseName = null;
        boolean shouldDrawableVisible = false;
        java.lang.Integer dataSourceType2 = null;
        int mTvChildTitleColor = 0;
        boolean shouldImgWordVisible = false;
        boolean isShowingGray = false;
        boolean isClickable = false;

        if ((dirtyFlags & 0xcL) != 0) {



                // With null data isPlaying stays 0 and counts as not playing. The title is then
                // null and colored cl_333333, and the row is clickable.
                if (data != null) {
                    // read data.isPlaying()
                    dataSourceType = data.isPlaying();
                    // read data.course_name
                    mTextCourseName = data.getCourse_name();
                }


                // read (data.isPlaying() != 1)
                shouldDrawableVisible = (dataSourceType != 1);
                // read (data.isPlaying() == 1)
                isShowingGray = (dataSourceType == 1);
            // For a playing entry (isPlaying() == 1) this sets 0x10, which makes the source_type
            // block below run only in that case, because isClickable needs source_type only then.
            if((dirtyFlags & 0xcL) != 0) {
                if(shouldDrawableVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(isShowingGray) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (data.isPlaying() == 1) ? @color/cl_main : @color/cl_333333
                mTvChildTitleColor = isShowingGray ? getColorFromResource(mTvChildTitle, R.color.cl_main) : getColorFromResource(mTvChildTitle, R.color.cl_333333);
        }
        // Example: isPlaying() == 1 with source_type 2 gives shouldImgWordVisible true, so the row
        // stays clickable. With source_type 3, or null (safeUnbox turns null into 0), it stays
        // false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (data != null) {
                    // read data.source_type
                    dataSourceType2 = data.getSource_type();
                }


                // read safeUnbox(data.source_type)
                shouldImgWordVisible = androidx.databinding.ViewDataBinding.safeUnbox(dataSourceType2) == 2;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // clickable when not playing, otherwise only for source type 2
                isClickable = shouldDrawableVisible ? true : shouldImgWordVisible;
        }

        // Bit 0x8 comes only from invalidateAll, so the word image click handler is attached on
        // the first bind and on full invalidations, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.melsanor.kaoyan.utils.CustomDataBindings.onClick(this.mImgWord, mCallback3);
        }
        // Text, color and clickability are written together whenever data changed or everything
        // was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvChildTitle, mTextCourseName);
            this.mTvChildTitle.setTextColor(mTvChildTitleColor);
            this.mboundView0.setClickable(isClickable);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // listener
        com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsChildAdapter.ClaItemsChildItemClickListener listener = mListener;
        // data
        com.melsanor.kaoyan.entity.MultiClaModuleDataEntity data = mData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Listener and data are read when the word image is clicked. With no listener the click
        // does nothing, and null data is passed on as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.openLearnWord(data);
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
