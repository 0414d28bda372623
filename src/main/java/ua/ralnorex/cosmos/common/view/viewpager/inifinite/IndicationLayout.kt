/*
 * Draws one inflated indicator view per real pager item inside a linear layout and marks the one
 * at the current position as selected. updateIndicators rebuilds the children only when the item
 * count changes, then selectIndicator sets the selected state on each child. When
 * dimensionDifferent is on, the view with id Lf inside each indicator is also toggled and resized.
 * A click listener, if set before the indicators are built, reports the tapped indicator's index.
 */
package ua.ralnorex.cosmos.common.view.viewpager.inifinite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.ralmetro.android.R
import ua.gartevan.cosmos.utils.dpToPx

class IndicationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * When true, selection also reaches the Lf view of each indicator and changes its size.
     */
    private var dimensionDifferent:Boolean=false
    /**
     * Stays 0 when no attributes are given or the attribute is absent, and then addIndicators
     * inflates nothing.
     */
    private var itemLayoutId = 0
    private var itemClickListener: OnItemClickListener? = null

    init {if (attrs != null) readAttributes(context, attrs) }

    fun setDimensionDifferent(dimensionDifferent: Boolean) {
        this.dimensionDifferent = dimensionDifferent
    }
    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.r0)
        try {

            itemLayoutId = typedArray.getResourceId(
                R.styleable.s0,
                0
            )

        } finally {
            // Recycled in finally so the typed array is released even if reading it throws.
            typedArray.recycle()
        }
    }
    fun updateIndicators(currentPosition: Int, itemCount: Int) {
        // A call with the same count only moves the selection; for example, 4 items on 4 existing
        // children skip the rebuild.
        if (itemCount != childCount) {
            removeAllViews()
            addIndicators(itemCount,currentPosition)
        }
        selectIndicator(currentPosition)
    }

    private fun addIndicators(count: Int, currentPosition: Int) {
        if (itemLayoutId == 0) return
        for (index in 0 until count) {
            LayoutInflater.from(context)
                .inflate(itemLayoutId, this, false)
                .run {
                    updateItemSelection(this, currentPosition == index)
                    // The listener is read at inflation time, so indicators built before
                    // setOnItemClickListener get no click handler.
                    if (itemClickListener != null) setOnClickListener {
                        if (itemClickListener != null) itemClickListener?.onItemClick(it, index)
                    }
                    addView(this)
                }
        }
    }



    private fun updateItemSelection(view: View, selectPos: Boolean) {
       if (dimensionDifferent){
           val childViewAt= view.findViewById<View>(R.id.Lf)
           if (selectPos){
            childViewAt.isSelected=true
           }else{
               childViewAt.isSelected=false
           }
       }
    }


    fun selectIndicator(position: Int) {
        // An out-of-range position leaves every selection state unchanged, but invalidate still
        // runs.
        if (position < childCount)
            (0 until childCount).map { i ->
                (i == position) to getChildAt(i)
            }.forEach { (isSelected, view) ->

               view.isSelected=isSelected
                if (dimensionDifferent){
                    view.findViewById<View>(R.id.Lf).run {
                        this.isSelected = isSelected
                        val paramsLp: ViewGroup.LayoutParams =this.layoutParams
                        if (isSelected){
                            // The selected view gets 6 passed to dpToPx for both sides and the
                            // others get 5; assigning layoutParams back makes the new size take
                            // effect.
                            paramsLp.width=6.dpToPx(this@IndicationLayout.context)
                            paramsLp.height=6.dpToPx(this@IndicationLayout.context)
                        }else{
                            paramsLp.width=5.dpToPx(this@IndicationLayout.context)
                            paramsLp.height=5.dpToPx(this@IndicationLayout.context)
                        }
                        this.layoutParams=paramsLp

                    }
                }
            }

        invalidate()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

}
