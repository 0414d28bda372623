/*
 * Maps each risk-reward quiz answer to an Android string resource id and exposes the answers as an
 * unmodifiable list in the same order. The LinkedHashMap keeps insertion order, so the list order
 * is the order of the put calls below.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuizAnswerEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AcceptableRiskRewardProfiles {

    public static final Map<MarketsQuizAnswerEnum, Integer> ANSWERS;

    static {
        Map<MarketsQuizAnswerEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsQuizAnswerEnum.ANSWER1, R.string.g);
        map.put(MarketsQuizAnswerEnum.ANSWER2, R.string.h);
        map.put(MarketsQuizAnswerEnum.ANSWER3, R.string.f);

        ANSWERS = Collections.unmodifiableMap(map);
    }

    /**
     * Static initializers run in source order, so ANSWERS is already set here; moving this field
     * above the static block would read a null map and throw during class loading.
     */
    public static final List<MarketsQuizAnswerEnum> ANSWERS_LIST = Collections.unmodifiableList(
            new ArrayList<MarketsQuizAnswerEnum>(ANSWERS.keySet()));
}
