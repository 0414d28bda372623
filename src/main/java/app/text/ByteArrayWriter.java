package app.text;

/**
 * A growable byte buffer.
 */
public class ByteArrayWriter {
   public byte[] buffer;
   public int size = 0; // end of valid data in buffer
   public int capacity; // buffer size after reset
   public String charset;

   /**
    * Creates a ByteArrayWriter.
    */
   public ByteArrayWriter() {
      this(256);
   }

   /**
    * Creates a ByteArrayWriter with the given initial buffer capacity.
    * @param capacity initial buffer capacity
    */
   public ByteArrayWriter(int capacity) {
      buffer = new byte[capacity];
      this.capacity = capacity;
   }

   /**
    * Creates a ByteArrayWriter containing a copy of the specified bytes.
    * @param data source data
    * @param start index of first byte to copy
    * @param length number of bytes to copy
    */
   public ByteArrayWriter(byte[] data, int start, int length) {
      this(256);
      set(data, start, length);
   }

   /**
    * Appends bytes to the buffer.
    * @param data data to append
    * @param start index of first byte to append
    * @param end index one past the last byte to append
    * @return reference to this ByteArrayWriter
    */
   public ByteArrayWriter append(final byte[] data, int start, int end) {
      if (data != null) {
         int length = end - start;
         ensureCapacity(length);
         System.arraycopy(data, start, buffer, size, length);
         size += length;
      }
      return this;
   }

   /**
    * Appends bytes to the buffer.
    * @param data source data
    * @return reference to this ByteArrayWriter
    */
   public ByteArrayWriter append(final byte[] data) {
      return append(data, 0, data.length);
   }

   /**
    * Appends a byte to the buffer.
    * @param data byte to append
    * @return reference to this ByteArrayWriter
    */
   public ByteArrayWriter append(byte data) {
      ensureCapacity(1);
      buffer[size++] = data;
      return this;
   }

   /**
    * Removes bytes from the buffer.
    * @param start index to start removing bytes from
    * @param end index one past the last byte to remove
    * @return reference to this ByteArrayWriter
    */
   public ByteArrayWriter delete(int start, int end) {
      if (start >= 0 && start < end && end <= size) {
         System.arraycopy(buffer, end, buffer, start, size - end);
         size -= end - start;
      }
      return this;
   }

   /**
    * Checks if a buffer contains a sequence.
    * @param data source data
    * @param snippet sequence to check if the array starts with
    * @return true iff the array starts with the provided subarray.
    */
   public static boolean startsWith(final byte[] data, final byte[] snippet) {
      if (data.length < snippet.length)
         return false;
      for (int i = 0; i < snippet.length; i++)
         if (data[i] != snippet[i])
            return false;
      return true;
   }

   /**
    * Checks if two buffers contain equal data.
    * @param a data to compare
    * @param b other data to compare
    * @return true iff the arrays have the same length and data.
    */
   public static boolean contentEquals(final byte[] a, final byte[] b) {
      if (a == null || b == null || a.length != b.length)
         return false;
      for (int i = 0; i < a.length; i++)
         if (a[i] != b[i])
            return false;
      return true;
   }

   /**
    * Checks if a region matches a region of another array.
    * @param a source data
    * @param an index in a
    * @param b other data
    * @param bn index in b
    * @param length number of elements to compare
    * @return true iff the bytes of the arrays match.
    */
   public static boolean regionMatches(final byte[] a, int an, final byte[] b, int bn,
                                       int length) {
      if (b == null)
         return false;
      if (an < 0)
         an = 0;
      if (bn < 0)
         bn = 0;
      if (a.length - an < length || b.length - bn < length)
         return false;
      for (int i = 0; i < length; i++)
         if (a[an + i] != b[bn + i])
            return false;
      return true;
   }

   /**
    * Gets the index of the first occurrence of pattern within data.
    * @param data source data
    * @param pattern sequence to find
    * @param start index to start searching at
    * @param end index to stop searching at
    * @return index of first occurrence, or -1 if not found.
    */
   public static int indexOf(byte[] data, byte[] pattern, int start, int end) {
      end = end - pattern.length + 1;
      if (pattern.length == 0 || end < 0)
         return -1;
      byte first = pattern[0];
      for (int i = start; i < end; i++) {
         if (data[i] == first) {
            boolean matches = true;
            for (int j = 1; j < pattern.length; j++) {
               if (data[i + j] != pattern[j]) {
                  matches = false;
                  break;
               }
            }
            if (matches)
               return i;
         }
      }
      return -1;
   }

   /**
    * Sets the contents of the buffer.
    * @param data source data
    * @param start index of first byte to set
    * @param length number of bytes to set
    * @return reference to this ByteArrayWriter
    */
   public ByteArrayWriter set(byte[] data, int start, int length) {
      if (buffer.length > length) {
         System.arraycopy(data, start, buffer, 0, length);
      } else {
         buffer = Strings.slice(data, start, length);
      }
      size = length;
      return this;
   }

   /**
    * Sets the contents of the buffer.
    * @param data source data
    * @return reference to this ByteArrayWriter
    */
   public ByteArrayWriter set(final byte[] data) {
      return set(data, 0, data.length);
   }

   /**
    * Sets the contents if the buffer is empty, otherwise appends the bytes.
    * @param data data to write
    * @return reference to this ByteArrayWriter
    */
   public ByteArrayWriter write(byte[] data) {
      if (size == 0)
         return set(data);
      return append(data);
   }

   /**
    * Sets the contents if the buffer is empty, otherwise appends the bytes.
    * @param data source data
    * @param start index of first byte to write
    * @param end index one past the last byte to write
    * @return reference to this ByteArrayWriter
    */
   public ByteArrayWriter write(byte[] data, int start, int end) {
      if (size == 0)
         return set(data, start, end - start);
      return append(data, start, end);
   }

   /**
    * Ensures stringSize additional bytes in the buffer.
    * @param stringSize minimum number of extra bytes needed
    */
   public final void ensureCapacity(int stringSize) {
      stringSize += size;
      if (buffer.length < stringSize) {
         stringSize += stringSize / 4;
         try {
            byte[] bigger = new byte[stringSize];
            System.arraycopy(buffer, 0, bigger, 0, size);
            buffer = bigger;
         } catch (OutOfMemoryError e) {
            throw new ErrorException(0, StringDecoder.xorString("", 0, 30, 92));
         }
      }
   }

   /**
    * Gets bytes from a specific place.
    * @param start index of first byte to copy
    * @param end index one past the last byte to copy
    * @return a byte array containing the bytes.
    */
   public byte[] copyRange(int start, int end) {
      byte[] piece = new byte[end - start];
      System.arraycopy(buffer, start, piece, 0, piece.length);
      return piece;
   }

   /**
    * Gets a string decoding the buffer's contents with the configured charset.
    * @return the contents of this buffer as a string
    * @throws ErrorException if the string cannot be decoded
    */
   public String decodeString() throws ErrorException {
      return Strings.decode(buffer, 0, size, charset);
   }

   @Override
   public String toString() {
      String defaultCharset = Strings.defaultCharset;
      return new String(buffer, 0, size);
   }

   /**
    * Gets a buffer copying the ByteArrayWriter's contents.
    * @return the contents of this buffer as a byte buffer
    */
   public byte[] toByteArray() {
      byte[] data = new byte[size];
      System.arraycopy(buffer, 0, data, 0, size);
      return data;
   }

   /**
    * Clears the buffer.
    */
   public void reset() {
      size = 0;
      if (buffer.length != capacity) {
         buffer = new byte[capacity];
      }
   }

   /**
    * Resets the buffer with a new capacity.
    * @param newCapacity new capacity
    */
   public void setCapacity(int newCapacity) {
      capacity = newCapacity;
      reset();
   }
}
