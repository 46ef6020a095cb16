/*
 * Leveled logging contract from verbose to error, where each level takes an optional throwable and
 * a message lambda.
 */
package ru.melrano.sdakit.payliblogging.api.logging

interface PaylibLogger {
    /**
     * Taking the message as a lambda lets an implementation skip building it.
     */
    fun v(throwable: Throwable? = null, message: () -> String)
    fun i(throwable: Throwable? = null, message: () -> String)
    fun d(throwable: Throwable? = null, message: () -> String)
    fun w(throwable: Throwable? = null, message: () -> String)
    fun e(throwable: Throwable? = null, message: () -> String)
}
