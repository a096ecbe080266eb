package com.melvania.core.optional;

/**
 * Consumer2 interface. Used by Optional.ifPresent
 */
public interface Consumer2<T> {
    /**
     * Single-method interface, so Java 8 callers can pass a lambda or method reference.
     */
    void accept(T value);
}
