/*
 * Wraps a document type enum value for display. It maps each type to a string resource and appends
 * an uploaded marker when the shared DocumentsDataHolder reports that type as uploaded. The static
 * table is built once at class load and then frozen. Each instance keeps a Context, the holder and
 * one type. toString builds the label on each call, so the label reflects upload state at the
 * moment it is rendered.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.Context;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentType {

	/**
	 * Maps each document type to the string resource used as its label; the LinkedHashMap keeps
	 * insertion order for anyone iterating over it.
	 */
	public static final Map<DocumentTypeEnum, Integer> DOC_TYPE_RESOURCES;

	static {
		Map<DocumentTypeEnum, Integer> docTypeResources = new LinkedHashMap<>();
		docTypeResources.put(DocumentTypeEnum.PHONE_VERIFICATION, R.string.Fi0);
		docTypeResources.put(DocumentTypeEnum.ENHANCED_VERIFICATION_PROOF, R.string.Ai0);
		docTypeResources.put(DocumentTypeEnum.BANK_CONFIRMATION_LETTER, R.string.ui0);
		docTypeResources.put(DocumentTypeEnum.CREDIT_CARD_BACK, R.string.vi0);
		docTypeResources.put(DocumentTypeEnum.CREDIT_CARD_FRONT, R.string.wi0);
		docTypeResources.put(DocumentTypeEnum.DECLARATION_OF_ADDRESS, R.string.xi0);
		docTypeResources.put(DocumentTypeEnum.DECLARATION_OF_FAMILY_MEMBER, R.string.yi0);
		docTypeResources.put(DocumentTypeEnum.EMAIL, R.string.zi0);
		docTypeResources.put(DocumentTypeEnum.MARRIAGE_CERTIFICATE, R.string.Bi0);
		docTypeResources.put(DocumentTypeEnum.POWER_OF_ATTORNEY, R.string.Gi0);
		docTypeResources.put(DocumentTypeEnum.PROOF_OF_ID, R.string.Ji0);
		// The front and back ID variants share the generic proof-of-ID label, so they read the
		// same in lists.
		docTypeResources.put(DocumentTypeEnum.PROOF_OF_ID_FRONT, R.string.Ji0);
		docTypeResources.put(DocumentTypeEnum.PROOF_OF_ID_BACK, R.string.Ji0);
		docTypeResources.put(DocumentTypeEnum.PROOF_OF_ID_FAMILY_MEMBER, R.string.Ii0);
		docTypeResources.put(DocumentTypeEnum.PROOF_OF_RESIDENCE, R.string.Ki0);
		docTypeResources.put(DocumentTypeEnum.STATEMENTS_OF_DEPOSITS, R.string.Li0);
		docTypeResources.put(DocumentTypeEnum.SWIFT, R.string.Mi0);
		docTypeResources.put(DocumentTypeEnum.THIRD_PARTY_PROOF_OF_ID, R.string.Ni0);
		docTypeResources.put(DocumentTypeEnum.THIRD_PARTY_PROOF_OF_RESIDENCE, R.string.Oi0);
		docTypeResources.put(DocumentTypeEnum.WAIVER_LETTER, R.string.Pi0);
		docTypeResources.put(DocumentTypeEnum.WIRE_TRANSFER_DOCUMENT, R.string.Qi0);
		docTypeResources.put(DocumentTypeEnum.WITHDRAWAL_REQUEST, R.string.Ri0);

		docTypeResources.put(DocumentTypeEnum.PAYMENT_METHOD_OWNERSHIP, R.string.Ei0);
		docTypeResources.put(DocumentTypeEnum.PAYMENT_METHOD_CANCELLATION, R.string.Di0);

		docTypeResources.put(DocumentTypeEnum.PROFESSIONAL_CLIENT_APPLICATION, R.string.Hi0);

		docTypeResources.put(DocumentTypeEnum.OTHER, R.string.Ci0);
		docTypeResources.put(DocumentTypeEnum.UNKNOWN, R.string.Yv);
		// Wrapped read-only so no caller can change the shared table after class initialisation.
		DOC_TYPE_RESOURCES = Collections.unmodifiableMap(docTypeResources);
	}

	private final Context context;
	private final DocumentsDataHolder holder;
	private final DocumentTypeEnum docType;

	public DocumentType(Context context, DocumentsDataHolder holder, DocumentTypeEnum docType) {
		this.context = context;
		this.holder = holder;
		this.docType = docType;
	}

	public DocumentTypeEnum getDocType() {
		return docType;
	}

	@Override
	public String toString() {
		// The label is looked up on every call; for example, a type present in the holder's
		// uploaded set gets " (uploaded)" after its localised name.
		boolean alreadyUploaded = this.holder.isAlreadyUploaded(this.docType);
		return context.getString(DOC_TYPE_RESOURCES.get(this.docType)) + (alreadyUploaded ? " (uploaded)" : "");
	}

}
