/*
 * Open unchecked exception type that carries only a message and can be subclassed.
 */
package ru.melrano.sdakit.paylibnative.ui.core.common

open class GmarktException: RuntimeException {
    constructor(message: String): super(message)
}
