/*
 * Keeps the modal progress behaviour of its parent and changes only the dialog it shows, which
 * here is a plain AlertDialog holding the brand's progress layout.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.ralmetro.android.R;

/**
 * Modal progress in the brand's progress dialog layout.
 */
public class CosmosModalProgressViewHolder extends ModalProgressViewHolder {

    public CosmosModalProgressViewHolder(Context context, OnModalProgressCanceledListener listener, boolean isIndeterminate) {
        super(context, listener, isIndeterminate);
    }

    @Override
    protected AlertDialog createDialog(Context context) {
        // Because the layout is inflated without a parent, the layout parameters of its root
        // element are not applied, and the dialog has no title or buttons.
        return new AlertDialog.Builder(context)
                .setView(LayoutInflater.from(context).inflate(R.layout.cosmos_progress_dialog, null))
                .create();
    }
}
