/*
 * Holds the parameters of a request for a deposit URL: open amount, currency, payment service,
 * bonus request type, bonus approval, platform account id and screen size. Setters check read-only
 * state first and replace a null argument with a default value, either an enum constant or an
 * empty string. The wire format needs at least protocol version 95. Fields added later are written
 * and read only from versions 97, 100, 102, 150 and 199, so readSelf and writeSelf must keep the
 * same order and the same gates.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DepositUrlRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Starts as null, unlike the other strings, whereas setOpenAmount turns null into "", so the
     * two states are not equal.
     */
    private String openAmount = null;
  
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
  
    /**
     * Default payment service, used both at construction and when setPaymentService receives null.
     */
    private PaymentServiceEnum paymentService = PaymentServiceEnum.SAFE_CHARGE;
  
    private DepositBonusRequestTypeEnum depositBonusRequestTypeEnum = DepositBonusRequestTypeEnum.UNDEFINED;

    private boolean bonusApproval = false;
  
    private String platformAccountId = "";
  
    private int screenWidth = 0;
  
    private int screenHeight = 0;

    /**
     * Shared reference instance returned by getEmptyInstance and compared against by isEmpty; it
     * is frozen right after creation.
     */
    public static final DepositUrlRequestTO EMPTY = new DepositUrlRequestTO();
    
    static {
        EMPTY.setReadOnly();
    }

    protected Object cloneInternal() {
        DepositUrlRequestTO obj = new DepositUrlRequestTO();
        copySelf(obj);
        return obj;
    }

    /**
     * Shallow copy of the superclass state and every field; the enum and string references are
     * shared with the copy.
     */
    protected void copySelf(DepositUrlRequestTO obj) {
        super.copySelf(obj);
        obj.openAmount = openAmount;
        obj.currency = currency;
        obj.paymentService = paymentService;
        obj.depositBonusRequestTypeEnum = depositBonusRequestTypeEnum;
        obj.bonusApproval = bonusApproval;
        obj.platformAccountId = platformAccountId;
        obj.screenWidth = screenWidth;
        obj.screenHeight = screenHeight;
    }

    /**
     * Runs the superclass part first, then replaces each listed field with Util.diff of this value
     * and the other object's value.
     */
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        DepositUrlRequestTO that = (DepositUrlRequestTO)obj;
        this.currency = (MarketsCurrencyEnum)Util.diff(this.currency, that.currency);
        this.depositBonusRequestTypeEnum = (DepositBonusRequestTypeEnum)Util.diff(this.depositBonusRequestTypeEnum, that.depositBonusRequestTypeEnum);
        this.openAmount = (String)Util.diff(this.openAmount, that.openAmount);
        this.paymentService = (PaymentServiceEnum)Util.diff(this.paymentService, that.paymentService);
        this.platformAccountId = (String)Util.diff(this.platformAccountId, that.platformAccountId);
        this.screenHeight = Util.diff(this.screenHeight, that.screenHeight);
        this.screenWidth = Util.diff(this.screenWidth, that.screenWidth);
    }

    /**
     * Superclass state is compared first, then bonusApproval and the screen sizes by value and the
     * rest null-safely with equals.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        DepositUrlRequestTO that = (DepositUrlRequestTO)obj;
        if (this.bonusApproval != that.bonusApproval) {
            return false;
        }
        if (this.currency != null ? !this.currency.equals(that.currency) : that.currency != null) {
            return false;
        }
        if (this.depositBonusRequestTypeEnum != null ? !this.depositBonusRequestTypeEnum.equals(that.depositBonusRequestTypeEnum) : that.depositBonusRequestTypeEnum != null) {
            return false;
        }
        if (this.openAmount != null ? !this.openAmount.equals(that.openAmount) : that.openAmount != null) {
            return false;
        }
        if (this.paymentService != null ? !this.paymentService.equals(that.paymentService) : that.paymentService != null) {
            return false;
        }
        if (this.platformAccountId != null ? !this.platformAccountId.equals(that.platformAccountId) : that.platformAccountId != null) {
            return false;
        }
        if (this.screenHeight != that.screenHeight) {
            return false;
        }
        if (this.screenWidth != that.screenWidth) {
            return false;
        }
        return true;
    }

    /**
     * Indicates if user approved bonus
     */
    public boolean getBonusApproval() {
        return bonusApproval;
    }

    /**
     * Returns mandatory currency
     */
    public MarketsCurrencyEnum getCurrency() {
        return currency;
    }

    /**
     * Returns mandatory deposit bonus request type
     */
    public DepositBonusRequestTypeEnum getDepositBonusRequestTypeEnum() {
        return depositBonusRequestTypeEnum;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns mandatory open amount field.
     */
    public String getOpenAmount() {
        return openAmount;
    }

    /**
     * Returns mandatory PaymentService 
     */
    public PaymentServiceEnum getPaymentService() {
        return paymentService;
    }

    /**
     * Returns platform account id.
     */
    public String getPlatformAccountId() {
        return platformAccountId;
    }

    /**
     * Returns screen height
     */
    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Returns screen width
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash; bonusApproval counts as 1 or 0,
     * so a superclass hash of 2 with approval set gives 2*31+1=63 before currency is folded in.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (bonusApproval ? 1 : 0);
        result = result * 31 + (currency != null ? currency.hashCode() : 0);
        result = result * 31 + (depositBonusRequestTypeEnum != null ? depositBonusRequestTypeEnum.hashCode() : 0);
        result = result * 31 + (openAmount != null ? openAmount.hashCode() : 0);
        result = result * 31 + (paymentService != null ? paymentService.hashCode() : 0);
        result = result * 31 + (platformAccountId != null ? platformAccountId.hashCode() : 0);
        result = result * 31 + screenHeight;
        result = result * 31 + screenWidth;
        return result;
    }

    /**
     * A freshly built object is empty, but one given setOpenAmount(null) is not, because its
     * openAmount is "" while EMPTY holds null.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        DepositUrlRequestTO that = (DepositUrlRequestTO)obj;
        this.currency = (MarketsCurrencyEnum)Util.patch(this.currency, that.currency);
        this.depositBonusRequestTypeEnum = (DepositBonusRequestTypeEnum)Util.patch(this.depositBonusRequestTypeEnum, that.depositBonusRequestTypeEnum);
        this.openAmount = (String)Util.patch(this.openAmount, that.openAmount);
        this.paymentService = (PaymentServiceEnum)Util.patch(this.paymentService, that.paymentService);
        this.platformAccountId = (String)Util.patch(this.platformAccountId, that.platformAccountId);
        this.screenHeight = Util.patch(this.screenHeight, that.screenHeight);
        this.screenWidth = Util.patch(this.screenWidth, that.screenWidth);
    }

    /**
     * Streams below 95 are rejected; for a version-100 stream, currency, bonus type, open amount
     * and payment service are read, while bonusApproval (102), platformAccountId (150) and the
     * screen sizes (199) are skipped and keep their current values.
     */
    public void readSelf(CustomInputStream cis) throws IOException {
        int protocolVersion = cis.getProtocolVersion();
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(cis);
        if (protocolVersion >= 102) {
            bonusApproval = cis.readBoolean();
        }
        if (protocolVersion >= 100) {
            currency = (MarketsCurrencyEnum)cis.readCustomSerializable();
        }
        if (protocolVersion >= 97) {
            depositBonusRequestTypeEnum = (DepositBonusRequestTypeEnum)cis.readCustomSerializable();
        }
        // The open amount is present in every accepted version, so it is read without a version
        // check.
        openAmount = cis.readString();
        if (protocolVersion >= 100) {
            paymentService = (PaymentServiceEnum)cis.readCustomSerializable();
        }
        if (protocolVersion >= 150) {
            platformAccountId = cis.readString();
        }
        if (protocolVersion >= 199) {
            // Height is read before width, matching the order in writeSelf.
            screenHeight = cis.readCompactInt();
        }
        if (protocolVersion >= 199) {
            screenWidth = cis.readCompactInt();
        }
    }

    public void setBonusApproval(boolean bonusApproval) {
        checkReadOnly();
        this.bonusApproval = bonusApproval;
    }

    /**
     * Sets mandatory currency
     */
    public void setCurrency(MarketsCurrencyEnum currency) {
        checkReadOnly();
        this.currency = currency == null ? MarketsCurrencyEnum.UNKNOWN : currency;
    }

    /**
     * Sets mandatory deposit bonus request type
     */
    public void setDepositBonusRequestTypeEnum(DepositBonusRequestTypeEnum depositBonusRequestTypeEnum) {
        checkReadOnly();
        this.depositBonusRequestTypeEnum = depositBonusRequestTypeEnum == null ? DepositBonusRequestTypeEnum.UNDEFINED : depositBonusRequestTypeEnum;
    }

    /**
     * Sets mandatory openAmount field.
     */
    public void setOpenAmount(String openAmount) {
        checkReadOnly();
        // A null argument is stored as an empty string, so the getter returns non-null after this
        // setter.
        this.openAmount = openAmount == null ? "" : openAmount;
    }

    /**
     * Sets mandatory paymentService field.
     */
    public void setPaymentService(PaymentServiceEnum paymentService) {
        checkReadOnly();
        this.paymentService = paymentService == null ? PaymentServiceEnum.SAFE_CHARGE : paymentService;
    }

    /**
     * Sets platform account id.
     */
    public void setPlatformAccountId(String platformAccountId) {
        checkReadOnly();
        this.platformAccountId = platformAccountId == null ? "" : platformAccountId;
    }

    /**
     * Freezes the three enum fields once the superclass call succeeds; the strings, boolean and
     * ints hold no nested object to freeze.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            this.currency.setReadOnly();
            this.depositBonusRequestTypeEnum.setReadOnly();
            this.paymentService.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets screen height
     */
    public void setScreenHeight(int screenHeight) {
        checkReadOnly();
        this.screenHeight = screenHeight;
    }

    /**
     * Sets screen width
     */
    public void setScreenWidth(int screenWidth) {
        checkReadOnly();
        this.screenWidth = screenWidth;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DepositUrlRequestTO{");
        sb.append("bonusApproval=").append(bonusApproval).append(", ");
        sb.append("currency=").append(currency).append(", ");
        sb.append("depositBonusRequestTypeEnum=").append(depositBonusRequestTypeEnum).append(", ");
        sb.append("openAmount=").append(openAmount).append(", ");
        sb.append("paymentService=").append(paymentService).append(", ");
        sb.append("platformAccountId=").append(platformAccountId).append(", ");
        sb.append("screenHeight=").append(screenHeight).append(", ");
        sb.append("screenWidth=").append(screenWidth).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Mirrors readSelf; for example, a version-150 stream gets bonusApproval, currency, bonus
     * type, open amount, payment service and platform account id, but no screen sizes.
     */
    public void writeSelf(CustomOutputStream cos) throws IOException {
        int protocolVersion = cos.getProtocolVersion();
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(cos);
        if (protocolVersion >= 102) {
            cos.writeBoolean(bonusApproval);
        }
        if (protocolVersion >= 100) {
            cos.writeCustomSerializable(currency);
        }
        if (protocolVersion >= 97) {
            cos.writeCustomSerializable(depositBonusRequestTypeEnum);
        }
        cos.writeString(openAmount);
        if (protocolVersion >= 100) {
            cos.writeCustomSerializable(paymentService);
        }
        if (protocolVersion >= 150) {
            cos.writeString(platformAccountId);
        }
        if (protocolVersion >= 199) {
            // Height is written before width; changing this order would swap the two values for
            // any reader that follows readSelf.
            cos.writeCompactInt(screenHeight);
        }
        if (protocolVersion >= 199) {
            cos.writeCompactInt(screenWidth);
        }
    }
}
