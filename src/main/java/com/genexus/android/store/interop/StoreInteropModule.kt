/*
 * When the module initializes, it registers StoreInteropExternalObject with the external API
 * factory under its NAME, so actions that use that name get this class.
 */
package com.genexus.android.store.interop

import android.content.Context
import com.genexus.android.core.externalapi.ExternalApiDefinition
import com.genexus.android.core.externalapi.ExternalApiFactory
import com.genexus.android.core.framework.GenexusModule

class StoreInteropModule : GenexusModule {

    override fun initialize(context: Context) {
        ExternalApiFactory.addApi(ExternalApiDefinition(StoreInteropExternalObject.NAME, StoreInteropExternalObject::class.java))
    }
}
