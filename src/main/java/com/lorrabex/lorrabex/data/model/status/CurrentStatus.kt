/*
 * Holds three independent flags, all false by default, and nothing here keeps them mutually
 * exclusive.
 */
package com.lorrabex.lorrabex.data.model.status

data class CurrentStatus(var success: Boolean = false,
        var error: Boolean = false,
        var pending: Boolean = false) {
}
