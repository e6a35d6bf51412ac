package com.elnora.ydh.agents.utils.simple;

/**
 * Small null-safe helpers.
 */
public class SimpleUtils {

    /**
     * A null value never equals anything, so a missing type matches no constant.
     */
    public static boolean isEqual(Integer value, Integer other) {
        // equals compares the boxed values rather than references, so Integers outside the
        // small-value cache still match.
        return value != null && value.equals(other);
    }

    /**
     * Returns the value, or a new instance of type (through its public no-arg constructor) when
     * the value is null.
     */
    public static <T> T getNotNull(T value, Class<T> type) {
        if (value != null) {
            return value;
        }
        try {
            // A constructor that throws passes its exception through unwrapped. Only a missing or
            // inaccessible constructor becomes an IllegalArgumentException.
            return type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("No public no-arg constructor: " + type.getName(), e);
        }
    }
}
