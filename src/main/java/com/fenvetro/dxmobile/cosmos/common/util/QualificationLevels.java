/*
 * Provides two choice sets of MarketsQualificationLevelEnum values, each an unmodifiable map with
 * an unmodifiable list of its keys in put order. The first maps four levels to Android string
 * resource ids. The second maps five levels to plain string keys, adding STUDY_LAST_3_YEARS
 * between WORKED_LAST_3_YEARS and NONE. Each list block depends on its map having been assigned by
 * the block before it.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQualificationLevelEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Define the qualification levels enum list and map
 */
public final class QualificationLevels {

    /**
     * QUALIFICATION LEVELS
     *
     * PROFESSIONAL - R.string.GW
     * HIGHER EDUCATION TRAINING - R.string.EW
     * WORKED LAST 3 YEARS- R.string.HW
     * NONE - R.string.FW
     *
     */

    public static final Map<MarketsQualificationLevelEnum, Integer> QUALIFICATION_LEVELS;

    static {
        // The linked map keeps put order, so QUALIFICATION_LEVELS_LIST reads PROFESSIONAL,
        // HIGHER_EDUCATION_TRAINING, WORKED_LAST_3_YEARS, NONE, with NONE last.
        Map<MarketsQualificationLevelEnum, Integer> qualificationLevels = new LinkedHashMap<>();
        qualificationLevels.put(MarketsQualificationLevelEnum.PROFESSIONAL,
                R.string.GW);

        qualificationLevels.put(MarketsQualificationLevelEnum.HIGHER_EDUCATION_TRAINING,
                R.string.EW);

        qualificationLevels.put(MarketsQualificationLevelEnum.WORKED_LAST_3_YEARS,
                R.string.HW);

        qualificationLevels.put(MarketsQualificationLevelEnum.NONE,
                R.string.FW);

        QUALIFICATION_LEVELS = Collections.unmodifiableMap(qualificationLevels);
    }

    public static final List<MarketsQualificationLevelEnum> QUALIFICATION_LEVELS_LIST;

    static {
        List<MarketsQualificationLevelEnum> list = new ArrayList<>(QUALIFICATION_LEVELS.keySet());
        QUALIFICATION_LEVELS_LIST = Collections.unmodifiableList(list);
    }


    /**
     * CFD keyway string keys
     */

    public static final Map<MarketsQualificationLevelEnum, String> QUALIFICATION_LEVELS_CFD_KEYWAY;

    static {
        Map<MarketsQualificationLevelEnum, String> qualificationLevelsKeyway = new LinkedHashMap<>();
        qualificationLevelsKeyway.put(MarketsQualificationLevelEnum.PROFESSIONAL,
                "qualification_level_ql_professional");

        qualificationLevelsKeyway.put(MarketsQualificationLevelEnum.HIGHER_EDUCATION_TRAINING,
                "qualification_level_ql_training");

        qualificationLevelsKeyway.put(MarketsQualificationLevelEnum.WORKED_LAST_3_YEARS,
                "qualification_level_ql_worked");

        // STUDY_LAST_3_YEARS appears only in this string-key map, so a key taken from
        // QUALIFICATION_LEVELS_CFD_KEYWAY_LIST may be absent from QUALIFICATION_LEVELS, and a
        // get() there returns null.
        qualificationLevelsKeyway.put(MarketsQualificationLevelEnum.STUDY_LAST_3_YEARS,
                "qualification_level_ql_attend_webinars");

        qualificationLevelsKeyway.put(MarketsQualificationLevelEnum.NONE,
                "qualification_level_ql_none");

        QUALIFICATION_LEVELS_CFD_KEYWAY = Collections.unmodifiableMap(qualificationLevelsKeyway);
    }

    public static final List<MarketsQualificationLevelEnum> QUALIFICATION_LEVELS_CFD_KEYWAY_LIST;

    static {
        // Index 3 of this list is STUDY_LAST_3_YEARS, whereas index 3 of QUALIFICATION_LEVELS_LIST
        // is NONE, so positions cannot be shared between the two lists.
        List<MarketsQualificationLevelEnum> list = new ArrayList<>(QUALIFICATION_LEVELS_CFD_KEYWAY.keySet());
        QUALIFICATION_LEVELS_CFD_KEYWAY_LIST = Collections.unmodifiableList(list);
    }
}
