/*
 * Sealed set of view states for a geolocation screen, each a BaseViewModel.ViewState exposing the
 * same four display fields. A renderer can read description, subtitle, details and button without
 * checking the subtype first, while subtypes add only their own payload.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.features.data.model.common.DocumentConfig

/**
 * Subclasses pass their title argument into the description slot, so a state's title is read back
 * as description.
 */
internal sealed class SNSGeoViewState(
    val description: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val details: CharSequence? = null,
    val button: ButtonSpec?,
) : BaseViewModel.ViewState {

    /**
     * Loading and RequestLocation carry no text and no button, since every base field is null.
     */
    data object Loading : SNSGeoViewState(button = null)

    data object RequestLocation : SNSGeoViewState(null, null, null, null)

    class Failure(
        title: CharSequence?,
        subtitle: CharSequence?,
        val reason: String?,
        details: CharSequence?,
        button: ButtonSpec?,
    ) : SNSGeoViewState(title, subtitle, details, button)

    class Error(
        title: CharSequence?,
        subtitle: CharSequence?,
        val code: String?,
        val message: CharSequence?,
        details: CharSequence?,
        button: ButtonSpec?,
    ) : SNSGeoViewState(title, subtitle, details, button)

    /**
     * Content and Info always pass a null button, so only Failure and Error can show one.
     */
    class Content(
        title: CharSequence?,
        subtitle: CharSequence?,
        val items: List<Any>,
        val country: DocumentConfig,
        details: CharSequence?,
    ) : SNSGeoViewState(title, subtitle, details, null)

    class Info(
        title: CharSequence?,
        subtitle: CharSequence?,
        details: CharSequence?,
    ) : SNSGeoViewState(title, subtitle, details, null)

    /**
     * Pairs a button label with one of the two Action values below.
     */
    data class ButtonSpec(
        val text: CharSequence,
        val action: Action,
    ) {
        enum class Action {
            UPLOAD_DOCUMENT,
            CANNOT_SHARE_GEOLOCATION
        }
    }
}
