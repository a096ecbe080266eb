package com.melvania.core.optional;

import java.util.NoSuchElementException;

/**
 * This class provides the implementation of Optional pattern analog of Java8 Optional.
 */
public final class Optional<T> {

    // this is the object returned for all empty() calls
    private static final Optional<?> EMPTY = new Optional<Object>();
    /**
     * A null value is how this class marks "empty". Every presence check below compares against
     * null rather than keeping a separate flag.
     */
    private final T value;

    /**
     * Returns an {@code Optional} instance with non-null value
     *
     * @param value value {@code Optional} wraps
     * @return the {@code Optional} instance
     * @throws NullPointerException If value is {@code null}
     */
    public static <T> Optional<T> of(final T value) {
        // Goes through the private constructor, which rejects null, so of(null) throws
        // NullPointerException instead of returning empty.
        return new Optional<>(value);
    }


    /**
     * if value is non-null return an {@code Optional} instance otherwise return empty {@code Optional}.
     *
     * @param value value {@code Optional} wraps
     * @return the {@code Optional} instance
     */
    public static <T> Optional<T> ofNullable(final T value) {
        // Null maps to the shared EMPTY instance, so two empty results are the same object.
        return (value == null) ? Optional.<T>empty() : Optional.of(value);
    }


    /**
     * Return the singleton empty optional instance. Use this method instead of comparing with null
     *
     * @return the {@code Optional} with no value present
     */
    public static <T> Optional<T> empty() {
        // EMPTY holds no value of any type, so one instance is handed out for every T. The
        // unchecked cast never has to convert a stored value.
        @SuppressWarnings("unchecked")
        final Optional<T> t = (Optional<T>) EMPTY;
        return t;
    }


    /**
     * Indicates whether some other object is equal to this {@code Optional}. Compare the
     * value in optional with other object.
     *
     * @return {@code true} if other object is also an {@code Optional} and its value is equal to this optional
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(final Object obj) {
        // Same-instance shortcut; it also covers two empties, since both are EMPTY.
        if (this == obj) {
            return true;
        }

        // Rejects null and any non-Optional object, because instanceof is false for null.
        if (!(obj instanceof Optional)) {
            return false;
        }

        final Optional<?> other = (Optional<?>) obj;
        // Compares only the wrapped values. Optional.of("a") equals another Optional.of("a")
        // whatever T each was declared with, and two empties are equal.
        return Objects.equal(value, other.value);
    }


    /**
     * Return the hash code of the value, or 0 if no value is present.
     */
    @Override
    public int hashCode() {
        // Stays consistent with equals: equal values give equal hashes, and empty gives 0.
        return Objects.hashCodeOf(value);
    }


    /**
     * Output the value if optional contains the object {@link String#format(String, Object...)}
     *
     * @return output the value
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // For example, Optional.of(5) prints "Optional[5]" and an empty one prints
        // "Optional.empty".
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }

    /**
     * If a value is present in this Optional, returns the value, otherwise throws a NoSuchElementException.
     *
     * @return the non-null value held by this {@code Optional}
     * @throws NoSuchElementException If there is no value present
     * @see Optional#isPresent()
     */
    public T get() {
        // Callers must check isPresent() first or be ready for NoSuchElementException.
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * Return <code>true</code> if there is a value present, otherwise <code>false</code>.
     *
     * @return <code>true</code> if there is a value present, otherwise <code>false</code>
     */
    public boolean isPresent() {
        // Present exactly when the wrapped reference is non-null.
        return value != null;
    }

    /**
     * Used only to build EMPTY.
     */
    private Optional() {
        this.value = null;
    }

    private Optional(final T value) {
        // Enforces the rule that a non-empty Optional never holds null.
        this.value = Objects.requireNonNull(value);
    }

    /**
     * If a value is present in this Optional, perform the given consumer with value, otherwise does nothing.
     *
     * @param consumer the consumer to be executed, if a value is present
     * @throws NullPointerException if value is present and {@code consumer} is null
     */
    public void ifPresent(final Consumer2<? super T> consumer) {
        // The consumer is touched only when a value exists, so a null consumer on an empty
        // Optional passes silently.
        if (value != null) {
            consumer.accept(value);
        }
    }
}
