/*
 * Lists the .pcm files in the customAudio folder under the app storage path and identifies each
 * one by the MD5 of its content. Models already in PcmModelCache are returned as stored. Files not
 * yet cached get a new model, which is saved under its MD5 before being returned.
 */
package unnamed

import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.sdk.util.MD5Util
import java.io.File

object CustomAudioLoader {
    fun loadModels(): List<PcmModel>? {
        val localInfo = LocalInfo.getInstance()
        val path = localInfo.getStoragePath()
        val dir = File(path, "customAudio")
        if (!dir.exists()) {
            // A missing folder or an empty listing gives null, while a folder holding no .pcm
            // files gives an empty list.
            return null
        }
        val files = dir.listFiles()
        if (files.isNullOrEmpty()) {
            return null
        }
        val models: MutableList<PcmModel> = ArrayList()
        for (file in files) {
            val name = file.name
            if (name.endsWith(".pcm")) {
                val md5 = MD5Util.getFileMD5(file)
                // Models are keyed by content, so a renamed file keeps its cached name and path,
                // and identical files share one entry.
                val model = getModel(md5)
                if (model != null) {
                    models.add(model)
                } else {
                    val newModel = PcmModel()
                    newModel.md5 = md5
                    newModel.fileName = file.name
                    // The display name runs up to the first ".pcm": "hello.pcm" becomes "hello".
                    newModel.name = newModel.fileName.substring(0, newModel.fileName.indexOf(".pcm"))
                    newModel.path = file.absolutePath
                    newModel.duration = ""
                    models.add(newModel)
                    saveModel(newModel)
                }
            }
        }
        return models
    }

    fun saveModel(model: PcmModel) {
        // A model without an MD5 is silently not saved.
        PcmModelCache.cache.putEntry(model.md5 ?: return, model)
    }

    /** The saved model of the given id (its MD5). */
    fun loadModel(id: String): PcmModel? = getModel(id)

    fun getModel(md5: String?): PcmModel? {
        return PcmModelCache.cache.getEntry(md5 ?: return null)
    }
}
