package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.internal.features.data.model.common.CommonError
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidStatus

/**
 * Wraps the eID failure into an error and reports it for the current document type.
 */
class ShowEidError(
    private val state: EidStatus,
    private val error: EidMainViewModel.EidState,
    private val owner: EidMainViewModel
) {

    suspend operator fun invoke() {
        // Status and failing state travel together; documentType is read from owner when invoked,
        // not captured at construction.
        val errorResult = CommonError.Eid(state, error)
        owner.throwError(errorResult, owner.documentType)
    }
}
