/*
 * A sign-up variant of the settings leverage row that adds a question-mark button and a "most
 * popular" badge and writes no sample sentence. bind runs the parent's state, click and value
 * binding, then wires the question mark and sets the badge. The question-mark listener is only
 * stored here and read when the button is tapped.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders;

import android.view.View;

import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnQuestionMarkClickListener;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;

public class SignUpLeverageItemViewHolder extends SettingsLeverageItemViewHolder {
    private final View leverageQuestionMark;
    private final View mostPopularBadge;

    private OnQuestionMarkClickListener questionMarkClickListener;

    public SignUpLeverageItemViewHolder(View itemView, BaseAnalyticsManager baseAnalyticsManager) {
        super(itemView, baseAnalyticsManager);
        leverageQuestionMark = itemView.findViewById(R.id.ij);
        mostPopularBadge = itemView.findViewById(R.id.hj);
    }

    private void bindMostPopularBadge(LeverageItemWrapper item) {
        // The badge is shown only when the item's ratio equals the integer resource R.integer.g;
        // otherwise its height is set from R.dimen.b0 and it is hidden with GONE.
        if (item.getItem().getRatio() == getContext().getResources().getInteger(R.integer.g)) {
            mostPopularBadge.setVisibility(View.VISIBLE);
        } else {
            mostPopularBadge.getLayoutParams().height =
                    getContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.b0);
            mostPopularBadge.setVisibility(View.GONE);
        }
    }

    private void bindQuestionMark(LeverageItemWrapper item) {
        // The question-mark view may be missing from the layout, in which case nothing is wired.
        if (leverageQuestionMark != null) {
            leverageQuestionMark.setOnClickListener(
                    v -> handleQuestionMarkClick(item, v)
            );
        }
    }

    private void handleQuestionMarkClick(LeverageItemWrapper item, View view) {
        // Taps do nothing while no listener is set; otherwise the item's value string and ratio
        // are passed along with the tapped view.
        if (questionMarkClickListener != null) {
            String leverageValue = item.getItem().getValue();
            long leverageRatio = item.getItem().getRatio();
            questionMarkClickListener.onQuestionMarkClick(view, leverageValue, leverageRatio);
        }
    }

    @Override
    public void bind(LeverageItemWrapper item, int position) {
        super.bind(item, position);
        bindQuestionMark(item);
        bindMostPopularBadge(item);
    }

    /**
     * Left empty, so the description view keeps whatever text the layout or an earlier binding put
     * there.
     */
    @Override
    protected void bindLeverageSample(LeverageItemWrapper item) {
    }

    public void setQuestionMarkClickListener(OnQuestionMarkClickListener listener) {
        this.questionMarkClickListener = listener;
    }
}
