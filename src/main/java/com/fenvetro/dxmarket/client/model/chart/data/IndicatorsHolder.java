/*
 * Keeps the chart's indicator studies as a read-only ListTO and tracks which one, if any, is being
 * edited. Each change copies the list through change(), edits the copy and publishes it via
 * doUpdate. doUpdate seals the copy, then notifies the update listener before the params listener.
 * commit puts the edited study back at the index recorded by edit, and remove shifts that index so
 * it stays on the same study.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.mobtr.api.ListTO;

public class IndicatorsHolder {
    private ListTO indicators = ListTO.EMPTY;
    private int editIndex = -1; // == no active editor

    private final IndicatorHolderUpdateListener updateListener;
    private final ChartParamsListener listener;

    public IndicatorsHolder(IndicatorHolderUpdateListener updateListener, ChartParamsListener listener) {
        this.updateListener = updateListener;
        this.listener = listener;
    }

    private void doUpdate(ListTO builder) {
        builder.setReadOnly();
        indicators = builder;
        updateListener.indicatorHolderDataUpdated();
        listener.indicatorsChanged();
    }

    public void add(StudyTO study) {
        // The study is silently dropped once ten indicators are held.
        if (!isMoreIndicatorsAllowed())
            return;
        ListTO builder = (ListTO) indicators.change();
        builder.add(study);
        doUpdate(builder);
    }

    public void commit(StudyTO study) {
        if (editIndex < 0) {
            throw new IllegalStateException("No indicator is in edit mode");
        }
        ListTO builder = (ListTO) indicators.change();
        // Removing and then inserting at editIndex keeps the study at its original position.
        builder.remove(editIndex);
        builder.add(editIndex, study);
        doUpdate(builder);
        // Cleared only after doUpdate, so listeners notified there still see edit mode as active.
        editIndex = -1;
    }

    /**
     * Returns copy of indicator to start editing with.
     * Remembers its index so that the next commit replaces the original.
     */
    public StudyTO edit(int index) {
        editIndex = index;
        return (StudyTO) ((StudyTO) indicators.get(index)).clone();
    }

    public int getEditIndex() {
        return editIndex;
    }

    public ListTO getIndicators() {
        return indicators;
    }

    public boolean isInEditMode() {
        return editIndex >= 0;
    }

    public boolean isMoreIndicatorsAllowed() {
        return indicators.size() < 10;
    }

    void load(ChartParamsSerializer serializer) {
        try {
            indicators = serializer.loadIndicators();
        } catch (Exception e) {
            // Any failure while loading falls back to a new empty list.
            indicators = new ListTO();
        }
        editIndex = Integer.parseInt(serializer.loadEditIndicatorIndex("-1"));
    }

    public void remove(int index) {
        ListTO builder = (ListTO) indicators.change();
        builder.remove(index);
        // With index 3 being edited, removing index 1 moves editIndex to 2, while removing index 3
        // itself ends edit mode.
        if (index == editIndex)
            editIndex = -1;
        else if (index < editIndex)
            editIndex--;
        doUpdate(builder);
    }

    void save(ChartParamsSerializer serializer) {
        serializer.saveIndicators(indicators);
        serializer.saveEditIndicatorIndex(String.valueOf(editIndex));
    }
}
