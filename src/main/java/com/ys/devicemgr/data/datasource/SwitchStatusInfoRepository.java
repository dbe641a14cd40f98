/*
 * Keeps the on/off state of device and channel switches in the database and changes that state on
 * the cloud. saveSwitchStatus gives each SwitchStatusInfo a key built from serial, channel and
 * type before insertOrUpdate, so the same switch always gets the same key. getSwitchStatus has
 * only a local side. setSwitchStatus sends the change to the cloud first and then stores the new
 * state through saveSwitchStatus.
 */
package com.ys.devicemgr.data.datasource;

import com.ys.devicemgr.model.filter.DeviceSwitchType;
import com.ys.devicemgr.model.filter.SwitchStatusInfo;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.Query;

import java.util.List;

/**
 * The on/off switches of the user's devices (channel 0) and of their channels.
 */
public final class SwitchStatusInfoRepository {
    private SwitchStatusInfoRepository() {
    }

    /** The stored key of a switch. */
    public static String key(String deviceSerial, int channelNo, int type) {
        // For example, serial "ABC", channel 2 and type 7 give "ABC_2_7"; channel 0 is the
        // device's own switch.
        return deviceSerial + "_" + channelNo + "_" + type;
    }

    /** The stored switches of the device and its channels. */
    public static DataRequest<List<SwitchStatusInfo>, Exception> getSwitchStatus(final String deviceSerial) {
        return new BaseDataRequest<List<SwitchStatusInfo>, Exception>() {
            @Override
            public List<SwitchStatusInfo> rawLocal(List<SwitchStatusInfo> data) {
                return DeviceRepository.inSession(new DeviceRepository.Work<List<SwitchStatusInfo>>() {
                    @Override
                    public List<SwitchStatusInfo> run(DbSession session) {
                        // Filters by serial alone, so the result mixes the device's channel-0
                        // switches with those of every channel; channelNo and type tell them
                        // apart.
                        return session.dao(SwitchStatusInfo.class).select(new Query().equalTo("deviceSerial", deviceSerial));
                    }
                });
            }
        };
    }

    /** Stores the switches, each under its device, channel and type. */
    public static DataRequest<Void, Exception> saveSwitchStatus(final List<SwitchStatusInfo> switchStatusInfos) {
        return new BaseDataRequest<Void, Exception>() {
            @Override
            public Void rawLocal(Void data) {
                // Keys are set on the caller's own objects before the session opens, so the list
                // passed in is changed too.
                for (SwitchStatusInfo info : switchStatusInfos) {
                    info.setKey(key(info.getDeviceSerial(), info.getChannelNo(), info.getType()));
                }
                return DeviceRepository.inSession(new DeviceRepository.Work<Void>() {
                    @Override
                    public Void run(DbSession session) {
                        session.dao(SwitchStatusInfo.class).insertOrUpdate(switchStatusInfos);
                        return null;
                    }
                });
            }
        };
    }

    /** Turns the device's switch on or off on the cloud, then stores the new state. */
    public static DataRequest<Void, Exception> setSwitchStatus(String deviceSerial, DeviceSwitchType type, boolean enable) {
        // Channel 0 stands for the device itself.
        return setSwitchStatus(deviceSerial, 0, type, enable);
    }

    public static DataRequest<Void, Exception> setSwitchStatus(final String deviceSerial, final int channelNo,
                                                               final DeviceSwitchType type, final boolean enable) {
        return new BaseDataRequest<Void, Exception>() {
            @Override
            public Void rawRemote(Void data) throws Exception {
                // The flag goes to the cloud as 1 or 0; if execute throws, rawRemote ends before
                // the save, and the stored state stays as it was.
                DeviceRepository.api().setSwitchStatus(deviceSerial, channelNo, type.getId(), enable ? 1 : 0).execute();
                SwitchStatusInfo info = new SwitchStatusInfo();
                info.setDeviceSerial(deviceSerial);
                info.setChannelNo(channelNo);
                info.setType(type.getId());
                info.setEnable(enable);
                // Stores a one-item list built from the request's own values; the cloud reply is
                // not read.
                saveSwitchStatus(java.util.Collections.singletonList(info)).local();
                return null;
            }
        };
    }
}
