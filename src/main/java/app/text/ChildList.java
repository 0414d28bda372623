package app.text;

import java.util.Vector;

public class ChildList
{

    public ChildList ()
    {
        boolean alternateMode = RuntimeFlags.alternateMode;
        children = null;
    }
    public Vector<Entry2> children;
}
