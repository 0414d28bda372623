/*
 * Carries a list of credit cards back together with the request it answers, as an update response
 * that supports diff, patch, equality, cloning and custom binary streaming. The shared read-only
 * EMPTY instance starts with both fields pointing at the EMPTY instances of ListTO and
 * UserCreditCardsRequestTO. setReadOnly freezes the nested list and request along with the
 * response itself. changeRequest replaces the held request with the result of its change call,
 * while getChangeRequest only returns the current one. Both nested values go through
 * writeCustomSerializable and readCustomSerializable in a fixed order: list first, then request.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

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

@SuppressWarnings("serial")
public class UserCreditCardsResponseTO
    extends UpdateResponse
    implements CustomSerializable
{
    public static final UserCreditCardsResponseTO EMPTY = new UserCreditCardsResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Both fields start at shared EMPTY instances and their setters pass new values through
     * checkIfNull first.
     */
    private ListTO creditCards = ListTO.EMPTY;
    private UserCreditCardsRequestTO request = UserCreditCardsRequestTO.EMPTY;

    public void setCreditCards(ListTO creditCards) {
        checkReadOnly();
        checkIfNull(creditCards);

        this.creditCards = creditCards;
    }

    public void setRequest(UserCreditCardsRequestTO request) {
        checkReadOnly();
        checkIfNull(request);

        this.request = request;
    }

    public ListTO getCreditCards() {
        return creditCards;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public UserCreditCardsRequestTO getRequest() {
        return request;
    }

    @Override
    public boolean setReadOnly() {
        // The nested list and request are frozen only when the superclass call returns true; on
        // false nothing further is touched and false is passed on to the caller.
        if (super.setReadOnly()) {
            creditCards.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected void diffImpl(DiffableObject delta) {
        super.diffImpl(delta);
        UserCreditCardsResponseTO o = (UserCreditCardsResponseTO)delta;
        creditCards = (ListTO)Util.diff(creditCards, o.creditCards);
        request = (UserCreditCardsRequestTO)Util.diff(request, o.request);
    }

    @Override
    protected void patchImpl(DiffableObject delta) {
        super.patchImpl(delta);
        UserCreditCardsResponseTO o = (UserCreditCardsResponseTO)delta;
        creditCards = (ListTO)Util.patch(creditCards, o.creditCards);
        request = (UserCreditCardsRequestTO)Util.patch(request, o.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        UserCreditCardsResponseTO that = (UserCreditCardsResponseTO)o;
        if (creditCards != null ? !creditCards.equals(that.creditCards) : that.creditCards != null) {
            return false;
        }
        if (request != null ? !request.equals(that.request) : that.request != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (creditCards != null ? creditCards.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("UserCreditCardsResponseTO");
        sb.append("{creditCards=").append(creditCards);
        sb.append(", request=").append(request);
        sb.append(", ").append(super.toString());
        sb.append("}");

        return sb.toString();
    }

    @Override
    public ChangeRequest changeRequest() {
        // The result of change() is assigned back to the field before it is returned, so later
        // calls to getChangeRequest, equals and writeSelf all see the new request object rather
        // than the old one.
        return request = (UserCreditCardsRequestTO)request.change();
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    protected Object cloneInternal() {
        UserCreditCardsResponseTO copy = new UserCreditCardsResponseTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(UserCreditCardsResponseTO copy) {
        super.copySelf(copy);
        // Shallow copy: the clone holds the same list and request objects as this response, so a
        // change made to either nested object through one response is visible through the other.
        copy.creditCards = creditCards;
        copy.request = request;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // Reads must follow the order writeSelf uses, list then request; each cast throws
        // ClassCastException if the stream holds a different type at that position.
        creditCards = (ListTO)in.readCustomSerializable();
        request = (UserCreditCardsRequestTO)in.readCustomSerializable();
     }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(creditCards);
        out.writeCustomSerializable(request);
     }

}
