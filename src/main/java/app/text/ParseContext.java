package app.text;

import java.util.Vector;

public class ParseContext {
    public StateHolder state = new StateHolder();

    public Asn1SetReader owner = null;

    public Asn1Entry listener = null;

    public Vector<ParseItem> children = null;

    public ParseContext() {

    }
}
