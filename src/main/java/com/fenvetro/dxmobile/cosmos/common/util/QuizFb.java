/*
 * Holds a fixed, unmodifiable table from each answer constant of one registration question to a
 * text key string, plus the list of those constants in insertion order. Both are built once in the
 * static block and never change.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates string ids and logical constants (only those that are used)
 * for facebook field on registration
 * see also {@link QuizLeverageBehavior}
 */
public class QuizFb {
  
  public static final Map<MarketsQuestionFacebookEnum, String> QUIZ_FACEBOOK;
  
  public static final List<MarketsQuestionFacebookEnum> QUIZ_FACEBOOK_LIST;
  
  static {
    // Insertion order here is the order of the list below and of iteration over the map, since the
    // unmodifiable map wraps this LinkedHashMap directly.
    Map<MarketsQuestionFacebookEnum, String> quizFacebook = new LinkedHashMap<MarketsQuestionFacebookEnum, String>();

    quizFacebook.put(MarketsQuestionFacebookEnum.SELL_VIA_MARKETS, "quiz_fb_markets");
    quizFacebook.put(MarketsQuestionFacebookEnum.SELL_VIA_LONDON, "quiz_fb_question_field_london_p"); 
    quizFacebook.put(MarketsQuestionFacebookEnum.CAN_NOT_SELL, "quiz_fb_question_field_cannot");
    QUIZ_FACEBOOK = Collections.unmodifiableMap(quizFacebook);
    QUIZ_FACEBOOK_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionFacebookEnum>(quizFacebook.keySet()));
  }
  
}
