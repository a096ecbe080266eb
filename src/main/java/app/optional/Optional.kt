/*
 * Holds at most one value, where holding null means empty, and offers presence checks, mapping and
 * fallbacks. The constructor is private, so instances come from the companion's empty, of,
 * ofNullable or toOptional; value throws NoSuchElementException when empty.
 */
package app.optional

import java.util.NoSuchElementException

/**
 * Container that may or may not hold a non-null value.
 */
class Optional<T> private constructor(private val valueOrNull: T?) {
  val isPresent: Boolean
    get() = valueOrNull != null

  override fun toString(): String = if (valueOrNull != null) {
    String.format("Optional[%s]", valueOrNull)
  } else {
    "Optional.empty"
  }

  val value: T
    get() = valueOrNull ?: throw NoSuchElementException("No value present")

  fun <U> map(mapper: (T) -> U): Optional<U> {
    return if (valueOrNull != null) {
      // A null returned by mapper still goes through of, so the result is empty.
      of(mapper(valueOrNull))
    } else {
      empty()
    }
  }

  fun orElse(other: T): T = valueOrNull ?: other

  override fun equals(other: Any?): Boolean = this === other || other is Optional<*> && valueOrNull == other.valueOrNull

  override fun hashCode(): Int = valueOrNull?.hashCode() ?: 0

  companion object {
    fun <T> empty(): Optional<T> = Optional(null)

    fun <T> of(value: T): Optional<T> = Optional(value)

    fun <T> ofNullable(value: T?): Optional<T> = if (value != null) of(value) else empty<T>()

    fun <T> T?.toOptional(): Optional<T> = ofNullable(this)
  }
}
