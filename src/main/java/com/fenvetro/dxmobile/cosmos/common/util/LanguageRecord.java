/*
 * Pairs a display title resource id with one or more ISO codes. The varargs constructor stores the
 * given array directly without copying, and the setters replace either field.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

public class LanguageRecord {
    private int titleId;
    private String[] iso;

    public LanguageRecord(int titleId, String... iso) {
        this.titleId = titleId;
        this.iso = iso;
    }

    public String[] getIso() {
        return iso;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setIso(String[] iso) {
        this.iso = iso;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }
}
