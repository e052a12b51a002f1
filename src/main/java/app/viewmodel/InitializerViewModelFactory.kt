/*
 * Creates view models by running the initializer registered for exactly the requested class, and
 * throws IllegalArgumentException when none matches.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every match runs, but the last one wins: for initializers [A1, B, A2] and class A, the
        // result of A2 is returned.
        return initializers.fold<ViewModelInitializer<*>, T?>(null) { result, v ->
            if (v.clazz == modelClass) {
                v.initializer(extras) as? T
            } else {
                result
            }
        } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
