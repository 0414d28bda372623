/*
 * Extension helpers that restyle radius views for the verification center screen. A layout's
 * background colour marks focus. A text view gets one of four colour-and-label presets.
 */
@file:JvmName("NewVerificationCenterFragmentKt")

package ua.ralnorex.cosmos.ui.documents

import androidx.core.content.ContextCompat
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import androidx.core.content.ContextCompat.getColor

fun RadiusLinearLayout.setFocusStatus(isFocusStatus: Boolean) {
	// Only the background colour differs between the two states.
	if (isFocusStatus) {
		val colorKey =
			R.color.f2
		this.delegate.setBackgroundColor(getColor(this.context, colorKey))
	} else {
		val colorKey =
			R.color.y
		this.delegate.setBackgroundColor(getColor(this.context, colorKey))
	}
}

fun RadiusTextView.setPrimaryText(textResource: Int) {
	// Colours are chained on the delegate and followed by init() before the text is replaced. The
	// text comes from the localization manager by resource id, not from the view's own resources.
	this.delegate
		.setTextColor(ContextCompat.getColor(this.context, R.color.C1))
		.setBackgroundColor(ContextCompat.getColor(this.context, R.color.D1))
		.init()
	this.text = getLocalizationManager().getText(textResource)
}

fun RadiusTextView.setSecondaryText(textResource: Int) {
	this.delegate
		.setTextColor(ContextCompat.getColor(this.context, R.color.O1))
		.setBackgroundColor(ContextCompat.getColor(this.context, R.color.P1))
		.init()
	this.text = getLocalizationManager().getText(textResource)
}

/**
 * Unlike the two setters above, the default and cancel presets take no argument and always show a
 * fixed string.
 */
fun RadiusTextView.setDefaultText() {
	this.delegate
		.setTextColor(ContextCompat.getColor(this.context, R.color.j))
		.setBackgroundColor(ContextCompat.getColor(this.context, R.color.k))
		.init()
	this.text = getLocalizationManager().getText(R.string.Eh0)
}

fun RadiusTextView.setCancelText() {
	this.delegate
		.setTextColor(ContextCompat.getColor(this.context, R.color.J0))
		.setBackgroundColor(ContextCompat.getColor(this.context, R.color.K0))
		.init()
	this.text = getLocalizationManager().getText(R.string.oi0)
}
