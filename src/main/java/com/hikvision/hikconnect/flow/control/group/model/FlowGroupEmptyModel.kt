package com.hikvision.hikconnect.flow.control.group.model

/**
 * The placeholder row shown when there is no group.
 */
class FlowGroupEmptyModel
