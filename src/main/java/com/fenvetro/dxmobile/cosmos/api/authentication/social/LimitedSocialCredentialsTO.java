/*
 * Extends the social credentials with an app id and a nonce, wiring both into the clone, diff,
 * patch, equality and stream hooks after delegating each to the superclass. Serialization needs
 * protocol version 221 or later and appends appId then nonce behind the inherited fields, so
 * reader and writer must keep that order. EMPTY is a read-only default instance that isEmpty
 * compares against.
 */
package com.fenvetro.dxmobile.cosmos.api.authentication.social;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LimitedSocialCredentialsTO extends SocialCredentialsTO implements CustomSerializable {

    public static final LimitedSocialCredentialsTO EMPTY;

    /**
     * Both fields start as empty strings; unlike the superclass setters, the setters here pass the
     * argument to checkIfNull instead of replacing null with a default.
     */
    private String appId = "";
    private String nonce = "";

    protected Object cloneInternal() {
        LimitedSocialCredentialsTO copy = new LimitedSocialCredentialsTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(LimitedSocialCredentialsTO that) {
        super.copySelf(that);
        that.appId = appId;
        that.nonce = nonce;
    }

    protected void diffImpl(DiffableObject that) {
        super.diffImpl(that);
        LimitedSocialCredentialsTO _that = (LimitedSocialCredentialsTO) that;
        appId = (String) Util.diff(appId, _that.appId);
        nonce = (String) Util.diff(nonce, _that.nonce);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        LimitedSocialCredentialsTO other = (LimitedSocialCredentialsTO) obj;
        // A null field equals only a null field on the other object, and the same pattern is
        // repeated for nonce.
        if (appId != null ? !appId.equals(other.appId) : other.appId != null)
            return false;
        if (nonce != null ? !nonce.equals(other.nonce) : other.nonce != null)
            return false;
        return true;
    }

    public String getAppId() {
        return appId;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getNonce() {
        return nonce;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Example of the fold: with super.hashCode() of 1 and appId hashing to 2, result becomes
        // 31*1+2 = 33 before nonce is mixed in the same way.
        result = 31 * result + (appId != null ? appId.hashCode() : 0);
        result = 31 * result + (nonce != null ? nonce.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject that) {
        super.patchImpl(that);
        LimitedSocialCredentialsTO _that = (LimitedSocialCredentialsTO) that;
        appId = (String) Util.patch(appId, _that.appId);
        nonce = (String) Util.patch(nonce, _that.nonce);
    }

    public void readSelf(CustomInputStream is) throws IOException {
        int version = is.getProtocolVersion();
        // Versions 220 and below throw InvalidObjectException, even though the superclass itself
        // accepts from 126, so this subtype cannot travel on those older protocols.
        if (version < 221)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(is);
        appId = is.readString();
        nonce = is.readString();
    }

    public void setAppId(String appId) {
        checkReadOnly();
        checkIfNull(appId);
        this.appId = appId;
    }

    public void setNonce(String nonce) {
        checkReadOnly();
        checkIfNull(nonce);
        this.nonce = nonce;
    }

    public String toString() {
        return "LimitedSocialCredentialsTO{"
                + "appId=" + appId
                + ", " + "nonce=" + nonce
                + ", " + super.toString()
                + "}";
    }

    public void writeSelf(CustomOutputStream os) throws IOException {
        int version = os.getProtocolVersion();
        if (version < 221)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(os);
        os.writeString(appId);
        os.writeString(nonce);
    }

    static {
        // Built in the static initializer and frozen with setReadOnly, so every setter call on it
        // reaches checkReadOnly in read-only state.
        EMPTY = new LimitedSocialCredentialsTO();
        EMPTY.setReadOnly();
    }
}
