/*
 * Holds one node of a category tree: a category string, a path, a localized name key, an
 * emptyCategory flag, a ListTO of instruments and a ListTO of child nodes. It supports cloning,
 * diff and patch against another instance, freezing through setReadOnly, and custom stream
 * serialization. Fields start as empty strings, false and ListTO.EMPTY. Setters replace a null
 * argument with those same defaults instead of rejecting it, so no setter ever leaves a field
 * null. Streams below protocol 163 are refused in both directions, and above that floor readSelf
 * and writeSelf use one fixed field order with no optional fields.
 */
package com.fenvetro.dxmobile.cosmos.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CategoryTreeItemTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared instance, frozen by the static block below; getEmptyInstance returns it as the
     * baseline value.
     */
    public static final CategoryTreeItemTO EMPTY = new CategoryTreeItemTO();

    static {
        EMPTY.setReadOnly();
    }

    private String category;
    /**
     * Package-private, unlike the other fields, so code in the same package can change it without
     * going through setEmptyCategory and its checkReadOnly call.
     */
    boolean emptyCategory;
    private ListTO instruments;
    private String localizedNameKey;
    private String path;
    private ListTO treeNodeList;

    public String getCategory() {
        return category;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getInstruments() {
        return instruments;
    }

    public String getLocalizedNameKey() {
        return localizedNameKey;
    }

    public String getPath() {
        return path;
    }

    public ListTO getTreeNodeMap() {
        return treeNodeList;
    }

    {
        // This initializer runs before each constructor body, so every instance, EMPTY included,
        // begins with non-null strings and lists.
        category = "";
        path = "";
        localizedNameKey = "";
        emptyCategory = false;
        instruments = ListTO.EMPTY;
        treeNodeList = ListTO.EMPTY;
    }

    public CategoryTreeItemTO() {
    }

    protected Object cloneInternal() {
        CategoryTreeItemTO categorytreeitemto = new CategoryTreeItemTO();
        copySelf(categorytreeitemto);
        return categorytreeitemto;
    }

    protected void copySelf(CategoryTreeItemTO categorytreeitemto) {
        super.copySelf(categorytreeitemto);
        categorytreeitemto.category = category;
        categorytreeitemto.path = path;
        categorytreeitemto.localizedNameKey = localizedNameKey;
        categorytreeitemto.emptyCategory = emptyCategory;
        // Both lists are shared by reference with the clone, not copied element by element.
        categorytreeitemto.instruments = instruments;
        categorytreeitemto.treeNodeList = treeNodeList;
    }

    protected void diffImpl(DiffableObject diffableobject) {
        super.diffImpl(diffableobject);
        // The argument must be a CategoryTreeItemTO for this cast to succeed; each listed field is
        // then replaced by Util.diff of its current value and the other object's value.
        CategoryTreeItemTO categorytreeitemto = (CategoryTreeItemTO) diffableobject;
        category = (String) Util.diff(category, categorytreeitemto.category);
        instruments = (ListTO) Util.diff(instruments, categorytreeitemto.instruments);
        localizedNameKey = (String) Util.diff(localizedNameKey, categorytreeitemto.localizedNameKey);
        path = (String) Util.diff(path, categorytreeitemto.path);
        treeNodeList = (ListTO) Util.diff(treeNodeList, categorytreeitemto.treeNodeList);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        CategoryTreeItemTO categorytreeitemto = (CategoryTreeItemTO) obj;

        if (category != null ? !category.equals(categorytreeitemto.category) : categorytreeitemto.category != null)
            return false;
        // The primitive flag is compared directly, with no null handling needed.
        if (emptyCategory != categorytreeitemto.emptyCategory) return false;
        if (instruments != null ? !instruments.equals(categorytreeitemto.instruments) : categorytreeitemto.instruments != null)
            return false;
        if (localizedNameKey != null ? !localizedNameKey.equals(categorytreeitemto.localizedNameKey) : categorytreeitemto.localizedNameKey != null)
            return false;
        if (path != null ? !path.equals(categorytreeitemto.path) : categorytreeitemto.path != null) return false;
        if (treeNodeList != null ? !treeNodeList.equals(categorytreeitemto.treeNodeList) : categorytreeitemto.treeNodeList != null)
            return false;

        return true;
    }

    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (category != null ? category.hashCode() : 0);
        // The boolean adds 1 or 0 to the mix, so hashCode covers the same six fields that equals
        // checks.
        i = i * 31 + (emptyCategory ? 1 : 0);
        i = i * 31 + (instruments != null ? instruments.hashCode() : 0);
        i = i * 31 + (localizedNameKey != null ? localizedNameKey.hashCode() : 0);
        i = i * 31 + (path != null ? path.hashCode() : 0);
        i = i * 31 + (treeNodeList != null ? treeNodeList.hashCode() : 0);

        return i;
    }

    public boolean isEmptyCategory() {
        return emptyCategory;
    }

    protected void patchImpl(DiffableObject diffableobject) {
        super.patchImpl(diffableobject);
        CategoryTreeItemTO categorytreeitemto = (CategoryTreeItemTO) diffableobject;
        // Mirrors diffImpl: each of the same fields is replaced by Util.patch of its current value
        // and the argument's value.
        category = (String) Util.patch(category, categorytreeitemto.category);
        instruments = (ListTO) Util.patch(instruments, categorytreeitemto.instruments);
        localizedNameKey = (String) Util.patch(localizedNameKey, categorytreeitemto.localizedNameKey);
        path = (String) Util.patch(path, categorytreeitemto.path);
        treeNodeList = (ListTO) Util.patch(treeNodeList, categorytreeitemto.treeNodeList);
    }

    public void readSelf(CustomInputStream custominputstream) throws IOException {
        int protocolVersion = custominputstream.getProtocolVersion();
        // Any version below 163 is refused with InvalidObjectException before anything is read.
        if (protocolVersion < 163) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(custominputstream);
        // Fields are read in exactly the order writeSelf writes them: category, emptyCategory,
        // instruments, localizedNameKey, path, treeNodeList.
        category = custominputstream.readString();
        emptyCategory = custominputstream.readBoolean();
        instruments = (ListTO) custominputstream.readCustomSerializable();
        localizedNameKey = custominputstream.readString();
        path = custominputstream.readString();
        treeNodeList = (ListTO) custominputstream.readCustomSerializable();
    }

    public void setCategory(String category) {
        checkReadOnly();
        // A null argument becomes "", so this field holds a non-null string after the call.
        if (category == null)
            category = "";
        this.category = category;
    }

    public void setEmptyCategory(boolean emptyCategory) {
        checkReadOnly();
        this.emptyCategory = emptyCategory;
    }

    public void setInstruments(ListTO listto) {
        checkReadOnly();
        // A null argument becomes the shared ListTO.EMPTY instance rather than being stored as
        // null.
        if (listto == null)
            listto = ListTO.EMPTY;
        instruments = listto;
    }

    public void setLocalizedNameKey(String localizedNameKey) {
        checkReadOnly();
        if (localizedNameKey == null)
            localizedNameKey = "";
        this.localizedNameKey = localizedNameKey;
    }

    public void setPath(String path) {
        checkReadOnly();
        if (path == null)
            path = "";
        this.path = path;
    }

    public boolean setReadOnly() {
        // Both lists are frozen only after super.setReadOnly returns true; otherwise this returns
        // false and leaves them alone.
        if (super.setReadOnly()) {
            instruments.setReadOnly();
            treeNodeList.setReadOnly();

            return true;
        } else {
            return false;
        }
    }

    public void setTreeNodeList(ListTO listto) {
        checkReadOnly();
        // Follows the same null-to-ListTO.EMPTY rule as setInstruments.
        if (listto == null)
            listto = ListTO.EMPTY;
        treeNodeList = listto;
    }

    public String toString() {
        // emptyCategory is appended as a plain boolean, and the other fields go through
        // String.valueOf, so a null prints as null.
        return (new StringBuffer()).append("CategoryTreeItemTO{").append("category=").append(String.valueOf(category)).append(", ").append("emptyCategory=").append(emptyCategory).append(", ").append("instruments=").append(String.valueOf(instruments)).append(", ").append("localizedNameKey=").append(String.valueOf(localizedNameKey)).append(", ").append("path=").append(String.valueOf(path)).append(", ").append("treeNodeList=").append(String.valueOf(treeNodeList)).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream customoutputstream) throws IOException {
        int protocolVersion = customoutputstream.getProtocolVersion();
        // Uses the same 163 floor as readSelf, so an object is never written at a version that
        // readSelf would refuse.
        if (protocolVersion < 163) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(customoutputstream);
        // The write order must stay in step with readSelf; moving one call would shift every later
        // field on the reading side.
        customoutputstream.writeString(category);
        customoutputstream.writeBoolean(emptyCategory);
        customoutputstream.writeCustomSerializable(instruments);
        customoutputstream.writeString(localizedNameKey);
        customoutputstream.writeString(path);
        customoutputstream.writeCustomSerializable(treeNodeList);
    }

}
