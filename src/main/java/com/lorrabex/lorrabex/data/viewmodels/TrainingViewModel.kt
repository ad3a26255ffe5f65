/*
 * Exposes a program's trainings, and single trainings, as LiveData loaded through TrainingHandler
 * interactors. Callers post an id into a private MutableLiveData. switchMap turns each posted id
 * into a fresh load, and the shared trainingItems or training LiveData then mirrors that load's
 * result. Load failures are only logged to Crashlytics.
 */
package com.lorrabex.lorrabex.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.crashlytics.android.Crashlytics
import com.lorrabex.lorrabex.data.handlers.TrainingHandler
import com.lorrabex.lorrabex.data.model.Items
import com.lorrabex.lorrabex.data.model.custom.ProgramTrainingIds
import com.lorrabex.lorrabex.data.repository.trainings.model.Training

import io.fabric.sdk.android.Fabric

import rx.Observer

/**
 * ViewModels are preserved during a configuration change(screen rotation),
 * therefore they will not create a new instance of TrainingViewModel
 */
class TrainingViewModel : ViewModel() {

    private val trainingHandler = TrainingHandler()

    private val trainingId = MutableLiveData<Int>()
    private val programId = MutableLiveData<String>()
    private val programTrainingIds = MutableLiveData<ProgramTrainingIds>()

    /**
     * Each programId that is posted, even a repeated one, starts a new loadTrainings call, and
     * observers then see only the newest load's list.
     */
    private val trainingItems: LiveData<List<Training>> =
        Transformations.switchMap(programId)
    { programId -> loadTrainings(programId)
    }

    private val training: LiveData<Training> =
        Transformations.switchMap(programTrainingIds, { programTrainingIds ->
            loadTraining(programTrainingIds)
        })


    /**
     * postValue sets programId later on the main thread, so the returned LiveData fills
     * asynchronously, and the load runs only once it has an active observer.
     */
    fun getTrainings(iProgramId: String): LiveData<List<Training>> {
        programId.postValue(iProgramId)
        return trainingItems
    }

    fun getTraining(programId: String, iTrainingId: Int): LiveData<Training> {
        programTrainingIds.postValue(ProgramTrainingIds(programId, iTrainingId))
        return training
    }


    private fun loadTrainings(programId: String): LiveData<List<Training>> {
        val data = MutableLiveData<List<Training>>()
        trainingHandler
                .provideTrainingsInteractor(programId)
                .execute(object : Observer<Items<Training>> {

                    override fun onCompleted() {

                    }

                    // On failure data gets no value, so trainingItems keeps its previous value.
                    // The error is logged only when Fabric is initialized.
                    override fun onError(e: Throwable?) {
                        if (Fabric.isInitialized()) {
                            Crashlytics.logException(e)
                        }
                    }

                    // The items are copied into a new ArrayList before posting, so observers get a
                    // list separate from the Items object.
                    override fun onNext(trainingItems: Items<Training>) {
                        val trainingList = ArrayList<Training>()
                        trainingList.addAll(trainingItems.items)
                        data.postValue(trainingList)
                    }
                })
        return data
    }


    /**
     * trainingId is passed to the interactor as a String. Results and failures are handled as in
     * loadTrainings, and a null training is posted as it is.
     */
    fun loadTraining(programTrainingId: ProgramTrainingIds): MutableLiveData<Training>
    {
        val data = MutableLiveData<Training>()
        trainingHandler
                .provideTrainingInteractor(programTrainingId.programId,
                        programTrainingId.trainingId.toString())
                .execute(object : Observer<Training> {

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        if (Fabric.isInitialized()) {
                            Crashlytics.logException(e)
                        }
                    }

                    override fun onNext(training: Training?) {
                        data.postValue(training)
                    }
                })

        return data
    }
}
