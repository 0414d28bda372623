/*
 * Statuses a document can have: none, uploaded, in review, approved.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

public enum  DocumentStatus {

    NONE,

    UPLOADED,

    IN_REVIEW,

    APPROVED;
}
