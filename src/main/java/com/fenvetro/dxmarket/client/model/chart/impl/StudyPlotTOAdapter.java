package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.studies.StudyPlotTO;
import com.fenvetro.dxmarket.client.model.chart.IStudyPlotTO;

/**
 * Class to wrap {@link StudyPlotTO} and to provide an interface with the chart library
 *
 */
public class StudyPlotTOAdapter implements IStudyPlotTO {

    /**
     * Public field, so callers may replace the wrapped plot after construction.
     */
    public StudyPlotTO study;

    /**
     * Constructor
     *
     * @param study plot
     */
    public StudyPlotTOAdapter(StudyPlotTO study) {
        this.study = study;
    }

    @Override
    public int getColorIndex() {
        // Colour code is passed through unchanged from the plot.
        return study.getColor();
    }

    @Override
    public String getName() {
        return study.getName();
    }

    @Override
    public int getShift() {
        return study.getShift();
    }

    @Override
    public int getType() {
        return study.getType();
    }

}
