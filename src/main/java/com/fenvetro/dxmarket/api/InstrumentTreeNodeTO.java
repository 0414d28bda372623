/*
 * Describes one node of an instrument tree with an id, a display name, a path, a leaf flag and an
 * instrument list. Copy, diff, patch, equality and versioned serialization run over these fields.
 * readSelf and writeSelf share one field order and the same version gates: nothing is read or
 * written below 8, name is present from 45 and id from 105. A read-only EMPTY instance is returned
 * by getEmptyInstance, and every setter calls checkReadOnly first.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Node of instruments tree. Represents display name, path and id. Can contain list of instruments
 */
public class InstrumentTreeNodeTO extends DiffableObject implements CustomSerializable {
	/**
	 * Marked read-only in the static block right after creation; getEmptyInstance hands out this
	 * one shared object.
	 */
	public static final InstrumentTreeNodeTO EMPTY = new InstrumentTreeNodeTO();
	static {
		EMPTY.setReadOnly();
	}
	/**
	 * id - category id
	 */
	private String id = "";
	/**
	 * instruments list (if this not a category)
	 */
	private ListTO instruments = ListTO.EMPTY;
	/**
	 * is instruments holding category
	 */
	private boolean isLeaf;
	/**
	 * name of tree node
	 */
	private String name = "";
	/**
	 * path of category
	 */
	private String path = "";

	protected Object cloneInternal() {
		InstrumentTreeNodeTO obj = new InstrumentTreeNodeTO();
		copySelf(obj);
		return obj;
	}

	/**
	 * dest shares the same instruments list reference rather than getting a copy of its elements.
	 */
	protected void copySelf(InstrumentTreeNodeTO dest) {
		super.copySelf(dest);
		dest.path = this.path;
		dest.name = this.name;
		dest.id = this.id;
		dest.instruments = this.instruments;
		dest.isLeaf = this.isLeaf;
	}

	/**
	 * After the superclass step, Util.diff is applied to id, instruments, name and path; prev must
	 * be an InstrumentTreeNodeTO for the cast to succeed.
	 */
	protected void diffImpl(DiffableObject prev) {
		super.diffImpl(prev);
		InstrumentTreeNodeTO prevObject = (InstrumentTreeNodeTO) prev;
		this.id = (String) Util.diff(id, prevObject.id);
		this.instruments = (ListTO) Util.diff(instruments, prevObject.instruments);
		this.name = (String) Util.diff(name, prevObject.name);
		this.path = (String) Util.diff(path, prevObject.path);
	}

	public boolean equals(Object other) {
		if (!super.equals(other)) {
			return false;
		}
		// The cast follows super.equals; null-safe comparisons then cover the same five fields
		// that hashCode mixes.
		InstrumentTreeNodeTO another = (InstrumentTreeNodeTO) other;
		if (id != null ? !id.equals(another.id) : another.id != null) {
			return false;
		}
		if (instruments != null ? !instruments.equals(another.instruments) : another.instruments != null) {
			return false;
		}
		if (isLeaf != another.isLeaf) {
			return false;
		}
		if (name != null ? !name.equals(another.name) : another.name != null) {
			return false;
		}
		if (path != null ? !path.equals(another.path) : another.path != null) {
			return false;
		}
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getId() {
		return id;
	}

	public ListTO getInstruments() {
		return instruments;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	/**
	 * Seeds with the superclass hash and mixes each field with multiplier 31; isLeaf contributes 1
	 * or 0, and null strings or a null list add 0.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (id != null ? id.hashCode() : 0);
		result = 31 * result + (instruments != null ? instruments.hashCode() : 0);
		result = 31 * result + (isLeaf ? 1 : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (path != null ? path.hashCode() : 0);
		return result;
	}

	public boolean isLeaf() {
		return isLeaf;
	}

	/**
	 * Util.patch over the same fields, in the same order as diffImpl.
	 */
	protected void patchImpl(DiffableObject prev) {
		super.patchImpl(prev);
		InstrumentTreeNodeTO prevObject = (InstrumentTreeNodeTO) prev;
		this.id = (String) Util.patch(id, prevObject.id);
		this.instruments = (ListTO) Util.patch(instruments, prevObject.instruments);
		this.name = (String) Util.patch(name, prevObject.name);
		this.path = (String) Util.patch(path, prevObject.path);
	}

	/**
	 * At version 60, for example, it reads instruments, isLeaf, name and path, and leaves id at
	 * its current value because id is on the wire only from 105.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion >= 8) {
			super.readSelf(in);
			// From version 105, id is the first field after the superclass part, ahead of
			// instruments.
			if (protocolVersion >= 105) {
				this.id = in.readString();
			}
			this.instruments = (ListTO) in.readCustomSerializable();
			this.isLeaf = in.readBoolean();
			// From version 45, name sits between isLeaf and path.
			if (protocolVersion >= 45) {
				this.name = in.readString();
			}
			this.path = in.readString();
		} else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
	}

	public void setId(String id) {
		checkReadOnly();
		checkIfNull(id);
		this.id = id;
	}

	public void setInstruments(ListTO instruments) {
		checkReadOnly();
		checkIfNull(instruments);
		this.instruments = instruments;
	}

	public void setLeaf(boolean isLeaf) {
		checkReadOnly();
		this.isLeaf = isLeaf;
	}

	public void setName(String name) {
		checkReadOnly();
		checkIfNull(name);
		this.name = name;
	}

	public void setPath(String path) {
		checkReadOnly();
		checkIfNull(path);
		this.path = path;
	}

	/**
	 * Only instruments is frozen along with the node; the other fields are Strings or a boolean.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			this.instruments.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("InstrumentTreeNodeTO").append("{");
		result.append("id=").append(String.valueOf(id));
		result.append(", ").append("instruments=").append(String.valueOf(instruments));
		result.append(", ").append("isLeaf=").append(String.valueOf(isLeaf));
		result.append(", ").append("name=").append(String.valueOf(name));
		result.append(", ").append("path=").append(String.valueOf(path));
		result.append(", ").append(super.toString());
		result.append("}");
		return result.toString();
	}

	/**
	 * Writes in the order readSelf expects, with the same thresholds; changing one side alone
	 * would misalign every later field.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion >= 8) {
			super.writeSelf(out);
			if (protocolVersion >= 105) {
				out.writeString(this.id);
			}
			out.writeCustomSerializable(this.instruments);
			out.writeBoolean(this.isLeaf);
			if (protocolVersion >= 45) {
				out.writeString(this.name);
			}
			out.writeString(this.path);
		} else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
	}

}
