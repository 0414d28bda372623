/*
 * Declares the contract for documents that report their DocumentTypeEnum type.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

public interface CustomDocument {
    public DocumentTypeEnum getDocumentType();
}
