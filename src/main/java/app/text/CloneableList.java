package app.text;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class CloneableList extends ConvertingList implements Cloneable {
    public CloneableList(List collection, boolean readonly) {
        super(collection, readonly);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        List clone = new Vector();
        for (int index = 0; index < collection.size(); index++) {
            clone.add(((ConfigHolder) this.get(index)).spec.clone());
        }
        return new CloneableList(clone, readOnly);
    }

    @Override
    public int size() {
        return collection.size();
    }

    @Override
    public Object wrap(Object o) {
        CertificateEntry2 c2 = (CertificateEntry2) o;
        return new ConfigHolder(c2);
    }

    @Override
    public Object unwrap(Object o) {
        return ((ConfigHolder) o).spec;
    }

    @Override
    public boolean addAll(int index, Collection c) {
        if (readOnly) {
            throw new UnsupportedOperationException(StringCodec.decode("", 0, 40, 78));
        }
        Iterator ci = c.iterator();
        boolean modified = ci.hasNext();
        while (ci.hasNext()) {
            try {
                add(index++, (ConfigHolder) ((ConfigHolder) ci.next()).clone());
            } catch (CloneNotSupportedException cnse) {
                add(index++, ci.next());
            }
        }
        return modified;
    }

    @Override
    public boolean addAll(Collection collection) {
        return addAll(this.collection.size(), collection);
    }
}
