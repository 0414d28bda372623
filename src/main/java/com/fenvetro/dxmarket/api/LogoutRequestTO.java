/*
 * Carries a logout request as a ChangeRequest, holding a dummy string and the user's public and
 * internal ids. It supports copy, diff, patch, equality and streaming. The static EMPTY instance,
 * frozen at class load, holds an empty string and two zero ids, and isEmpty compares against it.
 * After the base fields, reading and writing must both use the order dummy, publicId, userId.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class LogoutRequestTO extends ChangeRequest implements CustomSerializable {
	private String dummy = ""; // Dummy data 
	private long publicId; // Public ID of the current user 
	private long userId; // Internal ID of the current user 
	public static final LogoutRequestTO EMPTY;
	static {
		EMPTY = new LogoutRequestTO();
		EMPTY.setReadOnly();
	}

	protected Object cloneInternal() {
		LogoutRequestTO clone = new LogoutRequestTO();
		copySelf(clone);
		return clone;
	}

	/**
	 * Copies the base state, then the string reference and both ids.
	 */
	protected void copySelf(LogoutRequestTO to) {
		super.copySelf(to);
		to.dummy = this.dummy;
		to.publicId = this.publicId;
		to.userId = this.userId;
	}

	/**
	 * Base diff first, then each of the three fields through Util.diff; patchImpl walks the same
	 * three in the same order.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		LogoutRequestTO to = (LogoutRequestTO)object;
		dummy = (String)Util.diff(dummy, to.dummy);
		publicId = Util.diff(publicId, to.publicId);
		userId = Util.diff(userId, to.userId);
	}

	public boolean equals(Object object) {
		if (!super.equals(object))
			return false;
		LogoutRequestTO logoutRequestTO = (LogoutRequestTO)object;
		if (dummy != null ? !dummy.equals(logoutRequestTO.dummy) : logoutRequestTO.dummy != null)
			return false;
		if (publicId != logoutRequestTO.publicId)
			return false;
		if (userId != logoutRequestTO.userId)
			return false;
		return true;
	}

	public String getDummy() {
		return dummy;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getPublicId() {
		return publicId;
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * The ids enter the hash through an int cast, so two ids that differ only above bit 31
	 * contribute the same value while equals still tells them apart.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
		result = 31 * result + (int)(this.publicId);
		result = 31 * result + (int)(this.userId);
		return result;
	}

	public boolean isEmpty() {
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		LogoutRequestTO to = (LogoutRequestTO)object;
		dummy = (String)Util.patch(dummy, to.dummy);
		publicId = Util.patch(publicId, to.publicId);
		userId = Util.patch(userId, to.userId);
	}

	/**
	 * The ids are read as compact longs in the same positions writeSelf writes them; reordering
	 * either side moves values into the wrong fields.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		dummy = in.readString();
		publicId = in.readCompactLong();
		userId = in.readCompactLong();
	}

	/**
	 * Only checkReadOnly guards this setter, and the string is stored as given.
	 */
	public void setDummy(String dummy) {
		checkReadOnly();
		this.dummy = dummy;
	}

	public void setPublicId(long publicId) {
		checkReadOnly();
		this.publicId = publicId;
	}

	public void setUserId(long userId) {
		checkReadOnly();
		this.userId = userId;
	}

	public String toString() {
		return "LogoutRequestTO{" + "dummy=" + dummy + ", " + 
                "publicId=" + publicId + ", " + 
                "userId=" + userId + ", " +
                super.toString() + '}';
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		out.writeString(dummy);
		out.writeCompactLong(publicId);
		out.writeCompactLong(userId);
	}
}
