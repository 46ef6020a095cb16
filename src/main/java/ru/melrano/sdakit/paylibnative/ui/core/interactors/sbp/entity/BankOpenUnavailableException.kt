/*
 * A single shared, stateless exception instance with no message and no cause.
 */
package ru.melrano.sdakit.paylibnative.ui.core.interactors.sbp.entity

internal object BankOpenUnavailableException : Exception()
