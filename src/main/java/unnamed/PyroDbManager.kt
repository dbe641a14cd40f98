/*
 * Stores Pyronix messages in one SQLite table through a single process-wide SQLiteOpenHelper and
 * reads them back filtered by the signed-in user's name. saveMessages inserts batches in a
 * transaction, the update methods set is_read to 1, and the list and count methods read only the
 * current user's rows, sorted by time then msg_id, both descending.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo
import io.reactivex.Observable

/**
 * The Pyronix panels' messages kept on the phone, one table, each message under its id on the
 * push server and the user who received it. Lists are the signed-in user's, newest first.
 */
class PyroDbManager private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "pyronix_message.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // msg_id is the primary key, so the table holds one row per id across all users; time is
        // kept as text, so sorting compares strings.
        db.execSQL("CREATE TABLE $TABLE (msg_id INTEGER PRIMARY KEY, time TEXT, panel_id TEXT, event TEXT, " +
            "ipc TEXT, user_name TEXT, is_read INTEGER)")
    }

    /**
     * The schema has only version 1, so there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * With no signed-in user this is empty, so queries match only rows stored with an empty
     * user_name.
     */
    private fun userName(): String = UserManager.getUserInfo()?.username ?: ""

    /** Stores new messages; a message already stored keeps its read state. */
    fun saveMessages(messages: List<PyroMsgInfo>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            for (msg in messages) {
                val values = ContentValues()
                values.put("msg_id", msg.msgId)
                values.put("time", msg.time)
                values.put("panel_id", msg.panelId)
                values.put("event", msg.eventDetail)
                values.put("ipc", msg.ipc)
                // A null userName is stored as empty text, the same value userName() gives when no
                // one is signed in.
                values.put("user_name", msg.userName ?: "")
                values.put("is_read", msg.isRead)
                // CONFLICT_IGNORE skips a row whose msg_id is already stored, so the stored row,
                // including its is_read, stays as it was.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE)
            }
            // Marked successful only after every insert; if one throws, endTransaction rolls back
            // the whole batch.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getAllMessages(): List<PyroMsgInfo> {
        val list = ArrayList<PyroMsgInfo>()
        readableDatabase.query(TABLE, null, "user_name = ?", arrayOf(userName()), null, null, "time DESC, msg_id DESC").use {
            while (it.moveToNext()) {
                val msg = PyroMsgInfo()
                msg.msgId = it.getLong(it.getColumnIndexOrThrow("msg_id"))
                msg.time = it.getString(it.getColumnIndexOrThrow("time"))
                msg.panelId = it.getString(it.getColumnIndexOrThrow("panel_id"))
                msg.eventDetail = it.getString(it.getColumnIndexOrThrow("event"))
                msg.ipc = it.getString(it.getColumnIndexOrThrow("ipc"))
                msg.userName = it.getString(it.getColumnIndexOrThrow("user_name"))
                msg.isRead = it.getInt(it.getColumnIndexOrThrow("is_read"))
                list.add(msg)
            }
        }
        return list
    }

    fun getMessages(): List<PyroMsgInfo> = getAllMessages()

    /**
     * Loads every row of the user and counts those with is_read 0.
     */
    fun getUnreadCount(): Int =
        getAllMessages().count { it.isRead == 0 }

    /** Marks one message read. */
    fun updateMessage(msgId: Long) {
        val values = ContentValues()
        values.put("is_read", 1)
        // Also matches the user name, so no row changes when the id is absent or belongs to
        // another user.
        writableDatabase.update(TABLE, values, "msg_id = ? AND user_name = ?", arrayOf(msgId.toString(), userName()))
    }

    /** Marks all the user's messages read; emits how many were unread. */
    fun updateAllMessages(): Observable<Any> = Observable.fromCallable<Any> {
        val values = ContentValues()
        values.put("is_read", 1)
        // update returns the number of rows changed, which is emitted; with two unread of five
        // messages it emits 2. The work runs only when subscribed.
        writableDatabase.update(TABLE, values, "user_name = ? AND is_read = 0", arrayOf(userName()))
    }

    fun deleteMessages(msgIds: List<String>) {
        val db = writableDatabase
        for (id in msgIds) {
            // Each id is deleted in its own statement, outside a transaction; rows of other users
            // are not touched.
            db.delete(TABLE, "msg_id = ? AND user_name = ?", arrayOf(id, userName()))
        }
    }

    companion object {
        private const val TABLE = "pyro_message"

        @Volatile
        private var instance: PyroDbManager? = null

        @JvmStatic
        fun getInstance(context: Context): PyroDbManager = instance ?: synchronized(this) {
            instance ?: PyroDbManager(context).also { instance = it }
        }
    }
}
