// Stand-in for the MoEngage SDK's com.moengage.core.internal.utils.CoreUtils: the helpers the
// cards module calls.
package com.moengage.core.internal.utils

import android.content.Context
import android.content.res.Configuration
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.AccountMeta
import org.json.JSONObject
import java.util.UUID

object CoreUtils {

    @JvmStatic
    fun accountMetaForInstance(sdkInstance: SdkInstance): AccountMeta =
        AccountMeta(sdkInstance.instanceMeta.instanceId)

    @JvmStatic
    fun jsonToMap(json: JSONObject?): Map<String, Any> {
        json ?: return emptyMap()
        return json.keys().asSequence().associateWith { json.get(it) }
    }

    @JvmStatic
    fun getRequestId(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun getScreenDimension(context: Context): ViewDimension {
        val metrics = context.resources.displayMetrics
        return ViewDimension(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Double): Int =
        (dp * context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun isLandscapeMode(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun isGif(url: String): Boolean = url.substringBefore('?').endsWith(".gif", ignoreCase = true)

    /**
     * Always true in this stub, whether or not Glide is on the classpath, unlike the MoEngage SDK,
     * which checks for the Glide classes.
     */
    @JvmStatic
    fun isGlideAvailable(): Boolean = true

    @JvmStatic
    fun getApplicationContext(context: Context): Context = context.applicationContext
}
