/*
 * Keeps two in-memory lists of Lorrabex items, one pending and one completed, which callers fill
 * one item at a time and clear independently. Each count is read from its list on every access, so
 * it always matches the list's current size.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex

class LorraBexDataHandler {
    private val completedMindmarkers = ArrayList<Lorrabex>()
    private val pendingMindmarkers = ArrayList<Lorrabex>()

    init {
        clearCompletedLorrabexList()
        clearPendingLorrabexList()
    }

    fun clearCompletedLorrabexList() {
        completedMindmarkers.clear()
    }
    fun clearPendingLorrabexList() {
        pendingMindmarkers.clear()
    }

    val pendingLorrabexCount: Int
        get() = pendingMindmarkers.count()

    val completedLorrabexCount: Int
        get() = completedMindmarkers.count()

    /**
     * Returns the live list rather than a copy, so anything a caller adds or removes through it
     * changes the handler's contents and counts.
     */
    fun getPendingMindmarkers(): ArrayList<Lorrabex> {
        return pendingMindmarkers
    }

    fun addPendingLorrabexToList(lorrabex: Lorrabex) {
        pendingMindmarkers.add(lorrabex)
    }

    fun getCompletedMindmarkers(): ArrayList<Lorrabex> {
        return completedMindmarkers
    }

    fun addCompletedLorrabex(lorrabex: Lorrabex) {
        completedMindmarkers.add(lorrabex)
    }

}
