/*
 * Converts an app-data entry into a form item. A Select becomes a FormItem.Select built on a
 * synthetic FieldResponse, whose options mirror the entry's options and whose value is the option
 * at the selected index. An Input becomes a FormItem.Text that holds the string form of its value.
 * Both kinds are tagged "appdata", and any other kind throws NoWhenBranchMatchedException.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.data.model.common.appdata.AppDataItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldOption;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldResponse;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public abstract class FormItemMapper {

    // Default-argument bridge: bit 1 of the mask leaves out the id
    public static FormItem toFormItem$default(AppDataItem item, String id, int mask, Object marker) {
        return toFormItem(item, (mask & 1) != 0 ? null : id);
    }

    public static final FormItem toFormItem(AppDataItem item, String id) {
        if (item instanceof AppDataItem.Select) {
            AppDataItem.Select appData = (AppDataItem.Select) item;
            Iterable items = appData.getOptions();
            // Presizes the list to the option count when the options form a collection, and
            // otherwise to 10.
            ArrayList exampleItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator<AppDataItem.Select.Option> it = items.iterator();
            while (it.hasNext()) {
                AppDataItem.Select.Option item1 = it.next();
                exampleItems.add(new FieldOption(item1.getValue(), item1.getTitle(), null, 4, null));
            }

            FieldResponse response = new FieldResponse(
                id,
                appData.getTitle(),
                null,
                null,
                null,
                null,
                null,
                null,
                exampleItems,
                252,
                null
            );

            // Preselect the option at the selected index, if there is one
            FieldOption defaultValue = (FieldOption) CollectionsKt.getOrNull(exampleItems, appData.getSelectedIndex());
            // An index outside the list, such as 3 with three options or -1, makes getOrNull
            // return null, so no option is preselected.
            String value = defaultValue != null ? defaultValue.getValue() : null;

            return new FormItem.Select(response, "appdata", value, false, null, 24, null);
        } else if (item instanceof AppDataItem.Input) {
            AppDataItem.Input appData = (AppDataItem.Input) item;
            // toString is called directly on the value, so an Input whose value is null throws
            // here.
            String value = appData.getValue().toString();

            return new FormItem.Text(value, "appdata");
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
