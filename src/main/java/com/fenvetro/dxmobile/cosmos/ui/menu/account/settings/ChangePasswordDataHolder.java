/*
 * Collects the field containers of the change-password form and validates them together.
 * Containers are kept in a LinkedHashSet, so validation runs in registration order and a container
 * added twice is checked once. validate() combines every result with AND, remembers a
 * BaseFieldValueContainer once the result has turned false, and notifies data-holder listeners
 * through dataChanged with this class's simple name.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

import java.util.LinkedHashSet;
import java.util.Set;

public class ChangePasswordDataHolder extends DataHolder {

    private Set<FieldValueContainer> fieldValueContainers = new LinkedHashSet<>();
    private BaseFieldValueContainer firstErrorContainer;

    public ChangePasswordDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void addValidationListener(FieldValueContainer fieldValueContainer) {
        if (fieldValueContainers == null) {
            fieldValueContainers = new LinkedHashSet<>();
        }
        fieldValueContainers.add(fieldValueContainer);
    }

    @Override
    public void clear() {
        // Only empties the set; firstErrorContainer keeps its value until the next validate()
        // resets it.
        fieldValueContainers.clear();
    }

    public void removeValidationListener(FieldValueContainer fieldValueContainer) {
        if (fieldValueContainers == null) {
            fieldValueContainers = new LinkedHashSet<>();
        }
        fieldValueContainers.remove(fieldValueContainer);
    }

    public Boolean validate() {
        boolean result = true;
        // Reset on every run, so an error recorded by an earlier run does not carry over.
        firstErrorContainer = null;
        if (fieldValueContainers != null) {
            for (final FieldValueContainer validationListener : fieldValueContainers) {
                // The non-short-circuit &= calls validate() on every container even after one has
                // failed, so each field can show its own error in the same pass.
                result &= validationListener.validate();

                // Once result is false it stays false, and setting firstErrorContainer here closes
                // this branch, so dataChanged fires at most once per validate() call.
                if (!result && firstErrorContainer == null && validationListener instanceof BaseFieldValueContainer) {
                    firstErrorContainer = (BaseFieldValueContainer) validationListener;
                    dataChanged(getClass().getSimpleName());
                }
            }
        }

        return result;
    }
}
