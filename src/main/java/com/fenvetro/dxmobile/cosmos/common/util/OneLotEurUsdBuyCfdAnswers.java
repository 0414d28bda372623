/*
 * Same shape as the TradeQuiz2 answer table, but keyed by TradeQuiz3AnswerEnum and valued with
 * Android string resource ids. The field names are identical to that table's, so callers tell the
 * two apart only by class.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OneLotEurUsdBuyCfdAnswers {

    public final static Map<TradeQuiz3AnswerEnum, Integer> ONE_LOT_EUR_USD_BUY_ANSWER;

    static {
        Map<TradeQuiz3AnswerEnum, Integer> oneLotEurUsdBuyMap = new LinkedHashMap<>();
        oneLotEurUsdBuyMap.put(TradeQuiz3AnswerEnum.Q3_ANSWER1, R.string.lX);
        oneLotEurUsdBuyMap.put(TradeQuiz3AnswerEnum.Q3_ANSWER2, R.string.mX);
        oneLotEurUsdBuyMap.put(TradeQuiz3AnswerEnum.Q3_ANSWER3, R.string.kX);

        ONE_LOT_EUR_USD_BUY_ANSWER = Collections.unmodifiableMap(oneLotEurUsdBuyMap);
    }

    public final static List<TradeQuiz3AnswerEnum> ONE_LOT_EUR_USD_BUY_ANSWER_LIST;

    static {
        // Index positions follow the put calls above: 0 is Q3_ANSWER1 and 2 is Q3_ANSWER3.
        List<TradeQuiz3AnswerEnum> list = new ArrayList<>(ONE_LOT_EUR_USD_BUY_ANSWER.keySet());
        ONE_LOT_EUR_USD_BUY_ANSWER_LIST = Collections.unmodifiableList(list);
    }
}
