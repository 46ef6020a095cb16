/*
 * Contract for creating an ExternalPaylibLogger bound to a given tag.
 */
package ru.melrano.sdakit.payliblogging.api.logging

interface ExternalPaylibLoggerFactory {
    fun create(tag: String): ExternalPaylibLogger
}
