/*
 * Pairs a mutable Program with a mutable Training so both travel together as one value.
 */
package com.lorrabex.lorrabex.presentation.feature.home.models

import com.lorrabex.lorrabex.data.model.status.Program
import com.lorrabex.lorrabex.data.repository.trainings.model.Training

data class ProgramAndTraining(
    var program: Program,
    var training: Training
)
