/*
 * Realm entity storing one set of server endpoints per area: two STUN address and port pairs,
 * push, TTS, device picture and log hosts, push ports and a raw capability configuration string.
 * Every getter and setter goes through the realmGet$/realmSet$ accessors so a Realm proxy can back
 * them with the stored row. Three getters pass the stored host through HostResolver before
 * returning it, while getRawPushAddr returns the stored push address untouched. The capability
 * string is parsed into a SystemConfigExt lazily and cached on the instance.
 */
package com.hikvision.hikconnect.sdk.pre.model.config;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import unnamed.HostResolver;
import unnamed.ServerInfoRealmInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * @ClassName ServerInfo
 */
@RealmClass
public class ServerInfo implements ServerInfoRealmInterface, RealmModel {

	/**
	 * Primary key: there is at most one stored row per area value.
	 */
	@PrimaryKey
	String area;

	/**
	 * Ports are stored as plain ints; nothing here checks their range, and an unset one reads as
	 * 0.
	 */
	String stun1Addr;
	int stun1Port;
	String stun2Addr;
	int stun2Port;
	String pushAddr;
	String ttsAddr;
	int ttsPort;

	// 能力配置
	String sysConf;

	String devicePicDomain;

	String dclogUrl;

	/** https的本域名 */
	String dclogHttpsUrl;

	/** 推送端口 */
	int pushHttpsPort;

	/**
	 * The push DAS domain and port are returned exactly as stored, without going through
	 * HostResolver.
	 */
	String pushDasDomain;
	int pushDasPort;


	/**
	 * Leaves every field at its Java default, null for strings and 0 for ports, until setters or
	 * Realm fill it in.
	 */
	public ServerInfo() {
		// Realm proxy subclasses bind their object context before any field is written
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Sets only the primary key area; all endpoint fields stay at their defaults.
	 */
	public ServerInfo(String area) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$area(area);
	}

	public String getArea() {
		return realmGet$area();
	}

	public void setArea(String area) {
		realmSet$area(area);
	}

	public String getStun1Addr() {
		return realmGet$stun1Addr();
	}

	public void setStun1Addr(String stun1Addr) {
		realmSet$stun1Addr(stun1Addr);
	}

	public int getStun1Port() {
		return realmGet$stun1Port();
	}

	public void setStun1Port(int stun1Port) {
		realmSet$stun1Port(stun1Port);
	}

	public String getStun2Addr() {
		return realmGet$stun2Addr();
	}

	public void setStun2Addr(String stun2Addr) {
		realmSet$stun2Addr(stun2Addr);
	}

	public int getStun2Port() {
		return realmGet$stun2Port();
	}

	public void setStun2Port(int stun2Port) {
		realmSet$stun2Port(stun2Port);
	}

	/**
	 * Returns the stored push address after HostResolver.resolveHost, so the result can differ
	 * from what setPushAddr stored; use getRawPushAddr to get the stored value itself.
	 */
	public String getPushAddr() {
		return HostResolver.resolveHost(realmGet$pushAddr());
	}

	public String getRawPushAddr() {
		return realmGet$pushAddr();
	}


	public void setPushAddr(String pushAddr) {
		realmSet$pushAddr(pushAddr);
	}

	public String getTtsAddr() {
		// The TTS address goes through HostResolver.resolveTtsAddr rather than resolveHost, unlike
		// the push and picture hosts, while the TTS port is returned as stored.
		return HostResolver.resolveTtsAddr(realmGet$ttsAddr());
	}

	public void setTtsAddr(String ttsAddr) {
		realmSet$ttsAddr(ttsAddr);
	}

	public int getTtsPort() {
		return realmGet$ttsPort();
	}

	public void setTtsPort(int ttsPort) {
		realmSet$ttsPort(ttsPort);
	}

	public int getPushHttpsPort() {
		return realmGet$pushHttpsPort();
	}

	public void setPushHttpsPort(int pushHttpsPort) {
		realmSet$pushHttpsPort(pushHttpsPort);
	}

	public String getDclogUrl() {
		return realmGet$dclogHttpsUrl();
	}

	public void setDclogUrl(String dclogUrl) {
		realmSet$dclogHttpsUrl(dclogUrl);
	}

	public String getDevicePicDomain() {
		// Resolved through HostResolver.resolveHost like the push address; no getter here returns
		// this field unresolved.
		return HostResolver.resolveHost(realmGet$devicePicDomain());
	}

	public void setDevicePicDomain(String devicePicDomain) {
		realmSet$devicePicDomain(devicePicDomain);
	}

	/**
	 * Transient, so Realm keeps no column for it and it lives only on this instance; getConfigExt
	 * builds it from sysConf on the first call and returns the same object afterwards, so a later
	 * realmSet$sysConf does not rebuild it.
	 */
	transient SystemConfigExt configExt;
	public SystemConfigExt getConfigExt() {
		if (configExt == null) {
			configExt = new SystemConfigExt(realmGet$sysConf());
		}
		return configExt;
	}

	public String getDclogHttpsUrl() {
		return realmGet$dclogHttpsUrl();
	}

	public void setDclogHttpsUrl(String dclogHttpsUrl) {
		realmSet$dclogHttpsUrl(dclogHttpsUrl);
	}

	public String getPushDasDomain() {
		return realmGet$pushDasDomain();
	}

	public void setPushDasDomain(String pushDasDomain) {
		realmSet$pushDasDomain(pushDasDomain);
	}

	public int getPushDasPort() {
		return realmGet$pushDasPort();
	}

	public void setPushDasPort(int pushDasPort) {
		realmSet$pushDasPort(pushDasPort);
	}

	@Override
	public String realmGet$area() {
		return area;
	}

	@Override
	public String realmGet$dclogHttpsUrl() {
		return dclogHttpsUrl;
	}

	@Override
	public String realmGet$dclogUrl() {
		return dclogUrl;
	}

	@Override
	public String realmGet$devicePicDomain() {
		return devicePicDomain;
	}

	@Override
	public String realmGet$pushAddr() {
		return pushAddr;
	}

	@Override
	public String realmGet$pushDasDomain() {
		return pushDasDomain;
	}

	@Override
	public int realmGet$pushDasPort() {
		return pushDasPort;
	}

	@Override
	public int realmGet$pushHttpsPort() {
		return pushHttpsPort;
	}

	@Override
	public String realmGet$stun1Addr() {
		return stun1Addr;
	}

	@Override
	public int realmGet$stun1Port() {
		return stun1Port;
	}

	@Override
	public String realmGet$stun2Addr() {
		return stun2Addr;
	}

	@Override
	public int realmGet$stun2Port() {
		return stun2Port;
	}

	@Override
	public String realmGet$sysConf() {
		return sysConf;
	}

	@Override
	public String realmGet$ttsAddr() {
		return ttsAddr;
	}

	@Override
	public int realmGet$ttsPort() {
		return ttsPort;
	}

	@Override
	public void realmSet$area(String area) {
		this.area = area;
	}

	@Override
	public void realmSet$dclogHttpsUrl(String dclogHttpsUrl) {
		this.dclogHttpsUrl = dclogHttpsUrl;
	}

	@Override
	public void realmSet$dclogUrl(String dclogUrl) {
		this.dclogUrl = dclogUrl;
	}

	@Override
	public void realmSet$devicePicDomain(String devicePicDomain) {
		this.devicePicDomain = devicePicDomain;
	}

	@Override
	public void realmSet$pushAddr(String pushAddr) {
		this.pushAddr = pushAddr;
	}

	@Override
	public void realmSet$pushDasDomain(String pushDasDomain) {
		this.pushDasDomain = pushDasDomain;
	}

	@Override
	public void realmSet$pushDasPort(int pushDasPort) {
		this.pushDasPort = pushDasPort;
	}

	@Override
	public void realmSet$pushHttpsPort(int pushHttpsPort) {
		this.pushHttpsPort = pushHttpsPort;
	}

	@Override
	public void realmSet$stun1Addr(String stun1Addr) {
		this.stun1Addr = stun1Addr;
	}

	@Override
	public void realmSet$stun1Port(int stun1Port) {
		this.stun1Port = stun1Port;
	}

	@Override
	public void realmSet$stun2Addr(String stun2Addr) {
		this.stun2Addr = stun2Addr;
	}

	@Override
	public void realmSet$stun2Port(int stun2Port) {
		this.stun2Port = stun2Port;
	}

	@Override
	public void realmSet$sysConf(String sysConf) {
		this.sysConf = sysConf;
	}

	@Override
	public void realmSet$ttsAddr(String ttsAddr) {
		this.ttsAddr = ttsAddr;
	}

	@Override
	public void realmSet$ttsPort(int ttsPort) {
		this.ttsPort = ttsPort;
	}
}
