/*
 * Reports an identity proof upload as event "vc_proof_id_upload", carrying the given upload type
 * under key "type".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldProofIDUploadEvent(val type: String) :
	OldDataEvent("vc_proof_id_upload", mutableMapOf<String, String>().apply { put("type", type) })
