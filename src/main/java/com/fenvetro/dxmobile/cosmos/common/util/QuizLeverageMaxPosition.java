/*
 * Provides two fixed answer sets for one registration question about a maximum position, each as
 * an unmodifiable map from answer constant to R.string id plus an unmodifiable list in display
 * order. Both sets are filled in the static block from separate LinkedHashMaps, so neither depends
 * on the other. The two getters choose a set by a boolean flag: false gives the first set, true
 * the set whose names end in _3.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates string ids and logical constants (only those that are used)
 * for quiz_leverage_max_position field on registration
 */

public class QuizLeverageMaxPosition {
    
    public static final Map<MarketsQuestionLeverageMaxPositionEnum, Integer> QUIZ_LEVERAGE_MAX_POSITION;
    
    public static final List<MarketsQuestionLeverageMaxPositionEnum> QUIZ_LEVERAGE_MAX_POSITION_LIST;
    
    public static final Map<MarketsQuestionLeverageMaxPositionEnum, Integer> QUIZ_LEVERAGE_MAX_POSITION_3;
    
    public static final List<MarketsQuestionLeverageMaxPositionEnum> QUIZ_LEVERAGE_MAX_POSITION_LIST_3;
    
    static {
      
        Map<MarketsQuestionLeverageMaxPositionEnum, Integer> quizLeverageMaxPosition = new LinkedHashMap<MarketsQuestionLeverageMaxPositionEnum, Integer>();
        // A separate map object, so filling it cannot change the first set.
        Map<MarketsQuestionLeverageMaxPositionEnum, Integer> quizLeverageMaxPosition3 = new LinkedHashMap<MarketsQuestionLeverageMaxPositionEnum, Integer>();

        // The order of the puts is the list order: USD_50K, USD_5K, USD_500K, which is not sorted
        // by amount.
        quizLeverageMaxPosition.put(MarketsQuestionLeverageMaxPositionEnum.USD_50K, R.string.wX);
        quizLeverageMaxPosition.put(MarketsQuestionLeverageMaxPositionEnum.USD_5K, R.string.xX);
        quizLeverageMaxPosition.put(MarketsQuestionLeverageMaxPositionEnum.USD_500K, R.string.vX);
        
        quizLeverageMaxPosition3.put(MarketsQuestionLeverageMaxPositionEnum.USD_3K, R.string.uX);
        quizLeverageMaxPosition3.put(MarketsQuestionLeverageMaxPositionEnum.USD_30K, R.string.tX);
        // USD_500K appears in both sets with the same id vX; the other two answers differ between
        // the sets.
        quizLeverageMaxPosition3.put(MarketsQuestionLeverageMaxPositionEnum.USD_500K, R.string.vX);

        
        QUIZ_LEVERAGE_MAX_POSITION = Collections.unmodifiableMap(quizLeverageMaxPosition);
        QUIZ_LEVERAGE_MAX_POSITION_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionLeverageMaxPositionEnum>(quizLeverageMaxPosition.keySet()));
        
        QUIZ_LEVERAGE_MAX_POSITION_3 = Collections.unmodifiableMap(quizLeverageMaxPosition3);
        QUIZ_LEVERAGE_MAX_POSITION_LIST_3 = Collections.unmodifiableList(new ArrayList<MarketsQuestionLeverageMaxPositionEnum>(quizLeverageMaxPosition3.keySet()));
    }
    
    /**
     * Example: true returns USD_3K, USD_30K, USD_500K; false returns USD_50K, USD_5K, USD_500K.
     */
    public static List<MarketsQuestionLeverageMaxPositionEnum> getQuizLeverageMaxPositionList(boolean flagLeverage) {
        if (flagLeverage) {
            return QUIZ_LEVERAGE_MAX_POSITION_LIST_3;
        }
        return QUIZ_LEVERAGE_MAX_POSITION_LIST;
    }

    /**
     * Pass the same flag used for the list so every listed answer finds its id here; mixing flags
     * leaves two listed answers without an entry, such as USD_3K and USD_30K when the map comes
     * from false.
     */
    public static Map<MarketsQuestionLeverageMaxPositionEnum, Integer> getQuizLeverageMaxPositionMap(boolean flagLeverage) {
        if (flagLeverage) {
            return QUIZ_LEVERAGE_MAX_POSITION_3;
        }
        return QUIZ_LEVERAGE_MAX_POSITION;
    }

    
}
