package ru.melrano.sdakit.paylibnative.api.entity

/**
 * Insets of host app screen
 */
public data class HostInsets(
    public val top: Int,
    public val bottom: Int,
    public val left: Int,
    public val right: Int
)
