/*
 * Resolves theme attributes to resources. Each method asks the context's current theme to resolve
 * the attribute, following references to the final value. It then reads the resulting resource id
 * as a color or a drawable, or returns the id itself. Lookup failures are logged and become 0 or
 * null instead of being thrown to the caller.
 */
package com.fenvetro.dxmobile.cosmos.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.fullstory.FS;

public class ResourceHelper {
    private static final String LOG_TAG = "ResourceHelper";

    public static int resolveColorResByAttr(Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        // resourceId is 0 when the attribute does not resolve to a resource, and the lookup below
        // then lands in the NotFoundException branch.
        int colorRes = typedValue.resourceId;

        try {
            return ResourcesCompat.getColor(context.getResources(), colorRes, context.getTheme());
        } catch (Resources.NotFoundException ex) {
            FS.log_i(LOG_TAG, "ResourceHelper :: resolveDrawableByAttr() :: Resource id = " + colorRes + " not found");
        }

        // 0 is also the color int for fully transparent black, so the caller sees the same value
        // for a failure and for a real transparent color.
        return 0;
    }

    public static Drawable resolveDrawableByAttr(Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        int drawableRes = typedValue.resourceId;
        try {
            return context.getResources().getDrawable(drawableRes, context.getTheme());
        } catch (Resources.NotFoundException ex) {
            FS.log_i(LOG_TAG, "ResourceHelper :: resolveDrawableByAttr() :: Resource id = " + drawableRes + " not found");
        }

        return null;
    }

    public static int resolveDrawableResByAttr(Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        // No existence check is done here, so an unresolved attribute simply yields 0.
        return typedValue.resourceId;
    }
}
