/*
 * Collects dialog settings through chained setters and turns them into a Material-styled
 * AlertDialog in build. Setters resolve string resources right away through the stored context, so
 * a later call overwrites an earlier value for the same field. build reads the fields in one pass:
 * a custom title header if a title is set, the message as plain dialog text or inside a custom
 * view, up to three buttons, then the cancel settings. Clickable text registered with
 * setClickableText is wired into the message view only once the dialog is shown.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import java.util.HashMap;
import java.util.Map;

public class DialogBuilder {

    /**
     * Default handler for all three buttons, so build never passes a null listener and a button
     * set without a handler does nothing extra when clicked.
     */
    private static final DialogInterface.OnClickListener EMPTY_DIALOG_CLICK_HANDLER = (dialog, which) -> {
        // Do nothing
    };

    private final Context context;
    private View customView;
    /**
     * Maps a string resource id to the listener for that piece of text; a repeated id replaces the
     * earlier listener.
     */
    private final Map<Integer, View.OnClickListener> clickableTextMap = new HashMap<>();

    /**
     * Empty title and message make build skip them.
     */
    private CharSequence title = "";
    private CharSequence message = "";
    /**
     * Button labels start empty rather than null, and build passes every non-null label to the
     * builder.
     */
    private CharSequence positiveButtonMessage = "";
    private CharSequence negativeButtonMessage = "";
    private CharSequence neutralButtonMessage = "";
    private DialogInterface.OnClickListener positiveHandler;
    private DialogInterface.OnClickListener negativeHandler;
    private DialogInterface.OnClickListener neutralHandler;
    /**
     * Id of the TextView that receives the message text and the clickable links; the platform
     * message view unless a custom view supplies another id.
     */
    private int messageViewId;
    private boolean cancelable;
    private boolean hideTouchOutside;

    public DialogBuilder(Context context) {
        positiveHandler = negativeHandler = neutralHandler = EMPTY_DIALOG_CLICK_HANDLER;
        messageViewId = android.R.id.message;
        cancelable = hideTouchOutside = true;
        this.context = context;
    }

    public DialogBuilder setMessage(final int resourceId, final CharSequence... args) {
        this.message = context.getString(resourceId, args);
        return this;
    }

    public DialogBuilder setMessage(final int resourceId) {
        this.message = context.getString(resourceId);
        return this;
    }

    /**
     * Each int argument is itself a string resource id, resolved by prepareArgs before formatting.
     */
    public DialogBuilder setMessage(final int resourceId, final int... argIds) {
        final String[] args = prepareArgs(argIds);
        this.message = context.getString(resourceId, args);
        return this;
    }

    public DialogBuilder setCustomDialogView(final View customView) {
        return setCustomDialogView(customView, 0);
    }

    /**
     * An id of 0 keeps the current message view id, so the platform default survives.
     */
    public DialogBuilder setCustomDialogView(final View customView, final int messageViewId) {
        this.customView = customView;
        if (messageViewId != 0) {
            this.messageViewId = messageViewId;
        }
        return this;
    }

    public DialogBuilder setCustomDialogView(final int resourceId, final int messageViewId) {
        // Inflated with no parent; build later hands it to the dialog builder.
        this.customView = LayoutInflater.from(context).inflate(resourceId, null);
        if (messageViewId != 0) {
            this.messageViewId = messageViewId;
        }
        return this;
    }

    public DialogBuilder setTitle(final int resourceId) {
        // -1 is ignored and leaves the title as it was; the varargs title overloads have no such
        // check.
        if (resourceId == -1) {
            return this;
        }
        this.title = context.getString(resourceId);
        return this;
    }

    public DialogBuilder setTitle(final int resourceId, final CharSequence... args) {
        this.title = context.getString(resourceId, args);
        return this;
    }

    public DialogBuilder setTitle(final int resourceId, final int... argIds) {
        final String[] args = prepareArgs(argIds);
        this.title = context.getString(resourceId, args);
        return this;
    }

    public DialogBuilder setTitle(final CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setPositiveButtonMessage(final int resourceId) {
        this.positiveButtonMessage = context.getString(resourceId);
        return this;
    }

    public DialogBuilder setNeutralButtonMessage(final int resourceId) {
        this.neutralButtonMessage = context.getString(resourceId);
        return this;
    }

    public DialogBuilder setNegativeButtonMessage(final int resourceId) {
        // -1 leaves the current negative label unchanged.
        if (resourceId == -1) {
            return this;
        }
        this.negativeButtonMessage = context.getString(resourceId);
        return this;
    }

    public DialogBuilder setMessage(final CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveButtonMessage(final CharSequence positiveButtonMessage) {
        // Null or empty input is ignored here, unlike the neutral and negative setters, which
        // accept null and so drop that button in build.
        if (!TextUtils.isEmpty(positiveButtonMessage)) {
            this.positiveButtonMessage = positiveButtonMessage;
        }
        return this;
    }

    public DialogBuilder setNeutralButtonMessage(final CharSequence neutralButtonMessage) {
        this.neutralButtonMessage = neutralButtonMessage;
        return this;
    }

    public DialogBuilder setNegativeButtonMessage(final CharSequence negativeButtonMessage) {
        this.negativeButtonMessage = negativeButtonMessage;
        return this;
    }

    public DialogBuilder setClickableText(final int stringResourceId, final View.OnClickListener listener) {
        // Id 0 is not registered.
        if (stringResourceId != 0) {
            clickableTextMap.put(stringResourceId, listener);
        }
        return this;
    }

    public DialogBuilder setPositiveButtonClickHandler(final DialogInterface.OnClickListener handler) {
        // A null handler keeps the current one, by default the empty handler.
        if (handler != null) {
            this.positiveHandler = handler;
        }
        return this;
    }

    public DialogBuilder setNeutralButtonClickHandler(final DialogInterface.OnClickListener handler) {
        if (handler != null) {
            this.neutralHandler = handler;
        }
        return this;
    }

    public DialogBuilder setDefaultPositiveButton() {
        // The label comes from the application's localization manager, so the application context
        // must be a DXMarketApplication or the cast fails.
        this.positiveButtonMessage = ((DXMarketApplication) context.getApplicationContext()).getLocalizationManager().getText(R.string.HN);
        return this;
    }

    public DialogBuilder setNegativeButtonClickHandler(final DialogInterface.OnClickListener handler) {
        if (handler != null) {
            this.negativeHandler = handler;
        }
        return this;
    }

    public DialogBuilder setCancelable(boolean val) {
        this.cancelable = val;
        return this;
    }

    public DialogBuilder setHideTouchOutside(boolean val) {
        this.hideTouchOutside = val;
        return this;
    }


    /**
     * Turns each registered string into a clickable region of the given text view through
     * TextViewUtil, tied to its listener.
     */
    private void handleLinks(final TextView view) {
        for (final int stringResourceId : clickableTextMap.keySet()) {
            TextViewUtil.initClickableText(view, context.getString(stringResourceId), clickableTextMap.get(stringResourceId));
        }
    }

    private void enableMovementMethod(AlertDialog dialog) {
        // The view is null when the dialog holds no view with this id; LinkMovementMethod is what
        // makes taps on clickable spans fire.
        final TextView view = dialog.findViewById(messageViewId);
        if (view != null) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Resolves the ids in order, so ids {a, b} yield the strings for a and b, filling the first
     * and second format arguments.
     */
    private String[] prepareArgs(int... argIds) {
        final String[] args = new String[argIds.length];
        for (int i = 0; i < argIds.length; i++) {
            args[i] = context.getString(argIds[i]);
        }
        return args;
    }

    public AlertDialog build() {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.k);
        if (!TextUtils.isEmpty(title)) {
            // The title is shown in a header inflated from a layout in place of the builder's
            // plain title.
            TextView header = (TextView) LayoutInflater.from(context).inflate(R.layout.I1, null);
            header.setText(title);
            builder.setCustomTitle(header);
        }
        if (!TextUtils.isEmpty(message)) {
            // Without a custom view the message is plain dialog text; with one it goes into the
            // view found by messageViewId, which must be a TextView in that view.
            if (customView == null) {
                builder.setMessage(message);
            } else {
                final TextView view = (TextView) customView.findViewById(messageViewId);
                view.setText(message);
                builder.setView(customView);
            }
        } else if (customView != null) {
            builder.setView(customView);
        }

        // A null label leaves that button out.
        if (positiveButtonMessage != null) {
            builder.setPositiveButton(positiveButtonMessage, positiveHandler);
        }
        if (negativeButtonMessage != null) {
            builder.setNegativeButton(negativeButtonMessage, negativeHandler);
        }
        if (neutralButtonMessage != null) {
            builder.setNeutralButton(neutralButtonMessage, neutralHandler);
        }

        final AlertDialog dialog = builder.create();

        // Views inside the dialog are looked up when it is shown, once its content is set up; then
        // links are enabled and the clickable texts attached.
        dialog.setOnShowListener(di -> {
            enableMovementMethod(dialog);
            final TextView view = dialog.findViewById(messageViewId);
            handleLinks(view);
        });
        // Both default to true, so back press and an outside touch close the dialog unless turned
        // off.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(hideTouchOutside);

        return dialog;
    }

}
