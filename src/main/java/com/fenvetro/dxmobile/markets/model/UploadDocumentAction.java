/*
 * Uploads a document one chunk per instance, or cancels an upload. Each instance carries one
 * chunk's data plus the document metadata, and constructActionRequest copies all of it onto a new
 * request from the named UploadDocumentLO. onDisconnectDetection passes connection changes on to
 * an optional listener. The static cancel factory builds an instance with no data, name or file
 * name, keeping only the description, type and document id.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.UploadDocumentLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UploadDocumentAction extends AbstractAtomicRequestPerformer {

	/**
	 * One chunk's payload, sent unchanged as the request data; it is empty for a cancel.
	 */
	private final String data;
	private final String name;
	private final String description;
	private final String fileName;
	private final DocumentTypeEnum type;
	private final String documentId;
	/**
	 * The chunk index and total chunk count go to setChunk and setTotalChunks. Both are 0 for a
	 * cancel, and no relation between them is checked here.
	 */
	private final int chunk;
	private final int total;
	private final boolean manual;
	/**
	 * May be null, in which case disconnect notifications are dropped.
	 */
	private final DisconnectDetectionListener disconnectListener;


	public UploadDocumentAction(AtomicRequestContext requestContext, LiveObjectListener lol, String data, String name,
			String description, String fileName, DocumentTypeEnum type, String documentId,
			int chunk, int total, boolean manual, DisconnectDetectionListener disconnectListener) {
		super(requestContext, lol);
		this.data = data;
		this.name = name;
		this.description = description;
		this.fileName = fileName;
		this.type = type;
		this.documentId = documentId;
		this.chunk = chunk;
		this.total = total;
		this.manual = manual;
		this.disconnectListener = disconnectListener;
	}

	public static UploadDocumentAction cancel(AtomicRequestContext requestContext, LiveObjectListener lol, String description,
											  DocumentTypeEnum type, String documentId, DisconnectDetectionListener disconnectDetectionListener) {
		// Uses empty strings for data, name and file name, 0 for chunk and total, and false for
		// manual; every other value comes from the arguments.
		return new UploadDocumentAction(requestContext, lol, "", "", description, "", type, documentId, 0, 0, false,
				disconnectDetectionListener);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		UploadDocumentActionRequestTO request = ((UploadDocumentLO) o).newUploadDocumentRequest();
		request.setData(data);
		request.setDocumentName(name);
		request.setDocumentDescription(description);
		request.setDocumentType(type);
		request.setDocumentId(documentId);
		request.setFileName(fileName);
		request.setChunk(chunk);
		request.setTotalChunks(total);
		request.setManual(manual);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return UploadDocumentLO.getInstance(registry, name);
	}

	@Override
	protected void onDisconnectDetection(boolean isConnected) {
		if (disconnectListener != null) {
			disconnectListener.onDisconnectDetected(isConnected);
		}
	}
}
