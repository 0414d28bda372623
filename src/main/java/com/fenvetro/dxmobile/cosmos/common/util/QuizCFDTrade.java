/*
 * Builds, once at class load, two fixed pairs of lookup tables for one quiz question: a map from
 * each answer constant to its R.string id, and a list giving the order the answers are offered in.
 * Both pairs come from one LinkedHashMap that is copied for the first pair and then edited in
 * place for the second, so the order of the static steps matters. The two getters pick a pair by a
 * boolean flag, with true giving the second pair.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates string ids and logical constants (only those that are used)
 * for the CFD trading quiz field on registration
 */
public class QuizCFDTrade {

    public static final Map<MarketsQuestionCFDTradingEnum, Integer> QUIZ_CFD_TRADE;

    public static final List<MarketsQuestionCFDTradingEnum> QUIZ_CFD_TRADE_LIST;

    public static final Map<MarketsQuestionCFDTradingEnum, Integer> QUIZ_CFD_SPREAD_BETS_TRADE;

    public static final List<MarketsQuestionCFDTradingEnum> QUIZ_CFD_SPREAD_BETS_TRADE_LIST;

    static {
        // LinkedHashMap keeps insertion order, which becomes the answer order in both lists.
        Map<MarketsQuestionCFDTradingEnum, Integer> quizCfdTrade = new LinkedHashMap<MarketsQuestionCFDTradingEnum, Integer>();
        quizCfdTrade.put(MarketsQuestionCFDTradingEnum.NO_OWNERSHIP, R.string.iX);
        quizCfdTrade.put(MarketsQuestionCFDTradingEnum.COMPLEX_FINANCIAL_PRODUCTS, R.string.hX);
        quizCfdTrade.put(MarketsQuestionCFDTradingEnum.ALL, R.string.gX);

        // Copied into a new HashMap before the shared map is edited below, so later edits do not
        // reach this field; HashMap does not promise insertion order, so use the list for display
        // order.
        QUIZ_CFD_TRADE = Collections.unmodifiableMap(new HashMap<MarketsQuestionCFDTradingEnum, Integer>(quizCfdTrade));
        QUIZ_CFD_TRADE_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionCFDTradingEnum>(quizCfdTrade.keySet()));

        // Not a copy: this is the same map object as quizCfdTrade, so the edits below change it in
        // place.
        Map<MarketsQuestionCFDTradingEnum, Integer> quizCfdSpreadBetsTrade = quizCfdTrade;

        // Removing and re-adding both keys leaves the order NO_OWNERSHIP,
        // COMPLEX_FINANCIAL_PRODUCTS, ALL; only the COMPLEX_FINANCIAL_PRODUCTS id changes, from hX
        // to jX, while ALL keeps gX.
        quizCfdSpreadBetsTrade.remove(MarketsQuestionCFDTradingEnum.COMPLEX_FINANCIAL_PRODUCTS);
        quizCfdSpreadBetsTrade.remove(MarketsQuestionCFDTradingEnum.ALL);

        quizCfdSpreadBetsTrade.put(MarketsQuestionCFDTradingEnum.COMPLEX_FINANCIAL_PRODUCTS, R.string.jX);
        quizCfdSpreadBetsTrade.put(MarketsQuestionCFDTradingEnum.ALL, R.string.gX);

        QUIZ_CFD_SPREAD_BETS_TRADE = Collections.unmodifiableMap(new HashMap<MarketsQuestionCFDTradingEnum, Integer>(quizCfdSpreadBetsTrade));
        QUIZ_CFD_SPREAD_BETS_TRADE_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionCFDTradingEnum>(quizCfdSpreadBetsTrade.keySet()));
    }

    /**
     * Returns the shared unmodifiable list itself, so every caller gets the same instance and
     * cannot add or remove answers.
     */
    public static List<MarketsQuestionCFDTradingEnum> getQuizCfdTradingStatementList(boolean flagLeverage) {
        if (flagLeverage) {
            return QUIZ_CFD_SPREAD_BETS_TRADE_LIST;
        }
        return QUIZ_CFD_TRADE_LIST;
    }

    public static Map<MarketsQuestionCFDTradingEnum, Integer> getQuizLeverageMaxPositionMap(boolean flagLeverage) {
        if (flagLeverage) {
            return QUIZ_CFD_SPREAD_BETS_TRADE;
        }
        return QUIZ_CFD_TRADE;
    }
}
