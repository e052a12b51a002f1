/*
 * Collects view model initializers in order and builds an InitializerViewModelFactory from a copy
 * of them; because that factory returns the last match, a later initializer for a class overrides
 * an earlier one.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {

    private val initializers: MutableList<ViewModelInitializer<*>> = mutableListOf()

    public fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        initializers += ViewModelInitializer(
            clazz = clazz.java,
            initializer = initializer,
        )
    }

    public fun build(): InitializerViewModelFactory {
        return InitializerViewModelFactory(
            initializers = *initializers.toTypedArray()
        )
    }
}
