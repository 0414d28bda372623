/*
 * Holds one unmodifiable map from each TradeQuiz2AnswerEnum constant to a text key string, and a
 * list of the constants in insertion order, both fixed at class load.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;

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
public class QuizFbCfd {
  
  public static final Map<TradeQuiz2AnswerEnum, String> QUIZ_FACEBOOK;
  
  public static final List<TradeQuiz2AnswerEnum> QUIZ_FACEBOOK_LIST;
  
  static {
    Map<TradeQuiz2AnswerEnum, String> quizFacebook = new LinkedHashMap<TradeQuiz2AnswerEnum, String>();

    quizFacebook.put(TradeQuiz2AnswerEnum.Q2_ANSWER1, "quiz_2_q2_answer1");
    // The second and third answers reuse the same key strings as two answers in QuizFb, so
    // changing the text behind such a key affects both questions.
    quizFacebook.put(TradeQuiz2AnswerEnum.Q2_ANSWER2, "quiz_fb_question_field_london_p"); 
    quizFacebook.put(TradeQuiz2AnswerEnum.Q2_ANSWER3, "quiz_fb_question_field_cannot");
    QUIZ_FACEBOOK = Collections.unmodifiableMap(quizFacebook);

    QUIZ_FACEBOOK_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz2AnswerEnum>(quizFacebook.keySet()));
  }
  
}
