/*
 * Describes which set of trading instruments a client asks for. requestType selects the kind,
 * category or subscription carries the payload that kind needs, and the two sort fields travel
 * alongside. The make* methods set the kind and its payload together, and visitBy later dispatches
 * on requestType to at most one visitor callback, passing only the matching payload. As in the
 * other ChangeRequest types, each copy, diff, patch, equality, hashing and stream hook calls the
 * base first and then handles the five fields. The stream layout grows with protocol version, so
 * readSelf and writeSelf must keep the same field order and the same version gates.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsRequestVisitor;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TradingInstrumentsRequest extends com.fenvetro.mobtr.api.ChangeRequest implements CustomSerializable {
    /**
     * Frozen prototype. Its subscription is ListTO.EMPTY and its enums are the default constants,
     * so when the static block runs, the setReadOnly override below also calls setReadOnly on
     * those shared objects.
     */
    public static final TradingInstrumentsRequest EMPTY = new TradingInstrumentsRequest();
    /**
     * The defaults are FAVORITES with ListTO.EMPTY, no category and the DEFAULT/UNDEFINED sort
     * pair. On a fresh instance, readSelf keeps these for any field an older protocol version does
     * not carry.
     */
    private com.fenvetro.mobtr.api.ListTO subscription = com.fenvetro.mobtr.api.ListTO.EMPTY;
    private TradingInstrumentsTypeEnum requestType = TradingInstrumentsTypeEnum.FAVORITES;
    private com.fenvetro.dxmarket.api.SortInstrumentTypeEnum sortInstrumentType = com.fenvetro.dxmarket.api.SortInstrumentTypeEnum.DEFAULT;
    private com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum sortInstrumentDirection = com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum.UNDEFINED;
    private String category = "";

    static {
        EMPTY.setReadOnly();
    }

    public TradingInstrumentsRequest() {
    }

    protected java.lang.Object cloneInternal() {
        TradingInstrumentsRequest request = new TradingInstrumentsRequest();
        copySelf(request);
        return request;
    }

    protected void copySelf(TradingInstrumentsRequest request) {
        super.copySelf(request);
        // References are shared, not copied, so the clone and the original point at the same
        // ListTO object.
        request.subscription = subscription;
        request.requestType = requestType;
        request.sortInstrumentType = sortInstrumentType;
        request.sortInstrumentDirection = sortInstrumentDirection;
        request.category = category;
    }

    protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject object) {
        super.diffImpl(object);
        TradingInstrumentsRequest request = (TradingInstrumentsRequest) object;
        // After the base state, each field goes through Util.diff in the same order that patchImpl
        // uses for patching.
        category = (java.lang.String) Util.diff(category, request.category);
        requestType = (TradingInstrumentsTypeEnum) Util.diff(requestType, request.requestType);
        sortInstrumentDirection = (SortInstrumentDirectionEnum) Util.diff(sortInstrumentDirection, request.sortInstrumentDirection);
        sortInstrumentType = (com.fenvetro.dxmarket.api.SortInstrumentTypeEnum) Util.diff(sortInstrumentType, request.sortInstrumentType);
        subscription = (com.fenvetro.mobtr.api.ListTO) Util.diff(subscription, request.subscription);
    }

    public boolean equals(java.lang.Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // This cast runs only after super.equals has accepted o. Every field is then compared
        // null-safely, because readSelf assigns stream results without the null checks the setters
        // apply.
        TradingInstrumentsRequest request = (TradingInstrumentsRequest) o;
        java.lang.String category = this.category;
        java.lang.String category1 = request.category;
        if (category != null ? !category.equals(category1) : category1 != null) {
            return false;
        }
        com.fenvetro.mobtr.api.BaseEnum requestType = this.requestType;
        com.fenvetro.mobtr.api.BaseEnum requestType1 = request.requestType;
        if (requestType != null ? !requestType.equals(requestType1) : requestType1 != null) {
            return false;
        }
        com.fenvetro.mobtr.api.BaseEnum sortInstrumentDirection = this.sortInstrumentDirection;
        com.fenvetro.mobtr.api.BaseEnum sortInstrumentDirection1 = request.sortInstrumentDirection;
        if (sortInstrumentDirection != null ? !sortInstrumentDirection.equals(sortInstrumentDirection1) : sortInstrumentDirection1 != null) {
            return false;
        }
        com.fenvetro.mobtr.api.BaseEnum sortInstrumentType = this.sortInstrumentType;
        com.fenvetro.mobtr.api.BaseEnum sortInstrumentType1 = request.sortInstrumentType;
        if (sortInstrumentType != null ? !sortInstrumentType.equals(sortInstrumentType1) : sortInstrumentType1 != null) {
            return false;
        }
        com.fenvetro.mobtr.api.ListTO subscription = this.subscription;
        com.fenvetro.mobtr.api.ListTO subscription1 = request.subscription;
        if (subscription != null ? !subscription.equals(subscription1) : subscription1 != null) {
            return false;
        }
        return true;
    }

    public String getCategory() {
        return category;
    }

    public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public TradingInstrumentsTypeEnum getRequestType() {
        return requestType;
    }

    public com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum getSortInstrumentDirection() {
        return sortInstrumentDirection;
    }

    public com.fenvetro.dxmarket.api.SortInstrumentTypeEnum getSortInstrumentType() {
        return sortInstrumentType;
    }

    public com.fenvetro.mobtr.api.ListTO getSubscription() {
        return subscription;
    }

    public int hashCode() {
        int i = super.hashCode() * 31;
        java.lang.String category = this.category;
        // Each step multiplies by 31 before adding the next field, in the same order equals
        // compares them. A null field adds 0.
        int i1 = (i + (category != null ? category.hashCode() : 0)) * 31;
        com.fenvetro.mobtr.api.BaseEnum requestType = this.requestType;
        int i2 = (i1 + (requestType != null ? requestType.hashCode() : 0)) * 31;
        com.fenvetro.mobtr.api.BaseEnum sortInstrumentDirection = this.sortInstrumentDirection;
        int i3 = (i2 + (sortInstrumentDirection != null ? sortInstrumentDirection.hashCode() : 0)) * 31;
        com.fenvetro.mobtr.api.BaseEnum sortInstrumentType = this.sortInstrumentType;
        int i4 = (i3 + (sortInstrumentType != null ? sortInstrumentType.hashCode() : 0)) * 31;
        com.fenvetro.mobtr.api.ListTO subscription = this.subscription;
        return i4 + (subscription != null ? subscription.hashCode() : 0);
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    /**
     * Sets the kind and its payload together. subscription is left as it was, and for CATEGORY
     * visitBy passes only category.
     */
    public void makeCategoryInstrumentsRequest(String category) {
        checkReadOnly();
        checkIfNull(category);
        requestType = TradingInstrumentsTypeEnum.CATEGORY;
        this.category = category;
    }

    /**
     * CUSTOM, FAVORITES and ORDERED_FAVORITES differ only in the kind recorded. All three store
     * the list in subscription, and visitBy hands that list to a different callback for each.
     */
    public void makeCustomInstrumentsRequest(com.fenvetro.mobtr.api.ListTO subscription) {
        checkReadOnly();
        checkIfNull(subscription);
        this.subscription = subscription;
        requestType = TradingInstrumentsTypeEnum.CUSTOM;
    }

    public void makeFavoritesInstrumentsRequest(com.fenvetro.mobtr.api.ListTO subscription) {
        checkReadOnly();
        checkIfNull(subscription);
        this.subscription = subscription;
        requestType = TradingInstrumentsTypeEnum.FAVORITES;
    }

    public void makeOrderedFavoritesInstrumentsRequest(com.fenvetro.mobtr.api.ListTO subscription) {
        checkReadOnly();
        checkIfNull(subscription);
        this.subscription = subscription;
        requestType = TradingInstrumentsTypeEnum.ORDERED_FAVORITES;
    }

    /**
     * Only the kind changes. Any earlier category or subscription stays in place and still counts
     * in equals, hashCode and the stream, though visitBy passes neither for POPULAR.
     */
    public void makePopularInstrumentsRequest() {
        checkReadOnly();
        requestType = TradingInstrumentsTypeEnum.POPULAR;
    }

    protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject object) {
        super.patchImpl(object);
        TradingInstrumentsRequest request = (TradingInstrumentsRequest) object;
        // Patched in the same field order that diffImpl uses.
        category = (java.lang.String) Util.patch(category, request.category);
        requestType = (TradingInstrumentsTypeEnum) Util.patch(requestType, request.requestType);
        sortInstrumentDirection = (SortInstrumentDirectionEnum) Util.patch(sortInstrumentDirection, request.sortInstrumentDirection);
        sortInstrumentType = (com.fenvetro.dxmarket.api.SortInstrumentTypeEnum) Util.patch(sortInstrumentType, request.sortInstrumentType);
        subscription = (com.fenvetro.mobtr.api.ListTO) Util.patch(subscription, request.subscription);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Versions 44 to 54 carry only the base state and subscription. category and requestType
        // then keep their current values, which on a new instance are "" and FAVORITES.
        if (protocolVersion < 44) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(stream);
        if (protocolVersion >= 55) {
            category = stream.readString();
        }
        if (protocolVersion >= 55) {
            requestType = (TradingInstrumentsTypeEnum) stream.readCustomSerializable();
        }
        // For version 100, both sort fields are skipped and keep their current values. From 174
        // on, direction is read before type, mirroring writeSelf.
        if (protocolVersion >= 174) {
            sortInstrumentDirection = (com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum) stream.readCustomSerializable();
        }
        if (protocolVersion >= 174) {
            sortInstrumentType = (com.fenvetro.dxmarket.api.SortInstrumentTypeEnum) stream.readCustomSerializable();
        }
        // Read last at every accepted version, matching writeSelf, which also writes it last.
        subscription = (com.fenvetro.mobtr.api.ListTO) stream.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The members are frozen only when super.setReadOnly returns true. category is a String
        // and gets no call.
        if (super.setReadOnly()) {
            requestType.setReadOnly();
            sortInstrumentDirection.setReadOnly();
            sortInstrumentType.setReadOnly();
            subscription.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequestType(TradingInstrumentsTypeEnum requestTypeParam) {
        checkReadOnly();
        // checkReadOnly comes first, then checkIfNull, then the assignment. Every setter and make*
        // method here follows that order, except makePopularInstrumentsRequest, which takes no
        // argument and skips checkIfNull.
        checkIfNull(requestTypeParam);
        requestType = requestTypeParam;
    }

    public void setSortInstrumentDirection(com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum sortInstrumentDirectionParam) {
        checkReadOnly();
        checkIfNull(sortInstrumentDirectionParam);
        sortInstrumentDirection = sortInstrumentDirectionParam;
    }

    public void setSortInstrumentType(com.fenvetro.dxmarket.api.SortInstrumentTypeEnum sortInstrumentTypeParam) {
        checkReadOnly();
        checkIfNull(sortInstrumentTypeParam);
        sortInstrumentType = sortInstrumentTypeParam;
    }

    public void setSubscription(com.fenvetro.mobtr.api.ListTO subscription) {
        checkReadOnly();
        checkIfNull(subscription);
        this.subscription = subscription;
    }

    public java.lang.String toString() {
        // String.valueOf renders a null field as "null" instead of throwing.
        return new StringBuffer().append("TradingInstrumentsRequest{").append("category=").append(java.lang.String.valueOf(category)).append(", ").append("requestType=").append(java.lang.String.valueOf(requestType)).append(", ").append("sortInstrumentDirection=").append(java.lang.String.valueOf(sortInstrumentDirection)).append(", ").append("sortInstrumentType=").append(java.lang.String.valueOf(sortInstrumentType)).append(", ").append("subscription=").append(java.lang.String.valueOf(subscription)).append(", ").append(super.toString()).append("}").toString();
    }

    public void visitBy(TradingInstrumentsRequestVisitor visitor) {
        // Checks the five kinds in turn and calls at most one callback. A requestType matching
        // none of them calls nothing, and the sort fields are never passed to the visitor.
        if (requestType.equals(TradingInstrumentsTypeEnum.CATEGORY)) {
            visitor.onCategoryRequest(category);
            return;
        }
        if (requestType.equals(TradingInstrumentsTypeEnum.FAVORITES)) {
            visitor.onFavoritesRequest(subscription);
            return;
        }
        if (requestType.equals(TradingInstrumentsTypeEnum.ORDERED_FAVORITES)) {
            visitor.onOrderedFavoritesRequest(subscription);
            return;
        }
        if (requestType.equals(TradingInstrumentsTypeEnum.POPULAR)) {
            visitor.onPopularRequest();
            return;
        }
        if (requestType.equals(TradingInstrumentsTypeEnum.CUSTOM)) {
            visitor.onCustomRequest(subscription);
        }
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 44) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(stream);
        // These gates must match readSelf exactly: 55 for category and requestType, 174 for
        // direction and then type, and no gate for subscription, which always comes last.
        if (protocolVersion >= 55) {
            stream.writeString(category);
        }
        if (protocolVersion >= 55) {
            stream.writeCustomSerializable(requestType);
        }
        if (protocolVersion >= 174) {
            stream.writeCustomSerializable(sortInstrumentDirection);
        }
        if (protocolVersion >= 174) {
            stream.writeCustomSerializable(sortInstrumentType);
        }
        stream.writeCustomSerializable(subscription);
    }
}
