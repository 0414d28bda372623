/*
 * Holds the descriptive, pricing, lot and trading-schedule data of one tradable instrument as a
 * mutable transfer object that can be frozen with setReadOnly, and moves it over a custom binary
 * stream. writeSelf and readSelf walk the same fields in the same order, each gated by the
 * stream's protocol version, so peers on older protocols skip fields they do not carry. Setters go
 * through checkReadOnly and replace null with empty defaults, while readSelf assigns stream values
 * directly. equals, hashCode, toString and copySelf each cover the full field set on top of the
 * base class, and formatCurrency renders a LongDecimal amount through the instrument's currency
 * pattern.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;

public class InstrumentTO extends TransferObject implements CustomSerializable {

    /**
     * The boolean fields below default to false, and that is also what a fresh object keeps when
     * an older protocol does not carry one of them.
     */
    private boolean alertsConfigured;
    private boolean allowGtdOrders;
    private boolean allowGtdProtectionOrders;
    private boolean availableOutOfTradingHours;
    private long buyRate;
    private String category;
    /**
     * Prices are held as int, unlike the long rates and sizes, and travel as compact ints on every
     * protocol.
     */
    private int closePrice;
    /**
     * Close time kept in whole seconds as an int; getCloseTimestamp and setCloseTimestamp convert
     * to and from milliseconds.
     */
    private int closeTimestamp;
    private String currencyCode;
    private String currencyFormatPattern;
    private String description;
    private String displayName;
    private int expirationPeriod;
    private int gtdPeriod;
    private String iconUrl;
    /**
     * Set to UNDEFINED rather than null by the constructor and setter, and frozen together with
     * this object by setReadOnly.
     */
    private InstrumentTypeEnum instrumentType;
    /**
     * Defaults to the shared InstrumentInsuranceOfferTO.EMPTY; copySelf passes this reference on,
     * so copies share one offer object.
     */
    private InstrumentInsuranceOfferTO insuranceOffer;
    private boolean isDelayed;
    /**
     * Not set by the constructor, so it is null until setLotName or readSelf assigns it; equals,
     * hashCode and toString each allow for that null.
     */
    private String lotName;
    private long lotSize;
    private long marginRate;
    private long minOrderAmount;
    private long minOrderValue;
    /**
     * Next opening time in whole seconds; it is exposed in milliseconds through getOpenTimestamp
     * and setOpenTimestamp, whose names drop the word next.
     */
    private int nextOpenTimestamp;
    private int openPrice;
    private String path;
    private int pipCount;
    private long rolloverDate;
    private long sellRate;
    private String symbol;
    /**
     * Kept separately from tags; tag travels on protocol 241 or later, while tags needs 262.
     */
    private String tag;
    private String tags;
    private long tickSize;
    private String ticker;
    /**
     * Independent of tradingOpened: the two flags are set, compared and streamed separately, with
     * tradingHours needing protocol 128 and tradingOpened protocol 50.
     */
    private boolean tradingHours;
    private boolean tradingOpened;
    private InstrumentTradingStatusEnum tradingStatus;

    /**
     * Placeholder that formatCurrency looks for in currencyFormatPattern and replaces with the
     * rendered amount, for example in a pattern such as "%priceValue% USD".
     */
    public static final String MARKER = "%priceValue%";
    /**
     * Shared default instance built with the constructor's defaults; the static block below
     * freezes it, so its setters run checkReadOnly on a read-only object.
     */
    public static final InstrumentTO EMPTY = new InstrumentTO();

    //<editor-fold defaultstate="collapsed" desc="Construction.">
    static {
        // Runs after EMPTY is assigned because static initializers execute in textual order;
        // through the setReadOnly override it also freezes EMPTY's type, insurance offer and
        // trading status.
        EMPTY.setReadOnly();
    }

    /**
     * String fields other than lotName start as "", and the enum and insurance fields start at
     * their UNDEFINED or EMPTY instances, so a fresh object holds no null there and readSelf on an
     * older protocol leaves these defaults for the fields it skips.
     */
    public InstrumentTO() {
        this.symbol = "";
        this.displayName = "";
        this.description = "";
        this.path = "";
        this.ticker = "";
        this.category = "";
        this.tradingStatus = InstrumentTradingStatusEnum.UNDEFINED;
        this.currencyCode = "";
        this.currencyFormatPattern = "";
        this.insuranceOffer = InstrumentInsuranceOfferTO.EMPTY;
        this.instrumentType = InstrumentTypeEnum.UNDEFINED;
        this.availableOutOfTradingHours = false;
        this.iconUrl = "";
        this.tag = "";
        this.tags = "";
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Java Methods.">
    //<editor-fold defaultstate="collapsed" desc="Clone.">
    protected Object cloneInternal() {
        // Builds a fresh default instance and lets copySelf overwrite the base-class state and
        // every field, so the copy does not depend on the constructor's values.
        InstrumentTO result = new InstrumentTO();
        copySelf(result);
        return result;
    }

    /**
     * Copies by reference: the insurance offer and enum instances are shared with the copy rather
     * than duplicated, so an offer frozen on the source is frozen in the copy as well. A subclass
     * that adds fields extends this by calling super.copySelf first, as this method does with its
     * own parent.
     */
    protected void copySelf(InstrumentTO other) {
        super.copySelf(other);
        other.symbol = this.symbol;
        other.displayName = this.displayName;
        other.description = this.description;
        other.path = this.path;
        other.ticker = this.ticker;
        other.category = this.category;
        other.tradingHours = this.tradingHours;
        other.nextOpenTimestamp = this.nextOpenTimestamp;
        other.closeTimestamp = this.closeTimestamp;
        other.expirationPeriod = this.expirationPeriod;
        other.openPrice = this.openPrice;
        other.closePrice = this.closePrice;
        other.isDelayed = this.isDelayed;
        other.pipCount = this.pipCount;
        other.lotSize = this.lotSize;
        other.lotName = this.lotName;
        other.tradingOpened = this.tradingOpened;
        other.marginRate = this.marginRate;
        other.tradingStatus = this.tradingStatus;
        other.currencyCode = this.currencyCode;
        other.currencyFormatPattern = this.currencyFormatPattern;
        other.sellRate = this.sellRate;
        other.buyRate = this.buyRate;
        other.insuranceOffer = this.insuranceOffer;
        other.instrumentType = this.instrumentType;
        other.alertsConfigured = this.alertsConfigured;
        other.availableOutOfTradingHours = this.availableOutOfTradingHours;
        other.allowGtdOrders = this.allowGtdOrders;
        other.allowGtdProtectionOrders = this.allowGtdProtectionOrders;
        other.gtdPeriod = this.gtdPeriod;
        other.tickSize = this.tickSize;
        other.minOrderAmount = this.minOrderAmount;
        other.minOrderValue = this.minOrderValue;
        other.rolloverDate = this.rolloverDate;
        other.iconUrl = this.iconUrl;
        other.tag = this.tag;
        other.tags = this.tags;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Equals.">
    public boolean equals(Object o) {
        // The base comparison runs first; the cast below relies on it having returned false for
        // anything that is not an InstrumentTO, and otherwise a ClassCastException is thrown.
        if (!super.equals(o))
            return false;
        InstrumentTO other = (InstrumentTO) o;
        // Strings and object fields are compared null-safely with equals and primitives with !=;
        // every field compared here is also mixed into hashCode, which keeps the two methods
        // consistent.
        if (this.alertsConfigured != other.alertsConfigured)
            return false;
        if (this.allowGtdOrders != other.allowGtdOrders)
            return false;
        if (this.allowGtdProtectionOrders != other.allowGtdProtectionOrders)
            return false;
        if (this.availableOutOfTradingHours != other.availableOutOfTradingHours)
            return false;
        if (this.buyRate != other.buyRate)
            return false;
        if (this.category != null ? !this.category.equals(other.category) : other.category != null)
            return false;
        if (this.closePrice != other.closePrice)
            return false;
        if (this.closeTimestamp != other.closeTimestamp)
            return false;
        if (this.currencyCode != null ? !this.currencyCode.equals(other.currencyCode) : other.currencyCode != null)
            return false;
        if (this.currencyFormatPattern != null ? !this.currencyFormatPattern.equals(other.currencyFormatPattern) : other.currencyFormatPattern != null)
            return false;
        if (this.description != null ? !this.description.equals(other.description) : other.description != null)
            return false;
        if (this.displayName != null ? !this.displayName.equals(other.displayName) : other.displayName != null)
            return false;
        if (this.expirationPeriod != other.expirationPeriod)
            return false;
        if (this.gtdPeriod != other.gtdPeriod)
            return false;

        if (this.iconUrl != null ? !this.iconUrl.equals(other.iconUrl) : other.iconUrl != null)
            return false;
        if (this.instrumentType != null ? !this.instrumentType.equals(other.instrumentType) : other.instrumentType != null)
            return false;
        if (this.insuranceOffer != null ? !this.insuranceOffer.equals(other.insuranceOffer) : other.insuranceOffer != null)
            return false;
        if (this.isDelayed != other.isDelayed)
            return false;
        if (this.lotName != null ? !this.lotName.equals(other.lotName) : other.lotName != null)
            return false;
        if (this.lotSize != other.lotSize)
            return false;
        if (this.marginRate != other.marginRate)
            return false;

        if (this.minOrderAmount != other.minOrderAmount)
            return false;

        if (this.minOrderValue != other.minOrderValue)
            return false;

        if (this.nextOpenTimestamp != other.nextOpenTimestamp)
            return false;
        if (this.openPrice != other.openPrice)
            return false;
        if (this.path != null ? !this.path.equals(other.path) : other.path != null)
            return false;
        if (this.pipCount != other.pipCount)
            return false;
        if (this.rolloverDate != other.rolloverDate)
            return false;
        if (this.sellRate != other.sellRate)
            return false;
        if (this.symbol != null ? !this.symbol.equals(other.symbol) : other.symbol != null)
            return false;
        if (this.tag != null ? !this.tag.equals(other.tag) : other.tag != null)
            return false;
        if (this.tags != null ? !this.tags.equals(other.tags) : other.tags != null)
            return false;
        if (this.tickSize != other.tickSize)
            return false;
        if (this.ticker != null ? !this.ticker.equals(other.ticker) : other.ticker != null)
            return false;
        if (this.tradingHours != other.tradingHours)
            return false;
        if (this.tradingOpened != other.tradingOpened)
            return false;
        if (this.tradingStatus != null ? !this.tradingStatus.equals(other.tradingStatus) : other.tradingStatus != null)
            return false;
        return true;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="ToString.">
    public String toString() {
        // Lists the fields in alphabetical order and appends the base class's text last; lotName
        // may print as null.
        return "InstrumentTO{" +
            "alertsConfigured=" + this.alertsConfigured +
            ", " + "allowGtdOrders=" + this.allowGtdOrders +
            ", " + "allowGtdProtectionOrders=" + this.allowGtdProtectionOrders +
            ", " + "availableOutOfTradingHours=" + this.availableOutOfTradingHours +
            ", " + "buyRate=" + this.buyRate +
            ", " + "category=" + this.category +
            ", " + "closePrice=" + this.closePrice +
            ", " + "closeTimestamp=" + this.closeTimestamp +
            ", " + "currencyCode=" + this.currencyCode +
            ", " + "currencyFormatPattern=" + this.currencyFormatPattern +
            ", " + "description=" + this.description +
            ", " + "displayName=" + this.displayName +
            ", " + "expirationPeriod=" + this.expirationPeriod +
            ", " + "gtdPeriod=" + this.gtdPeriod +
            ", " + "iconUrl=" + this.iconUrl +
            ", " + "instrumentType=" + this.instrumentType +
            ", " + "insuranceOffer=" + this.insuranceOffer +
            ", " + "isDelayed=" + this.isDelayed +
            ", " + "lotName=" + this.lotName +
            ", " + "lotSize=" + this.lotSize +
            ", " + "marginRate=" + this.marginRate +
            ", " + "minOrderAmount=" + this.minOrderAmount +
            ", " + "minOrderValue=" + this.minOrderValue +
            ", " + "nextOpenTimestamp=" + this.nextOpenTimestamp +
            ", " + "openPrice=" + this.openPrice +
            ", " + "path=" + this.path +
            ", " + "pipCount=" + this.pipCount +
            ", " + "rolloverDate=" + this.rolloverDate +
            ", " + "sellRate=" + this.sellRate +
            ", " + "symbol=" + this.symbol +
            ", " + "tag=" + this.tag +
            ", " + "tags=" + this.tags +
            ", " + "tickSize=" + this.tickSize +
            ", " + "ticker=" + this.ticker +
            ", " + "tradingHours=" + this.tradingHours +
            ", " + "tradingOpened=" + this.tradingOpened +
            ", " + "tradingStatus=" + this.tradingStatus +
            ", " + super.toString() +
        "}";
    }
    //</editor-fold>

    //</editor-fold>

    public long getBuyRate() {
        // Getters return the stored values unchanged, except the two timestamp getters, which
        // scale stored seconds to milliseconds.
        return buyRate;
    }


    public String getCategory() {
        return category;
    }

    public int getClosePrice() {
        return closePrice;
    }

    /**
     * Converts stored seconds to milliseconds, so a stored 1700 becomes 1700000L; the cast to long
     * happens before the multiplication, so large second counts do not overflow int arithmetic.
     */
    public long getCloseTimestamp() {
        return (long) closeTimestamp * 1000L;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyFormatPattern() {
        return currencyFormatPattern;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getExpirationPeriod() {
        return expirationPeriod;
    }

    public int getGtdPeriod() {
        return gtdPeriod;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public InstrumentTypeEnum getInstrumentType() {
        return instrumentType;
    }

    public InstrumentInsuranceOfferTO getInsuranceOffer() {
        return insuranceOffer;
    }

    public String getLotName() {
        return lotName;
    }

    public long getLotSize() {
        return lotSize;
    }

    public long getMarginRate() {
        return marginRate;
    }

    public long getMinOrderAmount() {
        return minOrderAmount;
    }

    public long getMinOrderValue() {
        return minOrderValue;
    }

    public int getOpenPrice() {
        return openPrice;
    }

    /**
     * Same seconds-to-milliseconds conversion as getCloseTimestamp, applied to nextOpenTimestamp.
     */
    public long getOpenTimestamp() {
        return (long) nextOpenTimestamp * 1000L;
    }

    public String getPath() {
        return path;
    }

    public int getPipCount() {
        return pipCount;
    }

    public long getRolloverDate() {
        return rolloverDate;
    }

    public long getSellRate() {
        return sellRate;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTag() {
        return tag;
    }

    public String getTags() {
        return tags;
    }

    public long getTickSize() {
        return tickSize;
    }

    public String getTicker() {
        return ticker;
    }

    public InstrumentTradingStatusEnum getTradingStatus() {
        return tradingStatus;
    }

    public boolean isAlertsConfigured() {
        return alertsConfigured;
    }

    public boolean isAllowGtdOrders() {
        return allowGtdOrders;
    }

    public boolean isAllowGtdProtectionOrders() {
        return allowGtdProtectionOrders;
    }

    public boolean isAvailableOutOfTradingHours() {
        return availableOutOfTradingHours;
    }

    public boolean isDelayed() {
        return isDelayed;
    }

    public boolean isTradingHours() {
        return tradingHours;
    }


    public boolean isTradingOpened() {
        return tradingOpened;
    }


    /**
     * Every field setter calls checkReadOnly before assigning, so any rejection on a frozen object
     * happens before a field changes.
     */
    public void setAlertsConfigured(boolean alertsConfigured) {
        checkReadOnly();
        this.alertsConfigured = alertsConfigured;
    }

    public void setAllowGtdOrders(boolean allowGtdOrders) {
        checkReadOnly();
        this.allowGtdOrders = allowGtdOrders;
    }

    public void setAllowGtdProtectionOrders(boolean allowGtdProtectionOrders) {
        checkReadOnly();
        this.allowGtdProtectionOrders = allowGtdProtectionOrders;
    }

    public void setAvailableOutOfTradingHours(boolean availableOutOfTradingHours) {
        checkReadOnly();
        this.availableOutOfTradingHours = availableOutOfTradingHours;
    }

    public void setBuyRate(long buyRate) {
        checkReadOnly();
        this.buyRate = buyRate;
    }

    /**
     * As in the other String setters, null is stored as "", which keeps the field non-null after
     * any setter call.
     */
    public void setCategory(String category) {
        checkReadOnly();
        this.category = category != null ? category : "";
    }

    public void setClosePrice(int closePrice) {
        checkReadOnly();
        this.closePrice = closePrice;
    }

    /**
     * Stores whole seconds: 1500 ms becomes 1 and reads back as 1000, so sub-second parts are
     * dropped, and second counts beyond the int range wrap on the cast.
     */
    public void setCloseTimestamp(long closeTimestamp) {
        checkReadOnly();
        this.closeTimestamp = (int) (closeTimestamp / 1000L);
    }

    public void setCurrencyCode(String currencyCode) {
        checkReadOnly();
        this.currencyCode = currencyCode != null ? currencyCode : "";
    }

    public void setCurrencyFormatPattern(String currencyFormatPattern) {
        checkReadOnly();
        // Replacing null with "" matters here because formatCurrency calls indexOf on this pattern
        // without a null check.
        this.currencyFormatPattern = currencyFormatPattern != null ? currencyFormatPattern : "";
    }

    public void setDelayed(boolean delayed) {
        checkReadOnly();
        isDelayed = delayed;
    }

    public void setDescription(String description) {
        checkReadOnly();
        this.description = description != null ? description : "";
    }

    public void setDisplayName(String displayName) {
        checkReadOnly();
        this.displayName = displayName != null ? displayName : "";
    }

    public void setExpirationPeriod(int expirationPeriod) {
        checkReadOnly();
        this.expirationPeriod = expirationPeriod;
    }

    public void setGtdPeriod(int gtdPeriod) {
        checkReadOnly();
        this.gtdPeriod = gtdPeriod;
    }

    public void setIconUrl(String iconUrl) {
        checkReadOnly();
        this.iconUrl = iconUrl != null ? iconUrl : "";
    }

    /**
     * Null falls back to UNDEFINED, matching the constructor default, so setReadOnly can call
     * setReadOnly on this field without a null check.
     */
    public void setInstrumentType(InstrumentTypeEnum instrumentType) {
        checkReadOnly();
        this.instrumentType = instrumentType != null ? instrumentType : InstrumentTypeEnum.UNDEFINED;
    }

    /**
     * Null becomes the shared EMPTY offer, for the same reason as the type fallback above.
     */
    public void setInsuranceOffer(InstrumentInsuranceOfferTO insuranceOffer) {
        checkReadOnly();
        this.insuranceOffer = insuranceOffer == null ? InstrumentInsuranceOfferTO.EMPTY : insuranceOffer;
    }

    public void setLotName(String lotName) {
        checkReadOnly();
        this.lotName = lotName != null ? lotName : "";
    }

    public void setLotSize(long lotSize) {
        checkReadOnly();
        this.lotSize = lotSize;
    }

    public void setMarginRate(long marginRate) {
        checkReadOnly();
        this.marginRate = marginRate;
    }

    public void setMinOrderAmount(long minOrderAmount) {
        checkReadOnly();
        this.minOrderAmount = minOrderAmount;
    }

    public void setMinOrderValue(long minOrderValue) {
        checkReadOnly();
        this.minOrderValue = minOrderValue;
    }

    public void setOpenPrice(int openPrice) {
        checkReadOnly();
        this.openPrice = openPrice;
    }

    /**
     * Takes milliseconds but stores seconds, like setCloseTimestamp; for example 90500 is stored
     * as 90 and read back as 90000.
     */
    public void setOpenTimestamp(long nextOpenTimestamp) {
        checkReadOnly();
        this.nextOpenTimestamp = (int) (nextOpenTimestamp / 1000L);
    }

    public void setPath(String path) {
        checkReadOnly();
        this.path = path != null ? path : "";
    }

    public void setPipCount(int pipCount) {
        checkReadOnly();
        this.pipCount = pipCount;
    }

    /**
     * The nested type, insurance offer and trading status are frozen only when the base call
     * returns true, so a call that returns false does no nested work. The three fields are
     * dereferenced without null checks, and the constructor and setters do not leave them null.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            this.instrumentType.setReadOnly();
            this.insuranceOffer.setReadOnly();
            this.tradingStatus.setReadOnly();
            return true;
        }

        return false;
    }

    public void setRolloverDate(long rolloverDate) {
        checkReadOnly();
        this.rolloverDate = rolloverDate;
    }

    public void setSellRate(long sellRate) {
        checkReadOnly();
        this.sellRate = sellRate;
    }

    public void setSymbol(String symbol) {
        checkReadOnly();
        this.symbol = symbol != null ? symbol : "";
    }

    public void setTag(String tag) {
        checkReadOnly();
        this.tag = tag != null ? tag : "";
    }

    public void setTags(String tags) {
        checkReadOnly();
        this.tags = tags != null ? tags : "";
    }

    public void setTickSize(long tickSize) {
        checkReadOnly();
        this.tickSize = tickSize;
    }

    public void setTicker(String ticker) {
        checkReadOnly();
        this.ticker = ticker != null ? ticker : "";
    }

    public void setTradingHours(boolean tradingHours) {
        checkReadOnly();
        this.tradingHours = tradingHours;
    }

    public void setTradingOpened(boolean tradingOpened) {
        checkReadOnly();
        this.tradingOpened = tradingOpened;
    }

    /**
     * Null falls back to UNDEFINED, as in the constructor.
     */
    public void setTradingStatus(InstrumentTradingStatusEnum tradingStatus) {
        checkReadOnly();
        this.tradingStatus = tradingStatus == null ? InstrumentTradingStatusEnum.UNDEFINED : tradingStatus;
    }

    /**
     * Mixes the base hash with every field that equals compares, using the 31-multiplier scheme;
     * booleans count as 1 or 0 and long fields are cast to int, which keeps only their low 32
     * bits, so 1L and 4294967297L contribute the same value.
     */
    public int hashCode() {
        int result = super.hashCode();

        result = 31 * result + (this.alertsConfigured ? 1 : 0);
        result = 31 * result + (this.allowGtdOrders ? 1 : 0);
        result = 31 * result + (this.allowGtdProtectionOrders ? 1 : 0);
        result = 31 * result + (this.availableOutOfTradingHours ? 1 : 0);
        result = 31 * result + (int) (this.buyRate);
        result = 31 * result + (this.category != null ? this.category.hashCode() : 0);
        result = 31 * result + (this.closePrice);
        result = 31 * result + (this.closeTimestamp);
        result = 31 * result + (this.currencyCode != null ? this.currencyCode.hashCode() : 0);
        result = 31 * result + (this.currencyFormatPattern != null ? this.currencyFormatPattern.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + (this.displayName != null ? this.displayName.hashCode() : 0);
        result = 31 * result + (this.expirationPeriod);
        result = 31 * result + (this.gtdPeriod);

        result = 31 * result + (this.iconUrl != null ? this.iconUrl.hashCode() : 0);
        result = 31 * result + (this.instrumentType != null ? this.instrumentType.hashCode() : 0);
        result = 31 * result + (this.insuranceOffer != null ? this.insuranceOffer.hashCode() : 0);
        result = 31 * result + (this.isDelayed ? 1 : 0);
        result = 31 * result + (this.lotName != null ? this.lotName.hashCode() : 0);

        result = 31 * result + (int) this.lotSize;

        result = 31 * result + (int) this.marginRate;

        result = 31 * result + (int) this.minOrderAmount;

        result = 31 * result + (int) this.minOrderValue;

        result = 31 * result + (this.nextOpenTimestamp);
        result = 31 * result + (this.openPrice);
        result = 31 * result + (this.path != null ? this.path.hashCode() : 0);

        result = 31 * result + (this.pipCount);

        result = 31 * result + (int) this.rolloverDate;

        result = 31 * result + (int) this.sellRate;

        result = 31 * result + (this.symbol != null ? this.symbol.hashCode() : 0);
        result = 31 * result + (this.tag != null ? this.tag.hashCode() : 0);
        result = 31 * result + (this.tags != null ? this.tags.hashCode() : 0);

        result = 31 * result + (int) this.tickSize;

        result = 31 * result + (this.ticker != null ? this.ticker.hashCode() : 0);
        result = 31 * result + (this.tradingHours ? 1 : 0);
        result = 31 * result + (this.tradingOpened ? 1 : 0);
        result = 31 * result + (this.tradingStatus != null ? this.tradingStatus.hashCode() : 0);

        return result;
    }

    /**
     * The order of writes below is the wire format and must match readSelf step for step, and each
     * optional field has the same version gate in both methods. For protocol 120, for example,
     * buyRate, instrumentType and insuranceOffer are written, but alertsConfigured, category,
     * expirationPeriod and tradingHours are not.
     */
    public void writeSelf(CustomOutputStream outputStream)
        throws IOException {
        // Read once, so every gate below tests the same version.
        int protocolVersion = outputStream.getProtocolVersion();

        // Base-class state goes first, before this class's fields, mirroring readSelf.
        super.writeSelf(outputStream);

        // Fields follow the alphabetical order of their names rather than the order of their
        // gates, so a new field must be inserted at the same position, with the same gate, in both
        // writeSelf and readSelf.
        if (protocolVersion >= 131) {
            outputStream.writeBoolean(this.alertsConfigured);
        }

        if (protocolVersion >= 174) {
            outputStream.writeBoolean(this.allowGtdOrders);
        }

        if (protocolVersion >= 174) {
            outputStream.writeBoolean(this.allowGtdProtectionOrders);
        }

        if (protocolVersion >= 146) {
            outputStream.writeBoolean(this.availableOutOfTradingHours);
        }

        if (protocolVersion >= 100) {
            outputStream.writeCompactLong(this.buyRate);
        }

        if (protocolVersion >= 125) {
            outputStream.writeString(this.category);
        }
        // Close price and timestamp, description, isDelayed, the next open time, open price and
        // symbol have no gate and are written on every protocol.
        outputStream.writeCompactInt(this.closePrice);
        outputStream.writeCompactInt(this.closeTimestamp);
        if (protocolVersion >= 65) {
            outputStream.writeString(this.currencyCode);
        }

        if (protocolVersion >= 65) {
            outputStream.writeString(this.currencyFormatPattern);
        }

        outputStream.writeString(this.description);
        if (protocolVersion >= 85) {
            outputStream.writeString(this.displayName);
        }

        if (protocolVersion >= 126) {
            outputStream.writeCompactInt(this.expirationPeriod);
        }

        if (protocolVersion >= 174) {
            outputStream.writeCompactInt(this.gtdPeriod);
        }

        if (protocolVersion >= 198) {
            outputStream.writeString(this.iconUrl);
        }

        if (protocolVersion >= 120) {
            outputStream.writeCustomSerializable(this.instrumentType);
        }

        if (protocolVersion >= 112) {
            outputStream.writeCustomSerializable(this.insuranceOffer);
        }

        outputStream.writeBoolean(this.isDelayed);
        // Protocols 110 and 111 carry one extra boolean here; a constant false keeps those readers
        // aligned, and readSelf discards it.
        if (protocolVersion < 112 && protocolVersion >= 110) {
            outputStream.writeBoolean(false);
        }

        if (protocolVersion >= 70) {
            outputStream.writeString(this.lotName);
        }

        if (protocolVersion >= 41) {
            outputStream.writeCompactLong(this.lotSize);
        }

        if (protocolVersion >= 50) {
            outputStream.writeCompactLong(this.marginRate);
        }

        if (protocolVersion >= 174) {
            outputStream.writeCompactLong(this.minOrderAmount);
        }

        if (protocolVersion >= 176) {
            outputStream.writeCompactLong(this.minOrderValue);
        }

        // For protocols from -27 up to 84 an empty placeholder string sits at this position; it is
        // written so readers on those protocols stay aligned, and readSelf drops it.
        if (protocolVersion < 85 && protocolVersion >= -27) {
            outputStream.writeString("");
        }

        // Both timestamps go out as the stored seconds, not as the milliseconds the getters
        // return.
        outputStream.writeCompactInt(this.nextOpenTimestamp);
        outputStream.writeCompactInt(this.openPrice);
        if (protocolVersion >= 8) {
            outputStream.writeString(this.path);
        }

        if (protocolVersion >= 40) {
            outputStream.writeCompactInt(this.pipCount);
        }

        if (protocolVersion >= 187) {
            outputStream.writeCompactLong(this.rolloverDate);
        }

        if (protocolVersion >= 100) {
            outputStream.writeCompactLong(this.sellRate);
        }

        outputStream.writeString(this.symbol);

        if (protocolVersion >= 241) {
            outputStream.writeString(this.tag);
        }

        if (protocolVersion >= 262) {
            outputStream.writeString(this.tags);
        }

        if (protocolVersion >= 174) {
            outputStream.writeCompactLong(this.tickSize);
        }

        if (protocolVersion >= 85) {
            outputStream.writeString(this.ticker);
        }

        if (protocolVersion >= 128) {
            outputStream.writeBoolean(this.tradingHours);
        }

        if (protocolVersion >= 50) {
            outputStream.writeBoolean(this.tradingOpened);
        }

        if (protocolVersion >= 50) {
            // Sent through writeCustomSerializable as a nested object; readSelf casts it back to
            // InstrumentTradingStatusEnum.
            outputStream.writeCustomSerializable(this.tradingStatus);
        }

    }


    /**
     * Mirrors writeSelf field for field; fields a protocol does not carry keep their current
     * values, which on a fresh instance are the constructor's defaults. Values are assigned
     * straight to the fields, without checkReadOnly and without null replacement.
     */
    public void readSelf(CustomInputStream inputStream)
        throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();

        super.readSelf(inputStream);

        if (protocolVersion >= 131) {
            this.alertsConfigured = inputStream.readBoolean();
        }

        if (protocolVersion >= 174) {
            this.allowGtdOrders = inputStream.readBoolean();
        }

        if (protocolVersion >= 174) {
            this.allowGtdProtectionOrders = inputStream.readBoolean();
        }

        if (protocolVersion >= 146) {
            this.availableOutOfTradingHours = inputStream.readBoolean();
        }

        if (protocolVersion >= 100) {
            this.buyRate = inputStream.readCompactLong();
        }

        if (protocolVersion >= 125) {
            this.category = inputStream.readString();
        }

        // Ungated reads, matching the ungated writes in writeSelf.
        this.closePrice = inputStream.readCompactInt();
        this.closeTimestamp = inputStream.readCompactInt();
        if (protocolVersion >= 65) {
            this.currencyCode = inputStream.readString();
        }

        if (protocolVersion >= 65) {
            this.currencyFormatPattern = inputStream.readString();
        }

        this.description = inputStream.readString();
        if (protocolVersion >= 85) {
            this.displayName = inputStream.readString();
        }

        if (protocolVersion >= 126) {
            this.expirationPeriod = inputStream.readCompactInt();
        }

        if (protocolVersion >= 174) {
            this.gtdPeriod = inputStream.readCompactInt();
        }

        if (protocolVersion >= 198) {
            this.iconUrl = inputStream.readString();
        }

        if (protocolVersion >= 120) {
            // The cast assumes the stream delivers an InstrumentTypeEnum at this position; any
            // other type raises ClassCastException.
            this.instrumentType = (InstrumentTypeEnum) inputStream.readCustomSerializable();
        }

        if (protocolVersion >= 112) {
            this.insuranceOffer = (InstrumentInsuranceOfferTO) inputStream.readCustomSerializable();
        }

        this.isDelayed = inputStream.readBoolean();
        // Reads and discards the padding boolean that writeSelf emits for protocols 110 and 111.
        if (protocolVersion < 112 && protocolVersion >= 110) {
            inputStream.readBoolean();
        }

        if (protocolVersion >= 70) {
            this.lotName = inputStream.readString();
        }

        if (protocolVersion >= 41) {
            this.lotSize = inputStream.readCompactLong();
        }

        if (protocolVersion >= 50) {
            this.marginRate = inputStream.readCompactLong();
        }

        if (protocolVersion >= 174) {
            this.minOrderAmount = inputStream.readCompactLong();
        }

        if (protocolVersion >= 176) {
            this.minOrderValue = inputStream.readCompactLong();
        }

        // Discards the placeholder string that writeSelf emits for protocols -27 through 84.
        if (protocolVersion < 85 && protocolVersion >= -27) {
            inputStream.readString();
        }

        this.nextOpenTimestamp = inputStream.readCompactInt();
        this.openPrice = inputStream.readCompactInt();
        if (protocolVersion >= 8) {
            this.path = inputStream.readString();
        }

        if (protocolVersion >= 40) {
            this.pipCount = inputStream.readCompactInt();
        }

        if (protocolVersion >= 187) {
            this.rolloverDate = inputStream.readCompactLong();
        }

        if (protocolVersion >= 100) {
            this.sellRate = inputStream.readCompactLong();
        }

        // The symbol is read on every protocol.
        this.symbol = inputStream.readString();

        if (protocolVersion >= 241) {
            this.tag = inputStream.readString();
        }

        if (protocolVersion >= 262) {
            this.tags = inputStream.readString();
        }

        if (protocolVersion >= 174) {
            this.tickSize = inputStream.readCompactLong();
        }

        if (protocolVersion >= 85) {
            this.ticker = inputStream.readString();
        }

        if (protocolVersion >= 128) {
            this.tradingHours = inputStream.readBoolean();
        }

        if (protocolVersion >= 50) {
            this.tradingOpened = inputStream.readBoolean();
        }

        // Below protocol 50 the trading status is not read, so a fresh instance keeps UNDEFINED.
        if (protocolVersion >= 50) {
            this.tradingStatus = (InstrumentTradingStatusEnum) inputStream.readCustomSerializable();
        }

    }

    /**
     * Protected hook that formatCurrency uses to render the already-absolute amount; a subclass
     * can override it to change the digits while the sign and pattern handling stay in
     * formatCurrency.
     */
    protected String getValueStr(long price) {
        return LongDecimal.toString(price);
    }

    /**
     * Builds the display text in three steps: non-finite values short-circuit to a dash, the sign
     * is split off, and the absolute amount is placed into the pattern at MARKER.
     */
    public String formatCurrency(long value) {
        // Infinite and NaN LongDecimal values have no digits to show, so a single em dash is
        // returned instead.
        if (LongDecimal.isInfinite(value) || LongDecimal.isNaN(value)) {
            char dash = '\u2014';
            return new String(new char[]{dash});
        }
        // The sign is taken here and the magnitude is rendered separately, so the minus can go in
        // front of the whole pattern rather than between its prefix and the digits.
        boolean negative = value < 0;
        String valueStr = getValueStr(LongDecimal.abs(value));
        int index = currencyFormatPattern.indexOf(MARKER);
        // When the pattern has no MARKER, including the empty default pattern, only the formatted
        // value, with its minus sign if negative, is returned and no pattern text is added.
        if (index < 0) {
            return negative ? "-" + valueStr : valueStr;
        }
        // Only the first MARKER is replaced; text before it becomes a prefix and text after it a
        // suffix. With the pattern "$%priceValue%" and getValueStr returning "12.5", a negative
        // value yields "-$12.5" and a positive one yields "$12.5".
        return new StringBuffer()
            .append(negative ? "-" : "")
            .append(currencyFormatPattern.substring(0, index))
            .append(valueStr)
            .append(currencyFormatPattern.substring(index + MARKER.length()))
            .toString();
    }

}
