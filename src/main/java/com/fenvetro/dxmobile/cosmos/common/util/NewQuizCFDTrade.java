/*
 * Maps the three TradeQuiz5AnswerEnum answers to Android string resource ids in an unmodifiable
 * map, and exposes its keys as an unmodifiable list in put order, with Q5_ANSWER1 first.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewQuizCFDTrade {

    public final static Map<TradeQuiz5AnswerEnum, Integer> QUIZ_CFD_TRADE;

    static {
        Map<TradeQuiz5AnswerEnum, Integer> quizCfdTradeMap = new LinkedHashMap<>();
        quizCfdTradeMap.put(TradeQuiz5AnswerEnum.Q5_ANSWER1, R.string.iX);
        quizCfdTradeMap.put(TradeQuiz5AnswerEnum.Q5_ANSWER2, R.string.hX);
        quizCfdTradeMap.put(TradeQuiz5AnswerEnum.Q5_ANSWER3, R.string.gX);

        QUIZ_CFD_TRADE = Collections.unmodifiableMap(quizCfdTradeMap);
    }

    public final static List<TradeQuiz5AnswerEnum> QUIZ_CFD_TRADE_LIST;

    static {
        // This block must stay after the map's block, because static initializers run in source
        // order and QUIZ_CFD_TRADE is unassigned until that block has run.
        List<TradeQuiz5AnswerEnum> list = new ArrayList<>(QUIZ_CFD_TRADE.keySet());
        QUIZ_CFD_TRADE_LIST = Collections.unmodifiableList(list);
    }
}
