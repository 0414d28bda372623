package app.text;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public abstract class ConvertingList<OUT_T, IN_T> extends TransformingCollection<OUT_T, IN_T> implements
        List<OUT_T> {

    // List to delegate operations to.
    public List<IN_T> delegate;

    public ConvertingList(List<IN_T> delegate, boolean readOnly) {
        super(delegate, readOnly);
        this.delegate = delegate;
    }

    @Override
    public void add(int index, OUT_T element) {
        if (readOnly) {
            throw new UnsupportedOperationException(StringDecoder.xorString("", 0x00, 0x28, 0x56));
        }
        delegate.add(index, unwrapNullable(element));
    }

    @Override
    public boolean addAll(int index, Collection<? extends OUT_T> c) {
        throw new RuntimeException(StringDecoder.xorString("", 0x28, 0x1E, 0x2C));
    }

    @Override
    public OUT_T get(int index) {
        return wrapNullable(delegate.get(index));
    }

    @SuppressWarnings("unchecked")
    @Override
    public int indexOf(Object o) {
        return delegate.indexOf(unwrapNullable((OUT_T) o));
    }

    @SuppressWarnings("unchecked")
    @Override
    public int lastIndexOf(Object o) {
        return delegate.lastIndexOf(unwrapNullable((OUT_T) o));
    }

    @Override
    public ListIterator<OUT_T> listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<OUT_T> listIterator(int index) {
        return new ConvertingListIterator<OUT_T, IN_T>(delegate.listIterator(index), readOnly) {
            @Override
            public OUT_T wrap(IN_T o) {
                return ConvertingList.this.wrap(o);
            }
        };
    }

    @Override
    public OUT_T remove(int index) {
        if (readOnly) {
            throw new UnsupportedOperationException(StringDecoder.xorString("", 0x46, 0x28, 0x3F));
        }
        return wrapNullable(delegate.remove(index));
    }

    @Override
    public OUT_T set(int index, OUT_T element) {
        if (readOnly) {
            throw new UnsupportedOperationException(StringDecoder.xorString("", 0x6E, 0x28, 0x57));
        }
        return wrapNullable(delegate.set(index, unwrapNullable(element)));
    }

    @Override
    public List<OUT_T> subList(int fromIndex, int toIndex) {
        return new ConvertingList<OUT_T, IN_T>(delegate.subList(fromIndex, toIndex), readOnly) {
            @Override
            public OUT_T wrap(IN_T o) {
                return ConvertingList.this.wrap(o);
            }

            @Override
            public IN_T unwrap(OUT_T o) {
                return ConvertingList.this.unwrap(o);
            }
        };
    }

}
