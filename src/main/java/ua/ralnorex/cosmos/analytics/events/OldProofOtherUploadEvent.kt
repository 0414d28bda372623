/*
 * Reports any other proof upload as event "vc_proof_other_upload", carrying the given upload type
 * under key "type".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldProofOtherUploadEvent(val type: String) :
	OldDataEvent("vc_proof_other_upload", mutableMapOf<String, String>().apply { put("type", type) })
