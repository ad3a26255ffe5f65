/*
 * Fetches mindmarker items for a training through interactors supplied by LorrabexHandler and
 * exposes the results as LiveData. Each load method starts an interactor execution with an rx
 * Observer and immediately returns a LiveData that the Observer fills later through postValue, so
 * callers must observe it. Every onError posts an error Status to one shared status LiveData,
 * which is read through watchStatus, while successes post to a LiveData owned by that operation.
 * Repeated calls reuse the same LiveData instances, so an observer of one of them sees the results
 * of all calls to it.
 */
package com.lorrabex.lorrabex.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.Crashlytics
import com.lorrabex.lorrabex.data.handlers.LorrabexHandler
import com.lorrabex.lorrabex.data.handlers.status.StatusHandler
import com.lorrabex.lorrabex.data.model.status.CurrentStatus
import com.lorrabex.lorrabex.data.model.status.Status
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest
import com.lorrabex.lorrabex.data.repository.stats.model.Stats
import com.lorrabex.lorrabex.data.repository.trainings.model.Training

import io.fabric.sdk.android.Fabric

import rx.Observer

class MindmarkersViewModel : ViewModel() {

    /**
     * This is public and mutable, unlike the other fields, so other code can observe or replace it
     * directly; getMindmarkers returns this same instance.
     */
    var lorrabexItems = MutableLiveData<List<Lorrabex>>()

    private var stats = MutableLiveData<Stats>()
    private var status = MutableLiveData<Status>()
    private var startAssessmentLorrabex = MutableLiveData<Lorrabex>()
    private var updateActiveLorrabex = MutableLiveData<Lorrabex>()
    private var nextLorrabex = MutableLiveData<Lorrabex>()

    /**
     * Supplies the interactor for each request; which provide method is used depends on the
     * operation and, for lists, on the training type.
     */
    private val lorrabexHandler = LorrabexHandler()
    private val statusHandler = StatusHandler()


    /**
     * Starts a load and returns at once; the list arrives later through lorrabexItems, and each
     * further call starts another request.
     */
    fun getMindmarkers(training: Training): LiveData<List<Lorrabex>> {
        loadLorrabexList(training)
        return lorrabexItems
    }

    fun loadLorrabexList(training: Training) {

        // Initiate correct interactor class
        val interactor = if (training.type == "assessment") {
            // Only the exact string "assessment" selects this interactor; any other type value
            // uses the general one below.
            lorrabexHandler.provideLorrabexAssessmentInteractor()
        } else {
            lorrabexHandler.provideLorrabexInteractor()
        }

        // Fetch mindmarkers
        interactor.execute(
            LorrabexRequest(training.id.toLong()),
            object : Observer<List<Lorrabex>> {
                override fun onCompleted() {
                    //Do nothing
                }

                // On failure only status changes; lorrabexItems keeps its last value.
                override fun onError(e: Throwable?) {
                    status.postValue(
                        Status(
                            error = statusHandler.createError()
                        )
                    )
                    // When Fabric has not been initialized, Crashlytics logging is skipped and the
                    // error is reported only through status.
                    if (Fabric.isInitialized()) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onNext(mindmarkersList: List<Lorrabex>?) {
                    if (mindmarkersList != null) {
                        // A non-empty list whose first item has no id also posts the
                        // CurrentStatus(true) status, and the list is still posted below. Only the
                        // first element is checked, and an empty list is posted with no status
                        // change.
                        if (mindmarkersList.isNotEmpty() && mindmarkersList[0].id == null) {
                            status.postValue(
                                statusHandler.setStatus(
                                    currentStatus = CurrentStatus(true)
                                )
                            )
                        }
                        // A null result skips this post, so observers keep the previous list.
                        lorrabexItems.postValue(mindmarkersList)
                    }
                }
            }
        )
    }

    fun loadNextLorrabex(training: Training): MutableLiveData<Lorrabex> {

        // No lorrabex id is sent; the AnswerRequest carries only the training id.
        lorrabexHandler.provideLorrabexNextInteractor()
            .execute(AnswerRequest(null, training.id.toLong()), object : Observer<Lorrabex> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                    status.postValue(
                        Status(
                            error = statusHandler.createError()
                        )
                    )

                    if (Fabric.isInitialized()) {
                        Crashlytics.logException(e)
                    }
                }

                // A null result posts nothing, so both status and nextLorrabex stay unchanged.
                override fun onNext(lorrabex: Lorrabex?) {
                    if (lorrabex != null) {
                        status.postValue(
                            statusHandler.setStatus(
                                currentStatus = CurrentStatus(true)
                            )
                        )
                        nextLorrabex.postValue(lorrabex)
                    }
                }

            })
        return nextLorrabex
    }

    fun startAssessment(training: Training, lorrabexId: String): MutableLiveData<Lorrabex> {
        // lorrabexId goes through toLong, so a non-numeric id throws NumberFormatException here,
        // before execution, instead of reaching onError.
        lorrabexHandler.provideUpdateAssessmentInteractor().execute(
            LorrabexRequest(training.id.toLong(), lorrabexId.toLong()),
            object : Observer<Lorrabex> {
                override fun onCompleted() {
                    // Do nothing
                }

                // Failures here print the message and report an error through status.
                override fun onError(e: Throwable?) {
                    status.postValue(
                        Status(
                            error = statusHandler.createError()
                        )
                    )
                    if (e != null) {
                        print(e.message)
                    }
                }

                override fun onNext(t: Lorrabex) {
                    // Success posts only the lorrabex and leaves status untouched, unlike
                    // loadNextLorrabex, which also posts a status.
                    startAssessmentLorrabex.postValue(t)
                }
            })
        return startAssessmentLorrabex
    }

    /**
     * The id goes into AnswerRequest as a String, whereas startAssessment converts it to Long
     * first.
     */
    fun updateActiveLorrabex(training: Training, lorrabexId: String): MutableLiveData<Lorrabex> {

        // Update active lorrabex
        lorrabexHandler.provideUpdateActiveLorrabexInteractor().execute(
            AnswerRequest(lorrabexId, training.id.toLong()),
            object : Observer<Lorrabex> {
                override fun onCompleted() {
                    //Do nothing
                }

                // On failure the error is reported through status; nothing is posted to the
                // returned LiveData.
                override fun onError(e: Throwable?) {
                    status.postValue(
                        Status(
                            error = statusHandler.createError()
                        )
                    )

                    if (Fabric.isInitialized()) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onNext(t: Lorrabex?) {
                    // A null result is posted as well, so observers of the returned LiveData can
                    // receive null.
                    updateActiveLorrabex.postValue(t)
                }
            }
        )
        return updateActiveLorrabex
    }

    /**
     * This is a single stream shared by all load methods, so an error from any request shows up
     * here with nothing to say which request failed.
     */
    fun watchStatus(): LiveData<Status> {
        return status
    }
}
