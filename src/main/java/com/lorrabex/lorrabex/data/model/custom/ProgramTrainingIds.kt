package com.lorrabex.lorrabex.data.model.custom

/**
 * Description: Pair of program id and training id
 */
data class ProgramTrainingIds(var programId: String, var trainingId: Int)
