/*
 * Keeps a map from String or TransferObject keys to TransferObject values, spread over a growable
 * array of ListTO buckets that hold MapTOEntry pairs. Each key is reduced by mapKeyCode to a code,
 * and indexMap maps that code to the slot in bucketsList that holds its bucket; getBucket assigns
 * a free slot on first insert and remove releases it when the bucket empties. A lazily rebuilt
 * list of keys answers size and keySet. Diff, patch, equality, hashing and the wire format all
 * work per key code, pairing buckets by code rather than by slot.
 */
package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.CharArrayOverflowHandler;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.Arrays;
import com.fenvetro.mobtr.util.Collections;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * @custom.group struct
 *
 * A serializable class that stores a set of TransferObject's as a key-value mapping. Keys can be of any class that extends either
 * TransferObject or java.lang.String. Values can be of any class extending the TransferObject class. If this requirement is not met,
 * put(...) throws an IllegalArgumentException.
 * <p>
 * This map can be diffed and patched.
 */
public class MapTO extends DiffableObject implements Serializable, CustomSerializable {
    /**
     * Shared read-only instance returned by getEmptyInstance, used as the base when diffing or
     * patching against nothing.
     */
    public static final MapTO EMPTY = new MapTO();

    static {
        EMPTY.setReadOnly();
    }

    private static final int DEFAULT_CAPACITY = 10;

    /**
     * Modulus for key codes; because Java's % keeps the sign, codes fall in -255..255.
     */
    private static final int BUCKETS_NUMBER = 256;

    /**
     * Bucket slots; every slot holds a ListTO, empty or not, and only slots named in indexMap are
     * in use.
     */
    private transient ListTO[] bucketsList;

    /**
     * Integer key code to Integer slot index in bucketsList.
     */
    transient Hashtable indexMap;

    /**
     * Cache of keys for size and keySet, refilled by modifiableKeySet whenever it is empty while
     * indexMap is not.
     */
    private transient ArrayList set;

    /**
     * Creates empty object
     */
    public MapTO() {
        // Starts with three empty slots; ensureCapacity grows the array when more are needed.
        bucketsList = new ListTO[3];
        indexMap = new Hashtable();
        set = new ArrayList();

        int i;
        for (i = 0; i < bucketsList.length; i++) {
            bucketsList[i] = new ListTO();
        }
    }

    /**
     * Removes all mappings from this MapTO instance.
     */
    public void clear() {
        set.clear();

        // indexMap is cleared too, so every key code releases its slot along with the emptied list.
        indexMap.clear();
        for (int i = 0; i < bucketsList.length; i++) {
            if (bucketsList[i] != null) {
                bucketsList[i].clear();
            }
        }
    }

    /**
     * Returns a copy of this map. All buckets of the map are cloned.
     * @return Cloned map instance.
     */
    public Object clone() {
        // The tables are rebuilt below so the clone shares no bucket, index or key list with this
        // map.
        MapTO result = (MapTO) super.clone();
        result.set = (ArrayList)this.set.clone();

        result.bucketsList = new ListTO[bucketsList.length];
        result.indexMap = new Hashtable(indexMap.size());

        Enumeration keys = indexMap.keys();
        while (keys.hasMoreElements()) {
            Object k = keys.nextElement();
            // Integer codes and slot indexes are immutable, so copying the entries gives an
            // independent index.
            result.indexMap.put(k, indexMap.get(k));
        }

        for (int i = 0; i < bucketsList.length; i++) {
            result.bucketsList[i] = (ListTO) bucketsList[i].clone();
        }

        return result;
    }

    /**
     * Unlike clone, copySelf makes the result share this map's buckets, index and key list.
     */
    protected Object cloneInternal() {
        MapTO result = new MapTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(MapTO result) {
        super.copySelf(result);
        result.bucketsList = bucketsList;
        result.indexMap = indexMap;
        result.set = set;
    }

    /**
     * Replaces this object's buckets with their diffs against the buckets of `otherObject`.
     */
    protected void diffImpl(DiffableObject otherObject) {
        MapTO other = (MapTO) otherObject;

        // Only this map's codes are visited; a code present only in other is not looked at here.
        Enumeration keys = indexMap.keys();
        while (keys.hasMoreElements()) {
            Integer key = (Integer) keys.nextElement();
            Integer index = (Integer) indexMap.get(key);
            Integer otherIndex = (Integer) other.indexMap.get(key);

            if (otherIndex != null) {
                bucketsList[index.intValue()] = (ListTO) Util.diff(bucketsList[index.intValue()],
                        other.bucketsList[otherIndex.intValue()]);
            } else {
                // A code the other map lacks is diffed against an empty list.
                bucketsList[index.intValue()] = (ListTO) bucketsList[index.intValue()].diffEmpty();
            }
        }
    }

    /**
     * Returns `true` if `to` object is an instance of MapTO and contains the same elements.
     * Returns `false` otherwise.
     * @param to Object to check for equality.
     * @return `true` if `to` object is an instance of MapTO and contains the same elements. Returns `false` otherwise.
     */
    public boolean equals(Object to) {

        if (this == to) return true;
        if (to == null || getClass() != to.getClass()) return false;

        MapTO mapTO = (MapTO) to;

        // Different counts of key codes mean different maps before any bucket is compared.
        if (indexMap != null) {
            if (mapTO.indexMap == null || indexMap.size() != mapTO.indexMap.size()) return false;
        } else if (mapTO.indexMap != null) return false;

        if (indexMap != null) {
            Enumeration keys = indexMap.keys();
            while (keys.hasMoreElements()) {
                Integer key = (Integer) keys.nextElement();
                Integer index = (Integer) indexMap.get(key);
                Integer otherIndex = (Integer) mapTO.indexMap.get(key);

                if (otherIndex == null)
                    return false;

                // Buckets are matched by key code, not slot, so maps with the same content in
                // different slots still compare equal.
                if (!bucketsList[index.intValue()].equals
                        (mapTO.bucketsList[otherIndex.intValue()]))
                    return false;
            }
        }

        return true;
    }

    public Object get(Object key) {
        checkIncomplete();

        // A null key fails here, since mapKeyCode calls hashCode on non-String keys.
        Integer bucketKey = new Integer(mapKeyCode(key));
        // forInsert is false, so a lookup never claims a slot; an unknown code returns null.
        ListTO bucket = getBucket(bucketKey, false);
        if (bucket == null)
            return null;

        for (int i = 0; i < bucket.size(); i++) {
            MapTOEntry pair = (MapTOEntry) bucket.get(i);
            if (pair != null && pair.key.equals(key)) {
                return pair.value;
            }
        }

        return null;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = 0;
        if (indexMap != null) {
            Enumeration keys = indexMap.keys();
            while (keys.hasMoreElements()) {
                Integer key = (Integer) keys.nextElement();
                Integer index = (Integer) indexMap.get(key);
                // Summing per-code terms makes the result independent of enumeration order and
                // slot layout, matching equals.
                result += key.hashCode() ^ bucketsList[index.intValue()].hashCode();
            }
        }
        return result;
    }

    /**
     * Returns an unmodifiable set view of the keys contained in this map.
     * @return An unmodifiable set view of the keys contained in this map.
     */
    public Set keySet() {
        return Collections.unmodifiableSet(modifiableKeySet());
    }

    /**
     * Applies the diff `otherObject` to this map.
     * @param otherObject Difference to apply.
     */
    protected void patchImpl(DiffableObject otherObject) {
        MapTO other = (MapTO) otherObject;

        Enumeration keys = indexMap.keys();
        while (keys.hasMoreElements()) {
            Integer key = (Integer) keys.nextElement();
            Integer index = (Integer) indexMap.get(key);
            Integer otherIndex = (Integer) other.indexMap.get(key);

            if (otherIndex != null) {
                bucketsList[index.intValue()] = (ListTO) Util.patch(bucketsList[index.intValue()],
                        other.bucketsList[otherIndex.intValue()]);
            } else {
                // A code the diff lacks is patched toward empty in place.
                bucketsList[index.intValue()].patchEmpty();
            }

        }

        // Enumerates a copy so removals from indexMap do not disturb the walk; codes whose bucket
        // became empty give up their slot for findEmptyList.
        Enumeration codes = ((Hashtable) indexMap.clone()).keys();
        while (codes.hasMoreElements()) {
            Integer code = (Integer) codes.nextElement();
            if (bucketsList[((Integer) indexMap.get(code)).intValue()].isEmpty())
                indexMap.remove(code);
        }
        // Forces modifiableKeySet to rebuild the key cache from the patched buckets.
        set.clear();
    }

    public Object put(Object key, Object value) {
        // A null key or value fails these instanceof checks too, so null is rejected with
        // IllegalArgumentException.
        if (!(key instanceof TransferObject) && !(key instanceof String)
                || !(value instanceof TransferObject))
        {
            throw new IllegalArgumentException("Wrong key value types!");
        }

        checkReadOnly();
        checkIncomplete();

        Integer bucketKey = new Integer(mapKeyCode(key));
        // forInsert is true, so a new code gets the first empty slot before the search.
        ListTO bucket = getBucket(bucketKey, true);

        Object oldValue = null;
        for (int i = 0; i < bucket.size(); i++) {
            MapTOEntry pair = (MapTOEntry) bucket.get(i);
            if (pair != null && pair.key.equals(key)) {
                oldValue = pair.value;
                pair.value = (TransferObject) value;
                break;
            }
        }

        // Values are never null, so a null oldValue means the key was not found and a new pair is
        // appended.
        if (oldValue == null) {
            bucket.add(new MapTOEntry(key, (TransferObject) value));

            // modifiableKeySet may rebuild from the buckets, which already hold the new pair, so
            // the contains check keeps the key from being listed twice.
            if (!modifiableKeySet().contains(key))
                modifiableKeySet().add(key);
        }

        return oldValue;
    }

    /**
     * Deserializes this map from `istr` input stream.
     * @param istr Input stream.
     * @throws IOException If an I/O error occurs.
     */
    public void readSelf(CustomInputStream istr) throws IOException {
        super.readSelf(istr);

        readSelfCustom(istr);
    }

    private void readSelfCustom(CustomInputStream istr) throws IOException {
        // Reads the count written by writeSelfCustom, then one code and bucket per entry.
        int size = istr.readCompactInt();

        for (int i = 0; i < size; i++) {
            int bucketKey = istr.readCompactInt();
            // Buckets land in slots 0..size-1 in stream order, whatever slots they had when
            // written.
            indexMap.put(new Integer(bucketKey), new Integer(i));

            ensureCapacity(i + 1);
            bucketsList[i] = (ListTO) istr.readCustomSerializable();
        }
    }

    public Object remove(Object key) {
        checkReadOnly();
        checkIncomplete();

        Integer bucketKey = new Integer(mapKeyCode(key));
        ListTO bucket = getBucket(bucketKey, false);
        if (bucket == null)
            return null;

        Object oldValue = null;
        for (int i = 0; i < bucket.size(); i++) {
            MapTOEntry pair = (MapTOEntry) bucket.get(i);
            if (pair != null && pair.key.equals(key)) {
                oldValue = pair.value;
                bucket.remove(pair);

                modifiableKeySet().remove(key);
                break;
            }
        }

        // Dropping the code from indexMap once its bucket empties lets findEmptyList reuse the
        // slot.
        if (oldValue != null && bucket.size() == 0)
            indexMap.remove(bucketKey);

        return oldValue;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            for (int i = 0; i < bucketsList.length; i++) {
                // Every slot is made read-only, including unused empty ones.
                bucketsList[i].setReadOnly();
            }
            return true;
        }

        return false;
    }

    public int size() {
        return modifiableKeySet().size();
    }

    public String toString() {
        StringBuffer sBuf = new StringBuffer();

        sBuf.append('[').append(' ');
        // Pairs are listed in slot order, then in each bucket's own order, not by insertion or
        // key.
        for (int i = 0; i < bucketsList.length; i++) {
            ListTO bucket = bucketsList[i];

            if (bucket != null) {
                Iterator iterator = bucket.iterator();
                while (iterator.hasNext()) {
                    Object pair = iterator.next();
                    sBuf.append(pair);
                    sBuf.append(' ');
                }
            }
        }

        return sBuf.append(']').toString();
    }

    /**
     * Serializes the map to `ostr` output stream.
     *
     * @param ostr Output stream.
     * @throws IOException If an I/O error occurs.
     */
    public void writeSelf(CustomOutputStream ostr) throws IOException {
        super.writeSelf(ostr);

        writeSelfCustom(ostr);
    }

    private void writeSelfCustom(CustomOutputStream ostr) throws IOException {
        // Slot indexes are not written, only codes and buckets; readSelfCustom assigns fresh
        // slots.
        ostr.writeCompactInt(indexMap.size());

        Enumeration keys = indexMap.keys();
        while (keys.hasMoreElements()) {
            Integer bucketKey = (Integer) keys.nextElement();
            int index = ((Integer) indexMap.get(bucketKey)).intValue();

            ostr.writeCompactInt(bucketKey.intValue());
            ostr.writeObjectUnsafe(bucketsList[index]);
        }
    }

    private void ensureCapacity(int size) {
        // The requested size goes to the shared overflow handler before any growth.
        CharArrayOverflowHandler.INSTANCE.handle(size);

        if (bucketsList.length < size) {
            int oldCapacity = bucketsList.length;
            // Grows to at least 10 and otherwise by half: length 3 and size 4 give max(10, 4) =
            // 10; length 10 and size 11 give 15.
            int newCapacity = Math.max(DEFAULT_CAPACITY, bucketsList.length * 3 / 2);
            ListTO[] oldBuckets = bucketsList;
            // If the growth step still falls short of size, size itself is used.
            bucketsList = new ListTO[newCapacity < size ? size : newCapacity];
            System.arraycopy(oldBuckets, 0, bucketsList, 0, oldBuckets.length);

            // New slots get empty lists, keeping the rule that no slot is null.
            for (int i = oldCapacity; i < bucketsList.length; i++) {
                bucketsList[i] = new ListTO();
            }
        }
    }

    /**
     * Returns the first slot whose bucket is empty, or grows the array by one and returns the new
     * last slot.
     */
    private Integer findEmptyList() {
        int i;
        for (i = 0; i < bucketsList.length; i++) {
            if (bucketsList[i].isEmpty()) {
                return new Integer(i);
            }
        }

        int index = bucketsList.length;
        ensureCapacity(index + 1);
        return new Integer(index);
    }

    // Looks up the bucket for a key code; when forInsert is set, a missing bucket is assigned to the first empty slot.
    private ListTO getBucket(Integer key, boolean forInsert) {
        ListTO bucket = null;
        if (indexMap.containsKey(key)) {
            int index = ((Integer) indexMap.get(key)).intValue();
            bucket = bucketsList[index];
        } else if (forInsert) {
            Integer empty = findEmptyList();
            indexMap.put(key, empty);
            bucket = bucketsList[empty.intValue()];
        }

        return bucket;
    }

    private int mapKeyCode(Object key) {
        int hashCode = 0;

        if (key instanceof String) {
            // Strings are hashed from their chars with the 31 multiplier: "ab" gives 97 * 31 + 98
            // = 3105, and 3105 % 256 = 33.
            char[] chars = (((String) key).toCharArray());

            for (int length = chars.length, i = 0; i < length; i++)
                hashCode = (hashCode * 31) + chars[i];
        } else
            hashCode = key.hashCode();

        return hashCode % BUCKETS_NUMBER;
    }

    private ArrayList modifiableKeySet() {
        // An empty cache with a non-empty index means the cache was cleared, as by patchImpl, and
        // is refilled from every bucket.
        if (set.size() == 0 && indexMap.size() > 0) {
            for (int i = 0; i < bucketsList.length; i++) {
                ListTO bucket = bucketsList[i];
                if (bucket != null) {
                    Iterator iterator = bucket.iterator();
                    while (iterator.hasNext()) {
                        MapTOEntry pair = (MapTOEntry) iterator.next();
                        set.add(pair.key);
                    }
                }
            }
        }

        return set;
    }
}
