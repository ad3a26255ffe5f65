/*
 * Pending and completed item counts, both zero by default; only completedItems is mutable.
 */
package com.lorrabex.lorrabex.data.model.status

data class Program(val pendingItems: Int = 0,
        var completedItems: Int = 0)
