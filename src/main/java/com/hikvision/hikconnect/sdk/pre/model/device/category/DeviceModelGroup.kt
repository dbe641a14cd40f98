package com.hikvision.hikconnect.sdk.pre.model.device.category

/**
 * Families of device models that the screens treat alike: a model belongs to a group when the
 * group lists it.
 */
enum class DeviceModelGroup(private vararg val models: DeviceModel) {

    ALARM_HOST(DeviceModel.ALARM_HOST, DeviceModel.AXIOM, DeviceModel.AXIOM_HYBRID, DeviceModel.AXIOM2),
    AXIOM(DeviceModel.AXIOM, DeviceModel.AXIOM_HYBRID, DeviceModel.AXIOM2),
    HIK_DOORBELL(DeviceModel.DOORBELL, DeviceModel.GEN2_DOORBELL),
    YS_DOORBELL(DeviceModel.DB1, DeviceModel.WIRELESS_DOORBELL),
    DOORBELL(DeviceModel.DOORBELL, DeviceModel.GEN2_DOORBELL, DeviceModel.DB1, DeviceModel.WIRELESS_DOORBELL),
    ENTRANCE_DOOR(
        DeviceModel.DISTRIBUTION_ENTRANCE_DOOR,
        DeviceModel.PASSWORD_FREE_ENTRANCE_DOOR,
        DeviceModel.ENTRANCE_DOOR
    ),
    /** The entrance doors that the app configures over ISAPI. */
    ISAPI_ENTRANCE_DOOR(DeviceModel.DISTRIBUTION_ENTRANCE_DOOR, DeviceModel.PASSWORD_FREE_ENTRANCE_DOOR),
    IPC(DeviceModel.IPC, DeviceModel.YS_C6N);

    fun isBelong(model: DeviceModel?): Boolean = model != null && models.contains(model)

    /** Whether the model is an Axiom hub of the second generation. */
    fun isAxiom2Model(model: DeviceModel?): Boolean = model == DeviceModel.AXIOM2
}
