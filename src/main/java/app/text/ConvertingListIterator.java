package app.text;

import java.util.ListIterator;

public abstract class ConvertingListIterator<OUT_T, IN_T> extends TransformingIterator<OUT_T, IN_T> implements ListIterator<OUT_T> {
   public ListIterator delegate;

   public ConvertingListIterator(ListIterator delegate, boolean readOnly) {
      super(delegate, readOnly);
      this.delegate = delegate;
   }

   // element conversions supplied by the owning collection
   protected abstract Object toInner(OUT_T value);

   protected abstract OUT_T toOuter(Object value);

   @Override
   public void add(OUT_T e) {
      this.delegate.add(e == null ? null : this.toInner(e));
   }

   @Override
   public boolean hasPrevious() {
      return this.delegate.hasPrevious();
   }

   @Override
   public int nextIndex() {
      return this.delegate.nextIndex();
   }

   @Override
   public OUT_T previous() {
      Object value = this.delegate.previous();
      return value == null ? null : this.toOuter(value);
   }

   @Override
   public int previousIndex() {
      return this.delegate.previousIndex();
   }

   @Override
   public void set(OUT_T e) {
      if (this.readOnly) {
         throw new UnsupportedOperationException(StringDecoder.xorString("", 150, 46, 123));
      } else {
         this.delegate.set(e == null ? null : this.toInner(e));
      }
   }
}
