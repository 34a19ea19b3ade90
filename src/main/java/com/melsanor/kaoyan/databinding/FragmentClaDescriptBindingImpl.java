/*
 * Concrete binding for fragment_cla_descript that fills the parent's view fields and recomputes
 * texts and visibilities from two observables on ClaDetailsViewModel: the product info field and
 * the apply status int. Setting the model, or a change signalled by either observable, ORs a bit
 * into mDirtyFlags and leads to a rebind. executeBindings takes a snapshot of the flags, moves its
 * listeners onto whatever observables the current model returns, and writes only the views whose
 * input bits are set. Bits 0 to 3 are inputs. Bits 4 and above are set only on the local copy, to
 * record which branch of a conditional was taken. mDirtyFlags is read and written inside
 * synchronized(this) in each method here.
 */
package com.melsanor.kaoyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.entity.ClaProductInfoEntity;
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel;
import com.melsanor.kaoyan.utils.NumFormat;

public class FragmentClaDescriptBindingImpl extends FragmentClaDescriptBinding {

    /**
     * No layouts are included here, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to fixed slots in the bindings array. mapBindings puts mTvMark in slot 6
     * and the WebView in slot 7; slots 0 to 5 are the views the constructor casts and clears tags
     * on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvMark, 6);
        sViewsWithIds.put(R.id.mTvClaDescript, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 8 is the size of the bindings array, covering slots 0 to 7.
     */
    public FragmentClaDescriptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentClaDescriptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching localFieldIds 0 and 1 used by
        // updateRegistration and onFieldChange. The slot-to-view mapping here must match the
        // layout; for example, slot 1 is the title and slot 7 the WebView.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.MTvClaDescript.setTag(null);
        this.MTvClaPrice2.setTag(null);
        this.MTvPrice.setTag(null);
        this.mTvClaPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClaTitle.setTag(null);
        // Attaches this binding to the root view so a later bind on that view can find it.
        setRootTag(root);
        // Marks every view dirty so the first pass fills all texts and visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3. Each mask in executeBindings (0xf, 0xe, 0xd) contains it, so a
                // full invalidate rewrites every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this binding accepts. Any other id leaves the model unchanged
        // and returns false.
        if (5 == variableId) {
            setViewModel((com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 falls inside all three masks, so a new model refreshes texts, listener
            // registrations and visibilities.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding's properties see that the view model changed,
        // before the rebind runs.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the slot that executeBindings registers
                // claDetailsInfoObservable under.
                return onChangeViewModelClaDetailsInfoObservable((androidx.databinding.ObservableField<com.melsanor.kaoyan.entity.ClaProductInfoEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelClaApplyStatusObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClaDetailsInfoObservable(androidx.databinding.ObservableField<com.melsanor.kaoyan.entity.ClaProductInfoEntity> ViewModelClaDetailsInfoObservable, int fieldId) {
        // fieldId 0 signals a change to the observable as a whole, such as a new value set on it.
        // Only then is bit 0 raised, and returning true reports the binding as dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClaApplyStatusObservable(androidx.databinding.ObservableInt ViewModelClaApplyStatusObservable, int fieldId) {
        // Same rule for the apply status observable in slot 1, which raises bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClaDetailsViewModel viewModel = mViewModel;
        ObservableField<ClaProductInfoEntity> viewModelClaDetailsInfoObservable = null;
        ObservableInt viewModelClaApplyStatusObservable = null;
        ClaProductInfoEntity viewModelClaDetailsInfoObservableGet = null;
        int viewModelClaApplyStatusObservableGet = 0;
        java.lang.String viewModelClaDetailsInfoObservableGetSalePrice = null;
        java.lang.String viewModelClaDetailsInfoObservableGetOrgiPrice = null;
        java.lang.String viewModelClaDetailsInfoObservableGetProductName = null;
        java.lang.String viewModelClaDetailsInfoObservableGetServiceIntro = null;
        java.lang.String mTvClaPrice2AndroidStringRmbOrgiPrice = null;
        java.lang.String salePriceIsFreeAndroidStringFreeSalePrice = null;
        boolean claApplyStatusIsApplied = false;
        boolean salePriceIsFree = false;
        boolean orgiPriceIsFree = false;
        boolean appliedOrOrgiPriceIsFree = false;
        int appliedOrSalePriceIsFreeGoneVisible = 0;
        int appliedGoneVisible = 0;
        int appliedOrOrgiPriceIsFreeGoneVisible = 0;

        // 0xf holds every input bit, so any change reaches this block.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.claDetailsInfoObservable
                    viewModelClaDetailsInfoObservable = viewModel.getClaDetailsInfoObservable();
                    // read viewModel.claApplyStatusObservable
                    viewModelClaApplyStatusObservable = viewModel.getClaApplyStatusObservable();
                }
            // Moves each slot's listener to the observable the current model returns. A null
            // observable, for example when the model is null, leaves that slot without a listener.
            updateRegistration(0, viewModelClaDetailsInfoObservable);
            updateRegistration(1, viewModelClaApplyStatusObservable);

                if (viewModelClaDetailsInfoObservable != null) {
                    // read viewModel.claDetailsInfoObservable.get()
                    viewModelClaDetailsInfoObservableGet = viewModelClaDetailsInfoObservable.get();
                }
                if (viewModelClaApplyStatusObservable != null) {
                    // read viewModel.claApplyStatusObservable.get()
                    viewModelClaApplyStatusObservableGet = viewModelClaApplyStatusObservable.get();
                }
                if (viewModelClaDetailsInfoObservableGet != null) {
                    // read viewModel.claDetailsInfoObservable.get().getSale_price()
                    viewModelClaDetailsInfoObservableGetSalePrice = viewModelClaDetailsInfoObservableGet.getSale_price();
                }

                // read viewModel.claApplyStatusObservable.get() == 1
                claApplyStatusIsApplied = viewModelClaApplyStatusObservableGet == 1;
            if((dirtyFlags & 0xfL) != 0) {
                if(claApplyStatusIsApplied) {
                        // When applied, bit 4 stays clear, so the block that parses the original
                        // price below is skipped; its result cannot change the outcome.
                        dirtyFlags |= 0x20L;
                }
                else {
                        // Bit 4 is raised only when not applied, and it is what later lets
                        // orgiPriceIsFree be computed.
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(claApplyStatusIsApplied) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read NumFormat.strToDouble(sale_price) == 0
                salePriceIsFree = NumFormat.strToDouble(viewModelClaDetailsInfoObservableGetSalePrice) == 0;
            if((dirtyFlags & 0xdL) != 0) {
                if(salePriceIsFree) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(claApplyStatusIsApplied || salePriceIsFree) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read (applied || sale price free) ? View.GONE : View.VISIBLE
                appliedOrSalePriceIsFreeGoneVisible = (claApplyStatusIsApplied || salePriceIsFree) ? View.GONE : View.VISIBLE;
            if((dirtyFlags & 0xeL) != 0) {
                // read applied ? View.GONE : View.VISIBLE
                appliedGoneVisible = claApplyStatusIsApplied ? View.GONE : View.VISIBLE;
            }
            // 0xd leaves out bit 1, so a change of apply status alone does not re-read or rewrite
            // any of the four texts.
            if((dirtyFlags & 0xdL) != 0) {
                if (viewModelClaDetailsInfoObservableGet != null) {
                    // read viewModel.claDetailsInfoObservable.get().getOrgi_price()
                    viewModelClaDetailsInfoObservableGetOrgiPrice = viewModelClaDetailsInfoObservableGet.getOrgi_price();
                    // read viewModel.claDetailsInfoObservable.get().getProduct_name()
                    viewModelClaDetailsInfoObservableGetProductName = viewModelClaDetailsInfoObservableGet.getProduct_name();
                    // read viewModel.claDetailsInfoObservable.get().getService_intro()
                    viewModelClaDetailsInfoObservableGetServiceIntro = viewModelClaDetailsInfoObservableGet.getService_intro();
                }
                // read MTvClaPrice2.getResources().getString(R.string._rmb) + orgi_price
                mTvClaPrice2AndroidStringRmbOrgiPrice = MTvClaPrice2.getResources().getString(R.string._rmb) + viewModelClaDetailsInfoObservableGetOrgiPrice;
            }
        }

        // Bit 4 is set only when not applied, so the original price is read and parsed only in
        // that case.
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModelClaDetailsInfoObservableGet != null) {
                // read viewModel.claDetailsInfoObservable.get().getOrgi_price()
                viewModelClaDetailsInfoObservableGetOrgiPrice = viewModelClaDetailsInfoObservableGet.getOrgi_price();
            }
            // read NumFormat.strToDouble(orgi_price) == 0
            orgiPriceIsFree = NumFormat.strToDouble(viewModelClaDetailsInfoObservableGetOrgiPrice) == 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // read sale price free ? mTvClaPrice.getResources().getString(R.string.free) : sale_price
            salePriceIsFreeAndroidStringFreeSalePrice = salePriceIsFree ? mTvClaPrice.getResources().getString(R.string.free) : viewModelClaDetailsInfoObservableGetSalePrice;
        }

        if ((dirtyFlags & 0xfL) != 0) {
                // read applied ? true : orgi price free
                appliedOrOrgiPriceIsFree = claApplyStatusIsApplied ? true : orgiPriceIsFree;
            if((dirtyFlags & 0xfL) != 0) {
                if(appliedOrOrgiPriceIsFree) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (applied || orgi price free) ? View.GONE : View.VISIBLE
                appliedOrOrgiPriceIsFreeGoneVisible = appliedOrOrgiPriceIsFree ? View.GONE : View.VISIBLE;
        }

        // Text is written only when info, model or a full invalidate is dirty.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.MTvClaDescript, viewModelClaDetailsInfoObservableGetServiceIntro);
            TextViewBindingAdapter.setText(this.MTvClaPrice2, mTvClaPrice2AndroidStringRmbOrgiPrice);
            TextViewBindingAdapter.setText(this.mTvClaPrice, salePriceIsFreeAndroidStringFreeSalePrice);
            TextViewBindingAdapter.setText(this.tvClaTitle, viewModelClaDetailsInfoObservableGetProductName);
        }
        // These two visibilities depend on both the status and the prices, so any input bit
        // reaches them.
        if ((dirtyFlags & 0xfL) != 0) {
            this.MTvClaPrice2.setVisibility(appliedOrOrgiPriceIsFreeGoneVisible);
            this.MTvPrice.setVisibility(appliedOrSalePriceIsFreeGoneVisible);
        }
        // 0xe leaves out bit 0, so the sale price view's visibility depends only on the apply
        // status. A price change alone leaves it as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mTvClaPrice.setVisibility(appliedGoneVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.claDetailsInfoObservable
        flag 1 (0x2L): viewModel.claApplyStatusObservable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): applied ? true : orgi price free
        flag 5 (0x20L): applied ? true : orgi price free
        flag 6 (0x40L): (applied || orgi price free) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (applied || orgi price free) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): applied ? View.GONE : View.VISIBLE
        flag 9 (0x200L): applied ? View.GONE : View.VISIBLE
        flag 10 (0x400L): sale price free ? free text : sale price
        flag 11 (0x800L): sale price free ? free text : sale price
        flag 12 (0x1000L): (applied || sale price free) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): (applied || sale price free) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
