// Stand-in for the host app's actions.
package com.genexus.android.core.actions

import android.app.Activity
import com.genexus.android.core.base.metadata.expressions.Expression

class ApiAction(val activity: Activity, private val hasOutput: Boolean) {
    var output: Expression.Value? = null
        private set
    var resumed = false

    fun hasOutput() = hasOutput

    /**
     * Stores the value even when hasOutput is false, so a null output in that case shows the
     * caller checked hasOutput() first.
     */
    fun setOutputValue(value: Expression.Value) {
        output = value
    }
}

object ActionExecution {
    fun continueCurrent(activity: Activity, fromStart: Boolean, action: ApiAction) {
        // Ignores activity and fromStart and only raises resumed, which the test reads.
        action.resumed = true
    }
}
