/*
 * Maps the three MarketsQuestionAppleEnum answers to Android string resource ids in an
 * unmodifiable map, and exposes the keys as an unmodifiable list in put order: SAME_DIRECTION,
 * OPPOSITE_DIRECTION, NOT_AFFECTED.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuizApple {

    public final static Map<MarketsQuestionAppleEnum, Integer> QUIZ_APPLE;

    static {
        Map<MarketsQuestionAppleEnum, Integer> quizAppleMap = new LinkedHashMap<>();
        quizAppleMap.put(MarketsQuestionAppleEnum.SAME_DIRECTION, R.string.eX);
        quizAppleMap.put(MarketsQuestionAppleEnum.OPPOSITE_DIRECTION, R.string.dX);
        quizAppleMap.put(MarketsQuestionAppleEnum.NOT_AFFECTED, R.string.cX);

        QUIZ_APPLE = Collections.unmodifiableMap(quizAppleMap);
    }

    public final static List<MarketsQuestionAppleEnum> QUIZ_APPLE_LIST;

    static {
        // This block reads QUIZ_APPLE, so it has to stay below the block that assigns it, because
        // static initializers run in source order.
        List<MarketsQuestionAppleEnum> list = new ArrayList<>(QUIZ_APPLE.keySet());
        QUIZ_APPLE_LIST = Collections.unmodifiableList(list);
    }
}
