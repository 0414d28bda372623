/*
 * Holds the reply to an action as an UpdateResponse. It carries an error, a lead id, a partner
 * company name, password validation details, a score flag and level, a switch-trading-account flag
 * and a trading account id, together with the request it answers. Every setter except setRequest
 * checks the read-only state, and the setters for object fields replace null with the same empty
 * default the constructor uses. As a result those fields stay non-null for setReadOnly, equals and
 * streaming. readSelf and writeSelf must share one field order and one set of version gates,
 * because the stream order is not sorted by version.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketsSignUpActionResponseTO extends UpdateResponse implements CustomSerializable {
	private MarketsSignUpActionRequestTO request;
	
	private ErrorTO errorTO;
	private String leadId;
	/**
	 * Left at Java's default of false by the constructor, as is switchTradingAccount.
	 */
	private boolean scoreEnabled;
	private MarketsScoreLevelEnum scoreLevel;
	private boolean switchTradingAccount;
	private String tradingAccountId;
	private String partnerCompanyName;
	private ListTO passwordValidationDetails;
	
	/**
	 * Private and frozen; getEmptyInstance returns it as the baseline for diffs.
	 */
	private static final MarketsSignUpActionResponseTO EMPTY = new MarketsSignUpActionResponseTO();
	
	static {
		EMPTY.setReadOnly();
	}
	
	/**
	 * Gives every object field an empty value so setReadOnly can call into errorTO,
	 * passwordValidationDetails, request and scoreLevel without a null check.
	 */
	public MarketsSignUpActionResponseTO(){
		request = MarketsSignUpActionRequestTO.EMPTY;
		
		errorTO = ErrorTO.EMPTY;
		leadId = "";
		partnerCompanyName = "";
		scoreLevel = MarketsScoreLevelEnum.NONE;
		tradingAccountId = "";
		passwordValidationDetails = ListTO.EMPTY;
	}
	
	@Override
	public ChangeRequest changeRequest() {
		checkReadOnly();
		// Stores the object returned by change() back into the field before returning it, so the
		// caller edits the request this response holds.
		return request = (MarketsSignUpActionRequestTO) request.change();
	}
	
	@SuppressWarnings("all")
	@Override
	public ChangeRequest getChangeRequest() {
		return request;
	}

	public void setRequest(MarketsSignUpActionRequestTO request){
		this.request = request;
	}
	
	@Override
	protected Object cloneInternal() {
		MarketsSignUpActionResponseTO cl = new MarketsSignUpActionResponseTO();
		copySelf(cl);
		return cl;
	}
	
	/**
	 * Copies references only; the clone shares the request, ErrorTO, ListTO and enum objects with
	 * the original.
	 */
	protected void copySelf(MarketsSignUpActionResponseTO cl) {
		super.copySelf(cl);
		cl.request = request;
		cl.errorTO = errorTO;
		cl.passwordValidationDetails = passwordValidationDetails;
		cl.leadId = leadId;
		cl.partnerCompanyName = partnerCompanyName;
		cl.scoreEnabled = scoreEnabled;
		cl.scoreLevel = scoreLevel;
		cl.switchTradingAccount = switchTradingAccount;
		cl.tradingAccountId = tradingAccountId;
	}
	
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	@Override
	protected void diffImpl(DiffableObject to) {
		// The base state is diffed first, then each field is passed to Util.diff against the
		// target. patchImpl applies the same sequence.
		super.diffImpl(to);
		MarketsSignUpActionResponseTO toSignUpActionResponse = (MarketsSignUpActionResponseTO) to;
		errorTO = (ErrorTO)Util.diff(errorTO, toSignUpActionResponse.errorTO);
		leadId = (String)Util.diff(leadId, toSignUpActionResponse.leadId);
		partnerCompanyName = (String)Util.diff(partnerCompanyName, toSignUpActionResponse.partnerCompanyName);
		passwordValidationDetails = (ListTO)Util.diff(passwordValidationDetails, toSignUpActionResponse.passwordValidationDetails);
		request = (MarketsSignUpActionRequestTO)Util.diff(request, toSignUpActionResponse.request);
		scoreLevel = (MarketsScoreLevelEnum)Util.diff(scoreLevel, toSignUpActionResponse.scoreLevel);
		tradingAccountId = (String)Util.diff(tradingAccountId, toSignUpActionResponse.tradingAccountId);
	}
	
	@Override
	public boolean equals(Object obj) {
		if(!super.equals(obj))
			return false;
		MarketsSignUpActionResponseTO other = (MarketsSignUpActionResponseTO)obj;
	
		if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) return false;
		if (leadId != null ? !leadId.equals(other.leadId) : other.leadId != null) return false;
		if (partnerCompanyName != null ? !partnerCompanyName.equals(other.partnerCompanyName) : other.partnerCompanyName != null) return false;
		if (passwordValidationDetails != null ? !passwordValidationDetails.equals(other.passwordValidationDetails) : other.passwordValidationDetails != null) return false;
		if (request != null ? !request.equals(other.request) : other.request != null) return false;
		if (scoreEnabled != other.scoreEnabled) return false;
		if (scoreLevel != null ? !scoreLevel.equals(other.scoreLevel) : other.scoreLevel != null) return false;
		if (switchTradingAccount != other.switchTradingAccount) return false;
		if (tradingAccountId != null ? !tradingAccountId.equals(other.tradingAccountId) : other.tradingAccountId != null) return false;
		return true;
	}
	
	
	@Override
	public int hashCode() {
		// Folds in the base hash and then each field in a fixed order with multiplier 31. A null
		// field adds 0, and each boolean adds 1 when true and 0 when false.
		int hash = super.hashCode();
	
		hash = hash * 31 + (errorTO == null ? 0 : errorTO.hashCode());		
		hash = hash * 31 + (leadId == null ? 0 : leadId.hashCode());		
		hash = hash * 31 + (partnerCompanyName == null ? 0 : partnerCompanyName.hashCode());		
		hash = hash * 31 + (passwordValidationDetails == null ? 0 : passwordValidationDetails.hashCode());		
		hash = hash * 31 + (request == null ? 0 : request.hashCode());
		hash = hash * 31 + (scoreEnabled ? 1 : 0);
		hash = hash * 31 + (scoreLevel == null ? 0 : scoreLevel.hashCode());
		hash = hash * 31 + (switchTradingAccount ? 1 : 0);
		hash = hash * 31 + (tradingAccountId == null ? 0 : tradingAccountId.hashCode());
		
		return hash;
	}
	
	@Override
	protected void patchImpl(DiffableObject to) {
		super.patchImpl(to);
		MarketsSignUpActionResponseTO toSignUpActionResponse = (MarketsSignUpActionResponseTO)to;
		errorTO = (ErrorTO)Util.patch(errorTO, toSignUpActionResponse.errorTO);
		leadId = (String)Util.patch(leadId, toSignUpActionResponse.leadId);
		partnerCompanyName = (String)Util.patch(partnerCompanyName, toSignUpActionResponse.partnerCompanyName);
		passwordValidationDetails = (ListTO)Util.patch(passwordValidationDetails, toSignUpActionResponse.passwordValidationDetails);
		request = (MarketsSignUpActionRequestTO)Util.patch(request, toSignUpActionResponse.request);
		scoreLevel = (MarketsScoreLevelEnum)Util.patch(scoreLevel, toSignUpActionResponse.scoreLevel);
		tradingAccountId = (String)Util.patch(tradingAccountId, toSignUpActionResponse.tradingAccountId);
	}
	
	
	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Versions below 74 are rejected. At version 100, for example, the stream yields errorTO,
		// leadId, request, scoreEnabled and scoreLevel. partnerCompanyName,
		// passwordValidationDetails, switchTradingAccount and tradingAccountId keep their current
		// values, which on a fresh instance are "", ListTO.EMPTY, false and "".
		if (version < 74)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		errorTO = (ErrorTO)in.readCustomSerializable();
		leadId = in.readString();
		// partnerCompanyName and passwordValidationDetails come before request in the stream even
		// though their gates, 108 and 135, are higher than the gates that follow, 90 and 91. A
		// reader must therefore use exactly the writer's version to land on the right bytes.
		if (version >= 108){
			partnerCompanyName = in.readString();
		}
		if (version >= 135){
			passwordValidationDetails = (ListTO)in.readCustomSerializable();
		}
		request = (MarketsSignUpActionRequestTO)in.readCustomSerializable();
		if (version >= 90){
			scoreEnabled = in.readBoolean();
		}
		if (version >= 91){
			scoreLevel = (MarketsScoreLevelEnum)in.readCustomSerializable();	
		}
		// Both fields added at version 150 are read in this order: the boolean first, then the id
		// string.
		if (version >= 150){
			switchTradingAccount = in.readBoolean();
		}
		if (version >= 150){
			tradingAccountId = in.readString();
		}
	}
	
	@Override
	public boolean setReadOnly() {
		// When the base call returns false, nested objects are left unfrozen and false is
		// returned.
		if (!super.setReadOnly())
			return false;
		errorTO.setReadOnly();
		passwordValidationDetails.setReadOnly();
		request.setReadOnly();
		scoreLevel.setReadOnly();
		return true;
	}
	
    public ErrorTO getError() {
		return errorTO;
	}

    public void setError(ErrorTO error){
    	checkReadOnly();
    	// A null argument becomes ErrorTO.EMPTY, so getError never returns null after this call.
    	this.errorTO = (error != null)? error: ErrorTO.EMPTY;
    }
    
	public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String value) {
        checkReadOnly();
        // A null argument is stored as "", matching the constructor default.
        this.leadId = (value != null)? value: "";
    }    
    public ListTO getPasswordValidationDetails() {
		return passwordValidationDetails;
	}

	public void setPasswordValidationDetails(ListTO passwordValidationDetails) {
		checkReadOnly();
		// A null argument falls back to ListTO.EMPTY, which keeps the setReadOnly cascade from
		// meeting null.
		this.passwordValidationDetails = (passwordValidationDetails != null)? passwordValidationDetails: ListTO.EMPTY;
	}

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }

    public void setPartnerCompanyName(String value) {
        checkReadOnly();
        this.partnerCompanyName = (value != null)? value: "";
    }
    public boolean isScoreEnabled() {
        return scoreEnabled;
    }

    public void setScoreEnabled(boolean scoreEnabled) {
        checkReadOnly();
        this.scoreEnabled = scoreEnabled;
    }

    public MarketsScoreLevelEnum getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(MarketsScoreLevelEnum scoreLevel){
        checkReadOnly();
       // A null argument falls back to MarketsScoreLevelEnum.NONE, the same value the constructor
       // sets.
       this.scoreLevel = (scoreLevel != null)? scoreLevel: MarketsScoreLevelEnum.NONE;
    }    
    
    public boolean isSwitchTradingAccount() {
        return switchTradingAccount;
    }

    public void setSwitchTradingAccount(boolean switchTradingAccount) {
        checkReadOnly();
        this.switchTradingAccount = switchTradingAccount;
    }
    
    public String getTradingAccountId() {
        return tradingAccountId;
    }

    public void setTradingAccountId(String tradingAccountId){
        checkReadOnly();
        // A null argument is stored as "", so a peer streaming at version 150 or later always
        // receives a string.
        this.tradingAccountId = (tradingAccountId != null)? tradingAccountId: "";
    } 
    
	@Override
	public String toString() {
        return "MarketsSignUpActionResponseTO{" +
            "errorTO=" + String.valueOf(errorTO) + ", " +
           	"leadId=" + String.valueOf(leadId) + ", " +
           	"partnerCompanyName=" + String.valueOf(partnerCompanyName) + ", " +
           	"passwordValidationDetails=" + String.valueOf(passwordValidationDetails) + ", " +
            "request=" + String.valueOf(request) + ", " + "scoreEnabled=" + scoreEnabled + ", " +
            "scoreLevel=" + String.valueOf(scoreLevel) + ", " + "switchTradingAccount=" + switchTradingAccount + ", " +
            "tradingAccountId=" + String.valueOf(tradingAccountId) + ", "+
             super.toString() + "}";
	}
    
	
	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		// Mirrors readSelf gate for gate and in the same order. At version 120, for example, this
		// writes errorTO, leadId, partnerCompanyName, request, scoreEnabled and scoreLevel, and
		// omits passwordValidationDetails and both fields gated at 150.
		int version = out.getProtocolVersion();
		if (version < 74)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCustomSerializable(errorTO);
		out.writeString(leadId);
		if (version >= 108){
			out.writeString(partnerCompanyName);
		}
		if (version >= 135){
			out.writeCustomSerializable(passwordValidationDetails);
		}
		out.writeCustomSerializable(request);
		if (version >= 90){
			out.writeBoolean(scoreEnabled);
		}
		if (version >= 91){
			out.writeCustomSerializable(scoreLevel);
		}
		if (version >= 150){
			out.writeBoolean(switchTradingAccount);
		}
		if (version >= 150){
			out.writeString(tradingAccountId);
		}
	}
	
}
