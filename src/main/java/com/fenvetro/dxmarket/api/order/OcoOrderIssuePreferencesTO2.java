/*
 * Preferences for a two-part Oco order whose parts are typed as SimpleOrderIssuePreferencesTO, so
 * either part can be any subtype. By default they are the limit and stop EMPTY instances. Cloning,
 * diff, patch, equality and hashing treat first and second the same way the limit/stop version
 * treats its parts. Both readSelf and writeSelf refuse any protocol version below 14 before
 * touching the stream, and otherwise handle the parent's fields, first and second in that order.
 * EMPTY is private here and can be reached only through getEmptyInstance.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OcoOrderIssuePreferencesTO2 extends OrderIssuePreferencesTO
	implements CustomSerializable
{

	private static final OcoOrderIssuePreferencesTO2 EMPTY;

	static {
		EMPTY = new OcoOrderIssuePreferencesTO2();
		EMPTY.setReadOnly();
	}

	private SimpleOrderIssuePreferencesTO first;
	private SimpleOrderIssuePreferencesTO second;

	{
		// The defaults keep both parts non-null, which setReadOnly relies on; after them, first is
		// the limit EMPTY instance and second is the stop EMPTY instance.
		first = LimitOrderIssuePreferencesTO.EMPTY;
		second = StopOrderIssuePreferencesTO.EMPTY;
	}

	protected Object cloneInternal() {
		OcoOrderIssuePreferencesTO2 result = new OcoOrderIssuePreferencesTO2();
		copySelf(result);
		return result;
	}

	protected void copySelf( OcoOrderIssuePreferencesTO2 copy ) {
		super.copySelf(copy);
		// References are shared with the clone, not copied in depth.
		copy.first = first;
		copy.second = second;
	}

	protected void diffImpl( DiffableObject differ ) {
		super.diffImpl(differ);
		OcoOrderIssuePreferencesTO2 differTO = (OcoOrderIssuePreferencesTO2) differ;
		// Each part is diffed by Util against the matching part of the other object; patchImpl
		// applies the result back in the same order.
		first = (SimpleOrderIssuePreferencesTO) Util.diff(first, differTO.first);
		second = (SimpleOrderIssuePreferencesTO) Util.diff(second, differTO.second);
	}

	public boolean equals( Object o ) {
		if (!super.equals(o)) return false;
		OcoOrderIssuePreferencesTO2 other = (OcoOrderIssuePreferencesTO2) o;
		if (first != null ? !first.equals(other.first) : other.first != null) return false;
		if (second != null ? !second.equals(other.second) : other.second != null) return false;
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	
	public SimpleOrderIssuePreferencesTO getFirst(){
		return first;
	}

	public SimpleOrderIssuePreferencesTO getSecond(){
		return second;
	}
	
	public int hashCode() {
		int h = super.hashCode();
		h = h * 31 + (first != null ? first.hashCode() : 0);
		h = h * 31 + (second != null ? second.hashCode() : 0);
		return h;
	}

	protected void patchImpl( DiffableObject differ ) {
		super.patchImpl(differ);
		OcoOrderIssuePreferencesTO2 differTO = (OcoOrderIssuePreferencesTO2) differ;
		first = (SimpleOrderIssuePreferencesTO) Util.patch(first, differTO.first);
		second = (SimpleOrderIssuePreferencesTO) Util.patch(second, differTO.second);
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		// The version check comes before super.readSelf, so on an older protocol nothing is
		// consumed: version 13 throws InvalidObjectException, version 14 reads normally.
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion < 14)
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
		// The read order must mirror writeSelf: parent fields, then first, then second.
		first = (SimpleOrderIssuePreferencesTO) in.readCustomSerializable();
		second = (SimpleOrderIssuePreferencesTO) in.readCustomSerializable();
	}

	public void setFirst( SimpleOrderIssuePreferencesTO first){
		checkReadOnly();
		// Both guards run before the assignment; the same pattern holds in setSecond.
		checkIfNull(first);
		this.first = first;
	}
	
	public boolean setReadOnly() {
		// The parts are frozen only after the parent reports a successful switch to read-only.
		if (!super.setReadOnly()) return false;
		first.setReadOnly();
		second.setReadOnly();
		return true;
	}
	
	public void setSecond( SimpleOrderIssuePreferencesTO second){
		checkReadOnly();
		checkIfNull(second);
		this.second = second;
	}
	
	public String toString() {
		return new StringBuffer()
			.append("OcoOrderIssuePreferencesTO2{")
			.append("first=").append(String.valueOf(first)).append(", ")
			.append("second=").append(String.valueOf(second)).append(", ")
			.append(super.toString()).append("}")
			.toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		// This mirrors the check in readSelf, so an object that cannot be read under a protocol
		// below 14 is also never written under one.
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 14)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
		// Written in the order readSelf expects: first, then second, after the parent fields.
		out.writeCustomSerializable(first);
		out.writeCustomSerializable(second);
	}
}
