package com.fenvetro.mobtr.api;

/**
 * Representation of decimal number associated with corresponding double number.
 * Instances of this class represented as signed integer number: mantissa and exponent.
 * The decimal number is negative for negative mantissa.
 */
public class Decimal implements Comparable {
    private static final long serialVersionUID = 1418802680507197887L;

    //Bit0..... bit10..... bit20..... bit30
    //MMMMMMMM MMMMMMMM MMMMMMMM MMMMEEEE
    private static final double MAX_MANTISSA = 1.342177274E08;
    /**
     * Indexed by exponent code: codes 1 to 9 scale the mantissa by 10^8 down to 1, and codes 10 to
     * 15 scale it by 10^-1 down to 10^-6, so code 15 means six decimal places.
     */
    private static final double[] MULTIPLIERS = new double[0x10];
    private static final double[] DIVISORS = new double[0x10];
    public static final int MIN_VALUE = 0x80000011;
    public static final int MAX_VALUE = 0x7FFFFFF1;
    public static final int POSITIVE_INFINITY = 0x10;
    public static final int NEGATIVE_INFINITY = -0x10;
    /**
     * Exponent code 1 with mantissa 0, so it reads back as 0.0 and stays distinct from NaN, which
     * is the int 0.
     */
    public static final int ZERO = 1;
    public static final int NaN = 0;
    private static final int ZERO_PRECISION = 9;

    static {
        MULTIPLIERS[0] = Double.POSITIVE_INFINITY;
        double m = 100000000.0D;  // 10^(ZERO_PRECISION - i)
        // init positive powers of 10, including ZERO
        for (int i = 1; i <= ZERO_PRECISION; i++, m /= 10) {
            MULTIPLIERS[i] = m;  // 10^(ZERO_PRECISION - i)
            DIVISORS[i] = 1 / m;
        }
        // init negative powers of 10
        m = 10;
        for (int i = 10; i <= 15; i++, m *= 10) {
            MULTIPLIERS[i] = 1 / m;
            DIVISORS[i] = m;
        }
    }

    /**
     * The packed int is negative exactly when its mantissa is, because the mantissa owns the sign
     * bit, so non-negative values come back unchanged.
     */
    public static int abs(int decimal) {
        if (decimal >= 0) {
            return decimal;
        }
        return neg(decimal);
    }

    /**
     * NaN sorts above every other value; other pairs are compared through their double values.
     */
    public static int compare(int decimal1, int decimal2) {
        if (decimal1 == decimal2) {
            return 0;
        } else if (decimal1 == 0) {
            return 1;
        } else if (decimal2 == 0) {
            return -1;
        }
        double val = toDouble(decimal1) - toDouble(decimal2);

        // differences below half of the smallest unit are treated as equal
        double scaled = val / MULTIPLIERS[MULTIPLIERS.length - 1];
        // The difference is counted in steps of 10^-6, the finest code. For example, 1.0000004
        // against 1.0 gives 0.4 and compares as equal.
        if (scaled > 0.5D) {
            return 1;
        }
        if (scaled < -0.5D) {
            return -1;
        }
        return 0;
    }

    /**
     * Example: 12.345 stays at code 15 with mantissa 12345000, and trimming then gives mantissa
     * 12345 at code 12.
     */
    public static int compose(double value) {
        if (Double.isNaN(value)) {
            return NaN;
        }
        // Moves from the finest code toward coarser ones until |value| / MULTIPLIERS[exp] is at
        // most MAX_MANTISSA, which keeps as many decimals as the mantissa can hold.
        int exp = MULTIPLIERS.length - 1;
        double scaled = (value >= 0 ? value : -value) / MAX_MANTISSA;
        // MULTIPLIERS[0] is infinite, so the search always stops
        while (scaled > MULTIPLIERS[exp]) {
            exp--;
        }
        // Only a magnitude too large even for code 1 reaches code 0; zero and small values stop at
        // a finer code.
        if (exp == 0) {
            if (value > 0) {
                return POSITIVE_INFINITY;
            } else {
                return NEGATIVE_INFINITY;
            }
        }

        // Rounds half up with floor(x + 0.5), so −2.5 becomes −2, not −3.
        int mantissa = (int) Math.floor((value / MULTIPLIERS[exp]) + 0.5);
        if (mantissa == 0) {
            return ZERO;
        }
        // Trailing zeros are moved into the exponent, but never below code 1.
        while (exp > 1) {
            if (mantissa % 10 != 0) {
                break;
            }
            mantissa /= 10;
            exp--;
        }

        int result = (exp & 0x0F);
        // The left shift keeps the mantissa's sign in the top bit.
        result |= (mantissa << 4);
        return result;
    }

    /**
     * Same search, but the finest code is capped at maxDecimals + 9 (clamped to 0..15), and
     * trailing zeros are kept down to code minDecimals + 9. For example, 2.5 with (2, 4) starts at
     * code 13 with mantissa 25000 and stops at code 11 with 250, which prints as "2.50".
     */
    public static int compose(double value, int minDecimals, int maxDecimals) {
        if (Double.isNaN(value)) {
            return NaN;
        }
        int maxExp = Math.min(MULTIPLIERS.length - 1, Math.max(0, maxDecimals + ZERO_PRECISION));
        int exp = maxExp;
        double scaled = (value >= 0 ? value : -value) / MAX_MANTISSA;
        while (scaled > MULTIPLIERS[exp]) {
            exp--;
        }
        if (exp == 0) {
            if (value > 0) {
                return POSITIVE_INFINITY;
            } else {
                return NEGATIVE_INFINITY;
            }
        }

        int mantissa = (int) Math.floor((value / MULTIPLIERS[exp]) + 0.5);
        int minExp = Math.max(1, minDecimals + ZERO_PRECISION);
        while (exp > minExp) {
            if (mantissa % 10 != 0) {
                break;
            }
            mantissa /= 10;
            exp--;
        }

        int result = (exp & 0x0F);
        result |= (mantissa << 4);
        return result;
    }

    /**
     * Two's-complement negation of the mantissa only, with the exponent code untouched.
     * POSITIVE_INFINITY (0x10) becomes 0xFFFFFFF0, which is NEGATIVE_INFINITY, and NaN (0) maps to
     * itself.
     */
    public static int neg(int n) {
        //Flip mantissa bits
        n = (n ^ 0xFFFFFFF0);
        //Plus one
        n += 0x10;
        return n;
    }

    public static String toString(int n) {
        int exp = (n & 0x0F);
        if (exp == 0) {
            if (n == 0) {
                return Decimal.NAN_STRING;
            } else if (n > 0) {
                return Decimal.POSITIVE_INFINITY_STRING;
            } else {
                return Decimal.NEGATIVE_INFINITY_STRING;
            }
        }
        int mantissa = n >> 4;
        if (exp <= ZERO_PRECISION) {
            // Codes 1 to 9 are whole numbers. The product is formed in long, so mantissa 30 at
            // code 1 (3 × 10^9) does not overflow, and the int form is used only when it fits.
            long whole = (long) mantissa * (long) MULTIPLIERS[exp];
            int wi = (int) whole;
            if (wi == whole) {
                return Integer.toString(wi);
            } else {
                return Long.toString(whole);
            }
        }

        StringBuffer sfd = new StringBuffer(15);

        if (mantissa < 0) {
            sfd.append('-');
            mantissa = -mantissa;
        }

        // The small bias absorbs products that land just below a whole number. For example,
        // mantissa 12345 at code 12 gives whole part 12.
        int whole = (int) Math.floor(mantissa * MULTIPLIERS[exp] + 0.0000004D);
        // Rebuilds the whole part in mantissa units (12 gives 12000), so the remainder (345) holds
        // the decimal digits.
        double div = Math.floor(whole / MULTIPLIERS[exp] + 0.5);
        int remainder = mantissa - (int) div;

        sfd.append(Integer.toString(whole)).append('.');

        String remstr = Integer.toString(remainder);
        // exp becomes the count of leading zeros to pad: mantissa 1005 at code 12 leaves remainder
        // 5, and 3 − 1 = 2 zeros gives "1.005".
        exp -= ZERO_PRECISION;
        exp -= remstr.length();
        while (--exp >= 0) {
            sfd.append('0');
        }
        sfd.append(remstr);
        return sfd.toString();
    }

    /**
     * Codes 10 to 15 divide by the exact integers 10 to 10^6 rather than multiplying by inexact
     * fractions such as 0.001, so the quotient is correctly rounded.
     */
    public static double toDouble(int n) {
        int mantissa = (n >> 4);
        int exp = n & 0x0F;
        if (exp <= ZERO_PRECISION) {
            return (double) mantissa * MULTIPLIERS[exp];
        } else {
            return (double) mantissa / DIVISORS[exp];
        }
    }

    /**
     * equals and hashCode use this packed int directly, so mantissa 10 at code 10 and mantissa 1
     * at code 9 are unequal, even though compareTo returns 0 for them.
     */
    protected final int decimal;

    public Decimal(int decimal) {
        this.decimal = decimal;
    }

    public Decimal(String value) throws NumberFormatException {
        this.decimal = parse(value);
    }

    public byte byteValue() {
        return (byte) toDouble(decimal);
    }

    /**
     * Any argument that is not a Decimal fails the cast with ClassCastException.
     */
    public int compareTo(Object obj) {
        if (obj == this) {
            return 0;
        }
        return compare(this.decimal, ((Decimal) obj).decimal);
    }

    public double doubleValue() {
        return toDouble(decimal);
    }

    public boolean equals(Object obj) {
        return (obj == this || ((obj instanceof Decimal) && this.decimal == ((Decimal) obj).decimal));
    }

    public float floatValue() {
        return (float) toDouble(decimal);
    }

    /**
     * Code 12 gives 3 decimal places; whole-number codes give 0 or a negative count, for example
     * −8 for code 1.
     */
    public static int getPrecision(int decimal) {
        return (decimal & 0xF) - ZERO_PRECISION;
    }

    public int hashCode() {
        return decimal;
    }

    /**
     * Java's narrowing rules apply here: NaN becomes 0 and the infinities saturate to the int
     * range.
     */
    public int intValue() {
        return (int) toDouble(decimal);
    }

    public static boolean isInfinite(int decimal) {
        return ((decimal & 0x0F) == 0) && (decimal != NaN);
    }

    public static boolean isNaN(int decimal) {
        return decimal == 0;
    }

    public long longValue() {
        return (long) toDouble(decimal);
    }

    /**
     * Double.parseDouble throws NumberFormatException for malformed text and NullPointerException
     * for null, before compose runs.
     */
    public static int parse(String value) throws NumberFormatException {
        double v = Double.parseDouble(value);
        return compose(v);
    }

    public short shortValue() {
        return (short) toDouble(decimal);
    }

    /**
     * Shifting out the exponent code leaves the mantissa, so ZERO and NaN both give 0, and the
     * infinities give +1 or −1.
     */
    public static int sign(int n) {
        n = n >> 4;
        if (n == 0) {
            return 0;
        }
        if (n > 0) {
            return 1;
        }
        return -1;
    }

    public String toString() {
        return toString(decimal);
    }
    public static final String NAN_STRING = "N/A";
    public static final String POSITIVE_INFINITY_STRING = "Inf";
    public static final String NEGATIVE_INFINITY_STRING = "-Inf";
}
