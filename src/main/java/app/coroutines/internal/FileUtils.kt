package app.coroutines.internal

import java.io.File

object FileUtils {
    /** Deletes [file] with everything under it; true when all of it is gone. */
    fun delete(file: File): Boolean = file.deleteRecursively()
}
