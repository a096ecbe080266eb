/*
 * The four phases of a URL fetch, as shown by the loading dialog.
 */
package com.melvania.driver.features.migration.onboarding.presentation

sealed class UrlLoadingDialogState {
    object Idle : UrlLoadingDialogState()
    object Loading : UrlLoadingDialogState()
    object Success : UrlLoadingDialogState()
    object Failure : UrlLoadingDialogState()
}
