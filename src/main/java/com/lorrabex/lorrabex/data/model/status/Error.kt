/*
 * Error details, with the code null and the title and message empty by default.
 */
package com.lorrabex.lorrabex.data.model.status

data class Error(
    val code: Int? = null,
    val title: String = "",
    val message: String = ""
)
