/*
 * Maps each persisted property of OpenDeviceInfo to a named pair of read and write accessors, and
 * gives the RealmDao base a way to duplicate these objects. newModelHolder builds a fresh holder
 * on each call. The holder's instance initializer registers one ModelField per property in its
 * fields table and marks deviceSerial as keyField, which matches the String key type declared on
 * the class. Values cross the ModelField boundary as Object, so each writer casts to String,
 * Integer or Boolean before calling the model. The holder's copy method builds a new instance by
 * passing each getter's result to the matching setter.
 */
package com.hikvision.hikconnect.opendevice;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

/**
 * Dao for {@link OpenDeviceInfo}.
 */
public class OpenDeviceInfoDao extends RealmDao<OpenDeviceInfo, String> {
    /**
     * The session goes straight to RealmDao together with the OpenDeviceInfo class object, which
     * fixes the model type this DAO handles; the constructor keeps no other state.
     */
    public OpenDeviceInfoDao(DbSession session) {
        super(OpenDeviceInfo.class, session);
    }

    /**
     * Builds a new holder on every call, so each caller gets its own set of ModelField instances
     * and nothing is cached in this DAO. The raw new ModelHolder() is returned as
     * ModelHolder<OpenDeviceInfo, String> by unchecked conversion, so the compiler does not check
     * that the registered fields really belong to OpenDeviceInfo.
     */
    @Override
	public ModelHolder<OpenDeviceInfo, String> newModelHolder() {
		return new ModelHolder() {
			{
				// The enclosing instance initializer runs when the anonymous holder is
				// constructed, so every field below is registered before newModelHolder returns
				// it. deviceSerial comes first and is the only field also stored as keyField.
				ModelField fieldDeviceserial = new ModelField("deviceSerial") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						// The model arrives as Object. Passing anything that is not an
						// OpenDeviceInfo throws ClassCastException here instead of yielding a
						// value.
						return ((OpenDeviceInfo) modelObj).getDeviceSerial();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setDeviceSerial((String) value);
					}
				};
				// The key passed to put comes from getFieldName() rather than a repeated literal,
				// so the table key always agrees with what the field itself reports.
				this.fields.put(fieldDeviceserial.getFieldName(), fieldDeviceserial);
				// keyField is assigned only here and never reassigned below, so deviceSerial is
				// this holder's single key property. Dropping this line would leave keyField at
				// whatever the ModelHolder base starts it with.
				this.keyField = fieldDeviceserial;
				ModelField fieldDevicename = new ModelField("deviceName") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getDeviceName();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setDeviceName((String) value);
					}
				};
				this.fields.put(fieldDevicename.getFieldName(), fieldDevicename);
				ModelField fieldPpvsaddr = new ModelField("ppvsAddr") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getPpvsAddr();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setPpvsAddr((String) value);
					}
				};
				this.fields.put(fieldPpvsaddr.getFieldName(), fieldPpvsaddr);
				ModelField fieldBelongno = new ModelField("belongNo") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						// For numeric properties the getter result is returned as Object, so a
						// primitive value from the model is autoboxed to Integer. Anyone writing
						// through setFieldValue must supply an Integer to match.
						return ((OpenDeviceInfo) modelObj).getBelongNo();
					}
					// The (Integer) cast throws ClassCastException for a Long, Short or String
					// value even when the number would fit. If the model setter takes a primitive
					// int, a null value fails with NullPointerException during unboxing.
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setBelongNo((Integer) value);
					}
				};
				this.fields.put(fieldBelongno.getFieldName(), fieldBelongno);
				// Keys are exact strings. vtmIp, ttsIp, casIp, localIp and maskIp use a lowercase
				// p, while deviceIP further down uses capital IP, so lookups must use the spelling
				// registered here.
				ModelField fieldVtmip = new ModelField("vtmIp") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getVtmIp();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setVtmIp((String) value);
					}
				};
				this.fields.put(fieldVtmip.getFieldName(), fieldVtmip);
				ModelField fieldPpvsport = new ModelField("ppvsPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getPpvsPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setPpvsPort((Integer) value);
					}
				};
				this.fields.put(fieldPpvsport.getFieldName(), fieldPpvsport);
				// encryptPwd is stored and copied like any other String; this holder does no
				// encoding or decoding of its value.
				ModelField fieldEncryptpwd = new ModelField("encryptPwd") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getEncryptPwd();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setEncryptPwd((String) value);
					}
				};
				this.fields.put(fieldEncryptpwd.getFieldName(), fieldEncryptpwd);
				ModelField fieldDevicestatus = new ModelField("deviceStatus") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getDeviceStatus();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setDeviceStatus((Integer) value);
					}
				};
				this.fields.put(fieldDevicestatus.getFieldName(), fieldDevicestatus);
				ModelField fieldLocaldeviceport = new ModelField("localDevicePort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getLocalDevicePort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setLocalDevicePort((Integer) value);
					}
				};
				this.fields.put(fieldLocaldeviceport.getFieldName(), fieldLocaldeviceport);
				ModelField fieldLocalip = new ModelField("localIp") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getLocalIp();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setLocalIp((String) value);
					}
				};
				this.fields.put(fieldLocalip.getFieldName(), fieldLocalip);
				// supportExtShort, supportExt and ezDeviceSupportExt are three separate keys with
				// separate accessors, and each is registered and copied on its own.
				ModelField fieldSupportextshort = new ModelField("supportExtShort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getSupportExtShort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setSupportExtShort((String) value);
					}
				};
				this.fields.put(fieldSupportextshort.getFieldName(), fieldSupportextshort);
				// The key is deviceIP with capital IP, matching getDeviceIP and setDeviceIP. It
				// differs from a deviceIp spelling by case.
				ModelField fieldDeviceip = new ModelField("deviceIP") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getDeviceIP();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setDeviceIP((String) value);
					}
				};
				this.fields.put(fieldDeviceip.getFieldName(), fieldDeviceip);
				ModelField fieldTtsip = new ModelField("ttsIp") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getTtsIp();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setTtsIp((String) value);
					}
				};
				this.fields.put(fieldTtsip.getFieldName(), fieldTtsip);
				ModelField fieldBelongdevice = new ModelField("belongDevice") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getBelongDevice();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setBelongDevice((String) value);
					}
				};
				this.fields.put(fieldBelongdevice.getFieldName(), fieldBelongdevice);
				// httpPort and localHttpPort are distinct keys. The same pairing exists for
				// cmdPort/localCmdPort, streamPort/localStreamPort and devicePort/localDevicePort,
				// so the intended one must be chosen by its exact name.
				ModelField fieldHttpport = new ModelField("httpPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getHttpPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setHttpPort((Integer) value);
					}
				};
				this.fields.put(fieldHttpport.getFieldName(), fieldHttpport);
				ModelField fieldStreamport = new ModelField("streamPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getStreamPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setStreamPort((Integer) value);
					}
				};
				this.fields.put(fieldStreamport.getFieldName(), fieldStreamport);
				ModelField fieldNettype = new ModelField("netType") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getNetType();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setNetType((Integer) value);
					}
				};
				this.fields.put(fieldNettype.getFieldName(), fieldNettype);
				ModelField fieldReleaseversion = new ModelField("releaseVersion") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getReleaseVersion();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setReleaseVersion((String) value);
					}
				};
				this.fields.put(fieldReleaseversion.getFieldName(), fieldReleaseversion);
				ModelField fieldLocalcmdport = new ModelField("localCmdPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getLocalCmdPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setLocalCmdPort((Integer) value);
					}
				};
				this.fields.put(fieldLocalcmdport.getFieldName(), fieldLocalcmdport);
				ModelField fieldLocalstreamport = new ModelField("localStreamPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getLocalStreamPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setLocalStreamPort((Integer) value);
					}
				};
				this.fields.put(fieldLocalstreamport.getFieldName(), fieldLocalstreamport);
				ModelField fieldVtmport = new ModelField("vtmPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getVtmPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setVtmPort((Integer) value);
					}
				};
				this.fields.put(fieldVtmport.getFieldName(), fieldVtmport);
				ModelField fieldCmdport = new ModelField("cmdPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getCmdPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setCmdPort((Integer) value);
					}
				};
				this.fields.put(fieldCmdport.getFieldName(), fieldCmdport);
				ModelField fieldUpnp = new ModelField("upnp") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getUpnp();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setUpnp((Integer) value);
					}
				};
				this.fields.put(fieldUpnp.getFieldName(), fieldUpnp);
				ModelField fieldTtsport = new ModelField("ttsPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getTtsPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setTtsPort((Integer) value);
					}
				};
				this.fields.put(fieldTtsport.getFieldName(), fieldTtsport);
				ModelField fieldBelongstate = new ModelField("belongState") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getBelongState();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setBelongState((Integer) value);
					}
				};
				this.fields.put(fieldBelongstate.getFieldName(), fieldBelongstate);
				ModelField fieldLocalhttpport = new ModelField("localHttpPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getLocalHttpPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setLocalHttpPort((Integer) value);
					}
				};
				this.fields.put(fieldLocalhttpport.getFieldName(), fieldLocalhttpport);
				ModelField fieldEzdevicesupportext = new ModelField("ezDeviceSupportExt") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getEzDeviceSupportExt();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setEzDeviceSupportExt((String) value);
					}
				};
				this.fields.put(fieldEzdevicesupportext.getFieldName(), fieldEzdevicesupportext);
				ModelField fieldDeviceport = new ModelField("devicePort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getDevicePort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setDevicePort((Integer) value);
					}
				};
				this.fields.put(fieldDeviceport.getFieldName(), fieldDeviceport);
				ModelField fieldSupportext = new ModelField("supportExt") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getSupportExt();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setSupportExt((String) value);
					}
				};
				this.fields.put(fieldSupportext.getFieldName(), fieldSupportext);
				ModelField fieldBelongadded = new ModelField("belongAdded") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getBelongAdded();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setBelongAdded((Integer) value);
					}
				};
				this.fields.put(fieldBelongadded.getFieldName(), fieldBelongadded);
				ModelField fieldSupportchannelnums = new ModelField("supportChannelNums") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getSupportChannelNums();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setSupportChannelNums((Integer) value);
					}
				};
				this.fields.put(fieldSupportchannelnums.getFieldName(), fieldSupportchannelnums);
				ModelField fieldCasip = new ModelField("casIp") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getCasIp();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setCasIp((String) value);
					}
				};
				this.fields.put(fieldCasip.getFieldName(), fieldCasip);
				ModelField fieldCloudservicestatus = new ModelField("cloudServiceStatus") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getCloudServiceStatus();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setCloudServiceStatus((Integer) value);
					}
				};
				this.fields.put(fieldCloudservicestatus.getFieldName(), fieldCloudservicestatus);
				ModelField fieldMaskip = new ModelField("maskIp") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getMaskIp();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setMaskIp((String) value);
					}
				};
				this.fields.put(fieldMaskip.getFieldName(), fieldMaskip);
				ModelField fieldBelongserial = new ModelField("belongSerial") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getBelongSerial();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setBelongSerial((String) value);
					}
				};
				this.fields.put(fieldBelongserial.getFieldName(), fieldBelongserial);
				ModelField fieldCasport = new ModelField("casPort") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getCasPort();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setCasPort((Integer) value);
					}
				};
				this.fields.put(fieldCasport.getFieldName(), fieldCasport);
				// The key is isEncrypt, the same stem as getIsEncrypt. Its value travels as an
				// Integer, not a Boolean.
				ModelField fieldIsencrypt = new ModelField("isEncrypt") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getIsEncrypt();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setIsEncrypt((Integer) value);
					}
				};
				this.fields.put(fieldIsencrypt.getFieldName(), fieldIsencrypt);
				ModelField fieldDomain = new ModelField("domain") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getDomain();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setDomain((String) value);
					}
				};
				this.fields.put(fieldDomain.getFieldName(), fieldDomain);
				ModelField fieldAccesstoken = new ModelField("accessToken") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getAccessToken();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setAccessToken((String) value);
					}
				};
				this.fields.put(fieldAccesstoken.getFieldName(), fieldAccesstoken);
				ModelField fieldAppkey = new ModelField("appKey") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).getAppKey();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).setAppKey((String) value);
					}
				};
				this.fields.put(fieldAppkey.getFieldName(), fieldAppkey);
				// Unlike every other field in this holder, delete is reached through
				// realmGet$delete and realmSet$delete directly, and its value is cast to Boolean.
				// A non-Boolean value throws ClassCastException.
				ModelField fieldDelete = new ModelField("delete") {
					@Override
					public final Object getFieldValue(Object modelObj) {
						return ((OpenDeviceInfo) modelObj).realmGet$delete();
					}
					@Override
					public final void setFieldValue(Object modelObj, Object value) {
						((OpenDeviceInfo) modelObj).realmSet$delete((Boolean) value);
					}
				};
				// This is the last of 41 registrations. Adding a property to OpenDeviceInfo needs
				// a new block here and a matching line in copy; otherwise it is neither exposed by
				// name nor carried into duplicates.
				this.fields.put(fieldDelete.getFieldName(), fieldDelete);
			}

			// Builds the duplicate with the no-argument constructor and the same 41 accessor pairs
			// used above, in registration order, so the two lists can be checked side by side. The
			// source must be an OpenDeviceInfo or the cast throws ClassCastException. String
			// values are shared by reference, and since Strings cannot be changed in place, the
			// two objects cannot alter each other's text. For example, a source with deviceSerial
			// "A" and ppvsPort 8000 yields a new object whose getters return "A" and 8000.
			@Override
			public final Object copy(Object modelObj) {
				OpenDeviceInfo origin = (OpenDeviceInfo) modelObj;
				OpenDeviceInfo copy = new OpenDeviceInfo();
				// The key property is copied first, so the duplicate carries the same
				// deviceSerial, the value registered as keyField, as its source.
				copy.setDeviceSerial(origin.getDeviceSerial());
				copy.setDeviceName(origin.getDeviceName());
				copy.setPpvsAddr(origin.getPpvsAddr());
				copy.setBelongNo(origin.getBelongNo());
				copy.setVtmIp(origin.getVtmIp());
				copy.setPpvsPort(origin.getPpvsPort());
				copy.setEncryptPwd(origin.getEncryptPwd());
				copy.setDeviceStatus(origin.getDeviceStatus());
				copy.setLocalDevicePort(origin.getLocalDevicePort());
				copy.setLocalIp(origin.getLocalIp());
				copy.setSupportExtShort(origin.getSupportExtShort());
				copy.setDeviceIP(origin.getDeviceIP());
				copy.setTtsIp(origin.getTtsIp());
				copy.setBelongDevice(origin.getBelongDevice());
				copy.setHttpPort(origin.getHttpPort());
				copy.setStreamPort(origin.getStreamPort());
				copy.setNetType(origin.getNetType());
				copy.setReleaseVersion(origin.getReleaseVersion());
				copy.setLocalCmdPort(origin.getLocalCmdPort());
				copy.setLocalStreamPort(origin.getLocalStreamPort());
				copy.setVtmPort(origin.getVtmPort());
				copy.setCmdPort(origin.getCmdPort());
				copy.setUpnp(origin.getUpnp());
				copy.setTtsPort(origin.getTtsPort());
				copy.setBelongState(origin.getBelongState());
				copy.setLocalHttpPort(origin.getLocalHttpPort());
				copy.setEzDeviceSupportExt(origin.getEzDeviceSupportExt());
				copy.setDevicePort(origin.getDevicePort());
				copy.setSupportExt(origin.getSupportExt());
				copy.setBelongAdded(origin.getBelongAdded());
				copy.setSupportChannelNums(origin.getSupportChannelNums());
				copy.setCasIp(origin.getCasIp());
				copy.setCloudServiceStatus(origin.getCloudServiceStatus());
				copy.setMaskIp(origin.getMaskIp());
				copy.setBelongSerial(origin.getBelongSerial());
				copy.setCasPort(origin.getCasPort());
				copy.setIsEncrypt(origin.getIsEncrypt());
				copy.setDomain(origin.getDomain());
				copy.setAccessToken(origin.getAccessToken());
				copy.setAppKey(origin.getAppKey());
				// delete goes through the realm accessors here as well, matching its ModelField.
				// Without this line the copy would keep whatever delete value a fresh
				// OpenDeviceInfo starts with.
				copy.realmSet$delete(origin.realmGet$delete());
				return copy;
			}
		};
	}
}
