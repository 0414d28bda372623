/*
 * Shows a per-instrument insurance banner whose look follows the offer passed to
 * setInsuranceOffer. A missing container, a missing offer or the EMPTY offer hides the banner; an
 * active or inactive offer selects the text, background colour and icon. updateView redraws only
 * when the derived state differs from the last one applied. The question-mark button opens a tip
 * with the offer's insurance time and sends an analytics event carrying the instrument symbol.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fullstory.FS;
import com.ralmetro.android.R;

public class InstrumentInsuranceViewStateStateHolder extends InsuranceViewStateHolder {
    private InstrumentInsuranceOfferTO insuranceOffer;
    /**
     * The last state drawn; it starts null, so the first updateView always applies a state.
     */
    private InstrumentInsuranceViewStateStateHolder.State mState;
    private ImageView mQuestionMark;
    private View.OnClickListener mQuestionMarkClickListener;

    public InstrumentInsuranceViewStateStateHolder(LinearLayout container, Context context, CosmosApplication app) {
        super(container, context, app);
    }

    private InstrumentInsuranceViewStateStateHolder.State determineState() {
        if (isUndefined()) {
            return InstrumentInsuranceViewStateStateHolder.State.UNDEFINED;
        } else {
            return isInsuranceActive() ? InstrumentInsuranceViewStateStateHolder.State.ACTIVE : InstrumentInsuranceViewStateStateHolder.State.INACTIVE;
        }
    }

    private boolean isInsuranceActive() {
        return insuranceOffer.isActive();
    }

    private void updateUndefined() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w9;
    }

    /**
     * Created once and reused for both states; the tip reads insuranceOffer at click time, so a
     * newer offer with the same state still shows its own insurance time.
     */
    public View.OnClickListener getQuestionMarkClickListener() {
        if (mQuestionMarkClickListener == null) {
            mQuestionMarkClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tipMessageText = context.getString(R.string.mc0
                            , String.valueOf(insuranceOffer.getInsuranceTime()));
                    getApp().getVendorFactory().newDefaultMessageDisplayer(
                            context).showMessage(Utils.fromHtml(tipMessageText));
                    questionMarkClicked();
                }
            };
        }
        return mQuestionMarkClickListener;
    }

    @Override
    protected void initView() {
        super.initView();

        // Runs from the base constructor before this class's constructor body; the field must keep
        // no initializer, or Java would reset it to that value after super returns.
        mQuestionMark = container.findViewById(R.id.hr);
    }

    /**
     * The null checks come before equals, and any one of the three conditions makes the state
     * UNDEFINED.
     */
    public boolean isUndefined() {
        return container == null || insuranceOffer == null
                || InstrumentInsuranceOfferTO.EMPTY.equals(insuranceOffer);
    }

    @Override
    protected void questionMarkClicked(String... additionalProperties) {
        // Builds its own two analytics properties, formatted strings from the offer's symbol and
        // from a fixed resource, and passes those instead of the arguments given.
        String symbol = context.getString(R.string.D9, insuranceOffer.getSymbol());
        String cfdName = context.getString(R.string.G9, context.getString(R.string.Zp));
        super.questionMarkClicked(symbol, cfdName);
    }

    public void setInsuranceOffer(InstrumentInsuranceOfferTO insuranceOffer) {
        this.insuranceOffer = insuranceOffer;
        updateView();
    }

    protected void updateActive() {
        container.setVisibility(View.VISIBLE);
        updateViewText(mBodyTV, context.getString(R.string.jc0));
        mBodyTV.setBackgroundResource(R.color.Z1);

        FS.Resources_setImageResource(mIcon, R.drawable.Jf);
        mQuestionMark.setOnClickListener(getQuestionMarkClickListener());
    }

    protected void updateInactive() {
        container.setVisibility(View.VISIBLE);
        updateViewText(mBodyTV, context.getString(R.string.kP));
        mBodyTV.setBackgroundResource(R.color.Y1);

        FS.Resources_setImageResource(mIcon, R.drawable.Hf);
        mQuestionMark.setOnClickListener(getQuestionMarkClickListener());
    }

    @Override
    protected void updateView() {
        InstrumentInsuranceViewStateStateHolder.State state = determineState();
        // An unchanged state skips redrawing; for example, repeated ACTIVE offers leave the views
        // as they are. UNDEFINED only hides the container, so returning to ACTIVE or INACTIVE sets
        // it visible again.
        if (state != mState) {
            switch (state) {
                case ACTIVE:
                    updateActive();
                    break;
                case UNDEFINED:
                    updateUndefined();
                    break;
                case INACTIVE:
                    updateInactive();
                    break;
            }
            mState = state;
        }
    }

    private enum State {
        UNDEFINED,
        ACTIVE,
        INACTIVE
    }
}
