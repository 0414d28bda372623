/*
 * Ties a field value container to the Android view that holds its value, exposed through getView.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.view.View;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

public interface BaseFieldValueContainer<T extends View> extends FieldValueContainer {
    T getView();
}
