// Stand-in for the host app's expression values.
package com.genexus.android.core.base.metadata.expressions

class Expression {
    class Value(val value: Any) {
        companion object { fun newBoolean(value: Boolean) = Value(value) }
    }
}
