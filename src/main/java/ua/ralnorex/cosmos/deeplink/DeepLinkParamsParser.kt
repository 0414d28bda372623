/*
 * Turns the query parameters of a deep link Uri into typed values, with one independent method per
 * parameter. Every method wraps its work in runCatching, logs any throwable at info level and
 * returns a fixed fallback instead of throwing. The fallbacks are an empty string, null,
 * UNDEFINED, INBOX, HOUR1, MARKET, Undefined, 0.0, BUY or false. The application is used only for
 * string resources and for the CosmosDeepLinkingUtils lookups. The methods share no state, so
 * callers may call them in any order.
 */
package ua.ralnorex.cosmos.deeplink

import android.net.Uri

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.client.net.address.Demo
import com.fenvetro.dxmarket.client.net.address.Live
import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingUtils
import com.ralmetro.android.R

import java.util.Locale

import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsTab
import ua.ralnorex.cosmos.ui.message.model.MessageTab

/**
 * Parses the deep link parameters.
 * Helper class.
 */
internal class DeepLinkParamsParser(
    private val app: CosmosApplication
) {
    /**
     * Parses the "category" and "subCategory" parameters.
     */
    fun parseCategoryPath(uri: Uri): String {
        return runCatching {
            val category = uri.getQueryParameter("category").orEmpty()
            val subCategory = uri.getQueryParameter("subCategory")

            // A path is built only when subCategory is one of the sort categories. For example,
            // category=fx&subCategory=top_risers yields "fx.top_risers", while subCategory=daily
            // or a missing subCategory yields an empty string. A missing category still gives a
            // leading dot, as in ".new".
            if (subCategory != null && subCategory.isNotEmpty() && subCategory in
                DeepLinkParams.sortCategories
            ) {
                "$category.$subCategory"
            } else {
                ""
            }
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            ""
        }
    }

    /**
     * Parses the "category" parameter.
     */
    fun parseCategory(uri: Uri): String {
        return runCatching {
            uri.getQueryParameter("category").orEmpty()
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            ""
        }
    }

    /**
     * Parses the "symbol" parameter.
     */
    fun parseSymbol(uri: Uri): String {
        return runCatching {
            uri.getQueryParameter("symbol").orEmpty()
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            ""
        }
    }

    /**
     * Parses the "tab" parameter.
     */
    fun parseInstrumentDetailsTab(uri: Uri): InstrumentDetailsTab? {
        return runCatching {
            // A missing tab is passed to fromTag as an empty string, not as null.
            uri.getQueryParameter("tab").orEmpty().let {
                InstrumentDetailsTab.fromTag(it)
            }
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            null
        }
    }

    fun parseAccountSettingType(uri: Uri): AccountSettingType {
        return runCatching {
            // fromType turns a null or unknown section into UNDEFINED, so the catch branch is
            // reached only when reading the query throws.
            AccountSettingType.fromType(uri.getQueryParameter("section"))
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            AccountSettingType.UNDEFINED
        }
    }

    fun parseMyAccountTab(uri: Uri): MyAccountTab {
        return runCatching {
            // The raw value, which may be null, is passed on unchanged. UNDEFINED is returned here
            // only when the call throws.
            MyAccountTab.findByTab(uri.getQueryParameter("tab"))
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            MyAccountTab.UNDEFINED
        }
    }

    /**
     * Parses the "tab" parameter.
     */
    fun parseMessageTab(uri: Uri): MessageTab {
        return runCatching {
            // The raw value, which may be null, is passed on unchanged. INBOX is returned here
            // only when the call throws.
            MessageTab.parseTab(uri.getQueryParameter("tab"))
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            MessageTab.INBOX
        }
    }

    /**
     * Parses the "period" parameter.
     */
    fun parseChartPeriod(uri: Uri): ChartAggregationPeriodEnum {
        return runCatching {
            // A null lookup result is also mapped to HOUR1, so both paths end with the same
            // default.
            CosmosDeepLinkingUtils.getChartPeriod(
                app,
                uri.getQueryParameter("period")
            ) ?: ChartAggregationPeriodEnum.HOUR1
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            // HOUR1 is used when the lookup throws, as for a missing or unknown period.
            ChartAggregationPeriodEnum.HOUR1
        }
    }

    /**
     * Parses the "type" parameter.
     */
    fun parseOrderType(uri: Uri): OrderType {
        return runCatching {
            // The raw type is resolved through CosmosDeepLinkingUtils first and then mapped by
            // OrderType.fromType. MARKET is returned only if either step throws.
            val orderType = CosmosDeepLinkingUtils.getOrderType(
                app,
                uri.getQueryParameter("type")
            )
            OrderType.fromType(orderType)
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            OrderType.MARKET
        }
    }

    /**
     * Reads the parameter whose name is taken from a string resource.
     */
    fun parseStringParam(uri: Uri): String? {
        return runCatching {
            // The key that is read comes from the app's resources, not from a literal. The result
            // is null when the parameter is absent or when the lookup throws.
            app.getString(R.string.gr).let { uri.getQueryParameter(it) }
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            null
        }
    }

    /**
     * Parses the "platform" parameter.
     */
    fun parsePlatformType(uri: Uri): PlatformType {
        return runCatching {
            // The value is lowercased with the default locale and compared with the names of Live
            // and Demo. A missing value stays null and falls to Undefined, as does any other text.
            uri.getQueryParameter("platform")?.lowercase(Locale.getDefault()).let { type ->
                when (type) {
                    Live.name -> Live
                    Demo.name -> Demo
                    else -> Undefined
                }
            }
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            Undefined
        }
    }

    /**
     * Parses the "quantity" parameter.
     */
    fun parseQuantity(uri: Uri): Double {
        return runCatching {
            uri.getQueryParameter("quantity")?.toDouble() ?: 0.0
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            0.0
        }
    }

    /**
     * Parses the "side" parameter.
     */
    fun parseTradeSide(uri: Uri): TradeSide {
        return runCatching {
            val side = uri.getQueryParameter("side")

            // Only an absent side, or one exactly equal to BUY.sideName, gives BUY. Any other
            // text, including the buy name in a different letter case, gives SELL.
            if (side == null || side == TradeSide.BUY.sideName) {
                TradeSide.BUY
            } else {
                TradeSide.SELL
            }
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            TradeSide.BUY
        }
    }

    /**
     * Parses the "sl" parameter.
     */
    fun parseStopLossFlag(uri: Uri): Boolean {
        return runCatching {
            // toBoolean is true only for "true" in any letter case and does not throw, so values
            // like "1" or "yes" give false.
            uri.getQueryParameter("sl")?.toBoolean() ?: false
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            false
        }
    }

    /**
     * Parses the "tp" parameter.
     */
    fun parseTakeProfitFlag(uri: Uri): Boolean {
        return runCatching {
            // The same rules as for the sl flag apply: only "true" in any letter case gives true.
            uri.getQueryParameter("tp")?.toBoolean() ?: false
        }.getOrElse {
            ErrorLogger.logInfoThrowable(it)
            false
        }
    }
}
