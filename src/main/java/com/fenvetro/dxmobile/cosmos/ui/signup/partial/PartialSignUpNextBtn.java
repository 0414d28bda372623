/*
 * Supplies the footer button behaviour for partial sign-up. The step counter and screen count come
 * from the PartialSignUpDataHolder. On the last step (step equals getViewsCount() - 1) the button
 * shows R.string.r40 and fires SignUpNextPressedEvent with true; on other steps it shows
 * R.string.t40 and fires it with false. Clicks fire nothing until setUIEventPerformer supplies a
 * performer.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent;
import com.ralmetro.android.R;

public class PartialSignUpNextBtn implements SignUpNextBtnInterface {
    private final CosmosApplication application;
    private final PartialSignUpDataHolder dataHolder;
	private UIEventPerformer performer;

    /**
     * Both listeners are built once in the constructor and reused across steps.
     */
    protected View.OnClickListener finishListener, nextListener;

	@Override
	public PartialSignUpDataHolder getDataHolder() {
		return dataHolder;
	}

	public PartialSignUpNextBtn(CosmosApplication application, PartialSignUpDataHolder dataHolder) {
        this.application = application;
        this.dataHolder = dataHolder;
        initListeners();
	}

	private void initListeners() {
        nextListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (performer != null) {
                    // The event source is this listener object, not the clicked view.
                    performer.fireEvent(new SignUpNextPressedEvent(this, false));
                }
            }
        };

        finishListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (performer != null) {
                    performer.fireEvent(new SignUpNextPressedEvent(this, true));
                }
            }
        };
    }

    @Override
    public void addNextButtonListener(View nextBtn) {
            // The choice is made when the listener is attached, so it must be attached again after
            // the step changes. Example: with 3 screens, step 2 gets the finish listener and steps
            // 0 and 1 get the next listener.
            if (dataHolder.getSignUpStep() == dataHolder.getViewsCount() - 1) {
                nextBtn.setOnClickListener(finishListener);
            }
            else {
                nextBtn.setOnClickListener(nextListener);
            }
    }

    @Override
    public String getFooterButtonTitle() {
        if (dataHolder.getSignUpStep() == dataHolder.getViewsCount() - 1) {
            return application.getString(R.string.r40);
        }
        else {
            return application.getString(R.string.t40);
        }
    }

	@Override
	public void setUIEventPerformer(UIEventPerformer performer) {
		this.performer = performer;
	}
}
