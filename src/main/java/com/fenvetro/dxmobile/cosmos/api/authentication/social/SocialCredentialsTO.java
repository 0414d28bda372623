/*
 * Holds the social-login part of the Cosmos credentials: a network type, an access token and a
 * referrer code, each fed through the shared clone, diff, patch, equality and stream hooks after
 * the superclass has handled its own fields. Null passed to any setter is replaced by an empty
 * string or UNDEFINED, so the fields start non-null and setters keep them so. The wire format
 * depends on version: the class needs protocol 126 or later, and referrerCode is present only from
 * 257. setReadOnly also freezes the network type value, and EMPTY is the read-only baseline for
 * isEmpty.
 */
package com.fenvetro.dxmobile.cosmos.api.authentication.social;

import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SocialCredentialsTO extends CosmosCredentialsTO implements CustomSerializable {

    public static final SocialCredentialsTO EMPTY;

    /**
     * These defaults match what the setters substitute for null, so a fresh instance and one set
     * with nulls compare equal.
     */
    private SocialNetworkTypeEnum socialNetworkType = SocialNetworkTypeEnum.UNDEFINED;
    private String socialAccessToken = "";
    private String referrerCode = "";

    protected Object cloneInternal() {
        SocialCredentialsTO copy = new SocialCredentialsTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(SocialCredentialsTO that) {
        super.copySelf(that);
        that.socialNetworkType = socialNetworkType;
        that.socialAccessToken = socialAccessToken;
        that.referrerCode = referrerCode;
    }

    protected void diffImpl(DiffableObject that) {
        super.diffImpl(that);
        SocialCredentialsTO _that = (SocialCredentialsTO) that;
        // The argument must be a SocialCredentialsTO or the cast throws ClassCastException; each
        // field is replaced by the result of Util.diff, and patchImpl mirrors this field by field.
        referrerCode = (String) Util.diff(referrerCode, _that.referrerCode);
        socialAccessToken = (String) Util.diff(socialAccessToken, _that.socialAccessToken);
        socialNetworkType = (SocialNetworkTypeEnum) Util.diff(socialNetworkType, _that.socialNetworkType);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        SocialCredentialsTO other = (SocialCredentialsTO) obj;
        if (referrerCode != null ? !referrerCode.equals(other.referrerCode) : other.referrerCode != null)
            return false;
        if (socialAccessToken != null ? !socialAccessToken.equals(other.socialAccessToken) : other.socialAccessToken != null)
            return false;
        if (socialNetworkType != null ? !socialNetworkType.equals(other.socialNetworkType) : other.socialNetworkType != null)
            return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public String getSocialAccessToken() {
        return socialAccessToken;
    }

    public SocialNetworkTypeEnum getSocialNetworkType() {
        return socialNetworkType;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (referrerCode != null ? referrerCode.hashCode() : 0);
        result = 31 * result + (socialAccessToken != null ? socialAccessToken.hashCode() : 0);
        result = 31 * result + (socialNetworkType != null ? socialNetworkType.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject that) {
        super.patchImpl(that);
        SocialCredentialsTO _that = (SocialCredentialsTO) that;
        referrerCode = (String) Util.patch(referrerCode, _that.referrerCode);
        socialAccessToken = (String) Util.patch(socialAccessToken, _that.socialAccessToken);
        socialNetworkType = (SocialNetworkTypeEnum) Util.patch(socialNetworkType, _that.socialNetworkType);
    }

    public void readSelf(CustomInputStream is) throws IOException {
        int version = is.getProtocolVersion();
        // Example: a stream at version 200 passes this check but skips the referrerCode read
        // below, so the field keeps its current value, an empty string on a fresh instance.
        if (version < 126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(is);
        // referrerCode is only on the wire from protocol version 257
        if (version >= 257)
            referrerCode = is.readString();
        socialAccessToken = is.readString();
        // The network type is read as a nested custom-serializable object rather than a string,
        // mirroring writeCustomSerializable in writeSelf.
        socialNetworkType = (SocialNetworkTypeEnum) is.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The enum value is frozen only when super.setReadOnly() returns true; when it returns
        // false this method returns false without touching socialNetworkType.
        if (super.setReadOnly()) {
            socialNetworkType.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setReferrerCode(String referrerCode) {
        checkReadOnly();
        this.referrerCode = referrerCode == null ? "" : referrerCode;
    }

    public void setSocialAccessToken(String socialAccessToken) {
        checkReadOnly();
        this.socialAccessToken = socialAccessToken == null ? "" : socialAccessToken;
    }

    public void setSocialNetworkType(SocialNetworkTypeEnum socialNetworkType) {
        checkReadOnly();
        this.socialNetworkType = socialNetworkType == null ? SocialNetworkTypeEnum.UNDEFINED : socialNetworkType;
    }

    public String toString() {
        return "SocialCredentialsTO{"
                + "referrerCode=" + referrerCode
                + ", " + "socialAccessToken=" + socialAccessToken
                + ", " + "socialNetworkType=" + socialNetworkType
                + ", " + super.toString()
                + "}";
    }

    public void writeSelf(CustomOutputStream os) throws IOException {
        int version = os.getProtocolVersion();
        if (version < 126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(os);
        // Must use the same 257 boundary as readSelf; if the writer sent referrerCode and the
        // reader skipped it, the reader would take the referrer code as the access token.
        if (version >= 257)
            os.writeString(referrerCode);
        os.writeString(socialAccessToken);
        os.writeCustomSerializable(socialNetworkType);
    }

    static {
        // This call runs the override above, so EMPTY's network type also gets setReadOnly when
        // the inherited call returns true.
        EMPTY = new SocialCredentialsTO();
        EMPTY.setReadOnly();
    }
}
