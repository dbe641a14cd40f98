/*
 * Caches playback file lists in memory, keyed first by serial and channel, then by yyyy-MM-dd day
 * and source number. The outer LinkedHashMap keeps at most 20 DeviceCacheData entries, dropping
 * the least recently accessed; every map access and date format runs inside
 * synchronized(mPlayFileCache).
 */
package com.ys.ezplayer.remoteplayback

import android.util.SparseArray
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 缓存回放文件列表数据，最多缓存最近20个设备
 */
class FileCacheRepository {
    companion object {
        val instance: FileCacheRepository = FileCacheRepository()
    }

    /**
     * While this is true, setCache, getCache and clearCache each return before touching the map,
     * and getCache yields null.
     */
    private val SET_INVALID = true
    private val formate = SimpleDateFormat("yyyy-MM-dd")
    private val mMaxCacheSize = 20
    /**
     * With access order on, a get moves its key to the end; when a put makes size 21, the eldest
     * key goes. containsKey leaves the order alone.
     */
    private val mPlayFileCache = object : LinkedHashMap<String, DeviceCacheData>(48, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, DeviceCacheData>?): Boolean {
            return size > mMaxCacheSize
        }
    }

    interface CacheableFile
    class DeviceCacheData(val key: String) {
        private val deviceCache = HashMap<String, SparseArray<List<CacheableFile>>>()

        fun getCacheFile(date: String, source: Int): List<CacheableFile> ?{
            return deviceCache[date]?.get(source)
        }

        fun setCacheFile(date: String, source: Int, files: List<CacheableFile>) {
            // Creates the per-date SparseArray on first use; put then replaces any list already
            // stored for that source.
            deviceCache[date].let {
                if (it == null) {
                    val sourceFiles = SparseArray<List<CacheableFile>>()
                    deviceCache[date] = sourceFiles
                    sourceFiles
                } else {
                    it
                }
            }.put(source, files)
        }

        fun clean(){
            deviceCache.clear()
        }
    }

    private fun isValidSource(source: Int): Boolean {
        return true
    }

    /**
     * Serial S1 with channel 2 gives the key S1_2.
     */
    private fun genKey(serial: String, channelNo: Int) = "${serial}_${channelNo}"

    fun setCache(
        serial: String,
        channelNo: Int,
        date: Date,
        source: Int,
        files: List<CacheableFile>
    ) {
        if (!isValidSource(source) || SET_INVALID || serial.isEmpty() || channelNo <= 0) {
            return
        }
        val key = genKey(serial, channelNo)
        synchronized(mPlayFileCache) {
            if (mPlayFileCache.containsKey(key)) {
                mPlayFileCache[key]
            } else {
                // A new entry may evict the eldest; files are copied into a fresh ArrayList so
                // later edits to the caller's list stay out of the cache.
                DeviceCacheData(key).also {
                    mPlayFileCache[key] = it
                }
            }!!.setCacheFile(formate.format(date), source, ArrayList<CacheableFile>().also { d ->
                files.forEach {
                    d.add(it)
                }
            })
        }
    }

    fun clearCache(serial: String, channelNo: Int) {
        if (SET_INVALID) return
        if (serial.isEmpty() || channelNo <= 0) return
        val key = genKey(serial, channelNo)
        synchronized(mPlayFileCache) {
            if (mPlayFileCache.containsKey(key)) {
                mPlayFileCache[key]
            } else {
                // An unknown key gets an empty entry before clean, so clearing it still takes one
                // of the 20 slots.
                DeviceCacheData(key).also {
                    mPlayFileCache[key] = it
                }
            }!!.clean()
        }
    }

    fun getCache(
        serial: String,
        channelNo: Int,
        date: Date,
        source: Int
    ): List<CacheableFile>? {
        if (!isValidSource(source) || SET_INVALID || serial.isEmpty() || channelNo <= 0) {
            return null
        }
        val key = genKey(serial, channelNo)
        val dataCache = synchronized(mPlayFileCache) {
            if (mPlayFileCache.containsKey(key)) {
                mPlayFileCache[key]?.getCacheFile(formate.format(date), source)
            } else {
                null
            }
        }
        // Past the guard, a miss returns an empty list, not null; a hit returns a copy, so adding
        // or removing on the result leaves the cache alone.
        return ArrayList<CacheableFile>().also { d ->
            dataCache?.forEach {
                d.add(it)
            }
        }
    }
}
