/*
 * Keeps one mutable Status and updates its parts through setStatus, which returns that same
 * object.
 */
package com.lorrabex.lorrabex.data.handlers.status

import com.lorrabex.lorrabex.data.model.status.CurrentStatus
import com.lorrabex.lorrabex.data.model.status.Error
import com.lorrabex.lorrabex.data.model.status.Program
import com.lorrabex.lorrabex.data.model.status.Status
import com.lorrabex.lorrabex.data.model.status.Success

class StatusHandler {

    /**
     * This is one instance per handler, changed in place, so anyone holding it sees later
     * setStatus changes.
     */
    val status = Status()

    private fun createSucces(program: Program = Program(), message: String = "", empty: Boolean): Success {
        return Success(program, message, empty)
    }


    /**
     * Success takes precedence: if it differs by equals, only success is replaced and any error
     * argument is dropped. Error is checked only when success is unchanged. Omitted arguments
     * default to the current parts, so setStatus(error = e) replaces just the error. currentStatus
     * is compared and replaced on its own.
     */
    fun setStatus(success: Success = status.success, error: Error = status.error, currentStatus: CurrentStatus = status.currentStatus): Status {
        if (success != status.success) {
            status.success = success
        } else {
            if (error != status.error) {
                status.error = error
            }
        }

        if (currentStatus != status.currentStatus) {
            status.currentStatus = currentStatus
        }
        return status
    }

    /**
     * Defaults give code -1 and empty texts; the values reach Error in the order code, title,
     * message.
     */
    fun createError(code: Int = -1, message: String = "", title: String = ""): Error {
        return Error(code, title, message)
    }
}
