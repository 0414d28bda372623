/*
 * Holds the quiz session: the question list, one stored answer per question, the current step, the
 * quiz status and a compliance flag. Steps run from 0 through the question count, and the extra
 * last step is the results page. Step and answer changes are announced through dataChanged() under
 * two property names that view holders listen for. Of these fields, only the step is written into
 * the saved bundle.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestion;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.api.wrap.IntTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

public class QuizDataHolder extends DataHolder {

    /**
     * Question list whose items are read as QuizQuestion. It starts empty, so getViewsCount() is 1
     * before setQuiz().
     */
    private ListTO quizTO;
    /**
     * One IntTO per question holding the 1-based chosen answer position, where 0 means unanswered;
     * it stays null until setQuiz().
     */
    private ListTO answersList;
    protected int quizStep;
    private QuizStatusEnum quizStatus;
    private boolean isCompliant;

    public static final String QUIZ_PAGE_NUMBER_PROPERTY = "quiz_page_number_property";
    public static final String QUIZ_PAGE_UPDATED = "quiz_page_updated";

    private static final String QUIZ_TO_STEP = ".step";

    public QuizDataHolder(DXMarketApplication application) {
        super(application);
        this.quizTO = ListTO.EMPTY;
        // The initial status is taken from the user info held in the application registry.
        this.quizStatus = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getQuizStatus();
    }

    public ListTO getAnswers(int quizPage) {
        return ((QuizQuestion) quizTO.get(quizPage)).getAnswers();
    }

    public ListTO getAnswersList() {
        return answersList;
    }

    public String getQuestionText(int quizPage) {
        return ((QuizQuestion) quizTO.get(quizPage)).getText();
    }

    public QuizStatusEnum getQuizStatus() {
        return quizStatus;
    }

    public int getQuizStep() {
        return quizStep;
    }

    public int getStepAnswerValue() {
        // On the results step quizStep equals the answer count, so this returns 0 instead of
        // reading past the list.
        if (quizStep < answersList.size()) {
            return ((IntTO) answersList.get(quizStep)).getValue();
        }
        return 0;
    }

    public String getStepTitle() {
        // The results step has no question, so its title comes from the quiz status; a status
        // matched by none of the branches gives an empty title.
        if (quizStep == getViewsCount() - 1) {
            if (getQuizStatus().equals(QuizStatusEnum.INCOMPLETE)) {
                return getApp().getApplicationContext().getString(R.string.oX);
            } else if (getQuizStatus().equals(QuizStatusEnum.FAILED)) {
                return getApp().getApplicationContext().getString(R.string.sX);
            } else if (getQuizStatus().equals(QuizStatusEnum.COMPLETE)) {
                return getApp().getApplicationContext().getString(R.string.EX);
            } else {
                return "";
            }
        }
        return ((QuizQuestion) quizTO.get(quizStep)).getTitle();
    }

    public int getViewsCount() {
        return quizTO.size() + 1;
    }

    public void goToNextQuizStep() {
        setQuizStep(quizStep + 1);
    }

    /**
     * Returns false and fires no change event when already on the first step.
     */
    public boolean goToPreviousQuizStep() {
        if (quizStep == 0) {
            return false;
        } else {
            setQuizStep(quizStep - 1);
            return true;
        }
    }

    public boolean isCompliant() {
        return isCompliant;
    }

    @Override
    public void restore(Bundle data) {
        super.restore(data);
        // This class restores only the step from the bundle; questions, answers and status are not
        // among the keys it reads.
        quizStep = data.getInt(QUIZ_TO_STEP);
    }

    @Override
    public Bundle save() {
        Bundle data = super.save();
        data.putInt(QUIZ_TO_STEP, quizStep);
        return data;
    }

    public void setIsCompliant(boolean isCompliant) {
        this.isCompliant = isCompliant;
    }

    public void setQuiz(ListTO quiz) {
        // Resets to the first step by direct assignment, bypassing setQuizStep(), so no
        // page-change event fires here.
        this.quizStep = 0;
        this.quizTO = quiz;
        this.answersList = new ListTO(quiz.size());
        // The same IntTO with value 0 fills every slot. setQuizStepSelectedPosition() stores a new
        // IntTO instead of changing this one.
        IntTO defaultPosition = new IntTO();
        defaultPosition.setValue(0);
        for (int i = 0; i < quiz.size(); i++) {
            answersList.add(defaultPosition);
        }
    }

    public void setQuizStatus(QuizStatusEnum quizStatus) {
        this.quizStatus = quizStatus;
    }

    /**
     * Step changes made through here notify listeners with QUIZ_PAGE_NUMBER_PROPERTY.
     */
    protected void setQuizStep(int step) {
        this.quizStep = step;
        dataChanged(QUIZ_PAGE_NUMBER_PROPERTY);
    }

    /**
     * Records the answer for the current step, not for any page index. Callers pass a 1-based
     * position, or 0 to clear the answer.
     */
    public void setQuizStepSelectedPosition(int selectedPosition) {
        IntTO position = new IntTO();
        position.setValue(selectedPosition);
        answersList.set(quizStep, position);
        dataChanged(QUIZ_PAGE_UPDATED);
    }
}
