/*
 * Static helpers for leverage lists and links. They find the largest leverage ratio in a ListTO,
 * either as the entry's ratio or value or as a bare long, turn two resource strings inside a
 * TextView into clickable links backed by LinksProvider URLs, and open a URL with an ACTION_VIEW
 * intent.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.client.link.LinksProvider;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

import java.util.Collections;
import java.util.Comparator;

public class LeverageUtils {
    /**
     * Long.compare orders the entries by ratio without the overflow that subtracting two longs
     * could cause.
     */
    private static final Comparator<LeverageItemTO> leverageComparator = (o1, o2) -> Long.compare(o1.getRatio(), o2.getRatio());

    public static String getMaxLeverageRatio(ListTO leverages) {
        // Collections.max throws NoSuchElementException on an empty list. For ratios 50, 200 and
        // 100 the result is "200".
        LeverageItemTO max = Collections.max(leverages, leverageComparator);
        return String.valueOf(max.getRatio());
    }

    public static String getMaxLeverageValue(ListTO leverages) {
        LeverageItemTO max = Collections.max(leverages, leverageComparator);
        return max.getValue();
    }

    /**
     * The search starts from 0 instead of throwing, so an empty list, or one with only
     * non-positive ratios, returns 0. Ratios 30 and 500 give 500.
     */
    public static long getMaxRatio(ListTO leverages) {
        long ratio = 0;
        for (int i = 0; i < leverages.size(); i++) {
            long currentLevRatio = ((LeverageItemTO) leverages.get(i)).getRatio();
            if (currentLevRatio > ratio) {
                ratio = currentLevRatio;
            }
        }
        return ratio;
    }

    public static void initLeverageLinks(TextView tv, Context context, LinksProvider provider) {
        // Each LinksProvider getter runs inside its lambda, so the URL is fetched when the text is
        // clicked rather than when the link is set up.
        TextViewUtil.initClickableText(tv, context.getString(R.string.i0), view ->
                openLink(provider.getLeverageBenefitsAndRisk(), context));

        TextViewUtil.initClickableText(tv, context.getString(R.string.p0), view ->
                openLink(provider.getLeverageProfilesPerInstrument(), context));
    }

    public static void openLink(String url, Context context) {
        // An empty URL, as TextUtils.isEmpty judges it, makes the click do nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app can handle the view
        // intent.
        context.startActivity(browserIntent);
    }
}
