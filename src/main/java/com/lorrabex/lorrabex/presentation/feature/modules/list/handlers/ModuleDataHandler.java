/*
 * Holds two lists of trainings, completed and pending, next to two counters that are kept apart
 * from them. The counters change only through the increment and reset methods, and the lists only
 * through add and clear. A counter therefore need not equal its list's size.
 */
package com.lorrabex.lorrabex.presentation.feature.modules.list.handlers;

import com.lorrabex.lorrabex.data.repository.trainings.model.Training;

import java.util.ArrayList;

public class ModuleDataHandler {

    private ArrayList<Training> mCompleted = new ArrayList<>();
    private ArrayList<Training> mPending = new ArrayList<>();

    /**
     * These are call counters; adding a training to a list never raises them.
     */
    private int mCompletedCount = 0;
    private int mPendingCount = 0;


    /**
     * Leaves both lists empty and both counters at zero.
     */
    public ModuleDataHandler() {
        clearCompletedLorrabexList();
        clearPendingLorrabexList();
    }

    public void incrementPendingCount() {
        mPendingCount++;
    }

    public void incrementCompletedCount() {
        mCompletedCount++;
    }

    /**
     * This counts increment calls; for the number of stored items use getCompletedLorrabexCount.
     */
    public int getmCompletedCount() {
        return mCompletedCount;
    }

    public int getmPendingCount() {
        return mPendingCount;
    }

    public void resetPendingCount() {
        mPendingCount = 0;
    }

    public void resetCompletedCount() {
        mCompletedCount = 0;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes to it show up here and in
     * getCompletedLorrabexCount.
     */
    public ArrayList<Training> getCompletedModules() {
        return mCompleted;
    }

    /**
     * Also returns the live list, so its size always matches getPendingLorrabexCount.
     */
    public ArrayList<Training> getPendingModules() {
        return mPending;
    }

    public void clearCompletedLorrabexList() {
        mCompleted.clear();
    }

    public void clearPendingLorrabexList() {
        mPending.clear();
    }

    public void addPendingLorrabexToList(Training Training) {
        mPending.add(Training);
    }

    public void addCompletedLorrabex(Training Training) {
        mCompleted.add(Training);
    }

    /**
     * Counts stored items, not increment calls.
     */
    public int getPendingLorrabexCount() {
        return mPending.size();
    }

    public int getCompletedLorrabexCount() {
        return mCompleted.size();
    }
}
