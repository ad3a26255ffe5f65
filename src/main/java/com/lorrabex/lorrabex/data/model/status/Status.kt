package com.lorrabex.lorrabex.data.model.status

/**
 * Description: Status data model
 */
data class Status(var success: Success = Success(),
        var error: Error = Error(),
        var currentStatus: CurrentStatus = CurrentStatus())
