package com.fenvetro.mobtr.api;

public class LongDecimal {

  // STATIC VARIABLES

  private static final double[] MULTIPLIERS = {
    Double.POSITIVE_INFINITY, // 0 + impossibly large value
    1e8, 1e7, 1e6,  1e5,  1e4,  1e3,  100,  10,  1, // 1-9  zero precision
    .1,                                             // 10 precision
    .01,                                            // 11 precision
    .001,                                           // 12 precision
    .0001,                                          // 13 precision
    1e-5,                                           // 14 precision
    1e-6                                            // 15 precision
  };
  private static final double MAX_MANTISSA = 5.764607523034235E17;
  private static final int ZERO_PRECISION = 9;

  // CONSTANTS

  public static final String NAN_STRING = "N/A";
  public static final String POSITIVE_INFINITY_STRING = "Inf";
  public static final String NEGATIVE_INFINITY_STRING = "-Inf";

  public static final long NaN = 0L;
  public static final long POSITIVE_INFINITY = 16L;
  public static final long NEGATIVE_INFINITY = -16L;
  public static final long ZERO    = 1L;
  /**
   * Clearing the low nibble keeps the largest positive mantissa, and OR 1 gives it index 1, the
   * multiplier 1e8.
   */
  public static final long MAX_VALUE = (Long.MAX_VALUE & NEGATIVE_INFINITY) | 1;
  public static final long MIN_VALUE = -2147483631L;

  // INSTANCE VARIABLES

  protected final long decimal;

  // CONSTRUCTORS


  public LongDecimal(long fp_value) {
    decimal = fp_value;
  }

  public LongDecimal(String value) throws NumberFormatException {
    decimal = parse(value);
  }

  // STATIC METHODS

  public static long compose(double value) {
    if (Double.isNaN(value))
      return 0L;
    int i = MULTIPLIERS.length - 1;
    double abs = value >= 0 ? value : -value;
    while (abs / MAX_MANTISSA > MULTIPLIERS[i]) --i;
    if (i == 0)
      return value > 0 ? POSITIVE_INFINITY : NEGATIVE_INFINITY;
    long mant = (long)Math.floor(value / MULTIPLIERS[i] + 0.5);
    if (mant == 0)
      return ZERO;
    // Drops trailing zeros for the shortest form: 12.5 starts as mantissa 12500000 at index 15 and
    // ends as 125 at index 10, giving (125 << 4) | 10.
    while (i > 1 && mant % 10 == 0) {
        i--;
        mant /= 10;
    }
    return (mant << 4) | i;
  }

  public static long compose(double value, int precision, int reqPrecision) {
    if (Double.isNaN(value))
      return 0L;
    int i = Math.min(MULTIPLIERS.length - 1, Math.max(0, ZERO_PRECISION + reqPrecision));
    double abs = value >= 0 ? value : -value;
    while (abs / MAX_MANTISSA > MULTIPLIERS[i]) --i;
    if (i == 0)
      return value > 0 ? POSITIVE_INFINITY : NEGATIVE_INFINITY;
    long mant = (long)Math.floor(value / MULTIPLIERS[i] + 0.5);
    // Zero stripping stops at cut_i, so at least precision decimals are kept: 1.5 with precision 2
    // and reqPrecision 4 goes from 15000 at index 13 to 150 at index 11, i.e. 1.50.
    int cut_i = Math.max(1, ZERO_PRECISION + precision);
    while (i > cut_i && mant % 10 == 0) {
      i--;
      mant /= 10;
    }
    return (mant << 4) | i;
  }

  /**
   * @return   String representation of value v
   */
  public static String toString(long v) {
    int i = (int) (v & 0xFL);
    if (i == 0) {
      if (v == 0)
        return NAN_STRING;
      else if (v > 0)
        return POSITIVE_INFINITY_STRING;
      else
        return NEGATIVE_INFINITY_STRING;
    }

    long mant = v >> 4;
    // Indices up to 9 are whole numbers, so the mantissa is multiplied by 10^(9 - i) exactly.
    if (i <= ZERO_PRECISION)
      return Long.toString(mant * (long) MULTIPLIERS[i]);
    else {
      StringBuffer buf = new StringBuffer(15);
      if (mant < 0) {
        buf.append('-');
        mant = -mant;
      }
      // add .0000004 to absorb floating-point error
      long lng = (long)Math.floor(mant * MULTIPLIERS[i] + .0000004);
      // lng is the integer part and mant keeps only the fractional digits, left-padded with zeros
      // to i - 9 places: 125 at index 10 gives lng 12, mant 5, then "12.5".
      mant -= (long)Math.floor(lng / MULTIPLIERS[i] + .5);
      buf.append(Long.toString(lng));
      buf.append('.');
      String ms = Integer.toString((int)mant);
      i = i - ZERO_PRECISION - ms.length();
      while (--i >= 0)
        buf.append('0');
      buf.append(ms);
      return buf.toString();
    }
  }

  public String toString() {
    return LongDecimal.toString(this.decimal);
  }

  /**
   * @function long comp(long v1, long v2)
   * @return   -1 for v1 < v2,  0 for v1 == v2 or indistinctive values ( dv <= 1/2 max_limit ),  1 for v1 > v2
   */
  public static int compare(long v1, long v2) {
    if (v1 == v2)
      return 0;
    else if (v1 == 0) return 1;
    else if (v2 == 0) return -1;
    // The difference is measured in millionths, so values closer than half a millionth compare as
    // equal.
    double d = (toDouble(v1)-toDouble(v2)) / MULTIPLIERS[MULTIPLIERS.length - 1];
    if (d > .5)
      return 1;
    else if (d < -.5)
      return -1;
    else
      return 0;
  }

  /**
   * @function long getPrecision()
   * @param  v   digit
   * @return precision of value v
   */
  public static int getPrecision(long v) {
    // Index 10 gives 1 decimal, index 9 gives 0, and index 7 gives -2 (hundreds).
    return (int)((v & 0xFL) - ZERO_PRECISION);
  }

  /**
   * @function boolean isInfinite()
   * @return true if value v is equal to +/-Infinity; otherwise false
   */
  public static boolean isInfinite(long v) {
    return (v & 0xFL) == 0L  &&  v != 0;
  }

  /**
   * @function boolean isNaN()
   * @return true if value v is equal to NaN; otherwise false
   */
  public static boolean isNaN(long v) {
    return v == 0L;
  }

  /**
   * @function long neg()
   * @return   negated value v
   */
  public static long neg(long v) {
    // XOR with the mask inverts only the mantissa bits and adding 0x10 adds one to the mantissa, a
    // two's-complement negation that leaves the index nibble unchanged.
    return ((v ^ 0xFFFFFFFFFFFFFFF0L) + 0x10L);
  }

  /**
   * @function long abs()
   * @return   absolute value of v
   */
  public static long abs(long v) {
    return (v < 0) ? neg(v) : v;
  }

  public static long parse(String value) throws NumberFormatException {
	    return compose(Double.parseDouble(value));
  }

  public static int sign(long v) {
    long mant = v >> 4;
    if (mant == 0) return 0;
    return mant > 0 ? +1 : -1;
  }

  public static double toDouble(long v) {
    // NaN gives 0 times infinity, which is NaN, while the infinities give plus or minus 1 times
    // infinity.
    return (v >> 4) * MULTIPLIERS[(int) (v & 0xFL)];
  }

  // INSTANCE METHODS

  public byte byteValue() { return (byte) toDouble(decimal); }

  public int compareTo(Object other) {
    if (other == this) return 0;
    return compare(this.decimal, ((LongDecimal) other).decimal);
  }

  public double doubleValue() { return toDouble(this.decimal); }

  public float floatValue() { return (float) toDouble(this.decimal); }

  public int hashCode() {
    return (int)(this.decimal ^ (this.decimal >>> 0x20));
  }

  public int intValue() { return (int) toDouble(decimal); }

  public long longValue() { return (long) toDouble(decimal); }

  public short shortValue() { return (short) toDouble(decimal); }
  
}
