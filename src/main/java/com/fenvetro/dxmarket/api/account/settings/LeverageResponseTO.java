/*
 * Holds the server's answer to a leverage request: an error, a list of leverage options, a flag
 * telling whether leverage may be modified, and the request being answered. changeRequest swaps
 * the held request for the result of its change(), and getChangeRequest returns the current one.
 * diffImpl and patchImpl cover the error, the list and the request, while copySelf, equals,
 * hashCode and serialization also include the flag. readSelf and writeSelf must keep the same
 * order and version gates. setReadOnly cascades to the nested objects.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.dxmarket.api.ErrorTO;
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
 * Server response to {@link LeverageRequestTO}.
 */
public class LeverageResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Empty (default) instance of the class.
     */
    public static final LeverageResponseTO EMPTY = new LeverageResponseTO();
    static {
        // Freezes the shared default at class load, and through the cascading setReadOnly its
        // nested defaults as well.
        EMPTY.setReadOnly();
    }

    private ListTO leverageList = ListTO.EMPTY;
    /**
     * Defaults to true. Streams below version 118 never carry the flag, so an instance built by
     * readSelf keeps whatever value it already held, true for a new one.
     */
    private boolean leverageModifiable = true;
    private ErrorTO error = ErrorTO.EMPTY;
    private LeverageRequestTO request = LeverageRequestTO.EMPTY;

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public ChangeRequest changeRequest() {
        // Stores the changed request back into the field and returns it. The cast requires
        // change() to return a LeverageRequestTO.
        return request = (LeverageRequestTO) request.change();
    }

    /**
     * Returns leverage list.
     * @return Leverage list.
     */
    public ListTO getLeverageList() {
        return leverageList;
    }

    /**
     * Sets leverage list.
     * @param leverageList Leverage list to set.
     */
    public void setLeverageList(ListTO leverageList) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY, so this setter never leaves the list null.
        this.leverageList = leverageList == null ? ListTO.EMPTY : leverageList;
    }

    /**
     * Returns true if server allows to set/modify leverage for the account, false otherwise.
     * @return True if server allows to set/modify leverage for the account, false otherwise.
     */
    public boolean isLeverageModifiable() {
        return leverageModifiable;
    }

    /**
     * Sets if server allows to set/modify leverage for the account.
     * @param leverageModifiable Flag.
     */
    public void setLeverageModifiable(boolean leverageModifiable) {
        checkReadOnly();
        this.leverageModifiable = leverageModifiable;
    }

    /**
     * Returns error, if any.
     * @return Error.
     */
    public ErrorTO getError() {
        return error;
    }

    /**
     * Sets error.
     * @param error Error to set.
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null becomes ErrorTO.EMPTY, the same value a new instance starts with.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        // The superclass runs first. The error, the leverage list and the request are then each
        // replaced by Util.diff against the base. patchImpl below applies the same three fields in
        // the same order.
        super.diffImpl(base);
        LeverageResponseTO to = (LeverageResponseTO) base;
        error = (ErrorTO) Util.diff(error, to.error);
        leverageList = (ListTO) Util.diff(leverageList, to.leverageList);
        request = (LeverageRequestTO) Util.diff(request, to.request);
    }

    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        LeverageResponseTO to = (LeverageResponseTO) diff;
        error = (ErrorTO) Util.patch(error, to.error);
        leverageList = (ListTO) Util.patch(leverageList, to.leverageList);
        request = (LeverageRequestTO) Util.patch(request, to.request);
    }

    protected void copySelf(LeverageResponseTO to) {
        // Assigns references only, so a clone shares its list, error and request objects with the
        // original.
        super.copySelf(to);
        to.leverageList = leverageList;
        to.leverageModifiable = leverageModifiable;
        to.error = error;
        to.request = request;
    }

    @Override
    protected Object cloneInternal() {
        LeverageResponseTO clone = new LeverageResponseTO();
        copySelf(clone);
        return clone;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast is reached only after super.equals returned true. Every field, the boolean flag
        // included, must then match.
        LeverageResponseTO that = (LeverageResponseTO) o;
        if (error != null ? !error.equals(that.error) : that.error != null) {
            return false;
        }
        if (leverageList != null ? !leverageList.equals(that.leverageList) : that.leverageList != null) {
            return false;
        }
        if (leverageModifiable != that.leverageModifiable) {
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
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (leverageList != null ? leverageList.hashCode() : 0);
        // The flag adds 1 or 0, so two responses that differ only in the flag get different hashes
        // when everything else is equal.
        result = 31 * result + (leverageModifiable ? 1 : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int ver = in.getProtocolVersion();
        if (ver < 109) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        }
        super.readSelf(in);
        // The read order is error, list, the flag (118+), then request. At version 110, for
        // example, the flag is skipped and the request follows the list directly.
        error = (ErrorTO) in.readCustomSerializable();
        leverageList = (ListTO) in.readCustomSerializable();
        if (ver >= 118) {
            leverageModifiable = in.readBoolean();
        }
        request = (LeverageRequestTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int ver = out.getProtocolVersion();
        if (ver < 109) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(leverageList);
        // Uses the same gate as readSelf, so both sides agree on whether the boolean is present.
        if (ver >= 118) {
            out.writeBoolean(leverageModifiable);
        }
        out.writeCustomSerializable(request);
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        // Runs only after the superclass accepted the freeze. It then freezes the error, the list
        // and the request, while the primitive flag needs nothing.
        error.setReadOnly();
        leverageList.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        return "LeverageResponseTO{" +
                "error=" + error +
                ", " + "leverageList=" + leverageList +
                ", " + "leverageModifiable=" + leverageModifiable +
                ", " + "request=" + request +
                ", " + super.toString() +
                '}';
    }

    /**
     * Sets change leverage Request.
     * @param request Change leverage Request to set.
     */
    public void setRequest(LeverageRequestTO request) {
        checkReadOnly();
        // Unlike the other setters, which map null to an EMPTY default, this one passes the
        // argument to checkIfNull and stores it unchanged.
        checkIfNull(request);
        this.request = request;
    }

}
