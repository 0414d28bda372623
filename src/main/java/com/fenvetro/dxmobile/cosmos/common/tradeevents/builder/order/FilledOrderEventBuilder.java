/*
 * Extends the default order line for filled orders with a trade-guard status line taken from the
 * order's insurance state. Only writeDefault is overridden, so the open-position layouts and the
 * SB templates come out the same as in the parent.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order;

import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStateTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStatusEnum;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProvider;

/**
 * Message builder for processing filled order events.
 */

public class FilledOrderEventBuilder extends DefaultOrderEventBuilder {

    public FilledOrderEventBuilder(CosmosApplication cosmosApplication, OrderEventTO event, NotificationEventTO notificationEvent, EventStringProvider provider) {
        super(cosmosApplication, event, notificationEvent, provider);
    }

    @Override
    protected void writeDefault(CharSequenceBuilder sb) {
        // The insurance text goes after the position code, so the parent line must be finished
        // first.
        super.writeDefault(sb);
        writeInsurance(sb);
    }

    protected void writeInsurance(CharSequenceBuilder sb) {
        InsuranceStateTO insuranceState = event.getOrder().getInsuranceState();
        // The shared EMPTY instance is matched by identity, and an UNKNOWN status also writes
        // nothing, not even the line-break marker. The insurance state is dereferenced here, so it
        // must be non-null.
        if (insuranceState == InsuranceStateTO.EMPTY || insuranceState.getStatus() == InsuranceStatusEnum.UNKNOWN) {
            return;
        }
        // Each of the five listed statuses maps to one provider text; any other status leaves only
        // the line-break marker.
        sb.append("<BR>");
        if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_OPEN) {
            sb.append(provider.getTradeGuardOpen());
        } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_OPEN_ERROR) {
            sb.append(provider.getTradeGuardOpenError());
        } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_EXPIRED) {
            sb.append(provider.getTradeGuardCloseExpired());
        } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_WITH_PROFIT) {
            sb.append(provider.getTradeGuardCloseWithProfit());
        } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_WITH_LOSS) {
            sb.append(provider.getTradeGuardCloseWithLoss());
        }
    }
}
