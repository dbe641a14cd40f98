package com.hikvision.hikconnect.flow.control.connect.model

import com.hikvision.netsdk.SimulatedDevice
import com.hikvision.netsdk.SimulatedDevices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LAN login and arming of a people-counting device through the device SDK's JNA binding. */
@RunWith(RobolectricTestRunner::class)
class FlowDeviceConnectEntityTest {

    private val device = SimulatedDevice("DS-7608NI-K2-0820200101CCRRE12345678", "192.168.1.64", 8000)

    @Before
    fun setUp() {
        device.analogChannels = 0
        device.ipChannels = 8
        device.addUser("admin", "Abc12345")
        SimulatedDevices.add(device)
    }

    @After
    fun tearDown() {
        SimulatedDevices.clear()
    }

    private fun entity(password: String, serial: String = "E12345678") = FlowDeviceConnectEntity().apply {
        address = "192.168.1.64"
        port = 8000
        userName = "admin"
        this.password = password
        deviceSerial = serial
        channels.add(FlowChannelConnectEntity().apply { channelNo = 2 })
    }

    @Test
    fun loginMapsChannelsAndArmingOpensAnAlarmChannel() {
        val entity = entity("Abc12345")

        assertTrue(entity.login())
        assertEquals(FlowDeviceConnectEntity.CONNECT_STATUS_ONLINE, entity.status)
        assertTrue(entity.channels[0].isapiReady)
        assertEquals(34, entity.channels[0].isapiChannel)

        assertTrue(entity.startAlarm())
        assertEquals(FlowDeviceConnectEntity.CONNECT_STATUS_ALARM, entity.status)
        assertEquals(1, SimulatedDevices.raiseAlarm(device, 4355, null))

        entity.stopAlarm()
        assertEquals(0, SimulatedDevices.raiseAlarm(device, 4355, null))
    }

    @Test
    fun wrongPasswordReportsTheSdkError() {
        val entity = entity("wrong")

        assertFalse(entity.login())
        assertEquals("HCFC1-1", entity.errorCode)
        assertEquals(FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION, entity.status)
        assertFalse(entity.startAlarm())
    }

    @Test
    fun aDeviceWithAnotherSerialIsLoggedOutAgain() {
        val entity = entity("Abc12345", serial = "F87654321")

        assertFalse(entity.login())
        assertEquals("HCFC0-4", entity.errorCode)
        assertEquals(FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION, entity.status)
    }
}
