/*
 * Answers a market info request with a list of charts and an ErrorTO, keeping the
 * MarketInfoRequestTO it replies to. All three fields start at their types' shared EMPTY
 * instances, and the setters pass values through checkIfNull. The custom wire order is superclass
 * data, then charts, error and request, and readSelf mirrors writeSelf exactly. Diffing and
 * patching call the request's own diff and patch methods, while the list and error go through
 * Util.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;

import java.io.IOException;

public class MarketInfoResponseTO extends com.fenvetro.mobtr.api.UpdateResponse
        implements com.fenvetro.mobtr.api.CustomSerializable {
    public static final MarketInfoResponseTO EMPTY = new MarketInfoResponseTO();
    private MarketInfoRequestTO request = MarketInfoRequestTO.EMPTY;
    private ListTO charts = ListTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    static {
        EMPTY.setReadOnly();
    }

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Swaps the held request for the result of change() and returns it, so edits made through
        // the returned object become part of this response.
        return (request = (MarketInfoRequestTO) request.change());
    }

    protected Object cloneInternal() {
        MarketInfoResponseTO clone = new MarketInfoResponseTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketInfoResponseTO clone) {
        super.copySelf(clone);
        clone.request = request;
        clone.charts = charts;
        // References are copied, not the objects, so clone and original share request, charts and
        // error.
        clone.error = error;
    }

    protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject prototype) {
        MarketInfoResponseTO prototype2 = (MarketInfoResponseTO) prototype;
        // The request's diff result replaces the field, whereas patchImpl applies patch to the
        // existing request and keeps the same reference.
        request = (MarketInfoRequestTO) request.diff(prototype2.request);
        charts = (ListTO) com.fenvetro.mobtr.api.Util.diff(charts, prototype2.charts);
        error = (ErrorTO) com.fenvetro.mobtr.api.Util.diff(error, prototype2.error);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class and compares all three fields; hashCode mixes the same
        // three, request first.
        if (o == null || getClass() != o.getClass()) return false;

        MarketInfoResponseTO that = (MarketInfoResponseTO) o;

        if (!charts.equals(that.charts)) return false;
        if (!error.equals(that.error)) return false;
        if (!request.equals(that.request)) return false;

        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ListTO getCharts() {
        return charts;
    }

    public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public MarketInfoRequestTO getRequest() {
        return request;
    }

    public int hashCode() {
        int result;
        result = request.hashCode();
        result = 31 * result + charts.hashCode();
        result = 31 * result + error.hashCode();
        return result;
    }

    protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject deltaObj) {
        MarketInfoResponseTO delta = (MarketInfoResponseTO) deltaObj;
        request.patch(delta.request);
        charts = (ListTO) com.fenvetro.mobtr.api.Util.patch(charts, delta.charts);
        error = (ErrorTO) com.fenvetro.mobtr.api.Util.patch(error, delta.error);
    }

    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws IOException {
        super.readSelf(in);
        charts = (ListTO) in.readCustomSerializable();
        error = (ErrorTO) in.readCustomSerializable();
        // Order matches writeSelf: charts, error, request, with the request last even though it is
        // declared first.
        request = (MarketInfoRequestTO) in.readCustomSerializable();
    }

    public void setCharts(ListTO charts) {
        checkReadOnly();
        checkIfNull(charts);
        this.charts = charts;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        checkIfNull(error);
        this.error = error;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly()) return false;
        // Runs only when super.setReadOnly returns true, and then freezes charts and request.
        charts.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public void setRequest(MarketInfoRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public String toString() {
        final StringBuffer sb = new StringBuffer("MarketInfoResponse{");
        sb.append("request=").append(request);
        sb.append(", charts=").append(charts);
        sb.append(", error=").append(error);
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(charts);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }

}
