/*
 * Binds one chapter chip in a horizontal list. A single TextView shows the chapter's course name
 * and gets one of two background drawables, chosen by whether the entity's isPlaying() returns 1.
 * Taps are forwarded to the adapter's item click listener together with the position and data.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object's lock and updates only the parts whose inputs
 * changed. Clicks pass through an OnClickListener wrapper with id 1 back into
 * _internalCallbackOnClick, which reads the fields at tap time rather than at bind time.
 */
package com.melsanor.kaoyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsanor.kaoyan.R;

/**
 * Implements the callback Listener so the shared OnClickListener wrapper created below can route
 * taps on the chip back into this binding.
 */
public class ItemHorChapterRv01BindingImpl extends ItemHorChapterRv01Binding implements com.melsanor.kaoyan.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-to-slot table are supplied, so mapBindings finds the single
     * view only through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and fills a one-slot array; slot 0 holds the chapter TextView
     * that the private constructor hands to the superclass.
     */
    public ItemHorChapterRv01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHorChapterRv01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the binding tag that mapBindings used to locate this view, freeing the tag for
        // other use.
        this.mTvClaChapterName.setTag(null);
        // Registers this binding on the root view so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsanor.kaoyan.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the constructor must finish wiring mCallback1 before
        // this, because the full pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with only 0x8, yet this still refreshes
                // everything: 0x8 & 0xC is nonzero, so text and background bind, and 0x8 & 0x8
                // attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 3 and 1 map to position, listener and data; any other id returns false so callers
        // can tell the variable is not used by this layout.
        boolean variableSet = true;
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setListener((com.melsanor.kaoyan.ui.cladetails.adapter.HorChapterRvAdapter.HorChapterRvItemClickListener) variable);
        }
        else if (1 == variableId) {
            setData((com.melsanor.kaoyan.entity.MultiClaModuleDataEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 lies outside both masks checked in executeBindings, so a new position
            // changes no view; the click callback reads mPosition directly when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.melsanor.kaoyan.ui.cladetails.adapter.HorChapterRvAdapter.HorChapterRvItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like position, the listener bit triggers no view update; only the tap path uses the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.melsanor.kaoyan.entity.MultiClaModuleDataEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is inside the 0xC mask, so a new data object refreshes the text and
            // background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.melsanor.kaoyan.ui.cladetails.adapter.HorChapterRvAdapter.HorChapterRvItemClickListener listener = mListener;
        com.melsanor.kaoyan.entity.MultiClaModuleDataEntity data = mData;
        boolean dataIsPlaying1 = false;
        int dataIsPlaying = 0;
        android.graphics.drawable.Drawable bgRes = null;
        java.lang.String dataCourseName = null;

        // 0xC combines the data bit (0x4) with the full-invalidate bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With null data isPlaying stays 0 and the name stays null, so the text is cleared
                // and the _01 background is used.
                if (data != null) {
                    // read data.isPlaying()
                    dataIsPlaying = data.isPlaying();
                    // read data.course_name
                    dataCourseName = data.getCourse_name();
                }


                // read (data.isPlaying()) == (1)
                dataIsPlaying1 = (dataIsPlaying) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(dataIsPlaying1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read data.isPlaying() == 1 ? @drawable/bg_item_hor_chapter_02 : @drawable/bg_item_hor_chapter_01
                bgRes = dataIsPlaying1 ? (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(mTvClaChapterName.getContext(), R.drawable.bg_item_hor_chapter_02) : (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(mTvClaChapterName.getContext(), R.drawable.bg_item_hor_chapter_01);
        }
        // Example: isPlaying() returning 1 gives bg_item_hor_chapter_02, while 0, 2 or null data
        // gives bg_item_hor_chapter_01; the drawable is resolved with AppCompatResources against
        // the TextView's context.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mTvClaChapterName, bgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvClaChapterName, dataCourseName);
        }
        // Only invalidateAll sets 0x8, so the click wrapper is attached on full rebinds and not on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mTvClaChapterName.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.melsanor.kaoyan.ui.cladetails.adapter.HorChapterRvAdapter.HorChapterRvItemClickListener listener = mListener;
        // data
        com.melsanor.kaoyan.entity.MultiClaModuleDataEntity data = mData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the tap is ignored; position and data are passed as they are, even when
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onHorChapterRvItemClickListener(position, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): listener
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.isPlaying() == 1 ? @drawable/bg_item_hor_chapter_02 : @drawable/bg_item_hor_chapter_01
        flag 5 (0x20L): data.isPlaying() == 1 ? @drawable/bg_item_hor_chapter_02 : @drawable/bg_item_hor_chapter_01
    flag mapping end*/
}
