/*
 * Wire values for the NFC document-reading failures an applicant can report. Each constant carries
 * the string sent to the server, so renaming a constant leaves the payload unchanged.
 */
package com.ixrevan.sns.internal.features.data.model.common

internal enum class MRTDError(val value: String) {
    Unknown("unknown"),
    ModuleNotFound("moduleNotFound"),
    ModuleMisconfigured("moduleMisconfigured"),
    HardwareUnavailable("hardwareUnavailable"),
    OsVersionUnsupported("osVersionUnsupported"),
    UserSkipped("userSkipped"),
    /**
     * The wire string is "userCancelled", spelled with two l's, while the constant has one; the
     * server only ever sees the string.
     */
    UserCanceled("userCancelled"),
    AccessDataMissing("accessDataMissing"),
    AccessDataRejected("accessDataRejected"),
}
