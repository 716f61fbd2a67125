package com.altalia.contractor.public_store;

/**
 * Reads numbers out of map values, which arrive as Integer, Double or String.
 */
public class NumUtil {

    /**
     * 1, 1.0 and "1" all give 1; null or text that is no number gives 0.
     */
    public static int getInt(Object value) {
        // The cast drops the fraction toward zero, so 2.9 gives 2 and -2.9 gives -2.
        return (int) getDouble(value);
    }

    public static double getDouble(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // trim lets " 3 " read as 3.
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
