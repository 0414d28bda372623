/*
 * Shows the appropriateness quiz with no fixed action bar title; QuizViewController builds the
 * screen.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.quiz.QuizViewController;

/**
 * Appropriateness quiz. Its controller closes it under this class's name.
 */
public class CosmosQuizFragment extends ViewControllerFragment {

    /**
     * Zero means no fixed title resource.
     */
    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected ViewController newViewController() {
        return new QuizViewController(getActivity());
    }
}
