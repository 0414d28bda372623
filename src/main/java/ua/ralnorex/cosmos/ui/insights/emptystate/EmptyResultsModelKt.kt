/*
 * Fills an empty-results section binding from an EmptyResultsModel. The icon and three text views
 * are each toggled on their own, so a zero drawable or blank text hides just that view. Click
 * actions are attached only to views that show text.
 */
package ua.ralnorex.cosmos.ui.insights.emptystate

import android.text.TextUtils
import android.view.View
import com.fullstory.FS
import com.ralmetro.android.databinding.SectionFilterResultsEmptyBinding

// Hides the whole section without a model; each part is shown only when it has content.
fun SectionFilterResultsEmptyBinding.bindEmptyResults(model: EmptyResultsModel?) {
    root.visibility = if (model == null) View.GONE else View.VISIBLE

    with(icon) {
        // With a null model this comparison is false, so the else branch sets resource 0; the root
        // is already GONE in that case.
        if (model?.imageRes == 0) {
            visibility = View.GONE
        } else {
            FS.Resources_setImageResource(this, model?.imageRes ?: 0)
            visibility = View.VISIBLE
        }
    }

    with(subtitle) {
        if (TextUtils.isEmpty(model?.titleText)) {
            visibility = View.GONE
        } else {
            text = model?.titleText ?: ""
            visibility = View.VISIBLE
        }
    }

    with(title) {
        if (TextUtils.isEmpty(model?.subtitleText)) {
            visibility = View.GONE
        } else {
            text = model?.subtitleText ?: ""
            visibility = View.VISIBLE
            // The listener is set only when there is text, so a listener from an earlier bind
            // stays attached while the view is hidden.
            setOnClickListener { model?.subtitleClick?.invoke() }
        }
    }

    with(message) {
        if (TextUtils.isEmpty(model?.buttonText)) {
            visibility = View.GONE
        } else {
            text = model?.buttonText ?: ""
            visibility = View.VISIBLE
            // The lambda reads the model captured at bind time, so rebinding with a new model
            // replaces this listener only if that model has button text.
            setOnClickListener { model?.buttonClick?.invoke() }
        }
    }
}
