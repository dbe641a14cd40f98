/*
 * Turns the album folder and the album table of the app database into day groups of Image items
 * for a MediaResource caller, and deletes such items. load runs readAlbums on a new thread.
 * readAlbums reads every table row into a map keyed by path, walks the day folders and builds each
 * item through toImage and thumbnailOf. The result reaches the caller on the main thread. delete
 * also works on a new thread and reports on the main thread, while the companion holds a shared
 * MediaResource that only setInstance fills.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.hikvision.hikconnect.sdk.filesmgt.Image
import com.hikvision.hikconnect.sdk.util.DatabaseUtil
import com.hikvision.hikconnect.sdk.util.GenerateFilePath
import java.io.File

/**
 * The album folder on the phone: one group a day folder (newest first), pictures (.jpg) and
 * recordings (.mp4) in it. A recording of a cloud range (its album record has the range's start
 * time) whose record is not complete yet is still to be downloaded (fileType 2), listed even before
 * its file exists; a recording made in the live view or playback (no range) is a video.
 */
class LocalMediaResource : MediaResource {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun load(callback: MediaResource.LoadCallback, context: Context) {
        Thread {
            val albums = readAlbums(context)
            // Both calls run in one posted block, so onLoaded always comes before onFinished.
            mainHandler.post {
                callback.onLoaded(albums)
                callback.onFinished()
            }
        }.start()
    }

    override fun delete(list: List<Image>, callback: MediaResource.SimpleImageDeleteCallback, context: Context) {
        Thread {
            list.forEach { image ->
                image.filePath?.let {
                    File(it).delete()
                    DatabaseUtil.deleteMediaFile(context, it)
                }
                image.thumbnailPath?.let { File(it).delete() }
                // deleted is set on every image in the list, whether or not it had a file path,
                // and onDeleted is posted once after the whole list.
                image.deleted = true
            }
            mainHandler.post { callback.onDeleted() }
        }.start()
    }

    private class Record(val deviceId: String?, val channelNo: Int, val complete: Boolean, val range: Boolean) {
        /**
         * Only a row with a start time whose complete column is not 1 counts as downloading.
         */
        val downloading get() = range && !complete
    }

    private fun readRecords(context: Context): Map<String, Record> {
        val records = HashMap<String, Record>()
        DatabaseUtil.getHelper(context).readableDatabase.query(
            Image.Table.NAME, arrayOf(Image.Table.FILE_PATH, Image.Table.DEVICE_ID, Image.Table.CHANNEL_NO, "complete", "start_time"),
            null, null, null, null, null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a path are skipped, and a later row with the same path replaces the
                // earlier one.
                val path = cursor.getString(0) ?: continue
                records[path] = Record(cursor.getString(1), cursor.getInt(2), cursor.getInt(3) == 1, !cursor.isNull(4))
            }
        }
        return records
    }

    private fun readAlbums(context: Context): List<AlbumGroup> {
        val records = readRecords(context)
        // Day names are eight digits, so reverse string order puts the newest day first:
        // "12345679" comes before "12345678".
        val byDay = sortedMapOf<String, MutableList<Image>>(reverseOrder())
        val listed = HashSet<String>()
        // listed holds every file found on disk, so the download pass below adds no second item
        // for the same path.
        File(PreferenceKeys.newAlbumFolderPath.get()).listFiles()?.filter { it.isDirectory && DAY.matches(it.name) }?.forEach { day ->
            day.listFiles()?.filter { it.isFile && (it.name.endsWith(PICTURE) || it.name.endsWith(VIDEO)) }?.forEach { file ->
                listed.add(file.path)
                byDay.getOrPut(day.name) { ArrayList() }.add(toImage(file.path, records[file.path], day.name))
            }
        }
        // downloads that have not written their file yet
        records.filter { (path, record) -> record.downloading && path !in listed }.forEach { (path, record) ->
            val day = File(path).parentFile?.name ?: return@forEach
            // A pending download goes under the name of its own parent folder, and only when that
            // name is eight digits.
            if (DAY.matches(day)) {
                byDay.getOrPut(day) { ArrayList() }.add(toImage(path, record, day))
            }
        }
        return byDay.map { (day, images) ->
            images.sortByDescending { File(it.filePath).name }
            AlbumGroup(tabName(day), images)
        }
    }

    private fun toImage(path: String, record: Record?, day: String) = Image().apply {
        filePath = path
        bigImagePath = path
        groupName = tabName(day)
        deviceId = record?.deviceId
        channelNo = record?.channelNo ?: 0
        val picture = path.endsWith(PICTURE)
        // A .jpg is always 0, even with a downloading record. An .mp4 is 2 only when its record is
        // downloading, and otherwise 1, including when it has no record.
        type = when {
            picture -> 0
            record != null && record.downloading -> 2
            else -> 1
        }
        fileType = type
        thumbnailPath = thumbnailOf(path, picture)
    }

    private fun thumbnailOf(path: String, picture: Boolean): String? {
        val thumbnail = GenerateFilePath.getThumbnailPath(path) ?: return null
        val candidates = listOf(thumbnail, thumbnail.substringBeforeLast('.') + PICTURE)
        // The thumbnail path is tried as given, then with its extension replaced by .jpg. If
        // neither file exists, a picture is its own thumbnail and a recording gets null.
        return candidates.firstOrNull { File(it).exists() } ?: if (picture) path else null
    }

    /**
     * Needs at least eight characters, which every day name passed in has: "12345678" gives
     * "1234-56-78".
     */
    private fun tabName(day: String) = "${day.substring(0, 4)}-${day.substring(4, 6)}-${day.substring(6, 8)}"

    companion object {
        private const val PICTURE = ".jpg"
        private const val VIDEO = ".mp4"
        private val DAY = Regex("\\d{8}")

        private var instance: MediaResource? = null

        @JvmStatic
        fun getInstance(): MediaResource? = instance

        @JvmStatic
        fun setInstance(resource: MediaResource?) {
            instance = resource
        }
    }
}
