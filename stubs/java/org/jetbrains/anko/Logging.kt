// Stand-in for the unserved org.jetbrains.anko (anko-commons) logging: AnkoLogger and info().
package org.jetbrains.anko

import android.util.Log

interface AnkoLogger

/** Logs at INFO with the class's simple name (at most 23 chars) as tag. */
fun AnkoLogger.info(message: Any?) {
    Log.i(javaClass.simpleName.take(23), message.toString())
}
