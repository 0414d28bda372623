/*
 * Holds the state of one trading account as a mutable value object: four enum classifications, a
 * currency, several text fields, three flags and a set of long-valued money and margin figures,
 * each with a getter and a setter. Setters call checkReadOnly first and map null to the field's
 * default. readSelf and writeSelf move the fields through the custom binary stream in one fixed
 * order, skipping fields that the stream's protocol version predates. copySelf, diffImpl,
 * patchImpl, equals, hashCode and toString each walk the same field list, so a new field has to be
 * added to all of them as well as to both stream methods. A shared read-only EMPTY instance, built
 * in the static block, is what getEmptyInstance returns.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Overrides readSelf, writeSelf, diffImpl, patchImpl, copySelf and setReadOnly from
 * DiffableObject, and each override hands off to the superclass before touching this class's own
 * fields, so inherited state is always processed first.
 */
public class ManageAccountsTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared default instance, assigned and passed through setReadOnly in the static block at the
	 * end of the class; it is null until that block has run, and getEmptyInstance returns this
	 * same object to every caller.
	 */
	public static ManageAccountsTO EMPTY;

	/**
	 * Each enum field starts at its UNDEFINED constant, the matching setter falls back to that
	 * same constant for null, and setReadOnly forwards the read-only call to all four enum values.
	 */
	@SuppressWarnings("unused")
	private TradePlatformTypeEnum tradePlatformType = TradePlatformTypeEnum.UNDEFINED;
	@SuppressWarnings("unused")
	private TradingAccountTypeEnum tradingAccountType = TradingAccountTypeEnum.UNDEFINED;
	@SuppressWarnings("unused")
	private TradingAccountStatusEnum tradingAccountStatus = TradingAccountStatusEnum.UNDEFINED;
	@SuppressWarnings("unused")
	private TradingAccountInstrumentTypeEnum tradingAccountInstrumentType = TradingAccountInstrumentTypeEnum.UNDEFINED;
	/**
	 * The long figures start at zero and go over the wire with writeCompactLong; a figure whose
	 * version gate the stream does not reach is neither written nor read, so after readSelf it
	 * keeps whatever value this instance already held.
	 */
	@SuppressWarnings("unused")
	private long accountBonusesAmount = 0L;
	@SuppressWarnings("unused")
	private long accountId = 0L;
	@SuppressWarnings("unused")
	private long availableForTrading = 0L;
	@SuppressWarnings("unused")
	private long availableForWithdrawal = 0L;
	@SuppressWarnings("unused")
	private long balance = 0L;
	@SuppressWarnings("unused")
	private long credit = 0L;
	/**
	 * Starts as the shared CurrencyTO.EMPTY rather than null, and setCurrency restores that
	 * default for null; copySelf hands this same reference to the copy instead of building a new
	 * CurrencyTO.
	 */
	@SuppressWarnings("unused")
	private CurrencyTO currency = CurrencyTO.EMPTY;
	/**
	 * String fields default to the empty string and their setters map null back to it, so a value
	 * stored through a setter is never null; readSelf, by contrast, assigns the result of
	 * readString without this mapping.
	 */
	@SuppressWarnings("unused")
	private String currencyFormatPattern = "";
	@SuppressWarnings("unused")
	private long equity = 0L;
	@SuppressWarnings("unused")
	private long freeMargin = 0L;
	/**
	 * hasAnyBonusesAmount is on the wire only from protocol 203, while hasBonuses and
	 * hasCashBonuses are present from the base version 150.
	 */
	@SuppressWarnings("unused")
	private boolean hasAnyBonusesAmount = false;
	@SuppressWarnings("unused")
	private boolean hasBonuses = false;
	@SuppressWarnings("unused")
	private boolean hasCashBonuses = false;
	@SuppressWarnings("unused")
	private long leverage = 0L;
	@SuppressWarnings("unused")
	private long maintenanceMargin = 0L;
	@SuppressWarnings("unused")
	private long marginLevel = 0L;
	@SuppressWarnings("unused")
	private String paymentReference = "";
	@SuppressWarnings("unused")
	private long pendingBonus = 0L;
    @SuppressWarnings("unused")
	private long pendingDeposit = 0L;
	@SuppressWarnings("unused")
	private String platformAccountId = "";
	@SuppressWarnings("unused")
	private long positionsValue = 0L;
	@SuppressWarnings("unused")
	private long profitLoss = 0L;
	@SuppressWarnings("unused")
	private long totalReservedCost = 0L;
	@SuppressWarnings("unused")
	private String tradeServerAddress = "";
	@SuppressWarnings("unused")
	private long usedMargin = 0L;
	@SuppressWarnings("unused")
	private String webLink = "";

	/**
	 * Getters return the stored field directly; for object fields the caller receives the very
	 * reference this instance holds, including the nested CurrencyTO.
	 */
	public long getAccountBonusesAmount() {
		return this.accountBonusesAmount;
	}

	public long getAccountId() {
		return this.accountId;
	}

	public long getAvailableForTrading() {
		return this.availableForTrading;
	}

	public long getAvailableForWithdrawal() {
		return this.availableForWithdrawal;
	}

	public long getBalance() {
		return this.balance;
	}

	public long getCredit() {
		return this.credit;
	}

	public CurrencyTO getCurrency() {
		return this.currency;
	}

	public String getCurrencyFormatPattern() {
		return this.currencyFormatPattern;
	}

	/**
	 * Returns the shared EMPTY instance rather than a fresh object, so every caller gets the same
	 * object, already set read-only by the static block.
	 */
	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getEquity() {
		return this.equity;
	}

	public long getFreeMargin() {
		return this.freeMargin;
	}

	public long getLeverage() {
		return this.leverage;
	}

	public long getMaintenanceMargin() {
		return this.maintenanceMargin;
	}

	public long getMarginLevel() {
		return this.marginLevel;
	}

	public String getPaymentReference() {
		return this.paymentReference;
	}

	public long getPendingBonus() {
		return this.pendingBonus;
	}

	public long getPendingDeposit() {
		return this.pendingDeposit;
	}

	public String getPlatformAccountId() {
		return this.platformAccountId;
	}

	public long getPositionsValue() {
		return this.positionsValue;
	}

	public long getProfitLoss() {
		return this.profitLoss;
	}

	public long getTotalReservedCost() {
		return this.totalReservedCost;
	}

	public TradePlatformTypeEnum getTradePlatformType() {
		return this.tradePlatformType;
	}

	public String getTradeServerAddress() {
		return this.tradeServerAddress;
	}

	public TradingAccountInstrumentTypeEnum getTradingAccountInstrumentType() {
		return this.tradingAccountInstrumentType;
	}

	public TradingAccountStatusEnum getTradingAccountStatus() {
		return this.tradingAccountStatus;
	}

	public TradingAccountTypeEnum getTradingAccountType() {
		return this.tradingAccountType;
	}

	public long getUsedMargin() {
		return this.usedMargin;
	}

	public String getWebLink() {
		return this.webLink;
	}

	/**
	 * Boolean accessors put the is prefix in front of the full field name, which gives
	 * isHasBonuses rather than hasBonuses.
	 */
	public boolean isHasAnyBonusesAmount() {
		return this.hasAnyBonusesAmount;
	}

	public boolean isHasBonuses() {
		return this.hasBonuses;
	}

	public boolean isHasCashBonuses() {
		return this.hasCashBonuses;
	}

	/**
	 * Reads fields in exactly the order writeSelf writes them, and each version gate here must
	 * match its counterpart in writeSelf, or every later field would be read from the wrong bytes.
	 */
	@Override
	public void readSelf(CustomInputStream stream) throws IOException {
		// Versions below 150 are rejected with InvalidObjectException before super.readSelf or any
		// field read runs, so nothing of this object is changed on that path.
		int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
		// Superclass state precedes this class's fields on the wire, matching the super.writeSelf
		// call at the start of writeSelf.
		super.readSelf(stream);
		this.accountBonusesAmount = stream.readCompactLong();
		this.accountId = stream.readCompactLong();
		// At protocol 160, for example, only the gates at 154 pass among the gated fields
		// (maintenanceMargin, pendingDeposit, profitLoss); availableForTrading here at 175,
		// positionsValue at 173 and the later gates are skipped, leaving those fields untouched.
		if (protocolVersion >= 175) {
			this.availableForTrading = stream.readCompactLong();
		}
		this.availableForWithdrawal = stream.readCompactLong();
		this.balance = stream.readCompactLong();
		// credit needs protocol 225 or higher; on older streams the field keeps its prior value,
		// which is zero on a freshly built instance.
		if (protocolVersion >= 225) {
			this.credit = stream.readCompactLong();
		}
		// Nested objects come back from readCustomSerializable and are cast, so a stream carrying
		// a different type in this slot fails with ClassCastException at the cast.
		this.currency = (CurrencyTO)stream.readCustomSerializable();
		this.currencyFormatPattern = stream.readString();
		this.equity = stream.readCompactLong();
		this.freeMargin = stream.readCompactLong();
		if (protocolVersion >= 203) {
			this.hasAnyBonusesAmount = stream.readBoolean();
		}
		this.hasBonuses = stream.readBoolean();
		this.hasCashBonuses = stream.readBoolean();
		this.leverage = stream.readCompactLong();
		if (protocolVersion >= 154) {
			this.maintenanceMargin = stream.readCompactLong();
		}
		this.marginLevel = stream.readCompactLong();
		this.paymentReference = stream.readString();
		// The wire order is alphabetical by field name rather than grouped by version, so a field
		// gated at 226 sits between ungated and 154-gated fields and needs its own gate in both
		// stream methods.
		if (protocolVersion >= 226) {
			this.pendingBonus = stream.readCompactLong();
		}
		if (protocolVersion >= 154) {
			this.pendingDeposit = stream.readCompactLong();
		}
		this.platformAccountId = stream.readString();
		if (protocolVersion >= 173) {
			this.positionsValue = stream.readCompactLong();
		}
		if (protocolVersion >= 154) {
			this.profitLoss = stream.readCompactLong();
		}
		if (protocolVersion >= 175) {
			this.totalReservedCost = stream.readCompactLong();
		}
		// The four enums are read as custom-serializable objects, each with the same cast as
		// currency; only tradeServerAddress between them carries a version gate (191).
		this.tradePlatformType = (TradePlatformTypeEnum)stream.readCustomSerializable();
		if (protocolVersion >= 191) {
			this.tradeServerAddress = stream.readString();
		}
		this.tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum)stream.readCustomSerializable();
		this.tradingAccountStatus = (TradingAccountStatusEnum)stream.readCustomSerializable();
		this.tradingAccountType = (TradingAccountTypeEnum)stream.readCustomSerializable();
		this.usedMargin = stream.readCompactLong();
		if (protocolVersion >= 173) {
			this.webLink = stream.readString();
		}
	}

	/**
	 * Every setter calls checkReadOnly before it assigns, so the read-only state set by
	 * setReadOnly is consulted on each change; setters for long and boolean fields store the value
	 * unchanged, with no range check.
	 */
	public void setAccountBonusesAmount(long accountBonusesAmount) {
		this.checkReadOnly();
		this.accountBonusesAmount = accountBonusesAmount;
	}

	public void setAccountId(long accountId) {
		this.checkReadOnly();
		this.accountId = accountId;
	}

	public void setAvailableForTrading(long availableForTrading) {
		this.checkReadOnly();
		this.availableForTrading = availableForTrading;
	}

	public void setAvailableForWithdrawal(long availableForWithdrawal) {
		this.checkReadOnly();
		this.availableForWithdrawal = availableForWithdrawal;
	}

	public void setBalance(long balance) {
		this.checkReadOnly();
		this.balance = balance;
	}

	public void setCredit(long credit) {
		this.checkReadOnly();
		this.credit = credit;
	}

	/**
	 * null maps to CurrencyTO.EMPTY, so setCurrency(null) leaves the field equal to its initial
	 * value, which keeps equals and hashCode consistent with a freshly built instance.
	 */
	public void setCurrency(CurrencyTO currency) {
		this.checkReadOnly();
		this.currency = currency == null ? CurrencyTO.EMPTY : currency;
	}

	public void setCurrencyFormatPattern(String currencyFormatPattern) {
		this.checkReadOnly();
		this.currencyFormatPattern = currencyFormatPattern == null ? "" : currencyFormatPattern;
	}

	public void setEquity(long equity) {
		this.checkReadOnly();
		this.equity = equity;
	}

	public void setFreeMargin(long freeMargin) {
		this.checkReadOnly();
		this.freeMargin = freeMargin;
	}

	public void setHasAnyBonusesAmount(boolean hasAnyBonusesAmount) {
		this.checkReadOnly();
		this.hasAnyBonusesAmount = hasAnyBonusesAmount;
	}

	public void setHasBonuses(boolean hasBonuses) {
		this.checkReadOnly();
		this.hasBonuses = hasBonuses;
	}

	public void setHasCashBonuses(boolean hasCashBonuses) {
		this.checkReadOnly();
		this.hasCashBonuses = hasCashBonuses;
	}

	public void setLeverage(long leverage) {
		this.checkReadOnly();
		this.leverage = leverage;
	}

	public void setMaintenanceMargin(long maintenanceMargin) {
		this.checkReadOnly();
		this.maintenanceMargin = maintenanceMargin;
	}

	public void setMarginLevel(long marginLevel) {
		this.checkReadOnly();
		this.marginLevel = marginLevel;
	}

	public void setPaymentReference(String paymentReference) {
		this.checkReadOnly();
		this.paymentReference = paymentReference == null ? "" : paymentReference;
	}

	public void setPendingBonus(long pendingBonus) {
		this.checkReadOnly();
		this.pendingBonus = pendingBonus;
	}

	public void setPendingDeposit(long pendingDeposit) {
		this.checkReadOnly();
		this.pendingDeposit = pendingDeposit;
	}

	public void setPlatformAccountId(String platformAccountId) {
		this.checkReadOnly();
		this.platformAccountId = platformAccountId == null ? "" : platformAccountId;
	}

	public void setPositionsValue(long positionsValue) {
		this.checkReadOnly();
		this.positionsValue = positionsValue;
	}

	public void setProfitLoss(long profitLoss) {
		this.checkReadOnly();
		this.profitLoss = profitLoss;
	}

	/**
	 * Sets the nested currency and the four enum values read-only only when super.setReadOnly
	 * returns true, and passes that same result back to the caller.
	 */
	@Override
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Because copySelf shares this reference with copies, making either the original or a
			// copy read-only here also applies setReadOnly to the currency object the other one
			// holds.
			this.currency.setReadOnly();
			this.tradePlatformType.setReadOnly();
			this.tradingAccountInstrumentType.setReadOnly();
			this.tradingAccountStatus.setReadOnly();
			this.tradingAccountType.setReadOnly();
			return true;
		}
		return false;
	}

	public void setTotalReservedCost(long totalReservedCost) {
		this.checkReadOnly();
		this.totalReservedCost = totalReservedCost;
	}

	/**
	 * Enum setters map null to UNDEFINED, the same value the field starts with, so none of the
	 * enum fields is left null by a setter.
	 */
	public void setTradePlatformType(TradePlatformTypeEnum tradePlatformType) {
		this.checkReadOnly();
		this.tradePlatformType = tradePlatformType == null ? TradePlatformTypeEnum.UNDEFINED : tradePlatformType;
	}

	public void setTradeServerAddress(String tradeServerAddress) {
		this.checkReadOnly();
		this.tradeServerAddress = tradeServerAddress == null ? "" : tradeServerAddress;
	}

	public void setTradingAccountInstrumentType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentType) {
		this.checkReadOnly();
		this.tradingAccountInstrumentType = tradingAccountInstrumentType == null ? TradingAccountInstrumentTypeEnum.UNDEFINED : tradingAccountInstrumentType;
	}

	public void setTradingAccountStatus(TradingAccountStatusEnum tradingAccountStatus) {
		this.checkReadOnly();
		this.tradingAccountStatus = tradingAccountStatus == null ? TradingAccountStatusEnum.UNDEFINED : tradingAccountStatus;
	}

	public void setTradingAccountType(TradingAccountTypeEnum tradingAccountType) {
		this.checkReadOnly();
		this.tradingAccountType = tradingAccountType == null ? TradingAccountTypeEnum.UNDEFINED : tradingAccountType;
	}

	public void setUsedMargin(long usedMargin) {
		this.checkReadOnly();
		this.usedMargin = usedMargin;
	}

	public void setWebLink(String webLink) {
		this.checkReadOnly();
		this.webLink = webLink == null ? "" : webLink;
	}

	/**
	 * Lists every field in wire order, wrapping object fields in String.valueOf so that a null
	 * value prints as null instead of throwing, and ends with the superclass's toString inside the
	 * braces.
	 */
	public String toString() {
		return "ManageAccountsTO{" + "accountBonusesAmount="
				+ this.accountBonusesAmount + ", " + "accountId="
				+ this.accountId + ", " + "availableForTrading="
				+ this.availableForTrading + ", " + "availableForWithdrawal="
				+ this.availableForWithdrawal + ", " + "balance=" + this.balance
				+ ", " + "credit=" + this.credit + ", " + "currency="
				+ String.valueOf(this.currency) + ", " + "currencyFormatPattern="
				+ String.valueOf(this.currencyFormatPattern) + ", " + "equity="
				+ this.equity + ", " + "freeMargin=" + this.freeMargin + ", "
				+ "hasAnyBonusesAmount=" + this.hasAnyBonusesAmount + ", "
				+ "hasBonuses=" + this.hasBonuses + ", " + "hasCashBonuses="
				+ this.hasCashBonuses + ", " + "leverage=" + this.leverage + ", "
				+ "maintenanceMargin=" + this.maintenanceMargin + ", "
				+ "marginLevel=" + this.marginLevel + ", " + "paymentReference="
				+ String.valueOf(this.paymentReference) + ", " + "pendingBonus="
				+ this.pendingBonus + ", " + "pendingDeposit=" + this.pendingDeposit
				+ ", " + "platformAccountId=" + String.valueOf(this.platformAccountId)
				+ ", " + "positionsValue=" + this.positionsValue + ", "
				+ "profitLoss=" + this.profitLoss + ", " + "totalReservedCost="
				+ this.totalReservedCost + ", " + "tradePlatformType="
				+ String.valueOf(this.tradePlatformType) + ", "
				+ "tradeServerAddress=" + String.valueOf(this.tradeServerAddress)
				+ ", " + "tradingAccountInstrumentType="
				+ String.valueOf(this.tradingAccountInstrumentType) + ", "
				+ "tradingAccountStatus=" + String.valueOf(this.tradingAccountStatus)
				+ ", " + "tradingAccountType="
				+ String.valueOf(this.tradingAccountType) + ", " + "usedMargin="
				+ this.usedMargin + ", " + "webLink=" + String.valueOf(this.webLink)
				+ ", " + super.toString() + "}";
	}

	/**
	 * Counterpart to readSelf with the same version floor, field order and gates; for protocol
	 * 203, for example, every field is written except credit (225) and pendingBonus (226).
	 */
	@Override
	public void writeSelf(CustomOutputStream stream) throws IOException {
		// The version is taken from the stream, so the same object is encoded differently for
		// streams with different protocol versions, and fields newer than that version are
		// silently left out.
		int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
		super.writeSelf(stream);
		stream.writeCompactLong(this.accountBonusesAmount);
		stream.writeCompactLong(this.accountId);
		if (protocolVersion >= 175) {
			stream.writeCompactLong(this.availableForTrading);
		}
		stream.writeCompactLong(this.availableForWithdrawal);
		stream.writeCompactLong(this.balance);
		if (protocolVersion >= 225) {
			stream.writeCompactLong(this.credit);
		}
		stream.writeCustomSerializable(this.currency);
		stream.writeString(this.currencyFormatPattern);
		stream.writeCompactLong(this.equity);
		stream.writeCompactLong(this.freeMargin);
		if (protocolVersion >= 203) {
			stream.writeBoolean(this.hasAnyBonusesAmount);
		}
		stream.writeBoolean(this.hasBonuses);
		stream.writeBoolean(this.hasCashBonuses);
		stream.writeCompactLong(this.leverage);
		if (protocolVersion >= 154) {
			stream.writeCompactLong(this.maintenanceMargin);
		}
		stream.writeCompactLong(this.marginLevel);
		stream.writeString(this.paymentReference);
		if (protocolVersion >= 226) {
			stream.writeCompactLong(this.pendingBonus);
		}
		if (protocolVersion >= 154) {
			stream.writeCompactLong(this.pendingDeposit);
		}
		stream.writeString(this.platformAccountId);
		if (protocolVersion >= 173) {
			stream.writeCompactLong(this.positionsValue);
		}
		if (protocolVersion >= 154) {
			stream.writeCompactLong(this.profitLoss);
		}
		if (protocolVersion >= 175) {
			stream.writeCompactLong(this.totalReservedCost);
		}
		stream.writeCustomSerializable(this.tradePlatformType);
		if (protocolVersion >= 191) {
			stream.writeString(this.tradeServerAddress);
		}
		stream.writeCustomSerializable(this.tradingAccountInstrumentType);
		stream.writeCustomSerializable(this.tradingAccountStatus);
		stream.writeCustomSerializable(this.tradingAccountType);
		stream.writeCompactLong(this.usedMargin);
		if (protocolVersion >= 173) {
			stream.writeString(this.webLink);
		}
	}

	/**
	 * Builds a fresh instance, which starts with the class defaults, then overwrites superclass
	 * state and every field through copySelf.
	 */
	protected Object cloneInternal() {
		ManageAccountsTO copy = new ManageAccountsTO();
		this.copySelf(copy);
		return copy;
	}

	/**
	 * Shallow copy: long and boolean values are copied, strings share immutable references, and
	 * currency plus the four enum objects are the same objects in both instances.
	 */
	protected void copySelf(ManageAccountsTO copy) {
		super.copySelf(copy);
		copy.accountBonusesAmount = this.accountBonusesAmount;
		copy.accountId = this.accountId;
		copy.availableForTrading = this.availableForTrading;
		copy.availableForWithdrawal = this.availableForWithdrawal;
		copy.balance = this.balance;
		copy.credit = this.credit;
		copy.currency = this.currency;
		copy.currencyFormatPattern = this.currencyFormatPattern;
		copy.equity = this.equity;
		copy.freeMargin = this.freeMargin;
		copy.hasAnyBonusesAmount = this.hasAnyBonusesAmount;
		copy.hasBonuses = this.hasBonuses;
		copy.hasCashBonuses = this.hasCashBonuses;
		copy.leverage = this.leverage;
		copy.maintenanceMargin = this.maintenanceMargin;
		copy.marginLevel = this.marginLevel;
		copy.paymentReference = this.paymentReference;
		copy.pendingBonus = this.pendingBonus;
		copy.pendingDeposit = this.pendingDeposit;
		copy.platformAccountId = this.platformAccountId;
		copy.positionsValue = this.positionsValue;
		copy.profitLoss = this.profitLoss;
		copy.totalReservedCost = this.totalReservedCost;
		copy.tradePlatformType = this.tradePlatformType;
		copy.tradeServerAddress = this.tradeServerAddress;
		copy.tradingAccountInstrumentType = this.tradingAccountInstrumentType;
		copy.tradingAccountStatus = this.tradingAccountStatus;
		copy.tradingAccountType = this.tradingAccountType;
		copy.usedMargin = this.usedMargin;
		copy.webLink = this.webLink;
	}

	/**
	 * Runs super.diffImpl first, then replaces each field listed here with Util.diff of its own
	 * value and the argument's value, storing the result in this object; the casts restore the
	 * field types from what Util.diff returns for object arguments.
	 */
	@Override
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		// Any DiffableObject that is not a ManageAccountsTO makes this cast throw
		// ClassCastException.
		ManageAccountsTO obj = (ManageAccountsTO)object;
		this.accountBonusesAmount = Util.diff(this.accountBonusesAmount, obj.accountBonusesAmount);
		this.accountId = Util.diff(this.accountId, obj.accountId);
		this.availableForTrading = Util.diff(this.availableForTrading, obj.availableForTrading);
		this.availableForWithdrawal = Util.diff(this.availableForWithdrawal, obj.availableForWithdrawal);
		this.balance = Util.diff(this.balance, obj.balance);
		this.credit = Util.diff(this.credit, obj.credit);
		this.currency = (CurrencyTO)Util.diff(this.currency, obj.currency);
		this.currencyFormatPattern = (String)Util.diff(this.currencyFormatPattern, obj.currencyFormatPattern);
		this.equity = Util.diff(this.equity, obj.equity);
		this.freeMargin = Util.diff(this.freeMargin, obj.freeMargin);
		this.leverage = Util.diff(this.leverage, obj.leverage);
		this.maintenanceMargin = Util.diff(this.maintenanceMargin, obj.maintenanceMargin);
		this.marginLevel = Util.diff(this.marginLevel, obj.marginLevel);
		this.paymentReference = (String)Util.diff(this.paymentReference, obj.paymentReference);
		this.pendingBonus = Util.diff(this.pendingBonus, obj.pendingBonus);
		this.pendingDeposit = Util.diff(this.pendingDeposit, obj.pendingDeposit);
		this.platformAccountId = (String)Util.diff(this.platformAccountId, obj.platformAccountId);
		this.positionsValue = Util.diff(this.positionsValue, obj.positionsValue);
		this.profitLoss = Util.diff(this.profitLoss, obj.profitLoss);
		this.totalReservedCost = Util.diff(this.totalReservedCost, obj.totalReservedCost);
		this.tradePlatformType = (TradePlatformTypeEnum)Util.diff(this.tradePlatformType, obj.tradePlatformType);
		this.tradeServerAddress = (String)Util.diff(this.tradeServerAddress, obj.tradeServerAddress);
		this.tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum)Util.diff(this.tradingAccountInstrumentType, obj.tradingAccountInstrumentType);
		this.tradingAccountStatus = (TradingAccountStatusEnum)Util.diff(this.tradingAccountStatus, obj.tradingAccountStatus);
		this.tradingAccountType = (TradingAccountTypeEnum)Util.diff(this.tradingAccountType, obj.tradingAccountType);
		this.usedMargin = Util.diff(this.usedMargin, obj.usedMargin);
		this.webLink = (String)Util.diff(this.webLink, obj.webLink);
	}

	/**
	 * Compares superclass state first, then the fields in wire order: longs and booleans by value,
	 * object fields with a null-safe equals, returning false at the first difference.
	 */
	@Override
	public boolean equals(Object object) {
		if (!super.equals(object)) {
			return false;
		}
		// A non-ManageAccountsTO that passes super.equals would throw ClassCastException at this
		// cast instead of yielding false.
		ManageAccountsTO obj = (ManageAccountsTO)object;
		if (this.accountBonusesAmount != obj.accountBonusesAmount) {
			return false;
		}
		if (this.accountId != obj.accountId) {
			return false;
		}
		if (this.availableForTrading != obj.availableForTrading) {
			return false;
		}
		if (this.availableForWithdrawal != obj.availableForWithdrawal) {
			return false;
		}
		if (this.balance != obj.balance) {
			return false;
		}
		if (this.credit != obj.credit) {
			return false;
		}
		if (this.currency != null ? !this.currency.equals(obj.currency) : obj.currency != null) {
			return false;
		}
		if (this.currencyFormatPattern != null ? !this.currencyFormatPattern.equals(obj.currencyFormatPattern) : obj.currencyFormatPattern != null) {
			return false;
		}
		if (this.equity != obj.equity) {
			return false;
		}
		if (this.freeMargin != obj.freeMargin) {
			return false;
		}
		if (this.hasAnyBonusesAmount != obj.hasAnyBonusesAmount) {
			return false;
		}
		if (this.hasBonuses != obj.hasBonuses) {
			return false;
		}
		if (this.hasCashBonuses != obj.hasCashBonuses) {
			return false;
		}
		if (this.leverage != obj.leverage) {
			return false;
		}
		if (this.maintenanceMargin != obj.maintenanceMargin) {
			return false;
		}
		if (this.marginLevel != obj.marginLevel) {
			return false;
		}
		if (this.paymentReference != null ? !this.paymentReference.equals(obj.paymentReference) : obj.paymentReference != null) {
			return false;
		}
		if (this.pendingBonus != obj.pendingBonus) {
			return false;
		}
		if (this.pendingDeposit != obj.pendingDeposit) {
			return false;
		}
		if (this.platformAccountId != null ? !this.platformAccountId.equals(obj.platformAccountId) : obj.platformAccountId != null) {
			return false;
		}
		if (this.positionsValue != obj.positionsValue) {
			return false;
		}
		if (this.profitLoss != obj.profitLoss) {
			return false;
		}
		if (this.totalReservedCost != obj.totalReservedCost) {
			return false;
		}
		if (this.tradePlatformType != null ? !this.tradePlatformType.equals(obj.tradePlatformType) : obj.tradePlatformType != null) {
			return false;
		}
		if (this.tradeServerAddress != null ? !this.tradeServerAddress.equals(obj.tradeServerAddress) : obj.tradeServerAddress != null) {
			return false;
		}
		if (this.tradingAccountInstrumentType != null ? !this.tradingAccountInstrumentType.equals(obj.tradingAccountInstrumentType) : obj.tradingAccountInstrumentType != null) {
			return false;
		}
		if (this.tradingAccountStatus != null ? !this.tradingAccountStatus.equals(obj.tradingAccountStatus) : obj.tradingAccountStatus != null) {
			return false;
		}
		if (this.tradingAccountType != null ? !this.tradingAccountType.equals(obj.tradingAccountType) : obj.tradingAccountType != null) {
			return false;
		}
		if (this.usedMargin != obj.usedMargin) {
			return false;
		}
		// webLink is the last field, so its check decides the result directly: identical
		// references, including both null, count as equal, and otherwise the strings must match by
		// equals.
		if (this.webLink == obj.webLink) {
			return true;
		}
		return this.webLink != null && this.webLink.equals(obj.webLink);
	}

	/**
	 * Counterpart to diffImpl over the same field list and order: after super.patchImpl, each
	 * listed field becomes Util.patch of its current value and the matching value in the argument.
	 */
	@Override
	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		ManageAccountsTO obj = (ManageAccountsTO)object;
		this.accountBonusesAmount = Util.patch(this.accountBonusesAmount, obj.accountBonusesAmount);
		this.accountId = Util.patch(this.accountId, obj.accountId);
		this.availableForTrading = Util.patch(this.availableForTrading, obj.availableForTrading);
		this.availableForWithdrawal = Util.patch(this.availableForWithdrawal, obj.availableForWithdrawal);
		this.balance = Util.patch(this.balance, obj.balance);
		this.credit = Util.patch(this.credit, obj.credit);
		this.currency = (CurrencyTO)Util.patch(this.currency, obj.currency);
		this.currencyFormatPattern = (String)Util.patch(this.currencyFormatPattern, obj.currencyFormatPattern);
		this.equity = Util.patch(this.equity, obj.equity);
		this.freeMargin = Util.patch(this.freeMargin, obj.freeMargin);
		this.leverage = Util.patch(this.leverage, obj.leverage);
		this.maintenanceMargin = Util.patch(this.maintenanceMargin, obj.maintenanceMargin);
		this.marginLevel = Util.patch(this.marginLevel, obj.marginLevel);
		this.paymentReference = (String)Util.patch(this.paymentReference, obj.paymentReference);
		this.pendingBonus = Util.patch(this.pendingBonus, obj.pendingBonus);
		this.pendingDeposit = Util.patch(this.pendingDeposit, obj.pendingDeposit);
		this.platformAccountId = (String)Util.patch(this.platformAccountId, obj.platformAccountId);
		this.positionsValue = Util.patch(this.positionsValue, obj.positionsValue);
		this.profitLoss = Util.patch(this.profitLoss, obj.profitLoss);
		this.totalReservedCost = Util.patch(this.totalReservedCost, obj.totalReservedCost);
		this.tradePlatformType = (TradePlatformTypeEnum)Util.patch(this.tradePlatformType, obj.tradePlatformType);
		this.tradeServerAddress = (String)Util.patch(this.tradeServerAddress, obj.tradeServerAddress);
		this.tradingAccountInstrumentType = (TradingAccountInstrumentTypeEnum)Util.patch(this.tradingAccountInstrumentType, obj.tradingAccountInstrumentType);
		this.tradingAccountStatus = (TradingAccountStatusEnum)Util.patch(this.tradingAccountStatus, obj.tradingAccountStatus);
		this.tradingAccountType = (TradingAccountTypeEnum)Util.patch(this.tradingAccountType, obj.tradingAccountType);
		this.usedMargin = Util.patch(this.usedMargin, obj.usedMargin);
		this.webLink = (String)Util.patch(this.webLink, obj.webLink);
	}

	/**
	 * Starts from super.hashCode and folds in each field with the multiply-by-31 step, in the
	 * order equals uses, with 0 for null objects and 1 or 0 for booleans, so fields that equals
	 * treats as equal give equal terms.
	 */
	@Override
	public int hashCode() {
		int hash = super.hashCode();
		// The int cast keeps only the low 32 bits of a long, so accountId values 5 and 4294967301
		// (2^32 + 5) add the same term; that still agrees with equals, since unequal objects are
		// allowed to share a hash.
		hash = 31 * hash + (int)this.accountBonusesAmount;
		hash = 31 * hash + (int)this.accountId;
		hash = 31 * hash + (int)this.availableForTrading;
		hash = 31 * hash + (int)this.availableForWithdrawal;
		hash = 31 * hash + (int)this.balance;
		hash = 31 * hash + (int)this.credit;
		hash = 31 * hash + (this.currency == null ? 0 : this.currency.hashCode());
		hash = 31 * hash + (this.currencyFormatPattern == null ? 0 : this.currencyFormatPattern.hashCode());
		hash = 31 * hash + (int)this.equity;
		hash = 31 * hash + (int)this.freeMargin;
		hash = 31 * hash + (this.hasAnyBonusesAmount ? 1 : 0);
		hash = 31 * hash + (this.hasBonuses ? 1 : 0);
		hash = 31 * hash + (this.hasCashBonuses ? 1 : 0);
		hash = 31 * hash + (int)this.leverage;
		hash = 31 * hash + (int)this.maintenanceMargin;
		hash = 31 * hash + (int)this.marginLevel;
		hash = 31 * hash + (this.paymentReference == null ? 0 : this.paymentReference.hashCode());
		hash = 31 * hash + (int)this.pendingBonus;
		hash = 31 * hash + (int)this.pendingDeposit;
		hash = 31 * hash + (this.platformAccountId == null ? 0 : this.platformAccountId.hashCode());
		hash = 31 * hash + (int)this.positionsValue;
		hash = 31 * hash + (int)this.profitLoss;
		hash = 31 * hash + (int)this.totalReservedCost;
		hash = 31 * hash + (this.tradePlatformType == null ? 0 : this.tradePlatformType.hashCode());
		hash = 31 * hash + (this.tradeServerAddress == null ? 0 : this.tradeServerAddress.hashCode());
		hash = 31 * hash + (this.tradingAccountInstrumentType == null ? 0 : this.tradingAccountInstrumentType.hashCode());
		hash = 31 * hash + (this.tradingAccountStatus == null ? 0 : this.tradingAccountStatus.hashCode());
		hash = 31 * hash + (this.tradingAccountType == null ? 0 : this.tradingAccountType.hashCode());
		hash = 31 * hash + (int)this.usedMargin;
		hash = 31 * hash + (this.webLink == null ? 0 : this.webLink.hashCode());
		return hash;
	}

	static {
		// Runs once at class initialisation, after the new instance's field initialisers, so EMPTY
		// holds every default (zeros, empty strings, UNDEFINED enums, CurrencyTO.EMPTY), and
		// setReadOnly then also reaches those shared nested defaults.
		EMPTY = new ManageAccountsTO();
		EMPTY.setReadOnly();
	}
}
