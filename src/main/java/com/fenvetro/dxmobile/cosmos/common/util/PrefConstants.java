package com.fenvetro.dxmobile.cosmos.common.util;

/**
 * Preferences constants.
 */
public final class PrefConstants {

    /**
     * Compliance docs uploaded.
     */
    public static final boolean COMPLIANCE_DOCS_UPLOADED = true;
    /**
     * Compliance docs have not been yet uploaded.
     */
    public static final boolean COMPLIANCE_DOCS_NOT_UPLOADED = false;

    /**
     * Compliance docs uploaded flag key in prefs.
     */
    public static String COMPLIANCE_DOCS_UPLOADED_KEY = "compliance_documents_uploaded_prefs_key";
}
