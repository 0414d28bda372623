/*
 * Holds three read-only, ordered tables that map education-level enum values to ints from
 * R.string, each paired with a read-only list of its keys in insertion order. The tables share
 * keys and int values: PRIMARY_EDUCATION and NO_EDUCATION appear in all three with the same ints.
 * The CFD table is the 2017 table without PROFESSIONAL_QUALIFICATION.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LevelOfEducation {
	/**
	 * Eight levels, from PROFESSIONAL_QUALIFICATION down to NO_EDUCATION; LinkedHashMap keeps that
	 * put order for iteration.
	 */
	public static final Map<MarketsLevelOfEducationEnum, Integer> LEVEL_OF_EDUCATION;
	static {
		Map<MarketsLevelOfEducationEnum, Integer> map = new LinkedHashMap<MarketsLevelOfEducationEnum, Integer>();
		map.put(MarketsLevelOfEducationEnum.PROFESSIONAL_QUALIFICATION, R.string.iE);
		map.put(MarketsLevelOfEducationEnum.DOCTORAL_OR_EQUIVALENT, R.string.dE);
		map.put(MarketsLevelOfEducationEnum.MASTER_OR_EQUIVALENT, R.string.fE);
		map.put(MarketsLevelOfEducationEnum.BACHELOR_OR_EQUIVALENT, R.string.cE);
		map.put(MarketsLevelOfEducationEnum.UPPER_SECONDARY_EDUCATION, R.string.lE);
		map.put(MarketsLevelOfEducationEnum.LOWER_SECONDARY_EDUCATION, R.string.eE);
		map.put(MarketsLevelOfEducationEnum.PRIMARY_EDUCATION, R.string.hE);
		map.put(MarketsLevelOfEducationEnum.NO_EDUCATION, R.string.gE);
		LEVEL_OF_EDUCATION = Collections.unmodifiableMap(map);
	}
	/**
	 * Must follow the static block above, since it copies the keys of LEVEL_OF_EDUCATION. Index 0
	 * is PROFESSIONAL_QUALIFICATION and index 7 is NO_EDUCATION.
	 */
	public static final List<MarketsLevelOfEducationEnum> LEVEL_OF_EDUCATION_LIST = Collections
		.unmodifiableList(new ArrayList<MarketsLevelOfEducationEnum>(LEVEL_OF_EDUCATION.keySet()));

	/**
	 * A five-level set that uses UNIVERSITY_COLLEGE_EDUCATION and SECONDARY_EDUCATION in place of
	 * the degree and secondary tiers of the first table. It reuses the same ints for the keys both
	 * tables hold.
	 */
	public static final Map<MarketsLevelOfEducationEnum, Integer> LEVEL_OF_EDUCATION_2017;
	static {
		Map<MarketsLevelOfEducationEnum, Integer> levelOfEducation2017 = new LinkedHashMap<MarketsLevelOfEducationEnum, Integer>();
		levelOfEducation2017.put(MarketsLevelOfEducationEnum.PROFESSIONAL_QUALIFICATION, R.string.iE);
		levelOfEducation2017.put(MarketsLevelOfEducationEnum.UNIVERSITY_COLLEGE_EDUCATION, R.string.kE);
		levelOfEducation2017.put(MarketsLevelOfEducationEnum.SECONDARY_EDUCATION, R.string.jE);
		levelOfEducation2017.put(MarketsLevelOfEducationEnum.PRIMARY_EDUCATION, R.string.hE);
		levelOfEducation2017.put(MarketsLevelOfEducationEnum.NO_EDUCATION, R.string.gE);
		LEVEL_OF_EDUCATION_2017 = Collections.unmodifiableMap(levelOfEducation2017);
	}
	public static final List<MarketsLevelOfEducationEnum> LEVEL_OF_EDUCATION_LIST_2017 = Collections
		.unmodifiableList(new ArrayList<MarketsLevelOfEducationEnum>(LEVEL_OF_EDUCATION_2017.keySet()));

	/**
	 * Four levels with the leading PROFESSIONAL_QUALIFICATION entry dropped, so positions differ
	 * from the 2017 list. Index 0 here is UNIVERSITY_COLLEGE_EDUCATION, which sits at index 1 in
	 * LEVEL_OF_EDUCATION_LIST_2017.
	 */
	public static final Map<MarketsLevelOfEducationEnum, Integer> LEVEL_OF_EDUCATION_CFD;
	static {
		Map<MarketsLevelOfEducationEnum, Integer> levelOfEducationCfd = new LinkedHashMap<MarketsLevelOfEducationEnum, Integer>();
		levelOfEducationCfd.put(MarketsLevelOfEducationEnum.UNIVERSITY_COLLEGE_EDUCATION, R.string.kE);
		levelOfEducationCfd.put(MarketsLevelOfEducationEnum.SECONDARY_EDUCATION, R.string.jE);
		levelOfEducationCfd.put(MarketsLevelOfEducationEnum.PRIMARY_EDUCATION, R.string.hE);
		levelOfEducationCfd.put(MarketsLevelOfEducationEnum.NO_EDUCATION, R.string.gE);
		LEVEL_OF_EDUCATION_CFD = Collections.unmodifiableMap(levelOfEducationCfd);
	}
	public static final List<MarketsLevelOfEducationEnum> LEVEL_OF_EDUCATION_LIST_CFD = Collections
		.unmodifiableList(new ArrayList<MarketsLevelOfEducationEnum>(LEVEL_OF_EDUCATION_CFD.keySet()));
}
