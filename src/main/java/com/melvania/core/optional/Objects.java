package com.melvania.core.optional;

/**
 * Helper class that exposes static method for checking objects.
 */
public class Objects {
    /**
     * True when both are null or when they are the same reference; otherwise defers to
     * one.equals(two), so a null first argument never gets dereferenced.
     */
    public static boolean equal(final Object one, final Object two) {
        return one == two || one != null && one.equals(two);
    }

    /**
     * Throws a NullPointerException if obj is null, otherwise returns obj.
     */
    public static <T> T requireNonNull(final T obj) {
        // Throws with no message, so the stack trace is the only clue to which argument was null.
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * It returns the result of calling hashCode() method on object if not null otherwise returns 0.
     *
     * @param object Object to be verified
     */
    public static int hashCodeOf(final Object object) {
        // Returns 0 for null, the same hash an empty Optional reports.
        return object != null ? object.hashCode() : 0;
    }

}
