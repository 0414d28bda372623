package app.text;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
* A ConvertingList of Item elements that can be cloned together with its items.
*/
@SuppressWarnings("ALL")
public final class CloneableItemList extends ConvertingList implements Cloneable {
    public CloneableItemList(List _collection, boolean ro) {
        super(_collection,ro);
    }


    @Override
    public Object wrap(Object item) {
            return new NamedEntry((Item) item);
    }


    @Override
    public Object unwrap(Object item) {
            return ((NamedEntry) item).value;
    }

    /**
     * Clones this CloneableItemList and returns the clone
     * @return a clone of this CloneableItemList
     * @throws CloneNotSupportedException if an item cannot be cloned
     */
@Override
    public Object clone() throws CloneNotSupportedException
    {

        List<Object> o = new Vector<>();

        for (int i = 0; i < collection.size(); i++)
            o.add(((NamedEntry) get(i)).value.clone());

        return new CloneableItemList(o, readOnly);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        return collection.size();
    }




    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean addAll(int index,
                                       Collection c) {
        if (readOnly) throw new UnsupportedOperationException(StringDecoder.decode("",
                0, 40, 5));

        Iterator i = c.iterator();
        boolean ret = i.hasNext();
        while (i.hasNext()) {
            try {
                NamedEntry o = (NamedEntry) i.next();
                add(index++, (NamedEntry) o.clone());
            } catch (CloneNotSupportedException e) {
                add(index++, i.next());
            }
        }

        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(Collection c) {
        return addAll(collection.size(), c);
    }
}
