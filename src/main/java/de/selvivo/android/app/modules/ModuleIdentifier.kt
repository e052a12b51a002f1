package de.selvivo.android.app.modules

/**
 * Screens that are started by class name; [getModuleName] gives that name.
 */
enum class ModuleIdentifier(private val moduleName: String) {
    SLIDER("de.selvivo.android.app.presentation.authentication.SliderActivity"),
    ;

    fun getModuleName(): String = moduleName
}
