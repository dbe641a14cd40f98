package com.hikvision.hikconnect.entrance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.attendance.AttendanceTestCloud
import com.hikvision.hikconnect.attendance.AttendanceTestCloud.waitUntil
import com.hikvision.hikconnect.entrance.capture.EntranceAlbumActivity
import com.hikvision.hikconnect.entrance.capture.EntranceCaptureActivity
import com.hikvision.hikconnect.opendevice.OpenDeviceInfo
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import com.hikvision.netsdk.SimulatedDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import unnamed.OpenDeviceManager
import java.io.ByteArrayInputStream

/**
 * A face picture for a door device, taken with the camera (the provider's openEntranceCapture) or picked from the album
 * (openEntranceAlbum), uploaded to the device's HTTP port. The first commit's caller of these two is the door-guard
 * page of the React Native bundle, which the tree lacks: the tests call the provider as it would.
 */
@RunWith(RobolectricTestRunner::class)
class EntranceCaptureTest {

    private lateinit var device: SimulatedDevice
    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = ARouter.getInstance().navigation(EntranceGuardService::class.java)

    @Before
    fun setUp() {
        AttendanceTestCloud.start()
        AttendanceTestCloud.system("S-1").addDoor(SERIAL, "Front door", true, true, true)
        device = AttendanceTestCloud.deviceOnThisMachine(SERIAL).addUser("admin", PASSWORD)
    }

    @After
    fun tearDown() = AttendanceTestCloud.stop()

    /** The door's device detail, as the open-door tab's list loads it. */
    private fun door(): OpenDeviceInfo {
        AttendanceTestCloud.openDoorTab()
        var door: OpenDeviceInfo? = null
        waitUntil {
            door = OpenDeviceManager.getOpenDevice(SERIAL)
            door != null
        }
        return door!!
    }

    /** The door's face upload opens the capture screen, whose window creates the preview's surface. */
    private fun openCapture(door: OpenDeviceInfo): EntranceCaptureActivity {
        service.openEntranceCapture(door.localIp, door.localHttpPort, FACE_URL, "admin", PASSWORD, BODY, app)
        val capture = Robolectric.buildActivity(EntranceCaptureActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val preview = capture.findViewById<SurfaceView>(R.id.camera_preview)
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
        return capture
    }

    @Test
    fun aFaceTakenWithTheCameraIsUploadedToTheDoor() {
        val door = door()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // a phone with a back and a front camera
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val capture = openCapture(door)

        capture.findViewById<View>(R.id.capture_tv).performClick()
        capture.findViewById<View>(R.id.complete_tv).performClick()

        waitUntil { capture.isFinishing }
        assertTrue(device.picture(FACE_PATH)!!.isNotEmpty())
        assertEquals(BODY, device.isapi(FACE_PATH))
    }

    /** A tablet with only a front camera: the flip button opens it, and its face is uploaded. */
    @Test
    fun theFlipButtonOpensTheOnlyCameraOfATablet() {
        val door = door()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val capture = openCapture(door)

        capture.findViewById<View>(R.id.convert_tv).performClick()
        capture.findViewById<View>(R.id.capture_tv).performClick()
        capture.findViewById<View>(R.id.complete_tv).performClick()

        waitUntil { capture.isFinishing }
        assertTrue(device.picture(FACE_PATH)!!.isNotEmpty())
    }

    /** The album's picture: uploaded with the device's password, refused with another (the screen closes either way). */
    @Test
    fun aPictureFromTheAlbumIsUploadedWithTheDevicesPassword() {
        val door = door()
        fun pick(password: String): Activity {
            service.openEntranceAlbum(door.localIp, door.localHttpPort, FACE_URL, "admin", password, BODY, app)
            val album = Robolectric.buildActivity(EntranceAlbumActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val picker = shadowOf(album).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, picker.intent.action)
            val photo = Uri.parse("content://media/external/images/media/7")
            shadowOf(album.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
            shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
            waitUntil { album.isFinishing }
            return album
        }

        pick("wrong")
        assertNull(device.picture(FACE_PATH))

        pick(PASSWORD)
        assertTrue(device.picture(FACE_PATH)!!.isNotEmpty())
    }

    companion object {
        private const val SERIAL = "E40000001"
        private const val PASSWORD = "Door#2026"
        private const val FACE_PATH = "/ISAPI/Intelligent/FDLib/FaceDataRecord"
        private const val FACE_URL = "$FACE_PATH?format=json"
        private const val BODY = """{"faceLibType":"blackFD","FDID":"1","FPID":"E-7"}"""
    }
}
