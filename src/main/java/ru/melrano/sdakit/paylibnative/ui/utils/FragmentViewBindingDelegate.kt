/*
 * Provides a fragment property that builds a ViewBinding from the fragment's current view on first
 * read and caches it. An observer on the view lifecycle clears the cache on destroy, so a read
 * after the view is recreated binds the new view.
 */
package ru.melrano.sdakit.paylibnative.ui.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        val viewBinding = viewBindingFactory(thisRef.requireView())
        // A view lifecycle that is already destroyed will not send onDestroy again, so the binding
        // is returned without caching and the next read builds it anew.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = viewBinding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                    lifecycle.removeObserver(this)
                }
            })
        }
        return viewBinding
    }
}
