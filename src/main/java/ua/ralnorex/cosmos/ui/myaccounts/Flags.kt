package ua.ralnorex.cosmos.ui.myaccounts

import androidx.annotation.DrawableRes
import com.ralmetro.android.R

/**
 * Flags shown for languages and for account or deposit currencies. key is the language code
 * (for example "ar", "zh_TW") or the ISO currency code; the currency picker shows it as the name.
 */
enum class Flags(val key: String, @DrawableRes val drawableRes: Int) {
    EN("en", R.drawable.ic_default_flag),
    AR("ar", R.drawable.ic_default_flag),
    ES("es", R.drawable.ic_default_flag),
    PT("pt", R.drawable.ic_default_flag),
    FR("fr", R.drawable.ic_default_flag),
    DE("de", R.drawable.ic_default_flag),
    IT("it", R.drawable.ic_default_flag),
    RU("ru", R.drawable.ic_default_flag),
    PL("pl", R.drawable.ic_default_flag),
    TR("tr", R.drawable.ic_default_flag),
    JA("ja", R.drawable.ic_default_flag),
    KO("ko", R.drawable.ic_default_flag),
    TH("th", R.drawable.ic_default_flag),
    VI("vi", R.drawable.ic_default_flag),
    ID("id", R.drawable.ic_default_flag),
    MS("ms", R.drawable.ic_default_flag),
    HI("hi", R.drawable.ic_default_flag),
    ZH("zh", R.drawable.ic_default_flag),
    ZH_CN("zh_CN", R.drawable.ic_default_flag),
    ZH_TW("zh_TW", R.drawable.ic_default_flag),
    /**
     * Banner tag that stands for every Chinese language.
     */
    ZT("zt", R.drawable.ic_default_flag),
    USD("USD", R.drawable.ic_default_flag),
    EUR("EUR", R.drawable.ic_default_flag),
    GBP("GBP", R.drawable.ic_default_flag),
    AUD("AUD", R.drawable.ic_default_flag),
    CAD("CAD", R.drawable.ic_default_flag),
    CHF("CHF", R.drawable.ic_default_flag),
    JPY("JPY", R.drawable.ic_default_flag),
    NZD("NZD", R.drawable.ic_default_flag),
    ZAR("ZAR", R.drawable.ic_default_flag),
    USDT("USDT", R.drawable.ic_default_flag),
    DEFAULT("", R.drawable.ic_default_flag);

    companion object {
        private fun byKey(key: String): Flags? =
            entries.firstOrNull { it != DEFAULT && it.key.equals(key, ignoreCase = true) }

        /**
         * A language code or locale id such as "pt-BR" falls back to its language part "pt".
         */
        fun getFlag(language: String): Flags {
            val normalized = language.replace('-', '_')
            return byKey(normalized) ?: byKey(normalized.substringBefore('_')) ?: DEFAULT
        }

        fun forLocale(localeId: String): Flags = getFlag(localeId)

        fun findByCode(countryCode: String): Flags = getFlag(countryCode)

        fun fromCurrency(currency: String): Flags = byKey(currency) ?: DEFAULT

        fun fromCurrencyName(currencyName: String): Flags = fromCurrency(currencyName)
    }
}
