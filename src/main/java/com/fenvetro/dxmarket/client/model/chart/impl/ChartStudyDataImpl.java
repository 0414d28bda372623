/*
 * Adapts a study and its computed values to the ChartStudyData interface used for drawing. Names,
 * counts, flags, parameters and plots are read straight from the wrapped StudyTO, while plot
 * values come from the separate values list passed in at construction. Scale and plot width are
 * fixed at 1.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.ChartStudyData;
import com.fenvetro.dxmarket.client.model.chart.IStudyCloudTO;
import com.fenvetro.dxmarket.client.model.chart.IStudyParameterTO;
import com.fenvetro.dxmarket.client.model.chart.IStudyPlotTO;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Class to wrap {@link StudyTO} and to provide an interface with the chart library
 *
 */
public class ChartStudyDataImpl implements ChartStudyData {

    private StudyTO study;
    private ChartTO charTO;
    /**
     * Holds one IntListTO per plot, in plot order; getPlotValue indexes it first by plot and then
     * by value.
     */
    private ListTO studiesValues;

    /**
     * Constructor
     *
     * @param studyTO study TO.
     */
    public ChartStudyDataImpl(ChartTO charTO, StudyTO studyTO, ListTO studiesValues) {
        this.study = studyTO;
        this.charTO = charTO;
        this.studiesValues = studiesValues;
    }

    public ListTO getCategory() {
        return null;
    }

    @Override
    public IStudyCloudTO getCloud(int i) {
        return null;
    }

    @Override
    public int getCloudCount() {
        return this.study.getCloudsCount();
    }

    @Override
    public String getName() {
        return this.study.getName();
    }

    @Override
    public IStudyParameterTO getParameter(int i) {
        // Builds a fresh adapter on each call, so callers get a new wrapper for the same parameter
        // every time.
        return new StudyParameterTOAdapter(study.getParameter(i));
    }

    @Override
    public int getParameterCount() {
        return study.getParametersCount();
    }

    @Override
    public IStudyPlotTO getPlot(int i) {
        return new StudyPlotTOAdapter(study.getPlot(i));
    }

    @Override
    public int getPlotCount() {
        return study.getPlotsCount();
    }

    @Override
    public double getPlotValue(int plotI, int valueI) {
        // Picks the plot's list, casts it to IntListTO and reads entry valueI as a double; plotI 2
        // and valueI 10 read the eleventh value of the third plot.
        return ((IntListTO) this.studiesValues.get(plotI)).getDouble(valueI);
    }

    @Override
    public int getStudyScale() {
        // fixed scale
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return study.isEmpty();
    }

    @Override
    public boolean isOverlaying() {
        return this.study.isOverlaying();
    }

    @Override
    public int getPlotWidth() {
        // fixed plot width
        return 1;
    }

}
