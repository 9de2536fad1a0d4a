// Stand-in for the host app's services.
package com.genexus.android.core.base.services

object Services {
    object Log {
        fun debug(message: String) = android.util.Log.d("Services", message)
    }
}
