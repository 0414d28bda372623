package app.text;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * A collection that is backed by another collection. Any changes made to this collections reflects in the
 * backed collection and changes made in the backing collection reflect in this collection.
 * The transformation is done between the TOut and TIn types.
 */
public abstract class TransformingCollection<TOut,TIn> implements Collection<TOut> {

    public Collection collection;
    public boolean readOnly;

    public TransformingCollection(Collection collection, boolean readOnly) {
        this.collection = collection;
        this.readOnly = readOnly;
    }

    public abstract TOut wrap(TIn item);

    public abstract TIn unwrap(TOut item);

    // CAN'T SUPPORT THIS OPERATION
    public boolean addAll(Collection<? extends TOut> tOuts) {
        throw new RuntimeException(StringDecoder.xorString("",40, 30, 107));
    }

    public boolean add(TOut tOut) {
        if (readOnly) {
            throw new UnsupportedOperationException(StringDecoder.xorString("",0, 40, 110));
        }
        return collection.add(unwrapNullable(tOut));
    }

    public void clear() {
        if (readOnly) {
            throw new UnsupportedOperationException(StringDecoder.xorString("",70, 40, 120));
        }
        collection.clear();
    }

    public Object[] toArray() {
        return toArray(new Object[size()]);
    }

    /**
     * The length for the arrays is unspecified, assuming the array argument may have a larger
     * length than size() in order to return all the items hence the extra null element is set.
     * Otherwise if the size of the collection is equal to the size of the array passed as argument
     * the extra null element is not set.
     */
    @SuppressWarnings("unchecked")
    public <T extends Object> T[] toArray(T[] array) {
        if (array.length < size()) {
            // keep the runtime component type of the array passed in
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size());
        }
        TransformingIterator iterator = (TransformingIterator) iterator();
        int counter = 0;
        while (iterator.source.hasNext()) {
            // casting from TOut to T which we don't know what it is
            array[counter++] = (T) iterator.next();
        }
        if (array.length > size()) {
            // if the array length is unspecified, assume the array may have a larger length than
            // size() in order to return all the items. Set a null just after the end of the values
            // to mark the end of the collection.
            array[size()] = null;
        }
        return array;
    }

    public boolean contains(Object object) {
        // need to include a cast to TOut, but since the argument is generically any object we can assume
        // its of type TOut because the unwrapNullable calls the unwrap method that expects a value of type TOut
        return collection.contains(unwrapNullable((TOut) object));
    }

    public boolean containsAll(Collection collection) {
        for (Object object : collection) {
            if (!contains(object)) {
                return false;
            }
        }
        return true;
    }

    public boolean isEmpty() {
        return collection.isEmpty();
    }

    public Iterator<TOut> iterator() {
        return new TransformingIterator<TOut,TIn>(collection.iterator(), readOnly) {
            @Override
            public TOut transform(TIn item) {
                return TransformingCollection.this.wrap(item);
            }
        };
    }

    public boolean remove(Object object) {
        if (readOnly) {
            throw new UnsupportedOperationException(StringDecoder.xorString("",110, 40, 10));
        }
        // need to include a cast to TOut, but since the argument is generically any object we can assume
        // its of type TOut because the unwrapNullable calls the unwrap method that expects a value of type TOut
        return collection.remove(unwrapNullable((TOut) object));
    }

    public boolean removeAll(Collection collection) {
        if (readOnly) {
            throw new UnsupportedOperationException(StringDecoder.xorString("",150, 40, 43));
        }
        boolean wasModified = false;
        for (Object item : collection) {
            if (remove(item)) {
                wasModified = true;
            }
        }
        return wasModified;
    }

    public boolean retainAll(Collection collection) {
        if (readOnly) {
            throw new UnsupportedOperationException(StringDecoder.xorString("",190, 40, 87));
        }
        boolean wasModified = false;
        TransformingIterator i = (TransformingIterator) iterator();
        while (i.source.hasNext()) {
            Object item = i.next();
            if (!collection.contains(item)) {
                if (remove(item)) {
                    wasModified = true;
                }
            }
        }
        return wasModified;
    }

    public int size() {
        return collection.size();
    }

    // transformer object wrappers

    public final TOut wrapNullable(TIn item) {
        if (item == null) {
            return null;
        }
        return wrap(item);
    }

    public final TIn unwrapNullable(TOut item) {
        if (item == null) {
            return null;
        }
        return unwrap(item);
    }
}
