/*
 * Helpers on AsyncState that extract content or error as nullable values, or remap content while
 * passing None, Loading and Error through unchanged.
 */
@file:JvmName("AsyncStateKt")

package ru.melrano.sdakit.paylibdomain.api.entity

fun <T : Any> AsyncState<T>.asContentOrNull() =
    (this as? AsyncState.Content<T>)?.content

/**
 * Returns null both for non-Error states and for Error(null).
 */
fun <T : Any> AsyncState<T>.asErrorOrNull() =
    (this as? AsyncState.Error)?.error

fun <T : Any> AsyncState<T>.mapUnit(): AsyncState<Unit> = when (this) {
    is AsyncState.Content -> AsyncState.Content(Unit)
    is AsyncState.None -> this
    is AsyncState.Loading -> this
    is AsyncState.Error -> this
}

fun <T : Any, R : Any> AsyncState<T>.mapContent(mapper: (T) -> R): AsyncState<R> = when (this) {
    is AsyncState.Content -> AsyncState.Content(mapper(this.content))
    is AsyncState.None -> this
    is AsyncState.Loading -> this
    is AsyncState.Error -> this
}
