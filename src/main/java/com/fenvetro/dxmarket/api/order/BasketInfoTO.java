/*
 * Holds a basket's item list, start date and start price in a transfer object that can be frozen,
 * cloned, diffed against another instance, patched from one, and written to or read from the
 * custom stream format. Reference fields start as shared EMPTY instances, and the setters turn
 * null into those instances. Cloning copies field references, not contents. Reading and writing
 * need protocol version 129 or above and must keep the same field order: superclass state, items,
 * date, then price.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmobile.markets.api.wrap.DateTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BasketInfoTO extends DiffableObject implements CustomSerializable {
    private ListTO basketInfoItemsList = ListTO.EMPTY;
    private DateTO startDate = DateTO.EMPTY;
    private long startPrice;
    /**
     * Shared default returned by getEmptyInstance; it is frozen in the static block below before
     * any other code can obtain it.
     */
    public static final BasketInfoTO EMPTY = new BasketInfoTO();

    static {
        // Each setter calls checkReadOnly first, so this guards the shared value that every new
        // instance's fields point to.
        EMPTY.setReadOnly();
    }

    @Override
    protected Object cloneInternal() {
        BasketInfoTO to = new BasketInfoTO();
        // Superclass state is copied first through the superclass copySelf, then this class's
        // three fields.
        this.copySelf(to);
        return to;
    }

    protected void copySelf(BasketInfoTO to) {
        super.copySelf(to);
        // Only the references are copied, so the clone and the source share the same list and date
        // objects.
        to.basketInfoItemsList = this.basketInfoItemsList;
        to.startDate = this.startDate;
        to.startPrice = this.startPrice;
    }

    @Override
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        BasketInfoTO to = (BasketInfoTO)object;
        // Each field is replaced by Util.diff of its own value and the other object's value; the
        // cast is needed because the reference overload returns a general type.
        this.basketInfoItemsList = (ListTO) Util.diff(this.basketInfoItemsList, to.basketInfoItemsList);
        this.startDate = (DateTO) Util.diff(this.startDate, to.startDate);
        this.startPrice = Util.diff(this.startPrice, to.startPrice);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            BasketInfoTO to = (BasketInfoTO)object;
            // Both sides are null-checked because readSelf assigns whatever the stream yields,
            // which the setters' null-to-EMPTY rule does not cover.
            if (this.basketInfoItemsList != null) {
                if (!this.basketInfoItemsList.equals(to.basketInfoItemsList)) {
                    return false;
                }
            } else if (to.basketInfoItemsList != null) {
                return false;
            }

            if (this.startDate != null) {
                if (!this.startDate.equals(to.startDate)) {
                    return false;
                }
            } else if (to.startDate != null) {
                return false;
            }

            return this.startPrice == to.startPrice;
        }
    }

    public ListTO getBasketInfoItemsList() {
        return this.basketInfoItemsList;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public DateTO getStartDate() {
        return this.startDate;
    }

    public long getStartPrice() {
        return this.startPrice;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.basketInfoItemsList != null ? this.basketInfoItemsList.hashCode() : 0);
        result = 31 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
        // The cast keeps only the low 32 bits of the price, so prices 1 and 4294967297 add the
        // same amount here, while equals still tells them apart.
        result = 31 * result + (int)this.startPrice;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        BasketInfoTO to = (BasketInfoTO)object;
        // Mirrors diffImpl field by field; the three fields must stay in step with diffImpl,
        // copySelf, equals and the stream methods whenever one is added.
        this.basketInfoItemsList = (ListTO) Util.patch(this.basketInfoItemsList, to.basketInfoItemsList);
        this.startDate = (DateTO) Util.patch(this.startDate, to.startDate);
        this.startPrice = Util.patch(this.startPrice, to.startPrice);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Older protocols are refused with InvalidObjectException rather than read partially.
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            // Read order must match writeSelf exactly, or every later value is decoded from the
            // wrong bytes.
            this.basketInfoItemsList = (ListTO)in.readCustomSerializable();
            this.startDate = (DateTO)in.readCustomSerializable();
            this.startPrice = in.readCompactLong();
        }
    }

    public void setBasketInfoItemsList(ListTO basketInfoItemsList) {
        this.checkReadOnly();
        this.basketInfoItemsList = basketInfoItemsList == null ? ListTO.EMPTY : basketInfoItemsList;
    }

    public boolean setReadOnly() {
        // The children are frozen only when the superclass call reports true; otherwise this
        // returns false and leaves them as they are.
        if (super.setReadOnly()) {
            this.basketInfoItemsList.setReadOnly();
            this.startDate.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setStartDate(DateTO startDate) {
        this.checkReadOnly();
        this.startDate = startDate == null ? DateTO.EMPTY : startDate;
    }

    public void setStartPrice(long startPrice) {
        this.checkReadOnly();
        this.startPrice = startPrice;
    }

    public String toString() {
        StringBuffer b = new StringBuffer();
        // Produces, for example, BasketInfoTO{basketInfoItemsList=..., startDate=...,
        // startPrice=5, ...} with the superclass text last.
        b.append("BasketInfoTO").append('{');
        b.append("basketInfoItemsList=").append(this.basketInfoItemsList).append(", ");
        b.append("startDate=").append(this.startDate).append(", ");
        b.append("startPrice=").append(this.startPrice).append(", ");
        b.append(super.toString());
        b.append('}');
        return b.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Writing is refused under 129 as well, so both ends use the same cutoff as readSelf.
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            out.writeCustomSerializable(this.basketInfoItemsList);
            out.writeCustomSerializable(this.startDate);
            out.writeCompactLong(this.startPrice);
        }
    }
}
