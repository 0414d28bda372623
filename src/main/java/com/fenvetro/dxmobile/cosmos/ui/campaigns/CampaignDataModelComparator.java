/*
 * Orders campaigns by priority, highest first, and then by campaign start date, earliest first.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns;

import com.fenvetro.dxmobile.cosmos.ui.campaigns.model.CampaignDataModel;

import java.util.Comparator;

public class CampaignDataModelComparator implements Comparator<CampaignDataModel> {
    @Override
    public int compare(CampaignDataModel campaignDataModel, CampaignDataModel t1) {
        // Arguments are swapped for priority to get descending order: priorities 5 and 2 give a
        // negative result, so 5 sorts first.
        int comparedPriority = Integer.valueOf(t1.getPriority()).compareTo(Integer.valueOf(campaignDataModel.getPriority()));
        if (comparedPriority != 0) {
            return comparedPriority;
        } else {
            // On equal priority, start dates compare in ascending order, so an earlier start sorts
            // first.
            return Long.valueOf(campaignDataModel.getCampaignStartDate()).compareTo(Long.valueOf(t1.getCampaignStartDate()));
        }

    }
}
