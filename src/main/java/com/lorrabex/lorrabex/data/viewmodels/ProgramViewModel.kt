/*
 * Loads the program list through an Rx interactor and serves it as live data: the raw list, one
 * program picked by id, the unfinished ones and the finished ones. Every derived view is built
 * with Transformations over the single programs holder, so one delivered list updates all of them.
 * Reading getProgram, openPrograms or completedPrograms starts a load while no list has arrived,
 * and each load's outcome is reported separately through programStatus.
 */
package com.lorrabex.lorrabex.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.crashlytics.android.Crashlytics
import com.lorrabex.lorrabex.data.handlers.ProgramHandler
import com.lorrabex.lorrabex.data.model.Items
import com.lorrabex.lorrabex.data.model.status.Status
import com.lorrabex.lorrabex.data.model.status.Success
import com.lorrabex.lorrabex.data.model.status.Error
import com.lorrabex.lorrabex.data.repository.program.model.Program

import io.fabric.sdk.android.Fabric

import rx.Observer

class ProgramViewModel : ViewModel() {

    private val programHandler = ProgramHandler()

    /**
     * Shared source for every derived view below; posting a new list here re-runs the id lookup
     * and both filters.
     */
    var programs = MutableLiveData<List<Program>> ()
    private var programStatusData = MutableLiveData<Status>()

    val programStatus: LiveData<Status>
        get() = programStatusData

    private val programId = MutableLiveData<String> ()
    /**
     * Nested switchMaps: a new id or a new list each produce a fresh lookup, so observers see the
     * program from the latest list for the latest requested id.
     */
    private val program = Transformations.switchMap(programId) { id ->
        Transformations.switchMap(programs) { list ->
            findProgramById(id, list)
        }
    }

    fun getProgram(iProgramId: String): LiveData<Program> {
        if (programs.value == null) {
            loadPrograms()
        }
        // The id is posted, so the lookup runs on the main thread after this returns; the returned
        // LiveData gets a value only once both an id and a list are present.
        programId.postValue(iProgramId)
        return program
    }

    val openPrograms: LiveData<List<Program>> = Transformations.map(programs) { list ->
        findOpenPrograms(list)
    }
        get() {
            // programs.value stays null until a posted list is delivered, so this only starts
            // loading before the first successful result.
            if (programs.value == null) {
                loadPrograms()
            }
            return field
        }

    val completedPrograms: LiveData<List<Program>> = Transformations.map(programs) { list ->
        findCompletedPrograms(list)
    }
        get() {
            if (programs.value == null) {
                loadPrograms()
            }
            return field
        }


    /**
     * Compares each program's id in string form with the requested one; with no match the returned
     * LiveData never gets a value, and with several matches the last one is delivered because
     * queued posts are coalesced.
     */
    internal fun findProgramById(programId: String, programs: List<Program>): LiveData<Program> {
        var data = MutableLiveData<Program>()
        programs.forEach { program ->
            if (program.id.toString() == programId) {
                data.postValue(program)
            }
        }
        return data
    }



    private fun findCompletedPrograms(programs: List<Program>): List<Program> {
        val completedPrograms = ArrayList<Program>()
        for (program in programs) {
            if (program.status == "finished") {
                completedPrograms.add(program)
            }
        }

        return completedPrograms
    }

    private fun findOpenPrograms(programs: List<Program>): List<Program> {
        val activePrograms = ArrayList<Program>()
        for (program in programs) {
            if (program.status != "finished") {
                activePrograms.add(program)
            }
        }

        return activePrograms
    }


    fun loadPrograms() {
        programHandler.provideProgramInteractor().execute(object : Observer<Items<Program>>{
            override fun onCompleted() {
            }

            // On failure a status without success is posted; the program list keeps whatever it last received.
            override fun onError(e: Throwable) {
                if (Fabric.isInitialized())
                    Crashlytics.logException(e)
                val status = Status(Success(), Error())
                status.currentStatus.success = false
                programStatusData.postValue(status)
            }

            // Publishes all programs; openPrograms and completedPrograms filter them, and finished ones are counted in the status
            override fun onNext(programItems: Items<Program>) {
                val activePrograms = ArrayList<Program>()
                val status = Status(Success(), Error())
                status.currentStatus.success = true
                // Example: statuses finished, finished, open give finishedCounter 2, one active
                // program, empty false and completedItems 2; if all three were finished, empty is
                // true and completedItems is left as constructed.
                var finishedCounter = 0
                for (program in programItems.items) {
                    if (program.status == "finished") {
                        finishedCounter += 1
                    } else {
                        activePrograms.add(program)
                    }
                }
                if (activePrograms.size == 0) {
                    status.success.empty = true
                } else {
                    status.success.empty = false
                    status.success.program.completedItems = finishedCounter
                }

                // The status is set at once while the list is posted, so status observers fire
                // before the list reaches the derived views.
                programStatusData.value = status
                programs.postValue(programItems.items)
            }

        })
    }
}
