/*
 * Keeps one application-wide audio helper that listens for wired plug, Bluetooth headset
 * connection and Bluetooth ACL disconnect broadcasts. On each broadcast it picks an output route
 * through one of the switch methods, which only toggle SCO and the speakerphone. Wired and
 * Bluetooth presence are read live from AudioManager or the Bluetooth adapter. headsetState, set
 * from outside, decides the route when neither is present. The same instance owns a SoundPool with
 * two sounds preloaded under keys 1 and 2 for playSound.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.util.SparseIntArray
import com.hikvision.hikconnect.R

/**
 * Process-wide audio routing that follows wired and Bluetooth headset events and plays short
 * capture sounds. init must run before requireInstance, or the lateinit access throws.
 */
class AudioRouteManager private constructor(private val context: Context) {

    private val audioManager: AudioManager
    private val receiver: BroadcastReceiver
    private val soundPool: SoundPool


    /**
     * Maps the type passed to playSound to a SoundPool sample ID; only keys 1 and 2 are filled, in
     * init.
     */
    private val soundIds: SparseIntArray = SparseIntArray()
    /**
     * Stream ID of the last play call; 0 means nothing has played yet or the play failed.
     */
    private var streamId = 0

    /**
     * Read only when no wired or Bluetooth headset is found: 0 selects switchToHeadphone, any
     * other value selects switchToSpeaker.
     */
    var headsetState = 0

    init {

        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                Logger.log(
                    TAG,
                    "onReceive " + intent.action
                )
                val action = intent.action ?: return
                when (action) {
                    Intent.ACTION_HEADSET_PLUG -> {
                        // The plug broadcast's state extra is 0 on unplug and 1 on plug; a missing
                        // extra defaults to 0 and is handled as an unplug.
                        if (intent.getIntExtra("state", 0) == 0) {
                            if (headsetState == 0) {
                                switchToHeadphone()
                            } else {
                                switchToSpeaker()
                            }
                        } else if (intent.getIntExtra("state", 0) == 1) {
                            switchToHeadset()
                        }
                    }
                    // Both Bluetooth actions ignore the intent's extras and re-derive the route
                    // from current state: wired first, then Bluetooth, then headsetState.
                    BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothDevice.ACTION_ACL_DISCONNECTED -> if (isHeadsetPlugged()) {
                        switchToHeadset()
                    } else if (isBluetoothHeadsetConnected()) {
                        // SCO is started only in communication mode; with Bluetooth connected in
                        // any other mode the route goes to switchToHeadset, which keeps SCO off.
                        if (audioManager.mode == AudioManager.MODE_IN_COMMUNICATION) {
                            switchToBluetoothHeadset()
                        } else {
                            switchToHeadset()
                        }
                    } else {
                        if (headsetState == 0) {
                            switchToHeadphone()
                        } else {
                            switchToSpeaker()
                        }
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        context.registerReceiver(receiver, filter)
        soundPool = SoundPool(10, AudioManager.STREAM_MUSIC, 100)
        // SoundPool.load is asynchronous, so a playSound call made before loading finishes may
        // play nothing.
        soundIds.put(1, soundPool.load(context, R.raw.paizhao, 0))
        soundIds.put(2, soundPool.load(context, R.raw.record, 0))
    }

    fun playSound(type: Int) {
        stopPlaying()
        // A type with no entry makes SparseIntArray.get return 0, which is no loaded sample, so
        // playSound(3), for example, plays nothing and stores 0.
        streamId = soundPool.play(soundIds.get(type), 1F, 1F, 0, 0, 1F)
    }

    private fun stopPlaying() {
        if (streamId != 0) {
            soundPool.stop(streamId)
        }
    }

    fun isHeadsetPlugged(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return audioManager.isWiredHeadsetOn
        }
        val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        for (device in audioDevices) {
            val type = device.type
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                return true
            }
        }
        return false
    }

    fun isBluetoothHeadsetConnected(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn
        }
        // From Android M only the HEADSET profile is checked, so a device connected just for A2DP
        // reports false; no adapter also reports false.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        return BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(
            BluetoothProfile.HEADSET
        )
    }

    fun switchToHeadset() {
        Logger.log(TAG, "changeToHeadset")
        audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = false
        audioManager.isSpeakerphoneOn = false
    }

    fun switchToBluetoothHeadset() {
        Logger.log(TAG, "changeToBluetoothHeadset")
        // Does nothing when SCO is already on, so repeated Bluetooth events don't restart the
        // link; the speaker is turned off before SCO starts.
        if (!audioManager.isBluetoothScoOn) {
            audioManager.isSpeakerphoneOn = false
            audioManager.isBluetoothScoOn = true
            audioManager.startBluetoothSco()
        }
    }

    fun switchToSpeaker() {
        Logger.log(TAG, "changeToSpeaker")
        audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = false
        audioManager.isSpeakerphoneOn = true
    }

    fun switchToHeadphone() {
        Logger.log(TAG, "changeToHeadphone")
        audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = false
        audioManager.isSpeakerphoneOn = false
    }

    companion object {
        private lateinit var instance: AudioRouteManager
        @JvmStatic
        fun requireInstance(): AudioRouteManager {
            return instance
        }
        private const val TAG = "AudioManager"
        @JvmStatic
        fun init(context: Context) {
            // Keeps the application context rather than the caller's; each call builds a new
            // instance with its own receiver registration and SoundPool.
            instance = AudioRouteManager(context.applicationContext)
        }
    }
}
