/*
 * Maps a country to the string resource for its Tin tooltip, one distinct resource per listed
 * country. A null receiver and any country without a branch both return null, so callers must
 * treat null as "no tooltip".
 */
package ua.ralnorex.cosmos.ui.account.status.transformers

import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum
import com.ralmetro.android.R

/**
 * This is an extension on the nullable type, so it can be called on a null country without a safe
 * call. A null receiver matches no listed constant and reaches else.
 */
fun MarketsCountryEnum?.getTinTooltipRes(): Int? =
    when (this) {
        // Each of the 46 listed countries maps to its own resource. A country added to the enum
        // returns null until a branch is added here.
        MarketsCountryEnum.AUSTRIA -> R.string.Hg0
        MarketsCountryEnum.BULGARIA -> R.string.Ig0
        MarketsCountryEnum.SWITZERLAND -> R.string.Jg0
        MarketsCountryEnum.COLOMBIA -> R.string.Kg0
        MarketsCountryEnum.COSTA_RICA -> R.string.Lg0
        MarketsCountryEnum.CYPRUS -> R.string.Mg0
        MarketsCountryEnum.CZECH_REPUBLIC -> R.string.Ng0
        MarketsCountryEnum.GERMANY -> R.string.Og0
        MarketsCountryEnum.DENMARK -> R.string.Pg0
        MarketsCountryEnum.ECUADOR -> R.string.Qg0
        MarketsCountryEnum.ESTONIA -> R.string.Rg0
        MarketsCountryEnum.SPAIN -> R.string.Sg0
        MarketsCountryEnum.FINLAND -> R.string.Tg0
        MarketsCountryEnum.FRANCE -> R.string.Ug0
        MarketsCountryEnum.UNITED_KINGDOM -> R.string.Vg0
        MarketsCountryEnum.GREECE -> R.string.Wg0
        MarketsCountryEnum.CROATIA -> R.string.Xg0
        // The constant is written Hungary in mixed case, as MarketsCountryEnum declares it, so the
        // branch must match that spelling.
        MarketsCountryEnum.Hungary -> R.string.Yg0
        MarketsCountryEnum.IRELAND -> R.string.Zg0
        MarketsCountryEnum.INDIA -> R.string.ah0
        MarketsCountryEnum.ICELAND -> R.string.bh0
        MarketsCountryEnum.ITALY -> R.string.ch0
        MarketsCountryEnum.KENYA -> R.string.dh0
        MarketsCountryEnum.KUWAIT -> R.string.eh0
        MarketsCountryEnum.LIECHTENSTEIN -> R.string.fh0
        MarketsCountryEnum.LITHUANIA -> R.string.gh0
        MarketsCountryEnum.LUXEMBOURG -> R.string.hh0
        MarketsCountryEnum.LATVIA -> R.string.ih0
        MarketsCountryEnum.MONACO -> R.string.jh0
        MarketsCountryEnum.MALTA -> R.string.kh0
        MarketsCountryEnum.MEXICO -> R.string.lh0
        MarketsCountryEnum.MALAYSIA -> R.string.mh0
        MarketsCountryEnum.NETHERLANDS -> R.string.nh0
        MarketsCountryEnum.NORWAY -> R.string.oh0
        MarketsCountryEnum.OMAN -> R.string.ph0
        MarketsCountryEnum.PERU -> R.string.qh0
        MarketsCountryEnum.POLAND -> R.string.rh0
        MarketsCountryEnum.PORTUGAL -> R.string.sh0
        MarketsCountryEnum.QATAR -> R.string.th0
        MarketsCountryEnum.ROMANIA -> R.string.uh0
        MarketsCountryEnum.SAUDI_ARABIA -> R.string.vh0
        MarketsCountryEnum.SWEDEN -> R.string.wh0
        MarketsCountryEnum.SLOVENIA -> R.string.xh0
        MarketsCountryEnum.SLOVAKIA -> R.string.yh0
        MarketsCountryEnum.UKRAINE -> R.string.zh0
        MarketsCountryEnum.URUGUAY -> R.string.Ah0
        else -> null
    }
