/*
 * Carries the current primary action, a KYC action and a list of intermediate actions as one
 * object that can be cloned, compared, diffed against a base, patched, frozen read-only and
 * streamed. Fields start at the UNDEFINED constants and ListTO.EMPTY, and each setter refuses a
 * frozen instance and a null value, so the fields are not left null by the setters. readSelf and
 * writeSelf must stay in step: they stream the action, then the intermediate list, then the KYC
 * action, and the KYC action only from protocol version 213.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Aggregate class, holding information about
 * current primary action
 */
public class StateMachineActionTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; the static block makes it read-only, so setters
     * called on it are refused by checkReadOnly.
     */
    public static final StateMachineActionTO EMPTY = new StateMachineActionTO();
    private StateMachineActionEnum action = StateMachineActionEnum.UNDEFINED;
    private StateMachineKycActionEnum kycAction = StateMachineKycActionEnum.UNDEFINED;
    private ListTO intermediateActions = ListTO.EMPTY;

    static {
        EMPTY.setReadOnly();
    }

    public StateMachineActionTO() {
    }

    protected Object cloneInternal() {
        StateMachineActionTO instance = new StateMachineActionTO();
        copySelf(instance);
        return instance;
    }

    /**
     * Assigns references, so the copy shares the same enum constants and the same ListTO instance
     * as the source rather than getting a separate list.
     */
    protected void copySelf(StateMachineActionTO dest) {
        super.copySelf(dest);
        dest.action = action;
        dest.kycAction = kycAction;
        dest.intermediateActions = intermediateActions;
    }

    /**
     * Replaces each field with Util.diff of its own value against the base's value; patchImpl
     * applies Util.patch to the same three fields.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        StateMachineActionTO to = (StateMachineActionTO) base;
        action = (StateMachineActionEnum) Util.diff(action, to.action);
        intermediateActions = (ListTO) Util.diff(intermediateActions, to.intermediateActions);
        kycAction = (StateMachineKycActionEnum) Util.diff(kycAction, to.kycAction);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        // The cast relies on super.equals having returned false for any object that is not a
        // StateMachineActionTO.
        StateMachineActionTO that = (StateMachineActionTO) o;

        if (action != null ? !action.equals(that.action) : that.action != null)
            return false;
        if (intermediateActions != null ? !intermediateActions.equals(that.intermediateActions) : that.intermediateActions != null)
            return false;

        if (kycAction != null ? !kycAction.equals(that.kycAction) : that.kycAction != null)
            return false;

        return true;
    }

    public StateMachineActionEnum getAction() {
        return action;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getIntermediateActions() {
        return intermediateActions;
    }

    public StateMachineKycActionEnum getKycAction() {
        return kycAction;
    }

    /**
     * Folds the three fields that equals compares into the superclass hash with factor 31: with
     * super hash h and field hashes a, i and k, the result is ((h*31 + a)*31 + i)*31 + k, and a
     * null field counts as 0.
     */
    public int hashCode() {
        int hc = super.hashCode() * 31;
        hc += action != null ? action.hashCode() : 0;
        hc *= 31;
        hc += intermediateActions != null ? intermediateActions.hashCode() : 0;
        hc *= 31;
        hc += kycAction != null ? kycAction.hashCode() : 0;
        return hc;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        StateMachineActionTO d = (StateMachineActionTO) diff;
        action = (StateMachineActionEnum) Util.patch(action, d.action);
        intermediateActions = (ListTO) Util.patch(intermediateActions, d.intermediateActions);
        kycAction = (StateMachineKycActionEnum) Util.patch(kycAction, d.kycAction);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 59) {
            throw new InvalidObjectException(
                    (new StringBuffer())
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(protocolVersion).toString());
        } else {
            super.readSelf(in);
            action = (StateMachineActionEnum) in.readCustomSerializable();
            intermediateActions = (ListTO) in.readCustomSerializable();
            // Streams from versions 59 to 212 carry no KYC action, so kycAction keeps whatever
            // value it already holds, UNDEFINED on a freshly constructed instance.
            if (protocolVersion >= 213) {
                kycAction = (StateMachineKycActionEnum) in.readCustomSerializable();
            }
            return;
        }
    }

    public void setAction(StateMachineActionEnum action) {
        // The read-only check comes before the null check, so a frozen instance is refused even
        // when the argument is null.
        checkReadOnly();
        checkIfNull(action);
        this.action = action;
    }

    public void setIntermediateActions(ListTO intermediateActions) {
        checkReadOnly();
        checkIfNull(intermediateActions);
        this.intermediateActions = intermediateActions;
    }

    public void setKycAction(StateMachineKycActionEnum kycAction) {
        checkReadOnly();
        checkIfNull(kycAction);
        this.kycAction = kycAction;
    }

    /**
     * Freezes the three fields only when the superclass call returns true; when it returns false
     * the fields are left as they are and false is returned.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            action.setReadOnly();
            intermediateActions.setReadOnly();
            kycAction.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return (new StringBuffer()).append("StateMachineActionTO{")
                .append("action=").append(String.valueOf(action))
                .append(", ").append("intermediateActions=").append(String.valueOf(intermediateActions))
                .append(", ").append("kycAction=").append(String.valueOf(kycAction))
                .append(", ").append(super.toString())
                .append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 59) {
            throw new InvalidObjectException(
                    (new StringBuffer())
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(protocolVersion).toString());
        } else {
            super.writeSelf(out);
            out.writeCustomSerializable(action);
            out.writeCustomSerializable(intermediateActions);
            // Written only from version 213, the same threshold readSelf uses, so writer and
            // reader agree on whether the KYC action is present.
            if (protocolVersion >= 213) {
                out.writeCustomSerializable(kycAction);
            }
            return;
        }
    }
}
