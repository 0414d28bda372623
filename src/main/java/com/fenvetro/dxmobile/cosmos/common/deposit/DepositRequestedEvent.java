/*
 * List-click event for first-deposit bonus items that also carries an optional url, an amount
 * string and a flag for showing the first-deposit table. Every public constructor funnels into the
 * private one, filling unset fields with no bonus, a null url, a false flag and an empty amount.
 * processBy routes the event only to a MarketsUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.common.deposit;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;

public class DepositRequestedEvent extends GenericListView.UIListClickedEvent<FirstDepositBonusTO> {
    private final String url;
    private final boolean showFirstDepositTable;
    private final String amount;

    public DepositRequestedEvent(Object source) {
        this(source, null, null, false, "");
    }

    public DepositRequestedEvent(Object source, boolean showFirstDepositTable) {
        this(source, null, null, showFirstDepositTable, "");
    }

    public DepositRequestedEvent(Object source, String url, String amount) {
        this(source, null, url, false, amount);
    }

    public DepositRequestedEvent(Object source, String url) {
        this(source, null, url, false, "");
    }

    public DepositRequestedEvent(Object source, FirstDepositBonusTO bonus, String url) {
        this(source, bonus, url, false, "");
    }

    /**
     * The bonus becomes the clicked item of the parent list event, and only the (source, bonus,
     * url) constructor supplies one. Example: new DepositRequestedEvent(src, "u") yields bonus
     * null, url "u", flag false and amount "". getAmount returns null only if a caller passes null
     * to the three-argument constructor.
     */
    private DepositRequestedEvent(Object source, FirstDepositBonusTO bonus, String url, boolean showFirstDepositTable, String amount) {
        super(source, bonus);
        this.url = url;
        this.showFirstDepositTable = showFirstDepositTable;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowFirstDepositTable() {
        return showFirstDepositTable;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }

}
