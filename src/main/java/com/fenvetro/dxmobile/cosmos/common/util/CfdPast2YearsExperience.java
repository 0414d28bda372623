/*
 * Holds two ordered maps from past-two-years experience answers to string resource ids, plus one
 * unmodifiable key list for each. The second map repeats the four entries of the first in the same
 * order and adds NONE as the last entry. All four fields are set in source order during class
 * loading.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CfdPast2YearsExperience {

    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_EXPERIENCE;
    public static final Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_WITH_NONE;

    static {
        Map<MarketsPast2YearsExperienceEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, R.string.ZS);
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, R.string.VS);
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, R.string.XS);
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, R.string.YS);

        PAST_2YEARS_EXPERIENCE = Collections.unmodifiableMap(map);
    }

    static {
        // The four entries are written out again rather than copied from PAST_2YEARS_EXPERIENCE,
        // so a change to the first map must be repeated here to keep the two aligned.
        Map<MarketsPast2YearsExperienceEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, R.string.ZS);
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, R.string.VS);
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, R.string.XS);
        map.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, R.string.YS);
        map.put(MarketsPast2YearsExperienceEnum.NONE, R.string.aT);

        PAST_2YEARS_WITH_NONE = Collections.unmodifiableMap(map);
    }

    /**
     * Both lists are declared after the static blocks, so both maps are already assigned when
     * their key sets are copied. Moving either list above a block would read a null map.
     */
    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_LIST = Collections.unmodifiableList(
            new ArrayList<MarketsPast2YearsExperienceEnum>(PAST_2YEARS_EXPERIENCE.keySet()));

    public static final List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_WITH_NONE_LIST = Collections
            .unmodifiableList(new ArrayList<MarketsPast2YearsExperienceEnum>(PAST_2YEARS_WITH_NONE.keySet()));

}
