/*
 * Turns raw tilt angles from an OrientationEventListener into portrait or landscape values and
 * pushes changes to registered observers. The listener maps degree bands to orientations and
 * passes them through dispatchOrientation to notify. notify updates the shared orientation field
 * and calls observers only when the value changes. subscribe enables the sensor and immediately
 * sends the current value; dispose disables the sensor once no observers remain. The starting
 * value comes from the resource configuration, so the first notification waits until the sensor
 * disagrees with it.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

public class Gyroscope {

    /**
     * The bands are 60 degrees wide, with 30-degree gaps between them (30–59, 120–149, 210–239,
     * 300–329) where nothing is dispatched. The last orientation holds near diagonals: 45 keeps
     * the current value, while 75 reports landscape.
     */
    private final int                       BOTTOM_START    = 330;
    private final int                       BOTTOM_END      = 30;

    private final int                       LEFT_START      = 60;
    private final int                       LEFT_END        = 120;

    private final int                       TOP_START       = 150;
    private final int                       TOP_END         = 210;

    private final int                       RIGHT_START     = 240;
    private final int                       RIGHT_END       = 300;

    private int                             orientation;
    private final List<IObserver>           observers;

    private final OrientationEventListener  listener;

    public Gyroscope(Context context) {
        super();

        orientation = context.getResources().getConfiguration().orientation;
        observers = new ArrayList<>();

        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degree) {

                // The bottom band wraps past zero, so it uses an OR of two tests.
                // ORIENTATION_UNKNOWN (-1) would pass degree < 30, hence the explicit check; the
                // other bands reject -1 through their lower bounds.
                if (degree != ORIENTATION_UNKNOWN && (degree >= BOTTOM_START || degree < BOTTOM_END)) {
                    Gyroscope.this.dispatchOrientation(Configuration.ORIENTATION_PORTRAIT);
                }

                if (degree >= LEFT_START && degree < LEFT_END) {
                    Gyroscope.this.dispatchOrientation(Configuration.ORIENTATION_LANDSCAPE);
                }

                if (degree >= TOP_START && degree < TOP_END) {
                    Gyroscope.this.dispatchOrientation(Configuration.ORIENTATION_PORTRAIT);
                }

                if (degree >= RIGHT_START && degree < RIGHT_END) {
                    Gyroscope.this.dispatchOrientation(Configuration.ORIENTATION_LANDSCAPE);
                }

            }
        };

    }

    private void dispatchOrientation(int orientation) {
        notify(orientation);
    }

    private void notify(int orientation) {

        // Zero (Configuration.ORIENTATION_UNDEFINED) is ignored. Repeated readings in the same
        // band send nothing, because the value is unchanged.
        if (this.orientation != orientation && orientation != 0) {
            this.orientation = orientation;

            for (IObserver observer : observers) {
                observer.onNext(this.orientation);
            }

        }

    }

    /**
     * Removing an observer that was never added leaves the list as it was. The sensor is still
     * disabled if the list is empty.
     */
    public void dispose(IObserver observer) {
        observers.remove(observer);
        if (observers.isEmpty()) {
            listener.disable();
        }
    }

    /**
     * An observer added twice is stored twice and receives each change twice.
     */
    public void subscribe(IObserver observer) {
        observers.add(observer);
        listener.enable();
        observer.onNext(orientation);
    }

    public interface IObserver {
        void onNext(int orientation);
    }

}
