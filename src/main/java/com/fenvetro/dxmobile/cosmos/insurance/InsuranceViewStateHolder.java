/*
 * Base for insurance banners. The constructor replaces the container's children with the layout
 * from getLayoutId, binds the body text and icon views in initView, and gets the analytics manager
 * used for question-mark events. Subclasses supply the layout and updateView. With a null
 * container, nothing is inflated or bound.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public abstract class InsuranceViewStateHolder {
    protected final LinearLayout container;
    protected final BaseAnalyticsManager eventManager;

    protected ProtectedOrder currentOrder;

    protected TextView mBodyTV;
    protected final Context context;
    private final CosmosApplication app;
    protected ImageView mIcon;

    public InsuranceViewStateHolder(LinearLayout container, Context context, CosmosApplication app) {
        this.container = container;
        this.context = context;
        this.app = app;
        this.eventManager = app.getVendorFactory().getBaseAnalyticsManager();

        // getLayoutId and initView are called here before a subclass's constructor body has run,
        // so overrides must not rely on subclass fields set there.
        if (container != null) {
            fillContainer();
            initView();
        }
    }

    private void fillContainer() {
        container.removeAllViews();
        container.addView(getView());
    }

    private View getView() {
        return LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    protected abstract int getLayoutId();

    protected CosmosApplication getApp() {
        return app;
    }

    protected void initView() {
        mBodyTV = container.findViewById(R.id.zd);
        mIcon = container.findViewById(R.id.Ad);
    }

    protected void questionMarkClicked(String... additionalProperties) {
        // Sends a category event with three fixed string resources plus the caller's properties;
        // List.of rejects null elements, so a null property throws.
        eventManager.trackEvent(
                OldKibanaEventUtilKt.createCategoryEvent(
                        R.string.Wd0,
                        R.string.nP,
                        R.string.j2,
                        List.of(additionalProperties)
                ));
    }

    protected abstract void updateView();

    protected void updateViewText(TextView view, String text) {
        // Null views are skipped, and the text is parsed as HTML before it is set.
        if (view != null) {
            view.setText(Utils.fromHtml(text));
        }
    }
}
