package com.melvania.driver.common

import kotlin.reflect.KClass

/**
 * A node of the flow tree: owns its component and the child coordinators attached to it.
 * Releasing a coordinator releases its children first, then runs its own [onRelease].
 */
abstract class Coordinator<C>(val component: C) {

    private val children = mutableListOf<Coordinator<*>>()

    open fun start() {}

    protected open fun onRelease() {}

    fun attachCoordinator(coordinator: Coordinator<*>) {
        children.add(coordinator)
    }

    /**
     * Releases and removes every attached child of the given class.
     */
    fun detachCoordinator(coordinatorClass: KClass<out Coordinator<*>>) {
        children.filter { coordinatorClass.isInstance(it) }.forEach {
            children.remove(it)
            it.release()
        }
    }

    fun isCoordinatorAttached(coordinatorClass: KClass<out Coordinator<*>>): Boolean =
        children.any { coordinatorClass.isInstance(it) }

    fun findChildCoordinator(coordinatorClass: KClass<out Coordinator<*>>): Coordinator<*>? =
        children.firstOrNull { coordinatorClass.isInstance(it) }

    fun release() {
        children.toList().forEach { it.release() }
        children.clear()
        onRelease()
    }
}
