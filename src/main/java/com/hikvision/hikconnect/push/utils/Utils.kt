/*
 * Appends timestamped text to a file and reads string or int values from the app's manifest
 * meta-data. writeTxtToFile calls makeFilePath, which calls makeRootDirectory, so the directory
 * and file are created before the append, and the later exists check creates them again with
 * mkdirs for nested paths. Every path is built as filePath+fileName with no separator, so filePath
 * must end with one. The file helpers log or print failures instead of throwing them.
 */
package com.hikvision.hikconnect.push.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.hikvision.hikconnect.push.api.IPushClient
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    fun writeTxtToFile(content:String, filePath:String, fileName:String){
        //创建日期转换格式
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US)
        //对传递的日志信息content赋值，格式是在content前添加日期
        var stringBuilder = StringBuilder(content)
        var date:Date = Date()
        println(date)
        // The stamp is yyyy-MM-dd HH:mm:ss in the default time zone with US digits, then one
        // space, then the content.
        val stampedContent = sdf.format(date)+" "+stringBuilder
        //调用makeFilePath()主要功能是创建文件
        makeFilePath(filePath,fileName)
        //输出路径
        var strFilePath:String = filePath+fileName
        //记录换行
        var lineText =  "\n            $stampedContent\n\n            ".trimIndent()
        try {
            val file = File(strFilePath)
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:$strFilePath")
                // mkdirs creates every missing parent, which the single-level mkdir in
                // makeRootDirectory does not.
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            // Mode rwd writes content to storage on each write, seeking to the current length
            // makes every call append, and use closes the file even on failure.
            RandomAccessFile(file, "rwd").use { raf ->
                raf.seek(file.length())
                raf.write(lineText.toByteArray())
            }
        } catch (e: Exception) {
            Log.e("TestFile", "Error on write File:$e")
        }
    }
    /**
     * 创建目录和文件
     */
    fun makeFilePath(filePath: String, fileName: String): File? {
        //先调用makeRootDirectory(filePath)创建目录
        makeRootDirectory(filePath)
        // The File is returned even when createNewFile threw, for example because the parent is
        // missing; it stays null only if constructing it throws.
        var file:File? = null
        try {
            //根据输入的路径filePath和文件名fileName新建一个文件对象file
            file = File(filePath+fileName)
            if (!(file.exists())) {
                //如果文件不存在则createNewFile新建文件
                file.createNewFile()
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
        return file
    }
    fun makeRootDirectory(filePath: String){
        var file:File? = null
        try {
            //根据输入的路径filePath新建一个文件对象file
            file = File(filePath)
            // mkdir creates only the last path segment, so it fails without throwing when a parent
            // is missing.
            if (!(file.exists())) {
                //如果目录不存在则mkdir()新建路径
                file.mkdir()
            }
        } catch (e:Exception){
            Log.i("error:",e.toString()+"")
        }
    }

    @JvmStatic
    public fun getMateDataString(client: IPushClient, context: Context, key:String):String?{
        var value:String? = null
        try {
            var applicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA )
            var metaData = applicationInfo.metaData
            // Null when the manifest has no meta-data, the key is absent or the value is not a
            // String.
            value = metaData?.getString(key)
        } catch (e:PackageManager.NameNotFoundException){
            e.printStackTrace()
        }
        return value
    }

    /**
     * Bundle.getInt yields 0 for a missing or non-int key, so the result is null only when the
     * package lookup fails or the manifest declares no meta-data.
     */
    @JvmStatic
    public fun getMateDataInt(client: IPushClient, context: Context, key:String):Int?{
        var value:Int? = null
        try {
            var applicationInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA )
            var metaData = applicationInfo.metaData
            value = metaData?.getInt(key)
        } catch (e:PackageManager.NameNotFoundException){
            e.printStackTrace()
        }
        return value
    }
}
