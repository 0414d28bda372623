/*
 * Guards array allocations against oversized lengths. The limit is read once from a system
 * property when INSTANCE is created, and handle throws before a caller allocates an array longer
 * than that limit.
 */
package com.fenvetro.mobtr.util;

/**
 *  class for handling arrays overflow
 *
 */
public class ArrayOverflowHandler {

    public static final ArrayOverflowHandler INSTANCE = new ArrayOverflowHandler();

    /**
     * 0x1000000 is 16,777,216 elements.
     */
    private static final int DEFAULT_MAX_ARRAY_LENGTH = 0x1000000; //~16m
    private static final String MAX_MOBTR_ARRAY_LENGTH = "max.mobtr.array.length";

    protected final int MAX_ARRAY_LENGTH;

    protected ArrayOverflowHandler() {
        String mobtrArrayLengthProp = System.getProperty(MAX_MOBTR_ARRAY_LENGTH);
        // Zero here, whether from a missing or unparseable property or an explicit 0, selects the
        // default limit.
        int intValue = 0;
        if (mobtrArrayLengthProp != null) {
            String msg;
            try {
                intValue = Integer.valueOf(mobtrArrayLengthProp);
            } catch (NumberFormatException e) {
                msg = "Failed parsing system property: " + MAX_MOBTR_ARRAY_LENGTH;
                System.out.println("ERROR: " + msg);
                e.printStackTrace();
            }
        }
        MAX_ARRAY_LENGTH = intValue == 0 ? DEFAULT_MAX_ARRAY_LENGTH : intValue;
        System.out.println("INFO: System value is: " + mobtrArrayLengthProp +
                ", used value is: " + MAX_ARRAY_LENGTH);
    }

    /**
     * A length equal to the limit passes and one more throws. Example: with the default,
     * 16,777,216 is accepted and 16,777,217 raises ArrayOverflowException.
     */
    public void handle(int arrayLength) {
        if (matches(arrayLength)) {
            System.out.println("ERROR: java.lang.OutOfMemoryError prevented: excessive number of elements for array: "
                    + arrayLength);
            throw new ArrayOverflowException(arrayLength);
        }
    }

    /**
     * Protected so a subclass can change the test while keeping the logging and the exception in
     * handle.
     */
    protected boolean matches(int arrayLength) {
        return arrayLength > MAX_ARRAY_LENGTH;
    }

    /**
     * Being an IllegalArgumentException, it is unchecked and is caught by handlers for that type.
     */
    public static class ArrayOverflowException extends IllegalArgumentException {
        protected ArrayOverflowException(int arrayLength) {
            super("java.lang.OutOfMemoryError prevented: tried to allocate excessive number of elements for array: " + arrayLength);
        }
    }
}
