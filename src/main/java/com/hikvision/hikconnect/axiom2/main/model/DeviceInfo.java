/*
 * Holds one device-list row. The main presenter's zoneInfo, add and output-module code fill it
 * from the hub's replies. Zones set the detector fields, bypass, alarm, zone type, cameras and
 * areas. Peripherals set the common fields plus siren colour. Output modules also get the first
 * relay's number and state, plus the scenario and areas from that relay's output config. Getters
 * and setters do no checks, and Serializable lets the object ride in an Intent extra.
 */
package com.hikvision.hikconnect.axiom2.main.model;

import com.hikvision.hikconnect.axiom2.constant.ExtDevType;
import com.hikvision.hikconnect.axiom2.http.bean.RelatedChanListResp;
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the hub's main screen device list (a zone's detector, a peripheral or a relay
 * output) with the state the hub last reported; the peripheral page gets it as an extra.
 */
public class DeviceInfo implements Serializable {
    /** The zone's, peripheral's or relay's number on the hub. */
    private int id;
    /**
     * The hub's name for the item, which may be null.
     */
    private String name;
    private String model;
    /** What it is: a detector (zone), a peripheral kind or a relay output. */
    private ExtDevType typeEnum;
    /** A zone's detector kind. */
    private DetectorType detectorType;
    /**
     * The comma-joined names of the areas in subSysId, set by the presenter's filterDevices. It is
     * null when no id matches a known area.
     */
    private String subSysName;
    /** The areas it belongs to. */
    private List<Integer> subSysId;
    /**
     * Boxed so that a value the hub left out stays null rather than reading as 0 or false.
     */
    private Integer signal;
    private String charge;
    private Integer chargeValue;
    private Integer temperature;
    private Boolean tamperEvident;
    /** Online, offline, or a zone's state (ZoneStatus). */
    private String status;
    private Boolean bypass;
    private Boolean alarm;
    private String zoneType;
    private String waterDetectorAlarm;
    private String sirenColor;
    private Boolean pollingOptionEnable;
    /** The cameras linked to a zone. */
    private List<RelatedChanListResp> relatedChanList;
    /** A relay output's number. */
    private Integer outputId;
    /** A relay output's switch state (WirelessDeviceStatus). */
    private String outputStatus;
    /** What switches a relay output (ScenarioTypeEnum types). */
    private List<String> scenarioType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public ExtDevType getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(ExtDevType typeEnum) {
        this.typeEnum = typeEnum;
    }

    public DetectorType getDetectorType() {
        return detectorType;
    }

    public void setDetectorType(DetectorType detectorType) {
        this.detectorType = detectorType;
    }

    public String getSubSysName() {
        return subSysName;
    }

    public void setSubSysName(String subSysName) {
        this.subSysName = subSysName;
    }

    public List<Integer> getSubSysId() {
        return subSysId;
    }

    public void setSubSysId(List<Integer> subSysId) {
        this.subSysId = subSysId;
    }

    public Integer getSignal() {
        return signal;
    }

    public void setSignal(Integer signal) {
        this.signal = signal;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public Integer getChargeValue() {
        return chargeValue;
    }

    public void setChargeValue(Integer chargeValue) {
        this.chargeValue = chargeValue;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public Boolean getTamperEvident() {
        return tamperEvident;
    }

    public void setTamperEvident(Boolean tamperEvident) {
        this.tamperEvident = tamperEvident;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getBypass() {
        return bypass;
    }

    public void setBypass(Boolean bypass) {
        this.bypass = bypass;
    }

    public Boolean getAlarm() {
        return alarm;
    }

    public void setAlarm(Boolean alarm) {
        this.alarm = alarm;
    }

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public String getWaterDetectorAlarm() {
        return waterDetectorAlarm;
    }

    public void setWaterDetectorAlarm(String waterDetectorAlarm) {
        this.waterDetectorAlarm = waterDetectorAlarm;
    }

    public String getSirenColor() {
        return sirenColor;
    }

    public void setSirenColor(String sirenColor) {
        this.sirenColor = sirenColor;
    }

    public Boolean getPollingOptionEnable() {
        return pollingOptionEnable;
    }

    public void setPollingOptionEnable(Boolean pollingOptionEnable) {
        this.pollingOptionEnable = pollingOptionEnable;
    }

    public List<RelatedChanListResp> getRelatedChanList() {
        return relatedChanList;
    }

    public void setRelatedChanList(List<RelatedChanListResp> relatedChanList) {
        this.relatedChanList = relatedChanList;
    }

    public Integer getOutputId() {
        return outputId;
    }

    public void setOutputId(Integer outputId) {
        this.outputId = outputId;
    }

    public String getOutputStatus() {
        return outputStatus;
    }

    /**
     * The only setter that changes a row after the device load.
     */
    public void setOutputStatus(String outputStatus) {
        this.outputStatus = outputStatus;
    }

    public List<String> getScenarioType() {
        return scenarioType;
    }

    public void setScenarioType(List<String> scenarioType) {
        this.scenarioType = scenarioType;
    }
}
