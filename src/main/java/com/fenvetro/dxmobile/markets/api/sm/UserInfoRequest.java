/*
 * Represents a change request carrying a string field and a forceUpdate flag. It is serialized for
 * protocol version 59 and later, and the flag is on the wire only from version 190. It follows the
 * same clone, diff, patch and read-only pattern as the other transfer objects, and its read-only
 * EMPTY instance is what isEmpty compares against.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UserInfoRequest extends ChangeRequest implements CustomSerializable {

	public static final UserInfoRequest EMPTY = new UserInfoRequest();

	private String dummy = "";
	private boolean forceUpdate;

	public UserInfoRequest()
	{
	}

	protected Object cloneInternal()
	{
		UserInfoRequest result = new UserInfoRequest();
		copySelf(result);
		return result;
	}

	protected void copySelf(UserInfoRequest result)
	{
		super.copySelf(result);
		result.dummy = dummy;
		result.forceUpdate = forceUpdate;
	}

	protected void diffImpl(DiffableObject base)
	{
		super.diffImpl(base);
		UserInfoRequest casted = (UserInfoRequest)base;
		dummy = (String)Util.diff(dummy, casted.dummy);
	}

	public boolean equals(Object obj)
	{
		if(!super.equals(obj))
			return false;
		UserInfoRequest casted = (UserInfoRequest)obj;
		return (dummy != null ? dummy.equals(casted.dummy) : casted.dummy == null) && forceUpdate == casted.forceUpdate;
	}

	public String getDummy()
	{
		return dummy;
	}

	public DiffableObject getEmptyInstance()
	{
		return EMPTY;
	}

	public boolean getForceUpdate()
	{
		return forceUpdate;
	}

	public int hashCode()
	{
		int hash = super.hashCode();
		hash = 31 * hash + (dummy != null ? dummy.hashCode() : 0);
		hash = 31 * hash + (forceUpdate ? 1 : 0);
		return hash;
	}

	/**
	 * True when this request equals EMPTY as judged by equals and super.equals, so a request with
	 * the default dummy and forceUpdate false counts as empty.
	 */
	public boolean isEmpty()
	{
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject diff)
	{
		super.patchImpl(diff);
		UserInfoRequest casted = (UserInfoRequest)diff;
		dummy = (String)Util.patch(dummy, casted.dummy);
	}

	public void readSelf(CustomInputStream in) throws IOException
	{
		int version = in.getProtocolVersion();
		if(version < 59)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.readSelf(in);
		// dummy is present for every supported version, but forceUpdate follows only from version
		// 190. At version 150, for example, the flag keeps its current value, false on a new
		// instance.
		dummy = in.readString();
		if(version >= 190)
			forceUpdate = in.readBoolean();
	}

	public void setDummy(String dummy)
	{
		checkReadOnly();
		checkIfNull(dummy);
		this.dummy = dummy;
	}

	/**
	 * There is no checkIfNull call here, unlike setDummy, since the value is a primitive boolean.
	 */
	public void setForceUpdate(boolean forceUpdate)
	{
		checkReadOnly();
		this.forceUpdate = forceUpdate;
	}

	public String toString()
	{
		return (new StringBuilder()).append("UserInfoRequest{").append("dummy=").append(dummy).append(", ").append("forceUpdate=").append(forceUpdate).append(", ").append(super.toString()).append('}').toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException
	{
		int version = out.getProtocolVersion();
		if(version < 59)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.writeSelf(out);
		out.writeString(dummy);
		// Must stay in step with readSelf, since writing the flag below version 190 would leave
		// data that the older reader never consumes.
		if(version >= 190)
			out.writeBoolean(forceUpdate);
	}

	static 
	{
		// Freezes the shared EMPTY after construction, so isEmpty and getEmptyInstance work
		// against an instance whose setters go through checkReadOnly.
		EMPTY.setReadOnly();
	}


}
