/*
 * Reads and writes one hidden file named .agguser inside a directory the caller passes in, as a
 * whole string. readFile joins lines with no separator, so content written as "a\nb" reads back as
 * "ab". writeFile creates any missing directories and replaces the old content.
 */
package com.eldatix.xyxtzc.utils

import android.os.Environment
import com.eldatix.xyxtzc.app.BaseApp
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader

class FileUtil {
    companion object {
        const val ZERO = 0
        /**
         * 写入App log
         */
        private val logPath by lazy {
            Environment.getExternalStorageDirectory().absolutePath + "/Angogo/" + BaseApp.application
                .packageName + "/crash/"
        }

        /**
         * FileReader is outside any try here, so a missing file makes this method throw instead of
         * returning an empty string.
         */
        fun readFile(path: String): String {
            val file_name = "$path/.agguser"
            val file = File(file_name)
            val buffer = StringBuffer()
            BufferedReader(FileReader(file)).use { `in` ->
                while (true) {
                    val line = `in`.readLine() ?: break
                    buffer.append(line)
                }
            }
            return buffer.toString()
        }

        fun writeFile(path: String, content: String) {
            val file_name = "$path/.agguser"

            try {
                val file = File(file_name)
                if (!file.exists()) {
                    // getParent() gives back the path passed in, and mkdirs creates every missing
                    // level of it.
                    File(file.getParent()).mkdirs()
                    file.createNewFile()
                }
                // The stream is opened without append, so each write replaces the whole file.
                FileOutputStream(file).use { out -> out.write(content.toByteArray()) }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }
}
