package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

/**
 * Processes the NFC data and then moves the screen to the processed state.
 */
class ProcessNfcResult(
    private val owner: EidMainViewModel,
    private val params: HashMap<String, String>,
    private val keys: Array<String>
) {

    suspend operator fun invoke() {
        owner.processNfc(params, keys)
        // Set only after processNfc returns; if it throws, the state stays unchanged.
        owner.setState(EidMainViewModel.Defaults.Processed)
    }
}
