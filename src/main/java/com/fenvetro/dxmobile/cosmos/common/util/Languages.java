/*
 * Maps each language enum to a LanguageRecord that holds an int from R.string and a set of
 * language codes. It also turns a language code or a Locale into a position in that table.
 * LANGUAGES keeps insertion order, and LANGUAGES_LIST copies its keys in that same order.
 * getPosition walks the list and looks each record up in the map, so list indexes and map order
 * always agree. A null or unmatched code falls back to position 9.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Languages {

	/**
	 * Passes the Locale's three-letter ISO 639-2 code, so a German Locale yields "deu" and
	 * position 14. A null Locale throws before any lookup, and Locale.getISO3Language throws
	 * MissingResourceException when no three-letter code exists.
	 */
	public static int getPosition(Locale loc) {
		return getPosition(loc.getISO3Language());
	}

	/**
	 * Returns the index in LANGUAGES_LIST of the first record whose codes contain lang exactly.
	 * The match is case-sensitive, so "zh_CN" gives 42 while "ZH_CN" matches nothing and gives 9.
	 */
	public static int getPosition(String lang) {
		if (lang == null) {
			return 9; //English
		}
		// Scans in list order and stops at the first hit, so if two records share a code, the
		// earlier record wins.
		for (int i = 0; i < LANGUAGES_LIST.size(); i++) {
			String[] iso = (LANGUAGES.get(LANGUAGES_LIST.get(i))).getIso();
			for (String anIso : iso) {
				if (lang.equals(anIso)) {
					return i;
				}
			}
		}
		// Nothing matched. The fixed 9 points at ENGLISH only while exactly nine entries are put
		// before it.
		return 9; //English
	}

	public static final Map<MarketsLanguageEnum, LanguageRecord> LANGUAGES;
	static {
		Map<MarketsLanguageEnum, LanguageRecord> values = new LinkedHashMap<MarketsLanguageEnum, LanguageRecord>();

		values.put(MarketsLanguageEnum.ALBANIAN, new LanguageRecord(R.string.PC, "alb", "sqi"));
		values.put(MarketsLanguageEnum.ARABIC, new LanguageRecord(R.string.QC, "ara", "ar", "iw"));
		values.put(MarketsLanguageEnum.BULGARIAN, new LanguageRecord(R.string.RC, "bul", "bg"));
		values.put(MarketsLanguageEnum.CATALAN, new LanguageRecord(R.string.SC, "cat"));
		values.put(MarketsLanguageEnum.CHINESE, new LanguageRecord(R.string.TC, "chi", "zho"));
		values.put(MarketsLanguageEnum.CROATIAN, new LanguageRecord(R.string.WC, "hrv", "hr"));
		values.put(MarketsLanguageEnum.CZECH, new LanguageRecord(R.string.XC, "cez", "cze", "ces", "cs"));
		values.put(MarketsLanguageEnum.DANISH, new LanguageRecord(R.string.YC, "dan", "da"));
		values.put(MarketsLanguageEnum.DUTCH, new LanguageRecord(R.string.ZC, "dut", "nld", "nl"));
		// Tenth put, so index 9, which is the fallback position in getPosition; adding an entry
		// above this line shifts it.
		values.put(MarketsLanguageEnum.ENGLISH, new LanguageRecord(R.string.aD, "eng", "en"));
		values.put(MarketsLanguageEnum.ESTONIAN, new LanguageRecord(R.string.bD, "est"));
		values.put(MarketsLanguageEnum.FINNISH, new LanguageRecord(R.string.cD, "fin", "fi"));
		values.put(MarketsLanguageEnum.FRENCH, new LanguageRecord(R.string.dD, "fre", "fra", "fr"));
		values.put(MarketsLanguageEnum.GALICIAN, new LanguageRecord(R.string.eD, "glg"));
		values.put(MarketsLanguageEnum.GERMAN, new LanguageRecord(R.string.fD, "deu", "ger", "de"));
		values.put(MarketsLanguageEnum.GREEK, new LanguageRecord(R.string.gD, "grk", "gre", "ell", "el"));
		values.put(MarketsLanguageEnum.HINDI, new LanguageRecord(R.string.hD, "hin", "hi"));
		values.put(MarketsLanguageEnum.HUNGARIAN, new LanguageRecord(R.string.iD, "hun", "hu"));
		values.put(MarketsLanguageEnum.INDONESIAN, new LanguageRecord(R.string.jD, "ind", "id", "in"));
		values.put(MarketsLanguageEnum.ITALIAN, new LanguageRecord(R.string.kD, "ita", "itc", "it"));
		values.put(MarketsLanguageEnum.JAPANESE, new LanguageRecord(R.string.lD, "jpn", "jpx", "ja"));
		values.put(MarketsLanguageEnum.KOREAN, new LanguageRecord(R.string.mD, "kor", "ko"));
		values.put(MarketsLanguageEnum.LATVIAN, new LanguageRecord(R.string.nD, "lav"));
		values.put(MarketsLanguageEnum.LITHUANIAN, new LanguageRecord(R.string.oD, "lit", "lt"));
		values.put(MarketsLanguageEnum.MALTESE, new LanguageRecord(R.string.qD, "mlt"));
		values.put(MarketsLanguageEnum.NORWEGIAN, new LanguageRecord(R.string.rD, "nor", "nno", "nob"));
		values.put(MarketsLanguageEnum.PERSIAN, new LanguageRecord(R.string.sD, "fas", "per"));
		values.put(MarketsLanguageEnum.POLISH, new LanguageRecord(R.string.tD, "pol", "pl", "po"));
		values.put(MarketsLanguageEnum.PORTUGUESE, new LanguageRecord(R.string.uD, "por", "pt"));
		values.put(MarketsLanguageEnum.ROMANIAN, new LanguageRecord(R.string.vD, "rum", "ron", "ro"));
		values.put(MarketsLanguageEnum.RUSSIAN, new LanguageRecord(R.string.wD, "rus", "ru"));
		values.put(MarketsLanguageEnum.SERBIAN, new LanguageRecord(R.string.xD, "srp", "sr"));
		values.put(MarketsLanguageEnum.SLOVAK, new LanguageRecord(R.string.yD, "slo", "slk", "sk"));
		values.put(MarketsLanguageEnum.SLOVENIAN, new LanguageRecord(R.string.zD, "slv", "sl"));
		values.put(MarketsLanguageEnum.SPANISH, new LanguageRecord(R.string.AD, "spa", "es"));
		values.put(MarketsLanguageEnum.SWEDISH, new LanguageRecord(R.string.BD, "swe", "sv"));
		values.put(MarketsLanguageEnum.TAGALOG, new LanguageRecord(R.string.CD, "tgl", "fil", "tl"));
		values.put(MarketsLanguageEnum.THAI, new LanguageRecord(R.string.DD, "tha", "th"));
		values.put(MarketsLanguageEnum.TURKISH, new LanguageRecord(R.string.ED, "tur", "tr"));
		values.put(MarketsLanguageEnum.UKRAINIAN, new LanguageRecord(R.string.FD, "ukr"));
		values.put(MarketsLanguageEnum.VIETNAMESE, new LanguageRecord(R.string.GD, "vie", "vi", "vn"));
		values.put(MarketsLanguageEnum.MALAY, new LanguageRecord(R.string.pD, "msa", "may", "ms"));


		// The region-qualified Chinese entries land at indexes 42 and 43. A three-letter code such
		// as "zho" from getPosition(Locale) matches CHINESE at index 4 instead.
		values.put(MarketsLanguageEnum.CHINESE_SIMPLIFIED, new LanguageRecord(R.string.UC, "zh", "zh_CN", "zh-CN", "zh_cn", "zt", "zh-cn"));
		values.put(MarketsLanguageEnum.CHINESE_TRADITIONAL, new LanguageRecord(R.string.VC, "zh_TW", "zh-tw", "zh_tw", "zh-TW", "zh_HK", "zh-hk", "zh_hk", "zh-HK"));


		LANGUAGES = Collections.unmodifiableMap(values);
	}
	/**
	 * Must come after the static block, since it copies the keys of LANGUAGES. The copy fixes the
	 * index order that getPosition returns.
	 */
	public static final List<MarketsLanguageEnum> LANGUAGES_LIST = Collections.unmodifiableList(new ArrayList<MarketsLanguageEnum>(LANGUAGES.keySet()));

}
