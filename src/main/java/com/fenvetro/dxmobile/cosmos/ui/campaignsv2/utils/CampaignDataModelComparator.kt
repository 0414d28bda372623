package com.fenvetro.dxmobile.cosmos.ui.campaignsv2.utils

import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model.CampaignDataModel

/**
 * Comparator for campaigns.<br />
 * * Prioritize by campaign priority (higher first)<br />
 * * Then by campaign start date (earlier first)
 */
class CampaignDataModelComparator : Comparator<CampaignDataModel> {
    override fun compare(
        campaignDataModel1: CampaignDataModel,
        campaignDataModel2: CampaignDataModel
    ): Int {
        // The arguments are swapped so higher priority sorts first. Priorities 5 and 2 give a
        // negative result, so the 5 is placed earlier.
        val campaignsPriorityByType = campaignDataModel2.priority.compareTo(campaignDataModel1.priority)
        // Only on equal priority does the start date decide, in ascending order.
        if (campaignsPriorityByType == 0){
            return@compare campaignDataModel1.campaignStartDate.compareTo(campaignDataModel2.campaignStartDate)
        }
        return@compare campaignsPriorityByType
    }
}
