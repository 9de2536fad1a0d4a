// Stand-in for the host app's external objects.
package com.genexus.android.core.externalapi

import com.genexus.android.core.actions.ApiAction

class ExternalApiDefinition(val name: String, val clazz: Class<out ExternalApi>)

object ExternalApiFactory {
    val definitions = HashMap<String, ExternalApiDefinition>()

    fun addApi(definition: ExternalApiDefinition) {
        // A definition with the same name replaces the earlier one, so initializing the module on
        // every askForReview call keeps a single entry.
        definitions[definition.name] = definition
    }
}

enum class ExternalApiResult { SUCCESS_WAIT }

open class ExternalApi(val action: ApiAction) {
    private val methods = HashMap<String, IMethodInvoker>()
    val activity get() = action.activity
    val context get() = activity

    fun interface IMethodInvoker { fun invoke(): ExternalApiResult }

    /**
     * parameterCount is ignored, and a second handler with the same name overwrites the first.
     */
    fun addMethodHandler(name: String, parameterCount: Int, invoker: IMethodInvoker) {
        methods[name] = invoker
    }

    /**
     * Takes no arguments and throws NoSuchElementException for a name with no handler.
     */
    fun execute(name: String) = methods.getValue(name).invoke()
}
