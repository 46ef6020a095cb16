/*
 * Holds the package names decoded from the packages array of a JSON object.
 */
package ru.melrano.sdakit.paylibdomain.impl.sbp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class KnownSbpPackages(
    @SerialName("packages")
    val packages: List<String>,
)
