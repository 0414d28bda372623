/*
 * Holds typed references to a feedback form's message input, content layout, attachment frame,
 * submit button and included toolbar section. It declares no bindable variables, so it only
 * exposes views.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusTextView;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    public final EditText messageInput;
    public final RelativeLayout contentLayout;
    public final RadiusFrameLayout attachmentFrame;
    /**
     * Binding of the included toolbar layout rather than a plain view; the toolbar's own views are
     * reached through it.
     */
    public final ToolbarSectionBinding toolbarSection;
    public final RadiusTextView submitButton;

    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText messageInput, RelativeLayout contentLayout, RadiusFrameLayout attachmentFrame,
        ToolbarSectionBinding toolbarSection, RadiusTextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageInput = messageInput;
        this.contentLayout = contentLayout;
        this.attachmentFrame = attachmentFrame;
        this.toolbarSection = toolbarSection;
        this.submitButton = submitButton;
    }
}
