/*
 * Holds the state of one questionnaire session. That state is a stack of visited pages whose last
 * entry is the current page, answers keyed by question key, the validators registered by the shown
 * fields, and settings such as type, active quiz name and back-button state. Moving forward pushes
 * a page and moving back pops it and drops its answers; both reset validators and broadcast
 * UPDATE_PAGE through dataChanged so listeners redraw. validate runs every registered validator,
 * remembers the first failing one and broadcasts SCROLL so the screen can bring it into view.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.PageTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class QuestionnaireDataHolder extends DataHolder {
    /**
     * Data names passed to dataChanged; listeners compare event names against these two constants.
     */
    public static final String UPDATE_PAGE = "UPDATE_PAGE";
    public static final String SCROLL = "SCROLL";

    /**
     * Stays UNKNOWN until setType is called; clear does not reset it.
     */
    private QuestionnaireTypeEnum type = QuestionnaireTypeEnum.UNKNOWN;
    private String activeQuiz;
    private boolean prevStepBtnEnabled = true;

    /**
     * Used as a stack: pages.getLast() is the current page and earlier entries are the way back.
     */
    private final LinkedList<PageTO> pages = new LinkedList<>();
    /**
     * Insertion order decides which failing field validate reports first; adding the same
     * container twice keeps one entry.
     */
    private final Set<FieldValueContainer> validationContainers = new LinkedHashSet<>();
    /**
     * One answer per question key; a later setAnswer or updateAnswers replaces earlier values.
     */
    private final Map<String, AnswerTO> answers = new HashMap<>();
    /**
     * Set only by validate; null when nothing failed, after clear, or when no failing container is
     * a BaseFieldValueContainer.
     */
    private BaseFieldValueContainer firstErrorContainer;

    @Override
    public CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public QuestionnaireDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void addValidationListener(String tag, FieldValueContainer container) {
        validationContainers.add(container);
    }

    public void changePrevBtnState(boolean isBlocked) {
        this.prevStepBtnEnabled = isBlocked;
    }

    @Override
    public void clear() {
        pages.clear();
        answers.clear();
        // clear leaves type, activeQuiz and the back-button flag untouched.
        removePageValidationListeners();
        firstErrorContainer = null;
    }

    public String getActiveQuiz() {
        return activeQuiz;
    }

    public AnswerTO getAnswer(String key) {
        AnswerTO answer = answers.get(key);
        // Returns AnswerTO.EMPTY rather than null, so callers can read any key without a null
        // check.
        return answer == null ? AnswerTO.EMPTY : answer;
    }

    public MapTO getAnswers() {
        MapTO map = new MapTO();
        for (String key : answers.keySet()) {
            map.put(key, answers.get(key));
        }
        // With no answers, the shared MapTO.EMPTY is returned instead of the freshly built map.
        return answers.size() == 0 ? MapTO.EMPTY : map;
    }

    public PageTO getCurrentPage() {
        // PageTO.EMPTY stands in before any page has been pushed.
        if (pages.isEmpty()) return PageTO.EMPTY;
        return pages.getLast();
    }

    public BaseFieldValueContainer getFirstErrorContainer() {
        return firstErrorContainer;
    }

    public String getPageKey() {
        // An empty key is returned before the first page arrives.
        if (pages.size() == 0) return "";
        return getCurrentPage().getTitleInfo().getKey();
    }

    public QuestionnaireTypeEnum getType() {
        return type;
    }

    public String getTypeText() {
        // For example, MULTIPLE_QUIZZES becomes "multiple_quizzes".
        return type.name().toLowerCase();
    }

    public boolean isPrevStepBtnEnabled() {
        return prevStepBtnEnabled;
    }

    public void removePageAnswers() {
        // Reads getCurrentPage, so it must run before the page is popped; it removes exactly the
        // keys of the questions on that page.
        for (int i = 0; i < getCurrentPage().getQuestions().size(); i++) {
            QuestionTO question = (QuestionTO) getCurrentPage().getQuestions().get(i);
            answers.remove(question.getTitleInfo().getKey());
        }
    }

    public void removePageValidationListeners() {
        validationContainers.clear();
    }

    public void removeValidationListener(FieldValueContainer container) {
        validationContainers.remove(container);
    }

    public void setActiveQuiz(String activeQuiz) {
        this.activeQuiz = activeQuiz;
    }

    public void setAnswer(String key, AnswerTO answer) {
        this.answers.put(key, answer);
    }

    public void setType(QuestionnaireTypeEnum qt) {
        this.type = qt;
    }

    public void updateAnswers(MapTO answers) {
        // Replaces all answers; keys and values are cast to String and AnswerTO.
        this.answers.clear();
        for (Object key : answers.keySet()) {
            this.answers.put((String) key, (AnswerTO) answers.get(key));
        }
    }

    public void updateNextPage(PageTO page) {
        // Validators of the page being left are dropped before the new page is shown, so the new
        // page's fields register their own.
        removePageValidationListeners();
        pages.add(page);
        dataChanged(this, UPDATE_PAGE);
    }

    public boolean updatePreviousPage() {
        // The first page is never popped; false tells the caller there was no previous step.
        if (pages.isEmpty() || pages.size() == 1) {
            return false;
        }
        removePageValidationListeners();
        // Answers for the page being left are removed while it is still the current page, then it
        // is popped.
        removePageAnswers();
        pages.removeLast();
        dataChanged(this, UPDATE_PAGE);
        return true;
    }

    public Boolean validate() {
        boolean allValid = true;
        // Reset so an error from an earlier run is never reported again.
        firstErrorContainer = null;
        if (validationContainers != null) {
            for (FieldValueContainer container: validationContainers) {
                boolean valid = container.validate();
                // Validation continues past a failure, so every field runs its check and can show
                // its own error.
                allValid &= valid;
                // At most one SCROLL per call. For example, with three containers where the second
                // and third fail, the result is false, firstErrorContainer is the second
                // container, and one SCROLL is fired. A failing container that is not a
                // BaseFieldValueContainer lowers the result but is never scrolled to.
                if (!valid && firstErrorContainer == null && container instanceof BaseFieldValueContainer) {
                    firstErrorContainer = (BaseFieldValueContainer) container;
                    dataChanged(this, SCROLL);
                }
            }
        }
        return allValid;
    }
}
