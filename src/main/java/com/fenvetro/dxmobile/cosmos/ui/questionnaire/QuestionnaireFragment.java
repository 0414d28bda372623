/*
 * Hosts the questionnaire screen: it creates a QuestionnaireViewController, chooses its title from
 * the questionnaire type, and closes itself when a MarketsCloseScreenEvent arrives. While its view
 * exists, the window uses resize mode for the soft keyboard, and pan mode is restored when the
 * view is destroyed. It reads the shared questionnaire data holder through DataHolderHelper both
 * for the title and to hide the back button when the holder disables the previous step.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class QuestionnaireFragment extends ViewControllerFragment {
    /**
     * Turns a close-screen request into a CloseFragmentEvent for this fragment; returning true
     * marks the event as handled.
     */
    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(MarketsCloseScreenEvent event) {
            getPerformer().fireEvent(new CloseFragmentEvent(QuestionnaireFragment.this, true));
            return true;
        }
    };

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected int getActionBarTitleId() {
        // No title resource is given here; the title is set from getTitle in onResume instead.
        return 0;
    }

    @Override
    public String getTitle() {
        // A multiple-quizzes session gets its own title string; every other type shares the second
        // one.
        if (DataHolderHelper.Companion.getOrCreateQuestionnaireDataHolder(getApp()).getType() == QuestionnaireTypeEnum.MULTIPLE_QUIZZES) {
            return getApp().getLocalizationManager().getText(R.string.sJ);
        }
        return getApp().getLocalizationManager().getText(R.string.D);
    }

    @Override
    protected ViewController newViewController() {
        return new QuestionnaireViewController(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Resize mode shrinks the window above the keyboard so the focused question fields stay
        // reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores pan mode so screens shown after this one are not left in resize mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // This fragment's processor gets the first chance; unhandled events fall through to the
        // base class.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow goes through the activity's back handling, the same as the
            // system back key.
            getActivity().onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the title follows the holder's current type.
        getActivity().setTitle(getTitle());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back button is hidden whenever the holder's previous-step flag is false.
        if (!DataHolderHelper.Companion.getOrCreateQuestionnaireDataHolder(getApp()).isPrevStepBtnEnabled()) {
            hideBackButton();
        }
    }
}
