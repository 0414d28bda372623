package ua.gartevan.cosmos.base

import android.os.Bundle
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener

/**
 * Interface that performs actions from dxclient.
 */
interface CosmosOldFeaturesPerformer {

    /**
     * The action to perform is carried entirely in the extras bundle.
     */
    fun performLegacyAction(extras: Bundle)

    val eventListener: UIEventListener?
}
