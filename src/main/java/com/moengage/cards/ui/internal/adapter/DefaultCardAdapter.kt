/*
 * Maps each card's template type to a row layout and a holder, then delegates binding to that
 * holder. getItemViewType turns BASIC into 1001 and ILLUSTRATION into 1002. onCreateViewHolder
 * inflates the matching layout for those codes, and onBindViewHolder casts the holder by template
 * type, so the codes and casts must stay in step. One ImageLoader is created per adapter and
 * passed to every bind.
 */
package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.enums.TemplateType
import com.moengage.cards.ui.R
import com.moengage.cards.ui.adapter.CardAdapter
import com.moengage.cards.ui.adapter.CardListAdapter
import com.moengage.cards.ui.adapter.ViewHolder
import com.moengage.cards.ui.internal.ImageLoader
import com.moengage.core.internal.model.SdkInstance

internal class DefaultCardAdapter(
    private val activity: Activity,
    private val sdkInstance: SdkInstance
) : CardAdapter() {

    private val tag = "CardsUI_3.2.0_DefaultCardAdapter"

    private val imageLoader: ImageLoader = ImageLoader(sdkInstance)

    override fun getItemViewType(position: Int, card: Card): Int {
        // The when covers every TemplateType with no else branch, so adding an enum value stops
        // this from compiling until a view type is chosen for it.
        return when (card.template.templateType) {
            TemplateType.BASIC -> 1001
            TemplateType.ILLUSTRATION -> 1002
        }
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int,
        card: Card,
        cardListAdapter: CardListAdapter
    ) {
        // Any exception while binding, such as a failed cast or a bad color string, is logged and
        // swallowed. The row is then left bound only as far as it got.
        try {
            when {
                card.template.templateType == TemplateType.BASIC ->
                    (viewHolder as BasicViewHolder).onBind(
                        activity,
                        card,
                        imageLoader,
                        position,
                        cardListAdapter
                    )

                card.template.templateType == TemplateType.ILLUSTRATION ->
                    (viewHolder as IllustrationViewHolder).onBind(
                        activity,
                        card,
                        imageLoader,
                        position,
                        cardListAdapter
                    )
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag onBindViewHolder() : " }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // The layout is inflated with attachToRoot set to false, because the list attaches the
            // row itself.
            1001 ->
                BasicViewHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(
                            R.layout.basic_card,
                            viewGroup, false
                        ),
                    sdkInstance
                )

            1002 ->
                IllustrationViewHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(
                            R.layout.illustration_card,
                            viewGroup, false
                        ),
                    sdkInstance
                )

            else ->
                throw IllegalStateException("Invalid viewType")
        }
    }
}
