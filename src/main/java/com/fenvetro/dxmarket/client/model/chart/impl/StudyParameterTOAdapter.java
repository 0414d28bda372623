package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.studies.StudyParameterTO;
import com.fenvetro.dxmarket.client.model.chart.IStudyParameterTO;

/**
 * Class to wrap {@link StudyParameterTO} and to provide an interface with the chart library
 *
 */
class StudyParameterTOAdapter implements IStudyParameterTO {

    /**
     * Getters read the wrapped parameter at call time rather than caching values.
     */
    private StudyParameterTO parameterTO;

    /**
     * Constructor
     *
     * @param parameterTO parameters
     */
    public StudyParameterTOAdapter(StudyParameterTO parameterTO) {
        this.parameterTO = parameterTO;
    }

    @Override
    public String getName() {
        return parameterTO.getName();
    }

    @Override
    public int getType() {
        return parameterTO.getType();
    }

    @Override
    public String getValue() {
        return parameterTO.getValue();
    }
}
