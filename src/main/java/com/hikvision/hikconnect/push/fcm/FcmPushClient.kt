/*
 * Provides the Firebase Cloud Messaging version of the push client, registered with ARouter under
 * a path so callers can look it up. initialize turns on automatic Firebase registration and stores
 * the receiver listener in FcmPushService's companion, which is where new tokens and incoming
 * messages are delivered. Tokens can be fetched with callbacks or by blocking. The blocking path
 * waits on a condition of a TokenLock whose fields the Firebase success or failure listener fills
 * in. isSupport limits use to devices with the Google services package installed and Play services
 * reporting success.
 */
package com.hikvision.hikconnect.push.fcm

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import com.hikvision.hikconnect.push.api.IPushClient
import com.hikvision.hikconnect.push.bean.PushReceiverInfo
import com.hikvision.hikconnect.push.bean.PushType
import com.hikvision.hikconnect.push.callback.HcMsgReceiverListener
import com.hikvision.hikconnect.push.callback.IPushOptions
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

@Route(path = "/fcm/push/client")
class FcmPushClient : IPushClient {
    private val TAG = "HCPush_FCM"
    /**
     * Serves as both the mutex and the holder of one token request's result; the listeners in
     * getTokenSync write its fields while holding it.
     */
    private val lock = TokenLock()
    /**
     * Signalled by the success or failure listener to wake a thread waiting in getTokenSync.
     */
    private val condition = lock.newCondition()
    /**
     * Starts false and nothing here changes it, so every Log call in this class is skipped.
     */
    private var logEnable: Boolean = false

    override fun getType(): PushType {
        return PushType.Fcm
    }

    override fun init(context: Context) {
        if (logEnable) {
            Log.d(TAG, "FcmPushClient created.")
        }
    }

    override fun initialize(context: Context, options: IPushOptions?, receiverListener: HcMsgReceiverListener?) {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // Lets Firebase register and refresh the token by itself; new tokens then reach
        // FcmPushService.onNewToken.
        firebaseMessaging.isAutoInitEnabled = true
        // Kept in FcmPushService's companion so the service instance Android creates later can
        // reach it; passing null sends later events to the older processor.
        FcmPushService.messageReceiverListener = receiverListener
    }

    /**
     * Returns at once; the outcome arrives through whichever callback matches it, and a null
     * callback means that outcome is ignored.
     */
    override fun getTokenAsync(
        token: ((token: String) -> Unit)?,
        exception: ((e: Exception) -> Unit)?) {
        val firebaseInstanceId = FirebaseInstanceId.getInstance()

        firebaseInstanceId.instanceId.addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
            override fun onSuccess(result: InstanceIdResult) {
                if (logEnable) {
                    Log.d(TAG, "getToken getInstanceId token:${result.token}")
                }
                token?.invoke(result.token)
            }
        }).addOnFailureListener(object : OnFailureListener {
            override fun onFailure(ee: Exception) {
                if (logEnable) {
                    Log.d(TAG, "getToken getInstanceId fail")
                }
                exception?.invoke(ee)
            }
        })
    }

    /**
     * Blocks the caller up to 3000 ms for the token. Example: if success arrives after 1 s,
     * signalAll wakes the await, tokenValid is true and the token is returned; if nothing arrives
     * in 3 s, the fields still hold their reset values and null is returned.
     */
    override fun getTokenSync(): String? {
        try {
            lock.lock()
            try {
                // Clears the previous call's result so a stale token is not returned when this
                // request times out.
                lock.reset()

                val firebaseInstanceId = FirebaseInstanceId.getInstance()

                firebaseInstanceId.instanceId.addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
                    override fun onSuccess(result: InstanceIdResult) {
                        // Taken again because the listener may run on another thread; the waiting
                        // thread's await has released the lock, so this can proceed.
                        lock.lock()
                        try {
                            lock.tokenValid = true
                            lock.token = result.token
                            condition.signalAll()
                        } finally {
                            lock.unlock()
                        }
                        if (logEnable) {
                            Log.d(TAG, "getToken getInstanceId token:${result.token}t:${Thread.currentThread().id}")
                        }
                    }
                }).addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(ee: Exception) {
                        lock.lock()
                        try {
                            lock.tokenValid = false
                            lock.exception = ee
                            condition.signalAll()
                        } finally {
                            lock.unlock()
                        }
                        if (logEnable) {
                            Log.d(TAG, "getToken getInstanceId failt:${Thread.currentThread().id}")
                        }
                    }
                })

                if (!lock.finished) {
                    if (logEnable) {
                        Log.d(TAG, "getToken getInstanceId awaitt:${Thread.currentThread().id}")
                    }
                    // await releases the lock while waiting and takes it back before returning,
                    // whether woken by signalAll or by the timeout.
                    condition.await(3000, TimeUnit.MILLISECONDS)
                }

            } finally {
                lock.unlock()
            }
        } catch (e: Exception) {
        }

        if (logEnable) {
            Log.d(TAG, "getToken token:$lock.token")
        }
        // tokenValid is set only by the success listener, so failure, timeout or an exception all
        // give null.
        return if (lock.tokenValid) lock.token else null
    }

    /**
     * True only when the Google services framework package is installed and Play services reports
     * SUCCESS.
     */
    override fun isSupport(context: Context): Boolean {
        return checkGoogleDevice(context) && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context).equals(
            ConnectionResult.SUCCESS)
    }

    private fun checkGoogleDevice(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < 8) {
            return false
        }
        val pm = context.packageManager
        try {
            // Only existence matters; a missing package throws NameNotFoundException, which gives
            // false.
            pm.getPackageInfo("com.google.android.gsf", 0)
            return true
        } catch (_e: PackageManager.NameNotFoundException) {
            _e.printStackTrace()
            return false
        }
    }

    override fun turnOnPush() {

    }

    override fun turnOffPush() {
        // Deleting the instance id blocks, so it runs off the calling thread
        Thread {
            try {
                // Deletes the instance id and the tokens tied to it, so messages sent to the old
                // token stop arriving.
                FirebaseInstanceId.getInstance().deleteInstanceId()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Copies every extra of the clicked notification's intent into a map keyed by extra name; an
     * intent with no extras gives an empty map.
     */
    override fun parseIntentFromClick(intent: Intent): PushReceiverInfo {
        val extras = intent.extras
        val params = HashMap<String, Any?>()
        if (extras != null) {
            val keys = extras.keySet()

            if (keys != null) {

                for (key in keys) {
                        params[key!!] = extras.get(key)
                    }
                }
            }
        return PushReceiverInfo(type, params)
    }

    /**
     * Adds the result fields of one token request to the lock itself, so the waiting thread and
     * the listeners share them under the same mutex.
     */
    class TokenLock : ReentrantLock() {
        var tokenValid: Boolean = false
        var exception: Exception? = null
        var finished: Boolean = false
        var token: String? = null

        fun reset() {
            tokenValid = false
            exception = null
            finished = false
            token = null
        }
    }
}
