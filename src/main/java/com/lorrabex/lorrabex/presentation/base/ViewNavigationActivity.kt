package com.lorrabex.lorrabex.presentation.base

import android.content.Context
import android.content.Intent

import com.lorrabex.lorrabex.data.repository.resource.model.Resource
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity
import com.lorrabex.lorrabex.presentation.feature.modules.home.ModuleActivity
import com.lorrabex.lorrabex.presentation.feature.resource.details.ResourceDetailsActivity

/**
 * Separate navigation components for Home and Modules screen
 */
class ViewNavigationActivity {

    /**Navigate to a program's training in home activity**/
    fun navigateToProgramTraining(programId: String, trainingId: String, context: Context)
    {
        // getIntent takes trainingId before programId, the reverse of this method's parameters.
        val trainingIntent = HomeActivity.getIntent(context, trainingId, programId)
        startActivity(trainingIntent, context)
    }


    /**Navigate to module activity with the program's trainings, expecting a result**/
    fun navigateToProgramTrainings(programId: String,
                                   context: Context)
    {
        val modulesIntent = ModuleActivity.getIntent(context, programId, true)
        // ModuleActivity.REQUEST_DETAILS is passed as the request code, so the caller's
        // onActivityResult must match this value to handle the result.
        startActivityResult(modulesIntent, ModuleActivity.REQUEST_DETAILS, context)
    }

    /**Navigate to resource details activity**/
    fun navigateToResource(resource: Resource, context: Context)
    {
        val resourceIntent = ResourceDetailsActivity.getIntent(context, resource)
        startActivity(resourceIntent, context)
    }

    /**
     * The context must be a BaseActivity. A null or any other Context, such as the application,
     * throws at the cast.
     */
    private fun startActivityResult(intent: Intent, flags: Int, context: Context?)
    {
        (context as BaseActivity<*, *>).startActivityForResult(intent, flags)
    }

    private fun startActivity(intent: Intent, context: Context?)
    {
        (context as BaseActivity<*, *>).startActivity(intent)
    }
}
