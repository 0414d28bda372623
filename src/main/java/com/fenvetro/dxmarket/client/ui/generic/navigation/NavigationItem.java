/*
 * The data model for one navigation row: id, icon, a title as either a resource id or literal
 * text, an optional action button with its callback, an optional badge, a description, colours and
 * a selected flag. Every constructor leads to the eight-argument one. Unused parts are filled with
 * -1, or 0 for the icon, so view holders that test for positive values hide them. The type
 * parameter fixes which visitor visitBy accepts: this class calls visitDefault, and subclasses may
 * dispatch to a more specific method.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;

import java.util.Objects;

public class NavigationItem<T extends NavigationItemVisitor> {

    private final String id;
    private final int iconId;
    /**
     * The badge is shown only when this is positive; most constructors pass -1.
     */
    private final int badgeIconId;
    /**
     * Not final because both text update methods change it. When rendering, a positive value wins
     * over textStr.
     */
    private int textId;
    private CharSequence textStr;
    private final int buttonResourceId;
    /**
     * Runs when the action button is clicked; it is null for items built without a click action.
     */
    private Runnable buttonCallback;
    private String description;
    /**
     * A non-null value marks the item as a sub-category.
     */
    private final String parentCategoryName;
    /**
     * Colour resource id. The field default 0, or any non-positive value, makes the view holder
     * use its default colour.
     */
    private int descriptionColor;
    private int titleColor;
    private boolean isSelected;
    private int backgroundColor;


    public NavigationItem(int iconId, int textId) {
        this(null, iconId, textId, -1, null);
    }

    public NavigationItem(String id, int iconId, int textId) {
        this(id, iconId, textId, -1, null);
    }

    public NavigationItem(String id, int iconId, int textId, int buttonResourceId) {
        this(id, iconId, textId, buttonResourceId, -1, null);
    }

    public NavigationItem(String id, int textId, int badgeIconId, String parentCategoryName) {
        // textStr and the click action are null, and the button id is -1.
        this(id, 0, textId, null, -1, badgeIconId, parentCategoryName, null);
    }

    public NavigationItem(String id, int iconId, int textId, int buttonResourceId, int badgeIconId, Runnable clickAction) {
        this(id, iconId, textId, null, buttonResourceId, badgeIconId, null, clickAction);
    }

    public NavigationItem(String id, int iconId, int textId, int buttonResourceId, Runnable clickAction) {
        this(id, iconId, textId, null, buttonResourceId, -1, null, clickAction);
    }

    public NavigationItem(String id, int iconId, CharSequence textStr,
                          int buttonResourceId, Runnable clickAction) {
        // textId is set to -1 so renderers fall back to textStr.
        this(id, iconId, -1, textStr, buttonResourceId, -1, null, clickAction);
    }

    public NavigationItem(String id, int iconId, CharSequence textStr,
                          int buttonResourceId, String parentCategoryName, Runnable clickAction) {
        this(id, iconId, -1, textStr, buttonResourceId, -1, parentCategoryName, clickAction);
    }

    public NavigationItem(String id, int iconId, int textId,
                          CharSequence textStr, int buttonResourceId, int badgeIconId,
                          String parentCategoryName, Runnable clickAction) {
        this.buttonCallback = clickAction;
        this.buttonResourceId = buttonResourceId;
        this.badgeIconId = badgeIconId;
        this.textStr = textStr;
        this.textId = textId;
        this.iconId = iconId;
        this.id = id;
        this.parentCategoryName = parentCategoryName;
    }

    public void visitBy(T visitor) {
        visitor.visitDefault(this);
    }

    public Runnable getButtonCallback() {
        return buttonCallback;
    }

    /**
     * Sets a new click action for item
     *
     * @param clickAction click action
     */
    public void setClickAction(Runnable clickAction) {
        this.buttonCallback = clickAction;
    }

    public int getButtonResourceId() {
        return buttonResourceId;
    }

    public int getBadgeIconId() {
        return badgeIconId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTextId() {
        return textId;
    }

    public CharSequence getTextStr() {
        return textStr;
    }

    public int getTextColorRes() {
        // Always -1 here; a subclass may override it.
        return -1;
    }

    public String getId() {
        return id;
    }

    public String getParentCategoryName() {
        return this.parentCategoryName;
    }

    public boolean isShowBadge() {
        // Example: -1 or 0 gives false.
        return badgeIconId > 0;
    }

    public boolean isSubCategory() {
        return parentCategoryName != null;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CharSequence getDescription() {
        return description;
    }

    public int getDescriptionColor() {
        return this.descriptionColor;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public int getTitleColor() {
        return this.titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Resets textId to 0 because renderers prefer a positive textId over textStr.
     */
    public void updateNavigationItemText(String newText) {
        this.textStr = newText;
        this.textId = 0;
    }

    /**
     * Leaves textStr alone; a positive id takes precedence over it when rendering.
     */
    public void updateNavigationItemTexId(int newTextId) {
        this.textId = newTextId;
    }

    /**
     * Compares only the button id, icon, text id and text. Two items that differ only in id,
     * badge, description, colours, selection or callback are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a FragmentedNavigationItem never equals a plain
        // NavigationItem with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        NavigationItem that = (NavigationItem) o;
        return buttonResourceId == that.buttonResourceId &&
                iconId == that.iconId &&
                textId == that.textId &&
                Objects.equals(textStr, that.textStr);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal items get equal hashes.
        int result = iconId;
        result = 31 * result + textId;
        result = 31 * result + (textStr != null ? textStr.hashCode() : 0);
        result = 31 * result + buttonResourceId;
        return result;
    }
}
