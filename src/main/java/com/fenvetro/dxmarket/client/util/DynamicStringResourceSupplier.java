/*
 * Resolves strings by resource name at runtime and fills in their parameters. When the name is
 * empty or has no matching resource, it falls back to a default value. Server errors are turned
 * into text through the application's localization manager.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;

import java.text.MessageFormat;

import ua.ralnorex.cosmos.core.error.ErrorMessageProviderKt;

public class DynamicStringResourceSupplier {
    /**
     * TextUtils.split treats this as a regular expression, so it splits on the literal text ^_^.
     */
    public static final String PARAMETER_SEPARATOR = "\\^_\\^";
    private static final String SERVER_ERROR_CODE_PREFIX = "server_code_";

    public static String get(Context context, String resourceName, String defaultValue, String... parameters) {
        if (TextUtils.isEmpty(resourceName)) {
            return renderDefaultValueWithParams(defaultValue, parameters);
        }

        // A missing context returns an empty string, not the default value.
        if (context == null) {
            return "";
        }
        // getIdentifier returns 0 when no string resource has this name.
        int resId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        if (resId == 0) {
            return renderDefaultValueWithParams(defaultValue, parameters);
        }

        // Text with {0} placeholders is filled by MessageFormat. For example, "Hi {0}" with "Ann"
        // gives "Hi Ann". If MessageFormat throws, the code falls back to format-style getString.
        if(context.getString(resId).contains("{0}")){
            try {
                return MessageFormat.format(context.getString(resId), parameters);
            }
            catch (Exception e) {
                return context.getString(resId, parameters);
            }
        }

        return context.getString(resId, parameters);
    }

    public static String getErrorString(DXMarketApplication application, ErrorTO errorTO) {
        String[] params = TextUtils.split(errorTO.getParameter(), PARAMETER_SEPARATOR);

        return application.getLocalizationManager().getText(
                ErrorMessageProviderKt.resolveErrorMessage(
                        application,
                        errorTO.getErrorCode(),
                        errorTO.getErrorCodeNum()
                ),
                params,
                errorTO.getMessage());
    }

    @StringRes
    public static int getId(Context context, String resourceName) {
        // The name gets the server_code_ prefix, so "42" looks up server_code_42. The result is 0
        // if that resource is missing.
        return context.getResources().getIdentifier(SERVER_ERROR_CODE_PREFIX + resourceName, "string", context.getPackageName());
    }

    private static String renderDefaultValueWithParams(String defaultValue, String... parameters) {
        // With no parameters, the default is returned unchanged and is never parsed as a format
        // string.
        if (parameters.length == 0) {
            return defaultValue;
        }

        return String.format(defaultValue, parameters);
    }
}
