/*
 * Holds one category record (id, name, path and a ListTO of subcategories) that can be cloned,
 * diffed, patched, frozen, and written to or read from a custom stream. Each instance starts with
 * empty strings and ListTO.EMPTY. A shared read-only EMPTY instance is what getEmptyInstance
 * returns. setReadOnly passes the frozen state on to the subcategory list, and every setter calls
 * checkReadOnly first. readSelf and writeSelf must keep the same field order and the same
 * protocol-version gates, or the reader will take bytes meant for one field as another.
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

public class CategoryTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared instance, frozen by the static block right after it is built; from then on its
     * setters go through checkReadOnly like any other frozen object.
     */
    public static final CategoryTO EMPTY = new CategoryTO();

    static {
        EMPTY.setReadOnly();
    }
    private String categoryId;
    private String categoryName;
    private String path;
    private ListTO subCategories;
    public String getCategoryId() {

        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getPath() {
        return path;
    }

    public ListTO getSubCategories() {
        return subCategories;
    }

    {
        // This instance initializer runs before each constructor body, so every new object, EMPTY
        // included, starts with non-null fields that equals, hashCode and writeSelf can use
        // directly.
        path = "";
        categoryName = "";
        categoryId = "";
        subCategories = ListTO.EMPTY;
    }

    public CategoryTO() {
    }

    protected Object cloneInternal() {
        CategoryTO categoryto = new CategoryTO();
        copySelf(categoryto);
        return categoryto;
    }

    protected void copySelf(CategoryTO categoryto) {
        super.copySelf(categoryto);
        categoryto.path = path;
        categoryto.categoryName = categoryName;
        categoryto.categoryId = categoryId;
        // Only the reference is copied, so the clone and this object share the same subCategories
        // ListTO.
        categoryto.subCategories = subCategories;
    }

    protected void diffImpl(DiffableObject diffableobject) {
        super.diffImpl(diffableobject);
        // The argument must be a CategoryTO or this cast throws ClassCastException; each field is
        // then replaced in place by Util.diff of its own value and the other object's value.
        CategoryTO categoryto = (CategoryTO) diffableobject;
        categoryId = (String) Util.diff(categoryId, categoryto.categoryId);
        categoryName = (String) Util.diff(categoryName, categoryto.categoryName);
        path = (String) Util.diff(path, categoryto.path);
        subCategories = (ListTO) Util.diff(subCategories, categoryto.subCategories);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        // The cast runs only after super.equals has returned true; the ternaries treat two null
        // fields as equal and a null against a non-null field as different.
        CategoryTO categoryto = (CategoryTO) obj;
        if (categoryId != null ? !categoryId.equals(categoryto.categoryId) : categoryto.categoryId != null) return false;
        if (categoryName != null ? !categoryName.equals(categoryto.categoryName) : categoryto.categoryName != null) return false;
        if (path != null ? !path.equals(categoryto.path) : categoryto.path != null) return false;
        if (subCategories != null ? !subCategories.equals(categoryto.subCategories) : categoryto.subCategories != null) return false;

        return true;
    }

    public int hashCode() {
        int i = super.hashCode();
        // The usual 31-multiplier mix runs over the same four fields that equals compares, and a
        // null field adds 0.
        i = i * 31 + (categoryId != null ? categoryId.hashCode() : 0);
        i = i * 31 + (categoryName != null ? categoryName.hashCode() : 0);
        i = i * 31 + (path != null ? path.hashCode() : 0);
        i = i * 31 + (subCategories != null ? subCategories.hashCode() : 0);

        return i;
    }

    protected void patchImpl(DiffableObject diffableobject) {
        super.patchImpl(diffableobject);
        CategoryTO categoryto = (CategoryTO) diffableobject;
        categoryId = (String) Util.patch(categoryId, categoryto.categoryId);
        categoryName = (String) Util.patch(categoryName, categoryto.categoryName);
        path = (String) Util.patch(path, categoryto.path);
        subCategories = (ListTO) Util.patch(subCategories, categoryto.subCategories);
    }

    public void readSelf(CustomInputStream custominputstream) throws IOException {
        int protocolVersion = custominputstream.getProtocolVersion();
        // Any version below 55 is refused with InvalidObjectException before a single byte is
        // read.
        if (protocolVersion < 55) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(custominputstream);
        // categoryId is on the wire only from version 105. For an older stream, say version 100,
        // reading goes straight to categoryName, and categoryId keeps its current value, which is
        // "" on a new object.
        if (protocolVersion >= 105) {
            categoryId = custominputstream.readString();
        }
        categoryName = custominputstream.readString();
        path = custominputstream.readString();
        subCategories = (ListTO) custominputstream.readCustomSerializable();
    }

    public void setCategoryId(String categoryId) {
        // checkReadOnly and checkIfNull both run before the assignment, so the field is left as it
        // was whenever either one throws.
        checkReadOnly();
        checkIfNull(categoryId);
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        checkReadOnly();
        checkIfNull(categoryName);
        this.categoryName = categoryName;
    }

    public void setPath(String path) {
        checkReadOnly();
        checkIfNull(path);
        this.path = path;
    }

    public boolean setReadOnly() {
        // The subcategory list is frozen only when super.setReadOnly returns true; otherwise this
        // returns false without touching the list.
        if (super.setReadOnly()) {
            subCategories.setReadOnly();

            return true;
        } else {
            return false;
        }
    }

    public void setSubCategories(ListTO subCategories) {
        checkReadOnly();
        checkIfNull(subCategories);
        this.subCategories = subCategories;
    }

    public String toString() {
        // String.valueOf prints a null field as the text null instead of throwing.
        return (new StringBuffer()).append("CategoryTO{").append("categoryId=").append(String.valueOf(categoryId)).append(", ").append("categoryName=").append(String.valueOf(categoryName)).append(", ").append("path=").append(String.valueOf(path)).append(", ").append("subCategories=").append(String.valueOf(subCategories)).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream customoutputstream) throws IOException {
        int protocolVersion = customoutputstream.getProtocolVersion();
        if (protocolVersion < 55) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(customoutputstream);
        // Uses the same 55 floor, the same 105 gate for categoryId and the same order as readSelf,
        // so both sides agree field by field at any supported version.
        if (protocolVersion >= 105) {
            customoutputstream.writeString(categoryId);
        }
        customoutputstream.writeString(categoryName);
        customoutputstream.writeString(path);
        customoutputstream.writeCustomSerializable(subCategories);
    }

}
