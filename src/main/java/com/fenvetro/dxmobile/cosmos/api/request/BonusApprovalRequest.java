/*
 * Carries a bonus id, an approval flag and a list of bonus approvals as a change request that can
 * be cloned, diffed against a base, patched, compared and written to or read from a versioned
 * custom stream. Field order in writeSelf and readSelf must match, and the list travels only at
 * protocol version 103 or above. Setters go through checkReadOnly, and EMPTY is locked in the
 * static block, so it serves as the shared default that isEmpty compares against.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BonusApprovalRequest extends ChangeRequest implements CustomSerializable {
	public static final BonusApprovalRequest EMPTY = new BonusApprovalRequest();

	private long approvalBonusId = 0L;
	private boolean approved = false;
	/**
	 * Starts as ListTO.EMPTY, and setBonusApprovalList turns null into ListTO.EMPTY, so code here
	 * can call methods on it without a null check.
	 */
	private ListTO bonusApprovalList = ListTO.EMPTY;

	public BonusApprovalRequest() {
	}

	protected void copySelf(BonusApprovalRequest target) {
		super.copySelf(target);
		target.approvalBonusId = approvalBonusId;
		target.approved = approved;
		// The list is assigned by reference, so the clone and the source share one ListTO
		// instance.
		target.bonusApprovalList = bonusApprovalList;
	}

	protected Object cloneInternal() {
		BonusApprovalRequest result = new BonusApprovalRequest();
		copySelf(result);
		return result;
	}

	protected void diffImpl(DiffableObject _base) {
		super.diffImpl(_base);
		BonusApprovalRequest base = (BonusApprovalRequest)_base;
		this.approvalBonusId = Util.diff(this.approvalBonusId, base.approvalBonusId);
		this.bonusApprovalList = (ListTO)Util.diff(this.bonusApprovalList, base.bonusApprovalList);
	}

	protected void patchImpl(DiffableObject _diff) {
		super.patchImpl(_diff);
		BonusApprovalRequest diff = (BonusApprovalRequest)_diff;
		this.approvalBonusId = Util.patch(this.approvalBonusId, diff.approvalBonusId);
		this.bonusApprovalList = (ListTO)Util.patch(this.bonusApprovalList, diff.bonusApprovalList);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		BonusApprovalRequest t = (BonusApprovalRequest)obj;
			if (this.approvalBonusId != t.approvalBonusId)
				return false;
			if (this.approved != t.approved)
				return false;
			if (this.bonusApprovalList != null ? !this.bonusApprovalList.equals(t.bonusApprovalList) : t.bonusApprovalList != null)
				return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		// The cast keeps only the low 32 bits of the id, so an id of 4294967301 (2^32 + 5) adds
		// the same 5 as an id of 5.
		h = h * 31 + (int)this.approvalBonusId;
		h = h * 31 + (this.approved ? 1 : 0);
		h = h * 31 + (this.bonusApprovalList != null ? this.bonusApprovalList.hashCode() : 0);
		return h;
	}

	public long getApprovalBonusId() {
		return approvalBonusId;
	}

	public boolean isApproved() {
		return approved;
	}

	public ListTO getBonusApprovalList() {
		return bonusApprovalList;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public boolean isEmpty() {
		return equals(EMPTY);
	}

	public void setApprovalBonusId(long approvalBonusId) {
		checkReadOnly();
		this.approvalBonusId = approvalBonusId;
	}

	public void setApproved(boolean approved) {
		checkReadOnly();
		this.approved = approved;
	}

	public void setBonusApprovalList(ListTO bonusApprovalList) {
		checkReadOnly();
		this.bonusApprovalList = bonusApprovalList == null ? ListTO.EMPTY : bonusApprovalList;
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The list is locked only when super.setReadOnly returns true, so the request and its
			// list become read-only together.
			bonusApprovalList.setReadOnly();
			return true;
		}
		return false;
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		// Versions below 82 throw before anything is written, so the stream never receives part of
		// this object.
		if (protocolVersion < 82)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
		// The order here (superclass fields, id, flag, then list) is the order readSelf reads
		// back.
		out.writeCompactLong(this.approvalBonusId);
		out.writeBoolean(this.approved);
		if (protocolVersion >= 103) {
			out.writeCustomSerializable(this.bonusApprovalList);
		}
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion < 82)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
		this.approvalBonusId = in.readCompactLong();
		this.approved = in.readBoolean();
		// For versions 82 to 102 no list is read, so the field keeps its current value, which is
		// ListTO.EMPTY on a freshly constructed instance.
		if (protocolVersion >= 103) {
			this.bonusApprovalList = (ListTO)in.readCustomSerializable();
		}
	}

	public String toString() {
		final StringBuffer buf =new StringBuffer();
		buf.append("BonusApprovalRequest{");
		// print self fields
		buf.append("approvalBonusId=").append(this.approvalBonusId).append(", ");
		buf.append("approved=").append(this.approved).append(", ");
		buf.append("bonusApprovalList=").append(String.valueOf(this.bonusApprovalList)).append(", ");
		// print super fields
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}

	static {
		// make EMPTY object read-only
		EMPTY.setReadOnly();
	}

}
