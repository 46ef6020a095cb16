/*
 * Contract for getting a PaylibLogger for a given tag.
 */
package ru.melrano.sdakit.payliblogging.api.logging

interface PaylibLoggerFactory {
    fun get(tag: String): PaylibLogger
}
