/*
 * A SimpleOrderIssuePreferencesTO subtype that adds no fields. Its stream format, equality and
 * copying all come from the superclass; only its empty instance, clone type and toString label are
 * its own.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

public class LimitOrderIssuePreferencesTO extends SimpleOrderIssuePreferencesTO implements CustomSerializable {
    public static final LimitOrderIssuePreferencesTO EMPTY = new LimitOrderIssuePreferencesTO();

    static {
        EMPTY.setReadOnly();
    }

    @Override
    protected Object cloneInternal() {
        // Building this subtype keeps the runtime class of clones, so a cloned limit preference is
        // not turned into the superclass type.
        LimitOrderIssuePreferencesTO to = new LimitOrderIssuePreferencesTO();
        this.copySelf(to);
        return to;
    }

    protected void copySelf(LimitOrderIssuePreferencesTO to) {
        super.copySelf(to);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * The stream format and any protocol check are exactly the superclass's.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
    }

    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append("LimitOrderIssuePreferencesTO").append('{');
        b.append(super.toString());
        b.append('}');
        return b.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
    }
}
