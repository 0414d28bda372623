/*
 * Binds one selectable leverage row: its value text, its enabled, clickable and selected state,
 * its click handler and a localized sample sentence. bind runs baseBind, then bindLeverageValue,
 * then bindLeverageSample, and subclasses change the result by overriding the later hooks. The
 * sample uses the non-eligible template when the item's sample multiplier equals the integer
 * resource R.integer.f, and the eligible template otherwise. Both templates are filled with the
 * currency sign joined to the multiplier and to ratio times multiplier.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.ralmetro.android.R;

import java.util.IllegalFormatConversionException;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public class SettingsLeverageItemViewHolder extends LeverageItemViewHolder {
    private final View container;
    private final TextView leverageLevelTextView;
    private final TextView leverageLevelDescriptionTextView;

    private final BaseAnalyticsManager baseAnalyticsManager;

    public SettingsLeverageItemViewHolder(View itemView, BaseAnalyticsManager baseAnalyticsManager) {
        super(itemView);
        container = itemView;
        leverageLevelTextView = itemView.findViewById(R.id.jj);
        leverageLevelDescriptionTextView = itemView.findViewById(R.id.ej);
        this.baseAnalyticsManager = baseAnalyticsManager;
    }

    /**
     * Multiplication binds tighter than string concatenation, so ratio times multiplier is
     * computed first; for example sign "$", multiplier 100 and ratio 30 give the arguments "$100"
     * and "$3000".
     */
    private String buildEligibleSample(LeverageItemWrapper item) {
        CosmosApplication application = (CosmosApplication) getContext().getApplicationContext();
        return application.
                getLocalizationManager().getText(
                        R.string.tE,
                        new String[]{
                                item.getCurrencySign()
                                        + item.getSampleMultiplier(),
                                item.getCurrencySign() + item.getItem().getRatio() * item.getSampleMultiplier()
                        }
                );

    }

    private String buildNonEligibleSample(LeverageItemWrapper item) {
        // All three arguments start empty, so if the exception fires partway, later arguments stay
        // empty and the template is still filled.
        String parameterLeverage = "";
        String firstMultiplier = "";
        String secondMultiplier = "";
        try {
            parameterLeverage = item.getItem().getValue();
            firstMultiplier = item.getCurrencySign() + item.getSampleMultiplier();
            secondMultiplier = item.getCurrencySign() + item.getItem().getRatio() * item.getSampleMultiplier();

        } catch (IllegalFormatConversionException e) {
            String snackBarBeforeParameterLeverage = getContext().getString(R.string.Y30);
            String snackBarBeforeFirstMultiplier = getContext().getString(R.string.Z30);
            String snackBarBeforeSecondMultiplier = getContext().getString(R.string.a40);
            // The analytics message joins localized labels with the same values the try block was
            // computing.
            baseAnalyticsManager.trackEvent(
                    OldKibanaEventUtilKt.createNamedEvent(
                            getContext().getString(R.string.JN),
                            SettingsLeverageItemViewHolder.class.getSimpleName(),
                            snackBarBeforeParameterLeverage +
                                    item.getItem().getValue() +
                                    snackBarBeforeFirstMultiplier +
                                    item.getCurrencySign() + item.getSampleMultiplier() +
                                    snackBarBeforeSecondMultiplier +
                                    item.getCurrencySign() + item.getItem().getRatio() * item.getSampleMultiplier(),
                            null)
            );
        }

        CosmosApplication application = (CosmosApplication) getContext().getApplicationContext();

        return application.
                getLocalizationManager().
                getText(
                        R.string.uE, new String[]{
                                parameterLeverage,
                                firstMultiplier,
                                secondMultiplier
                        }
                );
    }

    /**
     * A modifiable item mirrors its enabled flag onto the container and both texts and shows its
     * selection state. A non-modifiable item only disables the container, and its other flags keep
     * the values from an earlier binding of this recycled view.
     */
    private void updateContainerState(LeverageItemWrapper item, int position) {
        if (item.isModifiable()) {
            container.setEnabled(item.getItem().isEnabled());
            container.setClickable(item.getItem().isEnabled());
            leverageLevelTextView.setEnabled(item.getItem().isEnabled());
            // The description view is null-checked here, but bindLeverageSample uses it without a
            // check.
            if (leverageLevelDescriptionTextView != null) {
                leverageLevelDescriptionTextView.setEnabled(item.getItem().isEnabled());
            }
            container.setSelected(item.isSelected());

        } else {
            container.setEnabled(false);
        }
    }

    protected void baseBind(LeverageItemWrapper item, int position) {
        updateContainerState(item, position);
        // Only modifiable, enabled, non-active items react to taps; every other case clears the
        // listener so a recycled view does not keep a handler from a previous item.
        if (item.isModifiable() && item.getItem().isEnabled() && !item.getItem().isActive()) {
            container.setOnClickListener(
                    v -> {
                        // The listener is looked up at click time, so one set after binding is
                        // still used; item and position are the values captured at this bind.
                        if (getOnLeverageItemClickListener() != null) {
                            getOnLeverageItemClickListener().onLeverageItemClicked(v, item, position);
                        }
                    }
            );
        } else {
            container.setOnClickListener(null);
        }
    }

    @Override
    public void bind(LeverageItemWrapper item, int position) {
        baseBind(item, position);
        bindLeverageValue(item);
        bindLeverageSample(item);
    }

    protected void bindLeverageSample(LeverageItemWrapper item) {
        String sample;
        // The multiplier is compared with the integer resource R.integer.f to decide which
        // template applies.
        if (item.getSampleMultiplier() == getContext().getResources().getInteger(R.integer.f)) {
            sample = buildNonEligibleSample(item);
        } else {
            sample = buildEligibleSample(item);
        }
        leverageLevelDescriptionTextView.setText(
                Utils.fromHtml(sample)
        );
    }

    protected void bindLeverageValue(LeverageItemWrapper item) {
        // Shows the item's value string as the leverage label.
        leverageLevelTextView.setText(
                item.getItem().getValue()
        );
    }
}
