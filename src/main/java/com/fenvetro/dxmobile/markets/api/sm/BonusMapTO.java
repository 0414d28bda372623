/*
 * Holds one record of eight long counters, a MapTO, three ListTO lists and a boolean flag. It
 * supports cloning, equality, diff and patch against another instance, and reading from or writing
 * to a versioned custom stream. A shared read-only EMPTY instance is the baseline that
 * getEmptyInstance returns. Once setReadOnly has run, checkReadOnly makes the setters refuse
 * changes, and setReadOnly also freezes the nested map and lists. readSelf and writeSelf walk the
 * same fields in the same order behind the same version gates, so the two must always change
 * together.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BonusMapTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default instance, built and frozen in the static block below; because setReadOnly
     * runs on it at class load, any setter call on EMPTY is stopped by checkReadOnly.
     */
    public static final BonusMapTO EMPTY;
    private long smsVerification;
    private long instantCompliance;
    private long eligibleCompliance;
    private long idVerification;
    private long residenceVerification;
    private long completeVerification;
    private long fullRegistration;
    private long quizBonus;
    /**
     * The reference fields start as shared EMPTY constants rather than null, and their setters
     * reject null through checkIfNull. equals and hashCode still tolerate a null value here.
     */
    private MapTO bonusConfiguration;
    private ListTO firstDepositList;
    private ListTO bonusApprovalList;
    private ListTO bonusConfirmList;
    private boolean promotionDeposit;

    static {
        // Construction alone leaves the object mutable, so setReadOnly must follow. Through the
        // override below, it also calls setReadOnly on the MapTO and ListTO EMPTY constants that
        // the fields point at.
        EMPTY = new BonusMapTO();
        EMPTY.setReadOnly();
    }

    /**
     * These defaults are what a freshly built object keeps for any field that readSelf skips under
     * an older protocol version, so changing them changes what old streams decode to.
     */
    public BonusMapTO() {
        this.smsVerification = 0L;
        this.instantCompliance = 0L;
        this.eligibleCompliance = 0L;
        this.idVerification = 0L;
        this.residenceVerification = 0L;
        this.completeVerification = 0L;
        this.fullRegistration = 0L;
        this.quizBonus = 0L;
        this.bonusConfiguration = MapTO.EMPTY;
        this.firstDepositList = ListTO.EMPTY;
        this.bonusApprovalList = ListTO.EMPTY;
        this.bonusConfirmList = ListTO.EMPTY;
        this.promotionDeposit = false;
    }

    /**
     * Builds the clone in two steps: a fresh default instance, then copySelf overwrites its
     * fields, including the superclass part.
     */
    protected Object cloneInternal() {
        BonusMapTO copy = new BonusMapTO();
        this.copySelf(copy);
        return copy;
    }

    /**
     * This is a shallow copy: the map and the lists are assigned by reference, so source and
     * target share the same nested objects. super.copySelf runs first so that the base state is
     * carried over as well.
     */
    protected void copySelf(BonusMapTO target) {
        super.copySelf(target);
        target.smsVerification = this.smsVerification;
        target.instantCompliance = this.instantCompliance;
        target.eligibleCompliance = this.eligibleCompliance;
        target.idVerification = this.idVerification;
        target.residenceVerification = this.residenceVerification;
        target.completeVerification = this.completeVerification;
        target.fullRegistration = this.fullRegistration;
        target.quizBonus = this.quizBonus;
        target.bonusConfiguration = this.bonusConfiguration;
        target.firstDepositList = this.firstDepositList;
        target.bonusApprovalList = this.bonusApprovalList;
        target.bonusConfirmList = this.bonusConfirmList;
        target.promotionDeposit = this.promotionDeposit;
    }

    /**
     * Works in place: each field in turn is replaced by the Util.diff result of this value and the
     * other object's value, with nested results cast back to ListTO or MapTO. super.diffImpl
     * handles the base state first, and patchImpl below uses the same field order with Util.patch.
     */
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        // The cast expects the caller to pass a BonusMapTO; any other DiffableObject fails here
        // with ClassCastException.
        BonusMapTO other = (BonusMapTO) object;
        this.bonusApprovalList = (ListTO) Util.diff(this.bonusApprovalList, other.bonusApprovalList);
        this.bonusConfiguration = (MapTO) Util.diff(this.bonusConfiguration, other.bonusConfiguration);
        this.bonusConfirmList = (ListTO) Util.diff(this.bonusConfirmList, other.bonusConfirmList);
        this.completeVerification = Util.diff(this.completeVerification, other.completeVerification);
        this.eligibleCompliance = Util.diff(this.eligibleCompliance, other.eligibleCompliance);
        this.firstDepositList = (ListTO) Util.diff(this.firstDepositList, other.firstDepositList);
        this.fullRegistration = Util.diff(this.fullRegistration, other.fullRegistration);
        this.idVerification = Util.diff(this.idVerification, other.idVerification);
        this.instantCompliance = Util.diff(this.instantCompliance, other.instantCompliance);
        this.quizBonus = Util.diff(this.quizBonus, other.quizBonus);
        this.residenceVerification = Util.diff(this.residenceVerification, other.residenceVerification);
        this.smsVerification = Util.diff(this.smsVerification, other.smsVerification);
    }

    /**
     * Checks base state through super.equals first, then the fields in alphabetical order,
     * returning false at the first mismatch. Two references match when both are null or when
     * equals holds; longs and the flag are compared with ==.
     */
    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            BonusMapTO other = (BonusMapTO) object;
            if (this.bonusApprovalList != null) {
                if (!this.bonusApprovalList.equals(other.bonusApprovalList)) {
                    return false;
                }
            } else if (other.bonusApprovalList != null) {
                return false;
            }

            if (this.bonusConfiguration != null) {
                if (!this.bonusConfiguration.equals(other.bonusConfiguration)) {
                    return false;
                }
            } else if (other.bonusConfiguration != null) {
                return false;
            }

            if (this.bonusConfirmList != null) {
                if (!this.bonusConfirmList.equals(other.bonusConfirmList)) {
                    return false;
                }
            } else if (other.bonusConfirmList != null) {
                return false;
            }

            if (this.completeVerification != other.completeVerification) {
                return false;
            } else if (this.eligibleCompliance != other.eligibleCompliance) {
                return false;
            } else {
                if (this.firstDepositList != null) {
                    if (!this.firstDepositList.equals(other.firstDepositList)) {
                        return false;
                    }
                } else if (other.firstDepositList != null) {
                    return false;
                }

                if (this.fullRegistration != other.fullRegistration) {
                    return false;
                } else if (this.idVerification != other.idVerification) {
                    return false;
                } else if (this.instantCompliance != other.instantCompliance) {
                    return false;
                } else if (this.promotionDeposit != other.promotionDeposit) {
                    return false;
                } else if (this.quizBonus != other.quizBonus) {
                    return false;
                } else if (this.residenceVerification != other.residenceVerification) {
                    return false;
                } else {
                    return this.smsVerification == other.smsVerification;
                }
            }
        }
    }

    public ListTO getBonusApprovalList() {
        return this.bonusApprovalList;
    }

    public MapTO getBonusConfiguration() {
        return this.bonusConfiguration;
    }

    public ListTO getBonusConfirmList() {
        return this.bonusConfirmList;
    }

    public long getCompleteVerification() {
        return this.completeVerification;
    }

    public long getEligibleCompliance() {
        return this.eligibleCompliance;
    }

    /**
     * Every call returns the same frozen EMPTY object, never a new instance.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getFirstDepositList() {
        return this.firstDepositList;
    }

    public long getFullRegistration() {
        return this.fullRegistration;
    }

    public long getIdVerification() {
        return this.idVerification;
    }

    public long getInstantCompliance() {
        return this.instantCompliance;
    }

    public long getQuizBonus() {
        return this.quizBonus;
    }

    public long getResidenceVerification() {
        return this.residenceVerification;
    }

    public long getSmsVerification() {
        return this.smsVerification;
    }

    /**
     * Folds the base hash with each field, in the same order equals checks them, using the usual
     * 31 * result + value step. A null reference adds 0, and the flag adds 1 or 0.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.bonusApprovalList != null ? this.bonusApprovalList.hashCode() : 0);
        result = 31 * result + (this.bonusConfiguration != null ? this.bonusConfiguration.hashCode() : 0);
        result = 31 * result + (this.bonusConfirmList != null ? this.bonusConfirmList.hashCode() : 0);
        // The (int) cast keeps only the low 32 bits, so 1 and 4294967297 (2^32 + 1) add the same
        // amount; equals still tells them apart.
        result = 31 * result + (int) this.completeVerification;
        result = 31 * result + (int) this.eligibleCompliance;
        result = 31 * result + (this.firstDepositList != null ? this.firstDepositList.hashCode() : 0);
        result = 31 * result + (int) this.fullRegistration;
        result = 31 * result + (int) this.idVerification;
        result = 31 * result + (int) this.instantCompliance;
        result = 31 * result + (this.promotionDeposit ? 1 : 0);
        result = 31 * result + (int) this.quizBonus;
        result = 31 * result + (int) this.residenceVerification;
        result = 31 * result + (int) this.smsVerification;
        return result;
    }

    public boolean isPromotionDeposit() {
        return this.promotionDeposit;
    }

    /**
     * Reverse step of diffImpl, in the same field order. After super.patchImpl, each field becomes
     * the Util.patch result of its current value and the other object's value.
     */
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        BonusMapTO other = (BonusMapTO) object;
        this.bonusApprovalList = (ListTO) Util.patch(this.bonusApprovalList, other.bonusApprovalList);
        this.bonusConfiguration = (MapTO) Util.patch(this.bonusConfiguration, other.bonusConfiguration);
        this.bonusConfirmList = (ListTO) Util.patch(this.bonusConfirmList, other.bonusConfirmList);
        this.completeVerification = Util.patch(this.completeVerification, other.completeVerification);
        this.eligibleCompliance = Util.patch(this.eligibleCompliance, other.eligibleCompliance);
        this.firstDepositList = (ListTO) Util.patch(this.firstDepositList, other.firstDepositList);
        this.fullRegistration = Util.patch(this.fullRegistration, other.fullRegistration);
        this.idVerification = Util.patch(this.idVerification, other.idVerification);
        this.instantCompliance = Util.patch(this.instantCompliance, other.instantCompliance);
        this.quizBonus = Util.patch(this.quizBonus, other.quizBonus);
        this.residenceVerification = Util.patch(this.residenceVerification, other.residenceVerification);
        this.smsVerification = Util.patch(this.smsVerification, other.smsVerification);
    }

    /**
     * Reads the fields in alphabetical order, each only if the stream version is at least the one
     * that first carried it. firstDepositList and smsVerification are read at every accepted
     * version, and a skipped field keeps its current value. At version 100, for example, quizBonus
     * (101), bonusApprovalList (103), bonusConfiguration (106), promotionDeposit (143) and
     * bonusConfirmList (227) are skipped, and the other eight fields are read.
     */
    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Versions below 59 cannot be decoded at all, so they fail with InvalidObjectException
        // before any data is read.
        if (protocolVersion < 59) {
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            // The base state comes first here because writeSelf writes it before these fields.
            super.readSelf(stream);
            if (protocolVersion >= 103) {
                this.bonusApprovalList = (ListTO) stream.readCustomSerializable();
            }

            if (protocolVersion >= 106) {
                this.bonusConfiguration = (MapTO) stream.readCustomSerializable();
            }

            if (protocolVersion >= 227) {
                this.bonusConfirmList = (ListTO) stream.readCustomSerializable();
            }

            if (protocolVersion >= 94) {
                this.completeVerification = stream.readCompactLong();
            }

            if (protocolVersion >= 88) {
                this.eligibleCompliance = stream.readCompactLong();
            }

            this.firstDepositList = (ListTO) stream.readCustomSerializable();
            if (protocolVersion >= 94) {
                this.fullRegistration = stream.readCompactLong();
            }

            if (protocolVersion >= 94) {
                this.idVerification = stream.readCompactLong();
            }

            if (protocolVersion >= 88) {
                this.instantCompliance = stream.readCompactLong();
            }

            if (protocolVersion >= 143) {
                this.promotionDeposit = stream.readBoolean();
            }

            if (protocolVersion >= 101) {
                this.quizBonus = stream.readCompactLong();
            }

            if (protocolVersion >= 94) {
                this.residenceVerification = stream.readCompactLong();
            }

            this.smsVerification = stream.readCompactLong();
        }
    }

    /**
     * Rejects the call once the object is read-only, then rejects null through checkIfNull, so a
     * value stored by this setter is never null; the other reference setters follow the same two
     * checks.
     */
    public void setBonusApprovalList(ListTO bonusApprovalList) {
        this.checkReadOnly();
        this.checkIfNull(bonusApprovalList);
        this.bonusApprovalList = bonusApprovalList;
    }

    public void setBonusConfiguration(MapTO bonusConfiguration) {
        this.checkReadOnly();
        this.checkIfNull(bonusConfiguration);
        this.bonusConfiguration = bonusConfiguration;
    }

    public void setBonusConfirmList(ListTO bonusConfirmList) {
        this.checkReadOnly();
        this.checkIfNull(bonusConfirmList);
        this.bonusConfirmList = bonusConfirmList;
    }

    /**
     * The long and flag setters only check read-only status; any value, including a negative one,
     * is stored as given.
     */
    public void setCompleteVerification(long completeVerification) {
        this.checkReadOnly();
        this.completeVerification = completeVerification;
    }

    public void setEligibleCompliance(long eligibleCompliance) {
        this.checkReadOnly();
        this.eligibleCompliance = eligibleCompliance;
    }

    public void setFirstDepositList(ListTO firstDepositList) {
        this.checkReadOnly();
        this.checkIfNull(firstDepositList);
        this.firstDepositList = firstDepositList;
    }

    public void setFullRegistration(long fullRegistration) {
        this.checkReadOnly();
        this.fullRegistration = fullRegistration;
    }

    public void setIdVerification(long idVerification) {
        this.checkReadOnly();
        this.idVerification = idVerification;
    }

    public void setInstantCompliance(long instantCompliance) {
        this.checkReadOnly();
        this.instantCompliance = instantCompliance;
    }

    public void setPromotionDeposit(boolean promotionDeposit) {
        this.checkReadOnly();
        this.promotionDeposit = promotionDeposit;
    }

    public void setQuizBonus(long quizBonus) {
        this.checkReadOnly();
        this.quizBonus = quizBonus;
    }

    /**
     * The nested map and lists are frozen only when super.setReadOnly returns true. Otherwise
     * nothing below runs and false is passed on to the caller.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            this.bonusApprovalList.setReadOnly();
            this.bonusConfiguration.setReadOnly();
            this.bonusConfirmList.setReadOnly();
            this.firstDepositList.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setResidenceVerification(long residenceVerification) {
        this.checkReadOnly();
        this.residenceVerification = residenceVerification;
    }

    public void setSmsVerification(long smsVerification) {
        this.checkReadOnly();
        this.smsVerification = smsVerification;
    }

    /**
     * Lists the fields alphabetically, then appends the base-class text, all inside one
     * BonusMapTO{...} pair. The base text follows the ", " left after the last field.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("BonusMapTO{");
        buffer.append("bonusApprovalList=").append(String.valueOf(this.bonusApprovalList)).append(", ");
        buffer.append("bonusConfiguration=").append(String.valueOf(this.bonusConfiguration)).append(", ");
        buffer.append("bonusConfirmList=").append(String.valueOf(this.bonusConfirmList)).append(", ");
        buffer.append("completeVerification=").append(this.completeVerification).append(", ");
        buffer.append("eligibleCompliance=").append(this.eligibleCompliance).append(", ");
        buffer.append("firstDepositList=").append(String.valueOf(this.firstDepositList)).append(", ");
        buffer.append("fullRegistration=").append(this.fullRegistration).append(", ");
        buffer.append("idVerification=").append(this.idVerification).append(", ");
        buffer.append("instantCompliance=").append(this.instantCompliance).append(", ");
        buffer.append("promotionDeposit=").append(this.promotionDeposit).append(", ");
        buffer.append("quizBonus=").append(this.quizBonus).append(", ");
        buffer.append("residenceVerification=").append(this.residenceVerification).append(", ");
        buffer.append("smsVerification=").append(this.smsVerification).append(", ");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * Must mirror readSelf exactly: same order, same version thresholds and same encodings
     * (compact long, boolean or custom serializable). Otherwise a reader misaligns every field
     * after the first difference. At version 143, for example, promotionDeposit is written as a
     * boolean between instantCompliance and quizBonus.
     */
    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Uses the same lower bound of 59 as readSelf, so a stream this side writes can always be
        // read back at that version.
        if (protocolVersion < 59) {
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.writeSelf(stream);
            if (protocolVersion >= 103) {
                stream.writeCustomSerializable(this.bonusApprovalList);
            }

            if (protocolVersion >= 106) {
                stream.writeCustomSerializable(this.bonusConfiguration);
            }

            if (protocolVersion >= 227) {
                stream.writeCustomSerializable(this.bonusConfirmList);
            }

            if (protocolVersion >= 94) {
                stream.writeCompactLong(this.completeVerification);
            }

            if (protocolVersion >= 88) {
                stream.writeCompactLong(this.eligibleCompliance);
            }

            stream.writeCustomSerializable(this.firstDepositList);
            if (protocolVersion >= 94) {
                stream.writeCompactLong(this.fullRegistration);
            }

            if (protocolVersion >= 94) {
                stream.writeCompactLong(this.idVerification);
            }

            if (protocolVersion >= 88) {
                stream.writeCompactLong(this.instantCompliance);
            }

            if (protocolVersion >= 143) {
                stream.writeBoolean(this.promotionDeposit);
            }

            if (protocolVersion >= 101) {
                stream.writeCompactLong(this.quizBonus);
            }

            if (protocolVersion >= 94) {
                stream.writeCompactLong(this.residenceVerification);
            }

            stream.writeCompactLong(this.smsVerification);
        }
    }
}
