// Stand-in for the host app's module interface.
package com.genexus.android.core.framework

import android.content.Context

interface GenexusModule {
    fun initialize(context: Context)
}
