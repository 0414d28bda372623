/*
 * Error display for a Spinner that ignores the validator mechanism: validate() only checks that an
 * item is selected. On failure the spinner background is swapped for an error drawable and a
 * message is shown below it. The message embeds the field title when one is given. clearError()
 * restores the background captured at construction and collapses the error view.
 */
package com.fenvetro.dxmobile.cosmos.validation;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.ralmetro.android.R;

public class CosmosSpinnerFieldContainer implements BaseFieldValueContainer<View> {

    /**
     * Original spinner background, saved so clearError() can restore it after showError().
     */
    private final Drawable defaultEditTextBackground;
    private final Spinner spinner;
    private final TextView errorView;
    private final String title;
    private final int errorDrawableId;

    public CosmosSpinnerFieldContainer(Spinner spinner, TextView errorView, String title) {
        this(spinner, errorView, title, R.drawable.mf);
    }

    public CosmosSpinnerFieldContainer(Spinner spinner, TextView errorView, String title, int errorDrawableId) {
        this.spinner = spinner;
        this.errorView = errorView;
        this.title = title;
        this.errorDrawableId = errorDrawableId;
        defaultEditTextBackground = spinner.getBackground();
    }

    @Override
    public void clearError() {
        spinner.setBackgroundDrawable(defaultEditTextBackground);
        // Always GONE, so the error view takes no space when there is no error.
        errorView.setVisibility(View.GONE);
    }

    @Override
    public FieldValueValidator[] getValidators() {
        // Returns no validators because validate() does its own selection check and never reads
        // this array.
        return new FieldValueValidator[0];
    }

    @Override
    public String getValue() {
        // Always null; the spinner is judged by its selected item, not by a string value.
        return null;
    }

    @Override
    public View getView() {
        return spinner;
    }

    @Override
    public void showError(String error) {
        spinner.setBackgroundResource(errorDrawableId);
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        boolean result = true;
        // A null selected item means nothing is chosen, for example when the adapter is empty.
        if (spinner.getSelectedItem() == null) {
            result = false;
            // With a null or empty title the generic string h60 is shown; otherwise g60 is
            // formatted with the title as its argument.
            showError(TextUtils.isEmpty(title) ? errorView.getContext().getString(R.string.h60) :
                    errorView.getContext().getString(R.string.g60, title));
        } else {
            clearError();
        }
        return result;
    }

}
