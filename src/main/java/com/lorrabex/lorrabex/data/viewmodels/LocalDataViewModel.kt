/*
 * Turns navigation arguments carried in a Bundle into LiveData that screens can observe, with one
 * private MutableLiveData for each kind of value. Each getter first checks its key, usually
 * through the matching has* method. It throws IllegalArgumentException when the key is absent;
 * otherwise it posts the bundle value and returns the same LiveData instance on every call. The
 * program, training and two questionnaire getters keep their value once it has been applied and
 * ignore later bundles, while every other getter posts again on each call. Because postValue
 * applies the value later on the main thread, a fresh LiveData still reads null right after the
 * call.
 */
package com.lorrabex.lorrabex.data.viewmodels

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorrabex.lorrabex.data.model.custom.ProgramTrainingIds
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex
import com.lorrabex.lorrabex.data.repository.program.model.Program
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnairesItem
import com.lorrabex.lorrabex.data.repository.resource.model.Resource
import com.lorrabex.lorrabex.data.repository.stats.model.Stats
import com.lorrabex.lorrabex.data.repository.trainings.model.Training

/**
 * As a ViewModel, the values held here outlive the views that observe them for as long as the
 * ViewModel's owner stays alive.
 */
class LocalDataViewModel : ViewModel() {

    // Program related
    private var program = MutableLiveData<Program>()
    private var programId = MutableLiveData<String>()

    // Training related
    private var training = MutableLiveData<Training>()
    private var trainingId = MutableLiveData<Int>()
    /**
     * Filled only by getLocalTrainingIdProgramId; it is kept apart from programId and trainingId,
     * and that getter does not update either of them.
     */
    private var programTrainingIds = MutableLiveData<ProgramTrainingIds>()

    //Stats
    private var stats = MutableLiveData<Stats>()

    // Lorrabex related
    private var lorrabex = MutableLiveData<Lorrabex>()

    /**
     * Whether the "extra_parcelable" value is read as a Resource or as a Lorrabex depends only on
     * which getter the caller invokes.
     */
    private var resource = MutableLiveData<Resource>()

    // Questionnaires related
    private var questionnairesItem = MutableLiveData<QuestionnairesItem>()
    private var questionnairesId = MutableLiveData<String>()

    //Position related
    private var position = MutableLiveData<Int>()

    //BA related
    private var baCompleted = MutableLiveData<Boolean>()
    private var baCompletedCount = MutableLiveData<Int>()


    // Get / set program fields
    fun getLocalProgram(args: Bundle): LiveData<Program> {
        // Once a posted program has been applied, args is not inspected at all, so a new bundle
        // cannot replace it. A second call made before the first post is applied still sees null
        // and posts again.
        return if (program.value != null) {
            program

        } else {
            if (!hasProgram(args)) {
                throw IllegalArgumentException("No program provided")
            }
            // The returned LiveData reads null until the main thread applies this post, so callers
            // should observe it rather than read value.
            program.postValue(args.getParcelable("extra_program"))
            program
        }
    }

    /**
     * Unlike getLocalProgram, this posts on every call, so each new bundle overwrites the previous
     * id.
     */
    fun getLocalProgramId(args: Bundle): LiveData<String> {
        if (!hasProgramId(args)) {
            throw IllegalArgumentException("No program id provided")
        }
        programId.postValue(args.getString("extra_program_id"))
        return programId
    }


    // Get / set training fields
    fun getLocalTraining(args: Bundle): LiveData<Training> {
        return if (training.value != null) {
            training
        } else {
            if (!hasTraining(args)) {
                throw IllegalArgumentException("No training provided")
            }
            training.postValue(args.getParcelable("extra_training"))
            return training
        }
    }

    fun getQuestionnairesItem(args: Bundle): LiveData<QuestionnairesItem> {
        return if (questionnairesItem.value != null) {
            questionnairesItem
        } else {
            if (!hasQuestionnairesItem(args)) {
                throw IllegalArgumentException("No training provided")
            }
            questionnairesItem.postValue(args.getParcelable("extra_questionnaires_item"))
            return questionnairesItem
        }
    }

    fun getQuestionnairesId(args: Bundle): LiveData<String> {
        return if (questionnairesId.value != null) {
            questionnairesId
        } else {
            if (!hasQuestionnairesId(args)) {
                throw IllegalArgumentException("No training provided")
            }
            // This reads the same "extra_questionnaires_item" key that getQuestionnairesItem reads
            // as a parcelable, but reads it here as a String.
            questionnairesId.postValue(args.getString("extra_questionnaires_item"))
            return questionnairesId
        }
    }


    fun getLocalTrainingId(args: Bundle): LiveData<Int> {
        if (!hasTrainingId(args)) {
            throw IllegalArgumentException("No training id provided")
        }
        // The id is stored as a String and converted here, so "12" yields 12, while a non-numeric
        // string makes toInt throw NumberFormatException.
        trainingId.postValue(args.getString("extra_training_id").toInt())
        return trainingId
    }


    // Get / set program training IDs
    fun getLocalTrainingIdProgramId(args: Bundle): LiveData<ProgramTrainingIds> {
        // Both keys must be present, so a bundle holding only one id throws here even though the
        // single-id getters would accept it.
        if (!hasTrainingId(args) || !hasProgramId(args)) {
            throw IllegalArgumentException("No training or program id")
        }
        // Packing both ids into one object lets an observer receive them together in a single
        // emission instead of combining two streams.
        programTrainingIds.postValue(
            ProgramTrainingIds(
                args.getString("extra_program_id"),
                args.getString("extra_training_id").toInt()
            )
        )
        return programTrainingIds
    }


    // Get / set stats field
    fun getLocalStats(args: Bundle): LiveData<Stats> {
        if (!args.containsKey("extra_stats")) {
            throw IllegalArgumentException("No stats provided")
        }
        // This post runs on every call, so a later bundle replaces the earlier stats.
        stats.postValue(args.getParcelable("extra_stats"))
        return stats
    }


    // Get / set lorrabex and resource fields
    fun getLocalLorrabex(args: Bundle): LiveData<Lorrabex> {
        // Lorrabex and resource share the "extra_parcelable" key, so one bundle can carry only
        // one of the two.
        if (!args.containsKey("extra_parcelable")) {
            throw IllegalArgumentException("No lorrabex provided!")
        }
        // The type argument of getParcelable is inferred as Lorrabex from the LiveData it is
        // posted to.
        lorrabex.postValue(args.getParcelable("extra_parcelable"))
        return lorrabex
    }

    fun getLocalResource(args: Bundle): LiveData<Resource> {
        if (!args.containsKey("extra_parcelable")) {
            throw IllegalArgumentException("No resource provided ")
        }
        resource.postValue(args.getParcelable("extra_parcelable"))
        return resource
    }


    // Get / set position field
    fun getPosition(args: Bundle): LiveData<Int> {
        if (!hasPosition(args)) {
            throw IllegalArgumentException("No position provided")
        }
        // Bundle.getInt falls back to 0 when the stored value is not an Int, even though the key
        // check above has passed.
        position.postValue(args.getInt("extra_position"))
        return position
    }

    fun getBaCompleted(args: Bundle): LiveData<Boolean> {
        if (!hasBaCompleted(args)) {
            throw IllegalArgumentException("No position provided")
        }
        // Bundle.getBoolean likewise falls back to false when the stored value is not a Boolean.
        baCompleted.postValue(args.getBoolean("ba_completed"))
        return baCompleted
    }

    fun getBaCompletedCount(args: Bundle): LiveData<Int> {
        if (!hasBaCompletedCount(args)) {
            throw IllegalArgumentException("No ba completed count provided")
        }
        baCompletedCount.postValue(args.getInt("extra_ba_completed_count"))
        return baCompletedCount
    }


    // Check if fields are present in bundle
    fun hasBaCompletedCount(args: Bundle): Boolean {
        return args.containsKey("extra_ba_completed_count")
    }

    /**
     * This returns true for either a lorrabex or a resource, because both use "extra_parcelable",
     * so it cannot tell which of the two is present.
     */
    fun hasResource(args: Bundle): Boolean {
        return args.containsKey("extra_parcelable")
    }

    fun hasProgram(args: Bundle): Boolean {
        return args.containsKey("extra_program")
    }

    fun hasProgramId(args: Bundle): Boolean {
        return args.containsKey("extra_program_id")
    }

    fun hasTraining(args: Bundle): Boolean {
        return args.containsKey("extra_training")
    }

    fun hasTrainingId(args: Bundle): Boolean {
        return args.containsKey("extra_training_id")
    }

    fun hasQuestionnairesItem(args: Bundle): Boolean {
        return args.containsKey("extra_questionnaires_item")
    }

    /**
     * This tests the same key as hasQuestionnairesItem, so the two always return the same result.
     */
    fun hasQuestionnairesId(args: Bundle): Boolean {
        return args.containsKey("extra_questionnaires_item")
    }

    fun hasPosition(args: Bundle): Boolean {
        return args.containsKey("extra_position")
    }

    fun hasBaCompleted(args: Bundle): Boolean {
        return args.containsKey("ba_completed")
    }


}
