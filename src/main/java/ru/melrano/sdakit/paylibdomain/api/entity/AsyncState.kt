/*
 * Models an async result as none, loading, non-null content, or an error whose throwable may be
 * null.
 */
package ru.melrano.sdakit.paylibdomain.api.entity

sealed class AsyncState<out T> {

    object None : AsyncState<Nothing>()

    object Loading : AsyncState<Nothing>()

    data class Content<out T : Any>(val content: T) : AsyncState<T>()

    data class Error(val error: Throwable?) : AsyncState<Nothing>()
}
