/*
 * Holds a category tree item list together with the CategoriesTreeV2Request it answers, on top of
 * the UpdateResponse state. Both fields start at shared EMPTY instances, and the setters swap null
 * for those instances. Cloning, equality, hashing, diffing, patching and read-only marking each
 * handle the superclass first and then request and treeItemList in that order. Streaming writes
 * and reads the superclass state, then request, then treeItemList, and only for protocol version
 * 177 or higher.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeV2Request;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * API Transfer Object
 */
@SuppressWarnings({"UnusedDeclaration", "RedundantIfStatement"})
public class CategoriesTreeV2Response extends UpdateResponse implements CustomSerializable {

    // Shared sentinel that getEmptyInstance returns and isEmpty compares against; the static block
    // marks it read-only as soon as the class loads.
    public static final CategoriesTreeV2Response EMPTY = new CategoriesTreeV2Response();
    static {
        EMPTY.setReadOnly();
    }

    private CategoriesTreeV2Request request = CategoriesTreeV2Request.EMPTY;
    private ListTO treeItemList = ListTO.EMPTY;

    //<editor-fold defaultstate="collapsed" desc="object model">

    public CategoriesTreeV2Request getRequest() {
        return request;
    }

    public ListTO getTreeItemList() {
        return treeItemList;
    }

    public boolean isEmpty() {
        // An instance counts as empty only when equals matches EMPTY on both fields and on the
        // superclass comparison.
        return equals(EMPTY);
    }

    public void setRequest(CategoriesTreeV2Request request) {
        // checkReadOnly runs before the assignment, so a frozen instance is checked before any of
        // its state changes.
        checkReadOnly();
        this.request = request == null ? CategoriesTreeV2Request.EMPTY : request;
    }

    public void setTreeItemList(ListTO treeItemList) {
        checkReadOnly();
        this.treeItemList = treeItemList == null ? ListTO.EMPTY : treeItemList;
    }

    @Override
    protected Object cloneInternal() {
        CategoriesTreeV2Response c = new CategoriesTreeV2Response();
        // copySelf gives the clone the same request and treeItemList references, so the clone
        // shares those nested objects with the original.
        copySelf(c);
        return c;
    }

    protected void copySelf(CategoriesTreeV2Response dst) {
        super.copySelf(dst);
        dst.request = request;
        dst.treeItemList = treeItemList;
    }

    public String toString() {
        return "CategoriesTreeV2Response{" + "request=" + request + ", " + "treeItemList=" + treeItemList + ", "
                + super.toString() + "}";
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // This cast runs only after super.equals has accepted obj; any other type reaching it
        // would throw ClassCastException.
        CategoriesTreeV2Response that = (CategoriesTreeV2Response) obj;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) { return false; }
        if (this.treeItemList != null ? !this.treeItemList.equals(that.treeItemList) : that.treeItemList != null) { return false; }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Folds the same fields that equals compares with the multiplier 31, so equal objects get
        // equal hash codes; a null field adds 0.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (treeItemList != null ? treeItemList.hashCode() : 0);
        return result;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        CategoriesTreeV2Response p = (CategoriesTreeV2Response) o;
        // After the superclass diff, each field is replaced by the Util.diff result against the
        // matching field of o, in the same order patchImpl uses.
        this.request = (CategoriesTreeV2Request) Util.diff(this.request, p.request);
        this.treeItemList = (ListTO) Util.diff(this.treeItemList, p.treeItemList);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        CategoriesTreeV2Response p = (CategoriesTreeV2Response) o;
        this.request = (CategoriesTreeV2Request) Util.patch(this.request, p.request);
        this.treeItemList = (ListTO) Util.patch(this.treeItemList, p.treeItemList);
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Nested fields are frozen only when super.setReadOnly() returns true; otherwise the
            // method returns false and leaves them as they are.
            request.setReadOnly();
            treeItemList.setReadOnly();
            return true;
        }
        return false;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // The stored request is replaced by whatever request.change() returns, and that same
        // object is returned, so edits made to it land in this response.
        this.request = (CategoriesTreeV2Request) request.change();
        return this.request;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="streaming support">

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();

        // Protocol versions below 177 throw InvalidObjectException; at 177 or above the superclass
        // data goes first, then request, then treeItemList.
        if (version >= 177) {
            super.writeSelf(out);
            out.writeCustomSerializable(request);
            out.writeCustomSerializable(treeItemList);
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version >= 177) {
            super.readSelf(in);
            // Reads fields in the order writeSelf writes them and assigns them directly, without
            // checkReadOnly and without mapping null to EMPTY.
            request = (CategoriesTreeV2Request) in.readCustomSerializable();
            treeItemList = (ListTO) in.readCustomSerializable();
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    //</editor-fold>
}
