/*
 * Success payload with a default Program and an empty message; the empty flag starts true.
 */
package com.lorrabex.lorrabex.data.model.status

data class Success(
        val program: Program = Program(),
        val message: String = "",
        var empty: Boolean = true
)
