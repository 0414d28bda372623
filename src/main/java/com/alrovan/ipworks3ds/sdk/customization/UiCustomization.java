/*
 * Holds button styling per button type, plus one label, one text box and one toolbar styling.
 * Every accessor is synchronized on the instance, so writes on one thread are visible to reads on
 * another.
 */
package com.alrovan.ipworks3ds.sdk.customization;

import java.util.TreeMap;

public class UiCustomization {
    // Keyed by button type name, case-insensitively
    private final TreeMap<String, ButtonCustomization> buttonCustomizations = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private LabelCustomization labelCustomization;
    private TextBoxCustomization textBoxCustomization;
    private ToolbarCustomization toolbarCustomization;

    public enum ButtonType {
        SUBMIT,
        CONTINUE,
        NEXT,
        CANCEL,
        RESEND,
        VERIFY
    }

    public enum LabelType {
        INFO_HEADER
    }

    public synchronized ButtonCustomization getButtonCustomization(ButtonType buttonType) {
        // The key is the enum name, for example "SUBMIT"; the case-insensitive map would also
        // match an entry stored as "submit". A type with no entry gives null, and a null type
        // throws.
        return this.buttonCustomizations.get(buttonType.toString());
    }

    public synchronized LabelCustomization getLabelCustomization() {
        return this.labelCustomization;
    }

    public synchronized TextBoxCustomization getTextBoxCustomization() {
        return this.textBoxCustomization;
    }

    public synchronized ToolbarCustomization getToolbarCustomization() {
        return this.toolbarCustomization;
    }

    public synchronized void setToolbarCustomization(ToolbarCustomization toolbarCustomization) {
        this.toolbarCustomization = toolbarCustomization;
    }
}
