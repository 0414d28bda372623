/*
 * Maps four quiz answers to string resource ids in insertion order, from ANSWER1 to ANSWER4, and
 * exposes an unmodifiable list of those keys in the same order. The list must remain below the
 * static block, because static initializers run in textual order and the map is null until that
 * block runs.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuizAnswerEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvestmentObjectivesProfiles {

    public final static Map<MarketsQuizAnswerEnum, Integer> ANSWERS;
    static {
        Map<MarketsQuizAnswerEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsQuizAnswerEnum.ANSWER1, R.string.IC);
        map.put(MarketsQuizAnswerEnum.ANSWER2, R.string.HC);
        map.put(MarketsQuizAnswerEnum.ANSWER3, R.string.GC);
        map.put(MarketsQuizAnswerEnum.ANSWER4, R.string.FC);

        ANSWERS = Collections.unmodifiableMap(map);
    }

    public final static List<MarketsQuizAnswerEnum> ANSWERS_LIST =
            Collections.unmodifiableList(new ArrayList<>(ANSWERS.keySet()));

}
