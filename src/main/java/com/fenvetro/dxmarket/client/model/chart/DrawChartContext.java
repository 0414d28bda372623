/*
 * Computes the value ranges needed to draw a chart over a window of bar indices. setIndexRange
 * scans the source's bars in that window, and optionally portfolio order prices and study plot
 * values. It writes the results into the held price and volume ranges and into a rebuilt list of
 * ranges, one for each non-overlaying study. The flags take effect only at the next setIndexRange.
 * The indices of the highest high and lowest low across the whole source are found lazily and
 * cached. Equality and hashing look only at the price and volume ranges.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItem;
import com.fenvetro.mobtr.util.ArrayList;

public class DrawChartContext {

    private final ChartDataSource source; // data source
    private PortfolioDataSource portfolioDataSource;
    /**
     * The same object is kept and updated through setRange, so a reference a caller already holds
     * reflects later recalculations.
     */
    private ValueRange priceRange = new ValueRange();
    private VolumeRange volumeRange = new VolumeRange(); // range of volumes for volumes bar chart

    // ind.data array indices

    private int firstIndex = -1;
    /**
     * An exclusive end index, as the scan loops use i < lastIndex. Both window indices stay -1
     * until setIndexRange runs.
     */
    private int lastIndex = -1;

    /**
     * The indices span the whole source, not the current window. -1 means not computed yet.
     */
    private int highIndex = -1;
    private int lowIndex = -1;

    /**
     * Holds one range per non-overlaying study, in study order. It stays null until setIndexRange
     * meets such a study.
     */
    private ArrayList studyRanges;

    /**
     * When false, portfolio order prices also widen the price range.
     */
    private boolean respectCurrentZoom = true;
    /**
     * When false, study values are skipped entirely and no study ranges are built.
     */
    private boolean respectIndicators = true;

    public DrawChartContext(ChartDataSource source) {
        this.source = source;
    }

    /**
     * The comparisons are strict, so the first bar of a tie wins, and NaN values are never picked.
     * On an empty source both indices stay -1, and every later call scans again.
     */
    private void calcHiLoIndices() {
        int lenght = source.size();
        double Hi = Double.NEGATIVE_INFINITY;
        double Lo = Double.POSITIVE_INFINITY;
        for (int i = 0; i < lenght; i++) {
            if (source.getHigh(i) > Hi) {
                Hi = source.getHigh(i);
                highIndex = i;
            }
            if (source.getLow(i) < Lo) {
                Lo = source.getLow(i);
                lowIndex = i;
            }
        }
    }

    public ChartDataSource dataSource() {
        return source;
    }

    /**
     * Two contexts over different sources compare equal if their price and volume ranges are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DrawChartContext that = (DrawChartContext) o;

        if (priceRange != null ? !priceRange.equals(that.priceRange) : that.priceRange != null)
            return false;
        if (volumeRange != null ? !volumeRange.equals(that.volumeRange) : that.volumeRange != null)
            return false;

        return true;
    }

    public int firstIndex() {
        return firstIndex;
    }

    public PortfolioDataSource getPortfolioDataSource() {
        return portfolioDataSource;
    }

    public ValueRange getPriceRange() {
        return priceRange;
    }

    /**
     * The index counts only non-overlaying studies, so it can differ from the source's study
     * index. Calling this before any study range exists throws NullPointerException.
     */
    public ValueRange getStudyRange(int rangeIndex) {
        return (ValueRange) studyRanges.get(rangeIndex);
    }

    public int getStudyRangeCount() {
        return studyRanges == null ? 0 : studyRanges.size();
    }

    public VolumeRange getVolumeRange() {
        return volumeRange;
    }

    @Override
    public int hashCode() {
        int result;
        result = (priceRange != null ? priceRange.hashCode() : 0);
        result = 31 * result + (volumeRange != null ? volumeRange.hashCode() : 0);
        return result;
    }

    /**
     * Scans on first use only; the cached result is not cleared when the window changes.
     */
    public int highIndex() {
        if (highIndex == -1) {
            calcHiLoIndices();
        }
        return highIndex;
    }

    public int lastIndex() {
        return lastIndex;
    }

    public int lowIndex() {
        if (lowIndex == -1) {
            calcHiLoIndices();
        }
        return lowIndex;
    }

    /**
     * first must be at least 0, last must be no less than first, and last must not exceed size().
     * last is exclusive, so first == last gives an empty window.
     */
    public void setIndexRange(int firstIndex, int lastIndex) {
        if (firstIndex < 0 || lastIndex < firstIndex || lastIndex > source.size()) {
            throw new IllegalArgumentException();
        }

        // Dropped here so the study list is rebuilt from scratch for this window.
        studyRanges = null;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        // The volume floor starts at 0, so bar volumes can only raise the top. Only scale-2
        // overlaying studies can push the bottom below zero.
        double minVol = 0;
        double maxVol = Double.NEGATIVE_INFINITY;

        for (int i = firstIndex; i < lastIndex; i++) {
            if (source.getHigh(i) > max) {
                max = source.getHigh(i);
            }
            if (source.getLow(i) < min) {
                min = source.getLow(i);
            }
            if (source.getVolume(i) > maxVol) {
                maxVol = source.getVolume(i);
            }
        }

        // The null check on portfolioDataSource runs first, so no portfolio has no effect whatever
        // the flag.
        if (portfolioDataSource != null && !respectCurrentZoom) {
            int orderCount = portfolioDataSource.getSize();
            for (int i = 0; i < orderCount; i++) {
                PortfolioItem item = portfolioDataSource.getItem(i);
                if (item == null) {
                    continue;
                }
                double orderPrice = item.getPrice();
                if (orderPrice > max) {
                    max = orderPrice;
                }
                if (orderPrice < min) {
                    min = orderPrice;
                }
            }
        }

        double minScaledStudyValue = Double.POSITIVE_INFINITY;
        double maxScaledStudyValue = Double.NEGATIVE_INFINITY;

        // respectIndicators is in the loop condition, so setting it false skips every study.
        for (int j = 0; j < source.getStudyCount() && respectIndicators; j++) {
            ChartStudyData ensemble = source.getStudyWithIndex(j);
            int plotCount = ensemble.getPlotCount();
            for (int k = 0; k < plotCount; k++) {
                for (int i = firstIndex; i < lastIndex; i++) {
                    double value = ensemble.getPlotValue(k, i);
                    // study scale 2 shares the volume range
                    if (ensemble.isOverlaying() && ensemble.getStudyScale() != 2) {
                        if (value > max) {
                            max = value;
                        }
                        if (value < min) {
                            min = value;
                        }
                    } else if (ensemble.isOverlaying() && ensemble.getStudyScale() == 2) {
                        if (value > maxVol) {
                            maxVol = value;
                        }
                        if (value < minVol) {
                            minVol = value;
                        }
                    } else {
                        if (!ensemble.isOverlaying()) {
                            if (value > maxScaledStudyValue) {
                                maxScaledStudyValue = value;
                            }
                            if (value < minScaledStudyValue) {
                                minScaledStudyValue = value;
                            }
                        }
                    }
                }
            }
            // Each non-overlaying study gets its own range. The accumulators are reset after it so
            // the next study starts fresh.
            if (!ensemble.isOverlaying()) {
                if (studyRanges == null) {
                    studyRanges = new ArrayList(source.getStudyCount());
                }

                ValueRange studyRange = new ValueRange();
                // A study with no plots, or none in the window, gets the range 0 to 0.
                if (Double.POSITIVE_INFINITY == minScaledStudyValue) {
                    minScaledStudyValue = 0;
                }
                if (Double.NEGATIVE_INFINITY == maxScaledStudyValue) {
                    maxScaledStudyValue = minScaledStudyValue;
                }

                // an infinite maximum makes the whole study range infinite
                if (Double.isInfinite(maxScaledStudyValue)) {
                    maxScaledStudyValue = minScaledStudyValue = Double.POSITIVE_INFINITY;
                }

                studyRange.setRange(minScaledStudyValue, maxScaledStudyValue);
                studyRanges.addElement(studyRange);

                minScaledStudyValue = Double.POSITIVE_INFINITY;
                maxScaledStudyValue = Double.NEGATIVE_INFINITY;
            }
        }

        // An empty window with nothing else to add ends up as the price range 0 to 1.
        if (min == Double.POSITIVE_INFINITY) {
            min = 0;
        }

        if (max == Double.NEGATIVE_INFINITY) {
            max = min + 1;
        }

        // if there's no range in the chart, fix it
        if (min == max) {
            // Padding for a flat range is picked by how many decimals min has: 2 for a whole
            // number, 0.2 for one decimal digit, and 0.02 otherwise, because the loop stops once
            // factor drops to 0.02. For 5.0 the first difference is 0, giving 3 to 7. For 1.25,
            // the differences 0.25 and then 0.5 each scale by 10, and factor ends at 0.02, giving
            // 1.23 to 1.27.
            double offset = Math.floor(min);
            double factor = 2;
            double fraction = min;
            for (; factor > 0.1; factor /= 10) {
                double temp = fraction - offset;
                if (temp > 1.0e-6) {
                    fraction = temp * 10;
                    offset = Math.floor(fraction);
                } else {
                    break;
                }
            }
            min -= factor;
            max += factor;
        }

        // With no bars in the window, the volume range collapses to the floor value.
        if (maxVol == Double.NEGATIVE_INFINITY) {
            maxVol = minVol;
        }

        priceRange.setRange(min, max);
        volumeRange.setRange(minVol, maxVol);
    }

    public void setPortfolioDataSource(PortfolioDataSource source) {
        this.portfolioDataSource = source;
    }

    /**
     * Returns whether the flag changed. The ranges are not recalculated until setIndexRange is
     * called again.
     */
    public boolean setRespectCurrentZoom(boolean flag) {
        boolean oldFlag = respectCurrentZoom;
        respectCurrentZoom = flag;

        return flag != oldFlag;
    }

    /**
     * The ranges are not recalculated until setIndexRange is called again.
     */
    public void setRespectIndicators(boolean flag) {
        respectIndicators = flag;
    }
}
