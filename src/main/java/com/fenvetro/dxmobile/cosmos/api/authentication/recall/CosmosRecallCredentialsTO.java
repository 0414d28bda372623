/*
 * Carries a recall token on top of the inherited Cosmos credentials and plugs that one field into
 * the shared clone, diff, patch, equality and stream hooks. Each of these hooks first calls the
 * superclass version and then handles recallToken, so inherited state is processed before this
 * field. The read-only EMPTY instance is the baseline for isEmpty and getEmptyInstance. Reading
 * and writing both refuse protocol versions below 254.
 */
package com.fenvetro.dxmobile.cosmos.api.authentication.recall;

import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CosmosRecallCredentialsTO extends CosmosCredentialsTO implements CustomSerializable {

    public static final CosmosRecallCredentialsTO EMPTY;

    /**
     * Starts as an empty string, and the setter maps null to empty, so an untouched instance
     * matches EMPTY on this field.
     */
    private String recallToken = "";

    protected Object cloneInternal() {
        CosmosRecallCredentialsTO copy = new CosmosRecallCredentialsTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(CosmosRecallCredentialsTO that) {
        super.copySelf(that);
        that.recallToken = recallToken;
    }

    protected void diffImpl(DiffableObject that) {
        super.diffImpl(that);
        CosmosRecallCredentialsTO _that = (CosmosRecallCredentialsTO) that;
        // An argument that is not a CosmosRecallCredentialsTO makes the cast throw
        // ClassCastException; the field is overwritten with whatever Util.diff returns.
        recallToken = (String) Util.diff(recallToken, _that.recallToken);

    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        CosmosRecallCredentialsTO other = (CosmosRecallCredentialsTO) obj;
        if (recallToken != null ? !recallToken.equals(other.recallToken) : other.recallToken != null)
            return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getRecallToken() {
        return recallToken;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (recallToken != null ? recallToken.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject that) {
        super.patchImpl(that);
        CosmosRecallCredentialsTO _that = (CosmosRecallCredentialsTO) that;
        recallToken = (String) Util.patch(recallToken, _that.recallToken);
    }

    public void readSelf(CustomInputStream is) throws IOException {
        int version = is.getProtocolVersion();
        // A stream at protocol 253 or lower is rejected before anything is read, and writeSelf
        // uses the same bound, so both directions agree on which protocols can carry this type.
        if (version < 254)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(is);
        // The token is read after the inherited fields, matching the order in which writeSelf
        // writes them.
        recallToken = is.readString();
    }

    public void setRecallToken(String recallToken) {
        checkReadOnly();
        this.recallToken = recallToken == null ? "" : recallToken;
    }

    public String toString() {
        return "CosmosRecallCredentialsTO{"
                + "recallToken=" + recallToken
                + ", " + super.toString()
                + "}";
    }

    public void writeSelf(CustomOutputStream os) throws IOException {
        int version = os.getProtocolVersion();
        if (version < 254)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(os);
        os.writeString(recallToken);
    }

    static {
        EMPTY = new CosmosRecallCredentialsTO();
        EMPTY.setReadOnly();
    }
}
