package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * <code>WithdrawalHistoryDataHolder</code> is data holder for the "manage withdrawal history" scenario
 */
public class WithdrawalHistoryDataHolder extends DataHolder {

    // Withdrawal history list default period date purposes:
    private static final Long PERIOD_BEGIN_DEFAULT = 0L;  // beginning of time
    /**
     * Together with 0L this covers every non-negative Long, so by default no withdrawal is left
     * out by date.
     */
    private static final Long PERIOD_END_DEFAULT = Long.MAX_VALUE;

    /**
     * The boxed Long lets setDateFrom and setDateTo store null, so readers of the getters must
     * allow for it.
     */
    private Long dateFrom = PERIOD_BEGIN_DEFAULT;  // display withdrawals which were made after this date
    private Long dateTo = PERIOD_END_DEFAULT;  // display withdrawals which were made before this date

    private WithdrawalStatus filterStatus = WithdrawalStatus.UNDEFINED;  // display withdrawals with this status only

    public WithdrawalHistoryDataHolder(DXMarketApplication application) {
        super(application);
    }


    /* Clear up all data forgetting the past */
    @Override
    public void clear() {
        // This restores the same values as the field initializers, so a cleared holder matches a
        // newly built one.
        dateFrom = PERIOD_BEGIN_DEFAULT;
        dateTo = PERIOD_END_DEFAULT;
        filterStatus = WithdrawalStatus.UNDEFINED;
    }

    /////////////////////////////////////////////
    // Getters and setters
    /////////////////////////////////////////////

    public Long getDateFrom() {
        return dateFrom;
    }

    public Long getDateTo() {
        return dateTo;
    }

    public WithdrawalStatus getFilterStatus() {
        return filterStatus;
    }

    public void setDateFrom(Long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(Long dateTo) {
        this.dateTo = dateTo;
    }

    public void setFilterStatus(WithdrawalStatus filterStatus) {
        this.filterStatus = filterStatus;
    }
}
