/*
 * Binds a document sample screen to its view model. Setters and an observed flag set bits in
 * mDirtyFlags, and executeBindings later reads and clears those bits under the instance lock,
 * pushing only the affected values into the views. Bit 0x1 marks a change in the view model's zoom
 * observable, 0x2 a new view model and 0x4 a full invalidation. The constructor runs invalidateAll
 * so the first pass binds everything. The back and forward buttons share one cached click listener
 * that forwards to the view model.
 */
package com.ralmetro.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fullstory.FS;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.documents.sample.DocumentSampleViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentDocumentSampleBindingImpl extends FragmentDocumentSampleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 of the bindings array are filled by finding these ids in the view tree;
        // the constructor clears tags only on the other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jE, 6);
        sViewsWithIds.put(R.id.o8, 7);
    }
    private final CoordinatorLayout rootLayout;
    private final LinearLayout mboundView1;
    /**
     * Cached listener reused across rebinds; executeBindings creates it the first time it is
     * needed and repoints it at the current view model.
     */
    private OnClickListenerImpl mViewModelOnImageClickAndroidViewViewAdapter;

    public FragmentDocumentSampleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-entry array, slots 0 to 7, from the root view, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentSampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, slot 0, for the zoom flag registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (Toolbar) bindings[6]
            );
        this.container.setTag(null);
        this.sourceText.setTag(null);
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[3];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll comes last so every field above is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the full-rebind bit 0x4, which passes
                // both the 0x7 and the 0x6 tests in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves state untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DocumentSampleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DocumentSampleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the description, icons, ID-document flag and
            // listener, as well as the zoom flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only the whole-object change id marks bit 0x1. Returning true tells the base class a
        // rebind is needed, and that pass recolours only the container.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentSampleViewModel viewModel = mViewModel;
        long dirtyLoading = dirtyFlags & 0x7L;
        ObservableBoolean viewModelLoading = null;
        Spanned viewModelDescriptionText = null;
        int containerBackgroundColor = 0;
        OnClickListenerImpl viewModelOnImageClickListener;
        int primaryIconRes;
        int secondaryIconRes;
        boolean viewModelIsIdDocument;

        // 0x7 is any of the three input bits; with none set, only defaults are assigned and no
        // view is touched.
        if (dirtyLoading != 0) {
            // Per-view-model values are read only when the view model changed or everything was
            // invalidated. When only the zoom flag changed (0x1), the defaults in the else branch
            // are not written, because the view updates below use the same 0x6 test.
            if ((dirtyFlags & 0x6L) != 0) {
                Integer viewModelPrimaryIconRes;
                Integer viewModelSecondaryIconRes;
                // A null view model yields a null listener, which clears the buttons' click
                // handlers, and icon resource 0.
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getDescriptionText();
                    OnClickListenerImpl listener = mViewModelOnImageClickAndroidViewViewAdapter;
                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                        mViewModelOnImageClickAndroidViewViewAdapter = listener;
                    }
                    viewModelOnImageClickListener = listener.setValue(viewModel);
                    viewModelPrimaryIconRes = viewModel.getPrimaryIconRes();
                    viewModelSecondaryIconRes = viewModel.getSecondaryIconRes();
                    viewModelIsIdDocument = viewModel.isIdDocument();
                } else {
                    viewModelOnImageClickListener = null;
                    viewModelPrimaryIconRes = null;
                    viewModelSecondaryIconRes = null;
                    viewModelIsIdDocument = false;
                }
                // safeUnbox turns a null Integer into 0.
                primaryIconRes = safeUnbox(viewModelPrimaryIconRes);
                secondaryIconRes = safeUnbox(viewModelSecondaryIconRes);
            } else {
                viewModelOnImageClickListener = null;
                primaryIconRes = 0;
                secondaryIconRes = 0;
                viewModelIsIdDocument = false;
            }

            if (viewModel != null) {
                // Re-registering on every pass moves the observation from a previous view model's
                // flag to the current one, or drops it when the view model is null.
                viewModelLoading = viewModel.getZoomActive();
            }
            updateRegistration(0, viewModelLoading);

            boolean viewModelLoadingGet = false;
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
            if (dirtyLoading != 0) {
                dirtyFlags |= viewModelLoadingGet ? 0x10L : 0x8L;
            }

            // Example: zoom active true picks R.color.A0. False, or a null observable, picks
            // R.color.s1.
            containerBackgroundColor = getColorFromResource(container, viewModelLoadingGet ? R.color.A0 : R.color.s1);
        } else {
            viewModelOnImageClickListener = null;
            secondaryIconRes = 0;
            viewModelIsIdDocument = false;
            primaryIconRes = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.sourceText, viewModelDescriptionText);
            this.backButton.setOnClickListener(viewModelOnImageClickListener);
            FS.Resources_setImageResource(this.backButton, secondaryIconRes);
            this.forwardButton.setOnClickListener(viewModelOnImageClickListener);
            FS.Resources_setImageResource(this.forwardButton, primaryIconRes);
            BindingAdapterKt.setVisibleOrGone(this.mboundView1, viewModelIsIdDocument);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private DocumentSampleViewModel value;
        /**
         * Returns null for a null view model, so setOnClickListener receives null instead of a
         * listener that would call into a null value.
         */
        public OnClickListenerImpl setValue(DocumentSampleViewModel value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            else {
                return this;
            }
        }
        @Override
        public void onClick(View androidView) {
            // Passes the tapped view through; both the back and the forward button reach this same
            // method.
            value.onImageClick(androidView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
