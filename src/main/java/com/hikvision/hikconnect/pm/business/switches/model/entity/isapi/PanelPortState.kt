package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

/**
 * What a port cell of the switch panel shows: linked, faulty (link lost or PoE lost), or not
 * linked.
 */
enum class PanelPortState {
    CONNECT,
    FAULT,
    DISCONNECT
}
