/*
 * A UI event asking a Cosmos processor to show a pre-registration popup of a given type,
 * optionally with a positive-button listener attached beforehand.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event

import android.content.DialogInterface
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType

class ShowPreRegistrationPopupEvent(
    source: Any?,
    val type: PreRegistrationPopupType
) : AbstractUIEvent(source) {

    var positiveClickListener: DialogInterface.OnClickListener? = null
        private set

    /**
     * The smart cast after the is-check routes process(this) to the Cosmos overload, and any other
     * processor returns false.
     */
    override fun processBy(processor: UIEventProcessor) =
        (processor is CosmosUIEventProcessor) && processor.process(this)

    /**
     * Returns this same event so the call chains onto the constructor, and passing null clears any
     * earlier listener.
     */
    fun addPopupPositiveButtonClickListener(
        listener: DialogInterface.OnClickListener?
    ) = apply {
        positiveClickListener = listener
    }
}
