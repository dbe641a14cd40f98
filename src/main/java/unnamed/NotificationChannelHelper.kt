/*
 * Deletes every app notification channel that is not in the keep-list for the current channel
 * group, and stores a notification language preference. cleanUpChannels picks one of three fixed
 * id lists from the group returned by Utils.getChannelGroup and adds the SDK's own channel id. It
 * then removes all other registered channels. The language helpers only read and write a
 * SharedPreferences entry, and the cleanup does not use them.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.hikvision.hikconnect.sdk.util.Utils

object NotificationChannelHelper {

    /**
     * 组别语言频道表

     */
    val UK_CHANNELS = arrayListOf(
            "alertuk"
            , "armeduk"
            , "carbonuk"
            , "chimeuk"
            , "disarmeduk"
            , "emerguk"
            , "eventuk"
            , "fireuk"
            , "pauk"
            , "perimuk"
            , "uk")

    val IT_CHANNELS = arrayListOf(
            "alertit"
            , "armedit"
            , "carbonit"
            , "chimeit"
            , "disarmedit"
            , "emergit"
            , "eventit"
            , "fireit"
            , "pait"
            , "perimit"
            , "it")

    val ES_CHANNELS = arrayListOf(
            "alertsp"
            , "armedsp"
            , "carbonsp"
            , "chimesp"
            , "disarmedsp"
            , "emergsp"
            , "eventsp"
            , "firesp"
            , "pasp"
            , "perimsp"
            , "es")

    fun cleanUpChannels(context: Context) {
        // Notification channels exist only from Android O (API 26), so on older versions this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mGroup = Utils.getChannelGroup(context)

            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val keepChannels = ArrayList<String>()
            // Any group other than "es" or "it" falls back to the UK list; for example, "fr" keeps
            // the eleven UK ids.
            keepChannels.addAll(when (mGroup) {
                "es" -> {
                    ES_CHANNELS
                }
                "it" -> {
                    IT_CHANNELS
                }
                else -> {
                    UK_CHANNELS
                }
            })
            // This id is kept in every group, so the SDK channel is never deleted here.
            keepChannels.add("com.hikvision.hikconnect.sdk")

            val currentAppChannels = mNotificationManager.getNotificationChannels()
            if (currentAppChannels != null && currentAppChannels.size > 0) {
                for (currentChannel in currentAppChannels) {
                    // Ids are matched exactly; for example, "alertit" is deleted while the group
                    // is "es".
                    if (!keepChannels.contains(currentChannel.id)) {
                        mNotificationManager.deleteNotificationChannel(currentChannel.id)
                    }
                }
            }
        }
    }

    fun getLanguage(context: Context): String? {
        // Returns null until setLanguage has stored a value.
        return context.getSharedPreferences("NotificationChannel", Context.MODE_PRIVATE).getString("language", null)
    }

    @SuppressLint("CommitPrefEdits")
    fun setLanguage(context: Context, language: String) {
        // apply() writes to disk asynchronously, but the in-memory preferences update at once, so
        // a later getLanguage sees the new value.
        context.getSharedPreferences("NotificationChannel", Context.MODE_PRIVATE).edit().putString("language", language).apply()
    }

}
