/*
 * Binds the Spanish-regulation order screen, which has no variables. On a full rebind it sets the
 * title, header, body, footer, note and accept-button texts from fixed string resources, and sets
 * the comment field's hint. The included toolbar-section binding is observed in slot 0; its
 * changes set bit 0x1, and the resulting pass only executes the nested toolbar. invalidateAll sets
 * the full-rebind bit 0x2, so the texts are applied once after construction and again only on a
 * later invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentOrderSpanishRegulationBindingImpl extends FragmentOrderSpanishRegulationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The toolbar-section include sits inside the AppBarLayout at index 1, and its binding
        // takes slot 9 of the 14-slot array.
        sIncludes.setIncludes(1, new String[]{"toolbar_section"}, new int[]{9}, new int[]{R.layout.Wh});
        // Slots 10 to 13 hold the scroll view, logo, divider and cancel button, all found by id.
        // The constructor does not clear tags on these four.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ir, 10);
        sViewsWithIds.put(R.id.Dc, 11);
        sViewsWithIds.put(R.id.d8, 12);
        sViewsWithIds.put(R.id.m6, 13);
    }
    // dirty flags: 0x1 toolbar, 0x2 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public FragmentOrderSpanishRegulationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOrderSpanishRegulationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the toolbar. Each cast assumes its slot's view type, in the
        // super constructor's parameter order.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[13]
            , (EditText) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[12]
            , (ImageView) bindings[11]
            , (ScrollView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ToolbarSectionBinding) bindings[9]
            , (TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.acceptButton.setTag(null);
        this.commentEditText.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        // Makes the toolbar binding a child of this one, so its changes reach onFieldChange in
        // slot 0.
        setContainedBinding(toolbar);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

	/*
	* invalidateAll
	*/
    @Override
    public void invalidateAll(){
        synchronized(this) {
            // Only the full-rebind bit is needed, because it is the single test guarding every
            // text in executeBindings.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

	/*
	* hasPendingBindings
	*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

	/*
	* setVariable
	*/
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

	/*
	* setLifecycleOwner
	*/
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

	/*
	* onFieldChange
	*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSectionBinding Toolbar, int fieldId) {
        // A whole-object toolbar change sets bit 0x1, which no text test checks, so the pass that
        // follows only runs the toolbar.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

	/*
	* executeBindings
	*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a change during the pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        long rebindAll = dirtyFlags & 0x2L;
        int commentHintRes = 0;
        int bodyTextRes = 0;
        int titleTextRes = 0;
        int headerTextRes = 0;
        int noteTextRes = 0;
        int acceptButtonRes = 0;
        int footerTextRes = 0;
        // The resource ids stay 0 unless 0x2 is set, and the apply block uses the same test, so a
        // 0 id is never passed on.
        if (rebindAll != 0) {
            acceptButtonRes = R.string.Lc;
            footerTextRes = R.string.i80;
            bodyTextRes = R.string.L70;
            titleTextRes = R.string.N70;
            headerTextRes = R.string.h80;
            commentHintRes = R.string.W70;
            noteTextRes = R.string.j80;
        }
        if (rebindAll != 0) {
            // This BindingAdapterKt comes from a different package than the other screens use. Its
            // setTextResource takes four extra arguments, all passed as null here.
            BindingAdapterKt.setTextResource(this.titleText, titleTextRes, null, null, null, null);
            BindingAdapterKt.setTextResource(this.acceptButton, acceptButtonRes, null, null, null, null);
            // The comment field gets its resource as a hint rather than as text.
            BindingAdapterKt.setHintResource(this.commentEditText, commentHintRes);
            BindingAdapterKt.setTextResource(this.headerText, headerTextRes, null, null, null, null);
            BindingAdapterKt.setTextResource(this.bodyText, bodyTextRes, null, null, null, null);
            BindingAdapterKt.setTextResource(this.footerText, footerTextRes, null, null, null, null);
            BindingAdapterKt.setTextResource(this.noteText, noteTextRes, null, null, null, null);
        }
        // Runs on every pass, including one where only the toolbar bit was set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
