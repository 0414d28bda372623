package com.moengage.cards.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @suppress
 *
 */
open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
