/*
 * Builds file paths in the customAudioEncode folder under the storage path, creating the folder on
 * demand. The path is formed by appending a suffix (.ec, .rs, .data or .temp) to the given file
 * name. clearEncodedDir empties the same folder.
 */
package unnamed

import java.io.File

object CustomAudioPaths {
    fun getEncodedPath(fileName: String): String {
        val localInfo = LocalInfo.getInstance()
        val baseDir = localInfo.getStoragePath()
        val encodeDir = File(baseDir, "customAudioEncode")
        if (!encodeDir.exists()) {
            // The result of mkdirs is ignored, so a path is returned even if the folder could not
            // be created.
            encodeDir.mkdirs()
        }
        val filePath = "${encodeDir.absolutePath}/$fileName"
        // The suffix is appended, not substituted: "a.pcm" becomes
        // ".../customAudioEncode/a.pcm.ec".
        val fullPath = "$filePath.ec"
        return fullPath
    }

    fun getRsPath(fileName: String): String {
        val localInfo = LocalInfo.getInstance()
        val baseDir = localInfo.getStoragePath()
        val encodeDir = File(baseDir, "customAudioEncode")
        if (!encodeDir.exists()) {
            encodeDir.mkdirs()
        }
        val filePath = "${encodeDir.absolutePath}/$fileName"
        val fullPath = "$filePath.rs"
        return fullPath
    }

    fun getDataPath(fileName: String): String {
        val localInfo = LocalInfo.getInstance()
        val baseDir = localInfo.getStoragePath()
        val encodeDir = File(baseDir, "customAudioEncode")
        if (!encodeDir.exists()) {
            encodeDir.mkdirs()
        }
        val filePath = "${encodeDir.absolutePath}/$fileName"
        val fullPath = "$filePath.data"
        return fullPath
    }

    fun getTempPath(fileName: String): String {
        val localInfo = LocalInfo.getInstance()
        val baseDir = localInfo.getStoragePath()
        val encodeDir = File(baseDir, "customAudioEncode")
        if (!encodeDir.exists()) {
            encodeDir.mkdirs()
        }
        val filePath = "${encodeDir.absolutePath}/$fileName"
        val fullPath = "$filePath.temp"
        return fullPath
    }

    fun clearEncodedDir() {
        val localInfo = LocalInfo.getInstance()
        val baseDir = localInfo.getStoragePath()
        val encodeDir = File(baseDir, "customAudioEncode")
        if (!encodeDir.exists()) return
        val files = encodeDir.listFiles()
        if (files.isNullOrEmpty()) return
        // Only direct entries are deleted and each delete result is ignored. The folder itself
        // remains.
        for (file in files) {
            file.delete()
        }
    }
}
