/*
 * Gives access to one PaylibLoggerFactory for obtaining tagged loggers.
 */
package ru.melrano.sdakit.payliblogging.api.di

import ru.melrano.sdakit.payliblogging.api.logging.PaylibLoggerFactory

interface PaylibLoggingTools {
    val loggerFactory: PaylibLoggerFactory
}
