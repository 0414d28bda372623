/*
 * Describes one document-upload step. It holds a content string, the file and document names, a
 * description, an id, a type, a manual flag, and a chunk index with a total chunk count. It
 * extends ChangeRequest, and its copy, diff, patch, equality and hashing code each call the
 * superclass first and then handle its own fields. readSelf and writeSelf must list the fields in
 * the same order and behind the same version gates. Fields added to the protocol later (chunk and
 * totalChunks at 53, documentId at 77, manual at 128) are absent from older streams and keep their
 * defaults there. A totalChunks of zero marks the request as a cancel.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UploadDocumentActionRequestTO extends ChangeRequest implements CustomSerializable {
		
	/**
	 * Shared template returned by getEmptyInstance and compared against by isEmpty; the static
	 * block below makes it read-only.
	 */
	public static final UploadDocumentActionRequestTO EMPTY = new UploadDocumentActionRequestTO();
	
	private String data = "";
	private String fileName = "";
	private String documentName = "";
	private String documentDescription = "";
	private String documentId = "";
	private boolean manual = false;
	private DocumentTypeEnum documentType = DocumentTypeEnum.UNKNOWN;
	/**
	 * Chunk position and total count both default to 0. isCancel reads that 0 as a cancel, and the
	 * default stays in place when a stream older than 53 omits these fields.
	 */
	private int chunk;
	private int totalChunks;
	
	static {
		EMPTY.setReadOnly();
	}
	
	protected Object cloneInternal() {
		UploadDocumentActionRequestTO ev = new UploadDocumentActionRequestTO();
		copySelf(ev);
		return ev;
	}

	protected void copySelf(UploadDocumentActionRequestTO ev) {
		super.copySelf(ev);
		// Strings and the enum reference are copied as references, so the clone shares the same
		// DocumentTypeEnum instance.
		ev.data = data;
		ev.fileName = fileName;
		ev.documentName = documentName;
		ev.documentDescription = documentDescription;
		ev.documentId = documentId;
		ev.manual = manual;
		ev.documentType = documentType;
		ev.chunk = chunk;
		ev.totalChunks = totalChunks;
	}
	
	protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		UploadDocumentActionRequestTO v = (UploadDocumentActionRequestTO) o;
		// Fields are handled in alphabetical name order, the same order readSelf and writeSelf use
		// on the stream.
		chunk = Util.diff(chunk, v.chunk);
		data = (String) Util.diff(data, v.data);
		documentDescription = (String) Util.diff(documentDescription, v.documentDescription);
		documentId = (String) Util.diff(documentId, v.documentId);
		documentName = (String) Util.diff(documentName, v.documentName);
		documentType = (DocumentTypeEnum) Util.diff(documentType, v.documentType);
		fileName = (String) Util.diff(fileName, v.fileName);
		totalChunks = Util.diff(totalChunks, v.totalChunks);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		UploadDocumentActionRequestTO t = (UploadDocumentActionRequestTO) o;
		return 	(chunk == t.chunk) && 
					(data != null ? data.equals(t.data) : t.data == null) && 
					(documentDescription != null ? documentDescription.equals(t.documentDescription) : t.documentDescription == null) && 
					(documentId != null ? documentId.equals(t.documentId) : t.documentId == null) && 
					(documentName != null ? documentName.equals(t.documentName) : t.documentName == null) && 
					(documentType != null ? documentType.equals(t.documentType) : t.documentType == null) && 
					(fileName != null ? fileName.equals(t.fileName) : t.fileName == null) && 
					(manual == t.manual) && 
					(totalChunks == t.totalChunks);
	}

	public int getChunk() {
		return chunk;
	}

	public String getData() {
		return data;
	}

	public String getDocumentDescription() {
		return documentDescription;
	}

	public String getDocumentId() {
		return documentId;
	}

	public String getDocumentName() {
		return documentName;
	}

	public DocumentTypeEnum getDocumentType() {
		return documentType;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getFileName() {
		return fileName;
	}

	public int getTotalChunks() {
		return totalChunks;
	}

	public int hashCode() {
		// Folds each field into the running value with a multiplier of 31, with manual counting as
		// 1 or 0. The fields match those in equals, so equal objects hash alike.
		return (((((((((super.hashCode()*31 + chunk)*31 + (data != null ? data.hashCode() : 0))*31 + (documentDescription != null ? documentDescription.hashCode() : 0))*31 + (documentId != null ? documentId.hashCode() : 0))*31 + (documentName != null ? documentName.hashCode() : 0))*31 + (documentType != null ? documentType.hashCode() : 0))*31 + (fileName != null ? fileName.hashCode() : 0))*31 + (manual ? 1 : 0))*31 + totalChunks);
	}

	public boolean isCancel() {
		// A total of zero is the cancel signal, so EMPTY and any freshly constructed instance
		// count as cancels until setTotalChunks stores a non-zero count.
		return totalChunks == 0;
	}

	public boolean isEmpty() {
		// Compares by value through equals, so a distinct object whose superclass state and fields
		// all match EMPTY's also counts as empty.
		return equals(EMPTY);
	}

	public boolean isManual() {
		return manual;
	}

	protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		UploadDocumentActionRequestTO v = (UploadDocumentActionRequestTO) o;
		chunk = Util.patch(chunk, v.chunk);
		data = (String) Util.patch(data, v.data);
		documentDescription = (String) Util.patch(documentDescription, v.documentDescription);
		documentId = (String) Util.patch(documentId, v.documentId);
		documentName = (String) Util.patch(documentName, v.documentName);
		documentType = (DocumentTypeEnum) Util.patch(documentType, v.documentType);
		fileName = (String) Util.patch(fileName, v.fileName);
		totalChunks = Util.patch(totalChunks, v.totalChunks);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int pVer = in.getProtocolVersion();
		// Streams below 52 are rejected. At version 60, for instance, chunk and totalChunks are
		// read, but documentId and manual are skipped and keep their defaults of "" and false.
		if (pVer < 52) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pVer);
		}
		super.readSelf(in);
		// Must mirror writeSelf step for step; a gate or order that differed would shift every
		// later field read from the stream.
		if (pVer >= 53) {
			chunk = in.readCompactInt();
		}
		data = in.readString();
		documentDescription = in.readString();
		if (pVer >= 77) {
			documentId = in.readString();
		}
		documentName = in.readString();
		documentType = (DocumentTypeEnum) in.readCustomSerializable();
		fileName = in.readString();
		if (pVer >= 128) {
			manual = in.readBoolean();
		}
		if (pVer >= 53) {
			totalChunks = in.readCompactInt();
		}
	}

	public void setChunk(int chunk) {
		checkReadOnly();
		this.chunk = chunk;
	}

	public void setData(String data) {
		checkReadOnly();
		checkIfNull(data);
		this.data = data;
	}

	public void setDocumentDescription(String documentDescription) {
		checkReadOnly();
		checkIfNull(documentDescription);
		this.documentDescription = documentDescription;
	}

	public void setDocumentId(String documentId) {
		checkReadOnly();
		checkIfNull(documentId);
		this.documentId = documentId;
	}

	public void setDocumentName(String documentName) {
		checkReadOnly();
		checkIfNull(documentName);
		this.documentName = documentName;
	}

	public void setDocumentType(DocumentTypeEnum documentType) {
		checkReadOnly();
		checkIfNull(documentType);
		this.documentType = documentType;
	}

	public void setFileName(String fileName) {
		checkReadOnly();
		checkIfNull(fileName);
		this.fileName = fileName;
	}

	public void setManual(boolean manual) {
		checkReadOnly();
		this.manual = manual;
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Only documentType is frozen here; the other fields are strings and primitives.
			documentType.setReadOnly();
			return true;
		}
		return false;
	}

	public void setTotalChunks(int totalChunks) {
		checkReadOnly();
		this.totalChunks = totalChunks;
	}

	public String toString() {
		return "UploadDocumentActionRequestTO" + "{" +
			"chunk=" + chunk + ", " + 
			"data=" + data + ", " + 
			"documentDescription=" + documentDescription + ", " + 
			"documentId=" + documentId + ", " + 
			"documentName=" + documentName + ", " + 
			"documentType=" + documentType + ", " + 
			"fileName=" + fileName + ", " + 
			"manual=" + manual + ", " + 
			"totalChunks=" + totalChunks + ", " + 
			super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int pVer = out.getProtocolVersion();
		if (pVer < 52) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pVer);
		}
		super.writeSelf(out);
		// Each gate matches the one in readSelf. At version 77, for example, chunk, data,
		// documentDescription, documentId, documentName, documentType, fileName and totalChunks
		// are written, but manual is not.
		if (pVer >= 53) {
			out.writeCompactInt(chunk);
		}
		out.writeString(data);
		out.writeString(documentDescription);
		if (pVer >= 77) {
			out.writeString(documentId);
		}
		out.writeString(documentName);
		out.writeCustomSerializable(documentType);
		out.writeString(fileName);
		if (pVer >= 128) {
			out.writeBoolean(manual);
		}
		if (pVer >= 53) {
			out.writeCompactInt(totalChunks);
		}
	}
}
