/*
 * Builds the divider for the analysis list by wrapping the item_divider drawable in
 * DividerItemDecorator. The divider is inset horizontally by the item_divider_horizontal_padding
 * dimension, converted to whole pixels.
 */
@file:JvmName("AnalysisFragmentKt")

package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.withdrawal.others.DividerItemDecorator
import com.ralmetro.android.R

fun Context.itemDivider(): RecyclerView.ItemDecoration =
	DividerItemDecorator(ContextCompat.getDrawable(this, R.drawable.item_divider)).apply {
		setHorizontalPadding(resources.getDimensionPixelSize(R.dimen.item_divider_horizontal_padding))
	}
