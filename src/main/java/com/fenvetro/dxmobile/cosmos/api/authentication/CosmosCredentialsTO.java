/*
 * Carries an account type, a token and a trading account id on top of the inherited credential
 * fields, with UNDEFINED and empty strings as defaults. Cloning, diff, patch, equality, hashing
 * and stream serialization each call the superclass first and then handle the three fields in the
 * same order. getEmptyInstance returns a shared EMPTY instance that the static block makes
 * read-only. Serialization needs protocol version 46 or higher, and tradingAccountId is only
 * exchanged from version 150.
 */
package com.fenvetro.dxmobile.cosmos.api.authentication;

import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CosmosCredentialsTO extends CredentialsTO implements CustomSerializable {
    public static final String TOKEN_PERMISSION = "auth_token";
    /**
     * Building this instance runs the constructor, which reads AccountTypeEnum.UNDEFINED and so
     * forces that class to initialise first.
     */
    public static final CosmosCredentialsTO EMPTY = new CosmosCredentialsTO();
    private AccountTypeEnum accountType;
    private String token;
    private String tradingAccountId;

    public CosmosCredentialsTO() {
        this.accountType = AccountTypeEnum.UNDEFINED;
        this.token = "";
        this.tradingAccountId = "";
    }

    protected Object cloneInternal() {
        CosmosCredentialsTO copy = new CosmosCredentialsTO();
        this.copySelf(copy);
        return copy;
    }

    protected void copySelf(CosmosCredentialsTO target) {
        // The fields are copied by reference after the superclass has copied its own state.
        super.copySelf(target);
        target.accountType = this.accountType;
        target.token = this.token;
        target.tradingAccountId = this.tradingAccountId;
    }

    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        // The cast assumes the argument is a CosmosCredentialsTO; each field is then replaced by
        // what Util.diff returns for this value and the other's.
        CosmosCredentialsTO other = (CosmosCredentialsTO)object;
        this.accountType = (AccountTypeEnum)Util.diff(this.accountType, other.accountType);
        this.token = (String)Util.diff(this.token, other.token);
        this.tradingAccountId = (String)Util.diff(this.tradingAccountId, other.tradingAccountId);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        } else {
            // The cast assumes super.equals has already returned false for any object of another
            // type.
            CosmosCredentialsTO other = (CosmosCredentialsTO)o;
            if (this.accountType != null) {
                if (!this.accountType.equals(other.accountType)) {
                    return false;
                }
            } else if (other.accountType != null) {
                return false;
            }

            if (this.token != null) {
                if (!this.token.equals(other.token)) {
                    return false;
                }
            } else if (other.token != null) {
                return false;
            }

            if (this.tradingAccountId != null) {
                if (!this.tradingAccountId.equals(other.tradingAccountId)) {
                    return false;
                }
            } else if (other.tradingAccountId != null) {
                return false;
            }

            return true;
        }
    }

    public AccountTypeEnum getAccountType() {
        return this.accountType;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getToken() {
        return this.token;
    }

    public String getTradingAccountId() {
        return this.tradingAccountId;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Mixes the three fields in the order equals compares them, with 0 for null, so equal
        // objects hash alike.
        result = result * 31 + (this.accountType != null ? this.accountType.hashCode() : 0);
        result = result * 31 + (this.token != null ? this.token.hashCode() : 0);
        result = result * 31 + (this.tradingAccountId != null ? this.tradingAccountId.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        CosmosCredentialsTO other = (CosmosCredentialsTO)object;
        // Mirrors diffImpl field by field, replacing each field with the result of Util.patch.
        this.accountType = (AccountTypeEnum)Util.patch(this.accountType, other.accountType);
        this.token = (String)Util.patch(this.token, other.token);
        this.tradingAccountId = (String)Util.patch(this.tradingAccountId, other.tradingAccountId);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 46) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            // The read order must match writeSelf exactly: superclass fields, account type, token,
            // then the id.
            super.readSelf(stream);
            this.accountType = (AccountTypeEnum)stream.readCustomSerializable();
            this.token = stream.readString();
            // Below version 150 the id is not on the stream, so at version 149 the field keeps its
            // current value, which is empty on a freshly built instance.
            if (protocolVersion >= 150) {
                this.tradingAccountId = stream.readString();
            }

        }
    }

    public void setAccountType(AccountTypeEnum accountType) {
        this.checkReadOnly();
        // Both guards run before the assignment, so the field is only written after both have
        // returned.
        this.checkIfNull(accountType);
        this.accountType = accountType;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Strings are immutable, so only the account type is frozen here, and only when the
            // superclass call returned true.
            this.accountType.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setToken(String token) {
        this.checkReadOnly();
        this.checkIfNull(token);
        this.token = token;
    }

    public void setTradingAccountId(String tradingAccountId) {
        this.checkReadOnly();
        // Null is stored as an empty string, unlike setToken, which passes its argument to
        // checkIfNull, so this setter never leaves the id null.
        this.tradingAccountId = tradingAccountId == null ? "" : tradingAccountId;
    }

    public String toString() {
        return (new StringBuffer()).append("CosmosCredentialsTO{").append("accountType=").append(String.valueOf(this.accountType)).append(", ").append("token=").append(String.valueOf(this.token)).append(", ").append("tradingAccountId=").append(String.valueOf(this.tradingAccountId)).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 46) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.writeSelf(stream);
            stream.writeCustomSerializable(this.accountType);
            stream.writeString(this.token);
            // Older peers do not receive the id: at version 149 only the superclass fields, the
            // account type and the token are written.
            if (protocolVersion >= 150) {
                stream.writeString(this.tradingAccountId);
            }

        }
    }

    static {
        // Runs after EMPTY has been built, so the constructor's defaults are already in place when
        // it is marked read-only.
        EMPTY.setReadOnly();
    }
}
