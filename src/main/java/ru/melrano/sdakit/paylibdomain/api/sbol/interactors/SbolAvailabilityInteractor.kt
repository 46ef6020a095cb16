/*
 * Reports synchronously, without suspending, whether Sbol is supported, as a plain Boolean.
 */
package ru.melrano.sdakit.paylibdomain.api.sbol.interactors

public interface SbolAvailabilityInteractor {

    public fun isSbolSupported(): Boolean

}
