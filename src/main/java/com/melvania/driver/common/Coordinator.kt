package com.melvania.driver.common

import android.content.pm.PackageManager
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

    /**
     * Offers the back press to the attached children, newest first, then to this coordinator when
     * it listens for it. Returns true once one of them consumed it.
     */
    fun backPressed(): Boolean =
        children.toList().asReversed().any { it.backPressed() } || (this as? BackPressedListener)?.onBackPressed() == true

    /**
     * Offers a permission result to the attached children, newest first, then to this
     * coordinator when it listens for it, until one consumes it. An empty result is a denial.
     */
    fun requestPermissionsResult(requestCode: Int, grantResults: IntArray): Boolean =
        onPermission(Permission(
            requestCode,
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) PermissionState.GRANTED else PermissionState.DENIED
        ))

    private fun onPermission(permission: Permission): Boolean =
        children.toList().asReversed().any { it.onPermission(permission) } ||
            (this as? PermissionListener)?.onRequestPermissionsResult(permission) == true

    fun release() {
        children.toList().forEach { it.release() }
        children.clear()
        onRelease()
    }
}
