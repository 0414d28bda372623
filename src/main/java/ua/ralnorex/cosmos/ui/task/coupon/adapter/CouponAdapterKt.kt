/*
 * Provides the two top-level helpers that CouponAdapter.bindItem calls: one builds the discount
 * text from the coupon's discount method, the other switches a row between its loading and idle
 * looks. JvmName fixes the Java facade class as CouponAdapterKt.
 */
@file:JvmName("CouponAdapterKt")

package ua.ralnorex.cosmos.ui.task.coupon.adapter

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem
import ua.ralnorex.cosmos.ui.payment.data.param.DiscountMethod
import ua.gartevan.cosmos.utils.getColorCompat

/**
 * 格式化优惠券折扣文本
 *
 * @param localizationManager 本地化管理器
 * @param couponItem 优惠券数据
 * @return 格式化后的折扣描述文本
 */
fun formatDiscount(localizationManager: LocalizationManager, couponItem: CouponRespItem): String {
    // The `when` has no else branch, so it must cover every DiscountMethod constant, and adding
    // one breaks compilation until it is handled here.
    return when (DiscountMethod.fromId(couponItem.discountMethod)) {
        // A fixed discount joins amount and currency with no space, for example 10 and USD give
        // "10USD".
        DiscountMethod.Fix -> "${couponItem.amount}${couponItem.currency}"
        // A ratio discount puts the amount into a localized template.
        DiscountMethod.Ratio -> localizationManager.getText(R.string.ro, couponItem.amount)
    }
}

/**
 * 设置加载状态下的视觉反馈
 *
 * @param context 上下文
 * @param loading 是否处于加载中
 * @param tvAction 操作文本控件
 * @param loadingView 加载中的图标视图
 */
fun applyLoadingState(context: Context, loading: Boolean, tvAction: TextView, loadingView: ImageView) {
    loadingView.visibility = if (loading) VISIBLE else GONE
    if (loading) {
        // Both pivots are 0.5 relative to the view, so the icon spins about its centre.
        val animation: Animation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // One full turn takes 1000 ms and repeats forever at constant speed.
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        loadingView.startAnimation(animation)
    } else {
        // Clearing stops the endless rotation, so a recycled row that is no longer loading does
        // not keep animating.
        loadingView.clearAnimation()
    }
    // The action text switches between two colour resources to match the loading state.
    tvAction.setTextColor(context.getColorCompat(if (loading) R.color.a2 else R.color.E0))
}
