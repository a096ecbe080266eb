/*
 * Empty marker type for the detail screen's inputs; it declares no members.
 */
package com.melvania.driver.features.payment.presentation

interface DetailIn
