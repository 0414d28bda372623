/*
 * Tracks arbitrary objects that forbid full-screen chart mode. isAllowFullScreen reports true only
 * when the system allows accelerometer rotation and no blocker is registered.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.Utils;

import java.util.HashSet;
import java.util.Set;

public class FullscreenChartDataHolder extends DataHolder {

    /**
     * A HashSet holds one entry per equal object, so a blocker added twice is cleared by a single
     * removal.
     */
    private final Set<Object> fullScreenBlockers = new HashSet<>();

    public FullscreenChartDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void addFullScreenBlocker(Object o) {
        fullScreenBlockers.add(o);
    }

    public boolean hasFullScreenBlocker(Object o) {
        return fullScreenBlockers.contains(o);
    }

    public boolean isAllowFullScreen() {
        return Utils.isAccelerometerRotationAllowed(getApp()) && fullScreenBlockers.isEmpty();
    }

    public void removeFullScreenBlocker(Object o) {
        fullScreenBlockers.remove(o);
    }

    /**
     * The dismiss listener is attached before show, so any dismissal first unregisters the dialog
     * and then forwards to the caller's listener. That listener may be null.
     */
    public void showAndRegisterAsBlocker(final AlertDialog dialog, final DialogInterface.OnDismissListener listener) {

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface nullable_dlg) {
                removeFullScreenBlocker(dialog);
                if (listener != null) {
                    listener.onDismiss(nullable_dlg);
                }
            }
        });

        dialog.show();
        addFullScreenBlocker(dialog);

    }
}
