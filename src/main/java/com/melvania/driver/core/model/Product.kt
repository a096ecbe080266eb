/*
 * A sealed class with four named product variants, so `when` expressions over Product can be
 * exhaustive.
 */
package com.melvania.driver.core.model

sealed class Product(kind:String) {
    data class Green(override val name: String) : Product(kind = "green")
    data class Standard(override val name: String): Product(kind = "standard")
    data class Sedan(override val name: String): Product(kind = "sedan")
    data class Van(override val name: String): Product(kind = "van")

    /**
     * Each variant sets this name through its data-class constructor.
     */
    abstract val name: String
}
