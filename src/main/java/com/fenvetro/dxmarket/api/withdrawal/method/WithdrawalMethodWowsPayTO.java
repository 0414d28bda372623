/*
 * Holds the amount, bank name, card name, card number, remark and comment strings for one
 * withdrawal method, on top of the inherited AbstractWithdrawalMethodTO state. Each setter calls
 * checkReadOnly and turns null into an empty string. getEmptyInstance hands out a shared EMPTY
 * instance that is flagged read-only once. Copying, diffing and patching each run the superclass
 * step before this class's fields. readSelf and writeSelf move the six fields in one fixed order
 * and refuse protocol versions below 193.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalMethodWowsPayTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * One shared instance for all callers of getEmptyInstance; the static block flags it
     * read-only, and every setter checks that flag through checkReadOnly before writing.
     */
    private static final WithdrawalMethodWowsPayTO EMPTY = new WithdrawalMethodWowsPayTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Fields start empty and the setters store "" for null, but readSelf, diffImpl and patchImpl
     * assign values without that mapping, which is why equals and hashCode still guard against
     * null.
     */
    private String amount = "";
    private String bankName = "";
    private String cardName = "";
    private String cardNumber = "";
    private String remark = "";
    private String comment = "";

    protected Object cloneInternal() {
        WithdrawalMethodWowsPayTO clone = new WithdrawalMethodWowsPayTO();
        copySelf(clone);
        return clone;
    }

    /**
     * The superclass copy runs first, then the six fields are assigned directly, bypassing
     * checkReadOnly on the target; sharing String references is fine because strings are
     * immutable.
     */
    protected void copySelf(WithdrawalMethodWowsPayTO clone) {
        super.copySelf(clone);
        clone.amount = amount;
        clone.bankName = bankName;
        clone.cardName = cardName;
        clone.cardNumber = cardNumber;
        clone.remark = remark;
        clone.comment = comment;
    }

    /**
     * Each field becomes the Util.diff result of its current value and the same field of arg; arg
     * must be this class or the cast throws ClassCastException.
     */
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        WithdrawalMethodWowsPayTO argument = (WithdrawalMethodWowsPayTO) arg;
        amount = (String) Util.diff(amount, argument.amount);
        bankName = (String) Util.diff(bankName, argument.bankName);
        cardName = (String) Util.diff(cardName, argument.cardName);
        cardNumber = (String) Util.diff(cardNumber, argument.cardNumber);
        comment = (String) Util.diff(comment, argument.comment);
        remark = (String) Util.diff(remark, argument.remark);
    }

    /**
     * Field checks run only after the superclass comparison succeeds, then arg is cast; a pair
     * matches when both are null or equals holds, and the first mismatch returns false.
     */
    public boolean equals(Object arg) {
        if (!(super.equals(arg))) {
            return false;
        }
        WithdrawalMethodWowsPayTO argument = (WithdrawalMethodWowsPayTO) arg;
        if (amount != null ? !amount.equals(argument.amount) : argument.amount != null) {
            return false;
        }
        if (bankName != null ? !bankName.equals(argument.bankName) : argument.bankName != null) {
            return false;
        }
        if (cardName != null ? !cardName.equals(argument.cardName) : argument.cardName != null) {
            return false;
        }
        if (cardNumber != null ? !cardNumber.equals(argument.cardNumber) : argument.cardNumber != null) {
            return false;
        }
        if (comment != null ? !comment.equals(argument.comment) : argument.comment != null) {
            return false;
        }
        if (remark != null ? !remark.equals(argument.remark) : argument.remark != null) {
            return false;
        }
        return true;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getComment() {
        return comment;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.WOWS_PAY;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Uses the same field order as equals, with 0 for null; with all six fields empty each step
     * adds 0, since "".hashCode() is 0, so the result is super.hashCode() times 31^6 (887503681),
     * wrapping on int overflow.
     */
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + (amount == null ? 0 : amount.hashCode());
        hash = 31 * hash + (bankName == null ? 0 : bankName.hashCode());
        hash = 31 * hash + (cardName == null ? 0 : cardName.hashCode());
        hash = 31 * hash + (cardNumber == null ? 0 : cardNumber.hashCode());
        hash = 31 * hash + (comment == null ? 0 : comment.hashCode());
        hash = 31 * hash + (remark == null ? 0 : remark.hashCode());
        return hash;
    }

    /**
     * This mirrors diffImpl: after the superclass patch, each field becomes Util.patch of its
     * current value and the matching field of arg.
     */
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        WithdrawalMethodWowsPayTO argument = (WithdrawalMethodWowsPayTO) arg;
        amount = (String) Util.patch(amount, argument.amount);
        bankName = (String) Util.patch(bankName, argument.bankName);
        cardName = (String) Util.patch(cardName, argument.cardName);
        cardNumber = (String) Util.patch(cardNumber, argument.cardNumber);
        comment = (String) Util.patch(comment, argument.comment);
        remark = (String) Util.patch(remark, argument.remark);
    }

    /**
     * Java picks the visitor overload from the static type here, so the visitor receives this as
     * WithdrawalMethodWowsPayTO.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    /**
     * Fields are read by position, so this order (comment before remark, unlike the declaration
     * order) must match writeSelf exactly; a version below 193 fails before anything is read.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 193)
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(version).toString());
        super.readSelf(in);
        amount = in.readString();
        bankName = in.readString();
        cardName = in.readString();
        cardNumber = in.readString();
        comment = in.readString();
        remark = in.readString();
    }

    /**
     * For example, setAmount(null) leaves amount equal to "".
     */
    public void setAmount(String amount) {
        checkReadOnly();
        this.amount = amount == null ? "" : amount;
    }

    public void setBankName(String bankName) {
        checkReadOnly();
        this.bankName = bankName == null ? "" : bankName;
    }

    public void setCardName(String cardName) {
        checkReadOnly();
        this.cardName = cardName == null ? "" : cardName;
    }

    public void setCardNumber(String cardNumber) {
        checkReadOnly();
        this.cardNumber = cardNumber == null ? "" : cardNumber;
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = comment == null ? "" : comment;
    }

    public void setRemark(String remark) {
        checkReadOnly();
        this.remark = remark == null ? "" : remark;
    }

    public String toString() {
        return new StringBuffer()
                .append("WithdrawalMethodWowsPayTO{")
                .append("amount=").append(String.valueOf(amount))
                .append(", ").append("bankName=").append(String.valueOf(bankName))
                .append(", ").append("cardName=").append(String.valueOf(cardName))
                .append(", ").append("cardNumber=").append(String.valueOf(cardNumber))
                .append(", ").append("comment=").append(String.valueOf(comment))
                .append(", ").append("remark=").append(String.valueOf(remark))
                .append(", ").append(super.toString())
                .append("}").toString();
    }

    /**
     * This must write in the order readSelf reads; changing one order without the other would
     * shift every later field.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 193)
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(version).toString());
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(bankName);
        out.writeString(cardName);
        out.writeString(cardNumber);
        out.writeString(comment);
        out.writeString(remark);
    }
}
