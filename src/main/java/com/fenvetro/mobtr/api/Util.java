package com.fenvetro.mobtr.api;

import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;

/**
 * Field-by-field diff and patch helpers for {@link DiffableObject#diffImpl} and
 * {@link DiffableObject#patchImpl}.
 * <p>
 * <code>diff(value, base)</code> gives what a diff carries for one field: a marker meaning
 * "unchanged" when the value equals the base value, otherwise the value itself (for a transfer
 * object, the object turned into its diff against the base object).
 * <code>patch(diff, base)</code> reverses it: the base value for the marker, otherwise the
 * carried value (a transfer object is patched onto the base object first).
 * <p>
 * The "unchanged" markers, and so their meaning on the wire, are:
 * <ul>
 * <li><code>null</code> for objects and strings (so a field cannot be changed to null);</li>
 * <li>{@link #UNCHANGED_INT} (<code>Integer.MIN_VALUE</code>) for ints and
 * {@link #UNCHANGED_LONG} (<code>Long.MIN_VALUE</code>) for longs. Neither is a valid
 * {@link Decimal} or {@link LongDecimal} (their NaN, 0, is carried like any other value).</li>
 * </ul>
 * A complete object read from the stream patches onto any base as itself, apart from null fields.
 */
@SuppressWarnings("unchecked")
public final class Util {

    /** Marks an int field that did not change. */
    public static final int UNCHANGED_INT = Integer.MIN_VALUE;

    /** Marks a long field that did not change. */
    public static final long UNCHANGED_LONG = Long.MIN_VALUE;

    private Util() {
    }

    public static int diff(int value, int base) {
        return value == base ? UNCHANGED_INT : value;
    }

    public static int patch(int diff, int base) {
        return diff == UNCHANGED_INT ? base : diff;
    }

    public static long diff(long value, long base) {
        return value == base ? UNCHANGED_LONG : value;
    }

    public static long patch(long diff, long base) {
        return diff == UNCHANGED_LONG ? base : diff;
    }

    /**
     * Returns null when value is null or, for a plain value, equals base; else the value itself. A
     * transfer object is always turned into its diff (an unchanged one too, so that a nested request
     * keeps its id): against base when both are of the same class, else against the empty instance,
     * so that {@link #patch(Object, Object)} can rebuild it whatever the base holds. A read-only
     * value is cloned first by {@link DiffableObject#diff}.
     */
    public static <T> T diff(T value, T base) {
        if (value == null)
            return null;
        if (value instanceof TransferObject) {
            TransferObject to = (TransferObject) (value == base ? ((TransferObject) value).clone() : value);
            if (base == null || base.getClass() != value.getClass())
                return (T) to.diffEmpty();
            return (T) to.diff((TransferObject) base);
        }
        if (value == base || value.equals(base))
            return null;
        return value;
    }

    /**
     * Reverses {@link #diff(Object, Object)}: returns base when diff is null, else diff. A transfer
     * object is patched onto base first, or onto the empty instance when base is missing or of
     * another class (the pairing that diff used); a complete object stays as it is. An unset
     * BooleanTO gives {@link BooleanTO#EMPTY}.
     */
    public static <T> T patch(T diff, T base) {
        if (diff == null)
            return base;
        if (diff instanceof TransferObject) {
            TransferObject to = (TransferObject) diff;
            if (base == null || base.getClass() != diff.getClass())
                to.patchEmpty();
            else
                to.patch((TransferObject) base);
            // An unset BooleanTO decodes as the shared EMPTY, which the app tells an unanswered yes/no by.
            if (diff instanceof BooleanTO && ((BooleanTO) diff).isEmpty())
                return (T) BooleanTO.EMPTY;
        }
        return diff;
    }
}
