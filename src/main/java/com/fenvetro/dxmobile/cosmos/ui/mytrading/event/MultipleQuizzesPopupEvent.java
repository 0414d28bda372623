/*
 * Requests a multiple-quiz popup of a given MultiQuizPopupType, optionally with a score level and
 * an eligibility flag, and hands it to a Cosmos event processor. The popup type is final; the
 * other two fields keep their defaults unless the four-argument constructor sets them.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;

public class MultipleQuizzesPopupEvent extends AbstractUIEvent {

  public static String MULTIPLE_QUIZZES_ELIGIBLE = "multiple_quizzes_eligible";

  public static String SCORE_LEVEL = "score_level";

  public enum MultiQuizPopupType {
    COMPLETE_REGISTRATION,
    QUIZ_COMPLETED
  }

  private final MultiQuizPopupType popupType;

  /**
   * Remains NONE when the two-argument constructor is used.
   */
  private MarketsScoreLevelEnum scoreLevel = MarketsScoreLevelEnum.NONE;

  /**
   * Remains false unless the four-argument constructor passes true.
   */
  private boolean multipleQuizzesEligible = false;

  public MultipleQuizzesPopupEvent(Object source, MultiQuizPopupType popupType) {
    super(source);
    this.popupType = popupType;
  }

  /**
   * The score level is stored as given, so passing null replaces the NONE default and
   * getScoreLevel will return null.
   */
  public MultipleQuizzesPopupEvent(Object source, MultiQuizPopupType popupType, MarketsScoreLevelEnum scoreLevel, boolean multipleQuizzesEligible) {
    super(source);
    this.popupType = popupType;
    this.scoreLevel = scoreLevel;
    this.multipleQuizzesEligible = multipleQuizzesEligible;
  }

  public MultiQuizPopupType getPopupType() {
    return popupType;
  }

  public MarketsScoreLevelEnum getScoreLevel() {
    return scoreLevel;
  }

  public boolean isMultipleQuizzesEligible() {
    return multipleQuizzesEligible;
  }

  @Override
  public boolean processBy(UIEventProcessor processor) {
    // Returns false for any processor that is not a CosmosUIEventProcessor. Otherwise the result
    // of its process call is returned.
    return processor instanceof CosmosUIEventProcessor 
        && ((CosmosUIEventProcessor)processor).process(this);
  }
}
