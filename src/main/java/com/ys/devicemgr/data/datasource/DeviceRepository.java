/*
 * Gives the device manager its device data. Every database access goes through inSession.
 * inSession opens a fresh session, runs one Work in a transaction and commits, rolling back on a
 * runtime exception, and always releases the session. getRemoteDeviceInfos pages through the
 * cloud's list and hands each page to saveDeviceList. saveDeviceList writes each device with its
 * cameras, status and connection in one transaction, then saves switches and P2P data through
 * their own repositories. A full fetch ends by deleting the stored devices that the cloud did not
 * list.
 */
package com.ys.devicemgr.data.datasource;

import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.ys.devicemgr.data.db.DeviceDbDataSource;
import com.ys.devicemgr.data.remote.DeviceListResp;
import com.ys.devicemgr.data.remote.DeviceMgrApi;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.camera.CameraInfo;
import com.ys.devicemgr.model.filter.DeviceConnectionInfo;
import com.ys.devicemgr.model.filter.DeviceStatusExtInfo;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.devicemgr.model.filter.P2pInfo;
import com.ys.devicemgr.model.filter.P2pInfoGroup;
import com.ys.devicemgr.model.filter.SwitchStatusInfo;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.Null;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.Query;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The devices of the user in the device database.
 */
public class DeviceRepository extends BaseRepository {
    /**
     * The single instance, passed as the owner of each database data source that inSession
     * creates.
     */
    private static final DeviceRepository INSTANCE = new DeviceRepository();
    /** Devices asked for in one page of the cloud's device list. */
    static final int PAGE_SIZE = 50;

    private DeviceRepository() {
    }

    public static DeviceRepository getInstance() {
        return INSTANCE;
    }

    /** A work on the device database, in one transaction of its own session. */
    interface Work<T> {
        T run(DbSession session);
    }

    /** The device manager's cloud interfaces. */
    static DeviceMgrApi api() {
        // Retrofit's create builds a new proxy on each call, over the Retrofit that
        // RetrofitFactory returns.
        return RetrofitFactory.getRetrofit().create(DeviceMgrApi.class);
    }

    static <T> T inSession(Work<T> work) {
        // Each work gets its own data source and session; nothing is shared between calls, so
        // separate inSession calls run in separate transactions.
        DeviceDbDataSource dataSource = new DeviceDbDataSource(INSTANCE);
        dataSource.initDbSession();
        DbSession session = dataSource.getDbSession();
        // The work runs between beginTransaction and commit, so it lands either whole or, if it
        // throws a runtime exception, not at all.
        session.beginTransaction();
        try {
            T result = work.run(session);
            session.commit();
            return result;
        } catch (RuntimeException e) {
            session.rollback();
            throw e;
        } finally {
            // Released whether the work committed, rolled back or threw.
            session.release();
        }
    }

    /** Stores the device, replacing the stored one with its serial. */
    public static DataRequest<Null, Exception> saveDeviceInfo(final DeviceInfo deviceInfo) {
        // A single device goes through the list path, so it is stored in the same
        // single-transaction way.
        return saveDeviceInfos(java.util.Collections.singletonList(deviceInfo));
    }

    /**
     * Stores all the devices in one transaction, replacing stored rows with the same key.
     */
    public static DataRequest<Null, Exception> saveDeviceInfos(final List<DeviceInfo> deviceInfos) {
        return new BaseDataRequest<Null, Exception>() {
            @Override
            public Null rawLocal(Null data) {
                inSession(new Work<Void>() {
                    @Override
                    public Void run(DbSession session) {
                        session.dao(DeviceInfo.class).insertOrUpdate(deviceInfos);
                        return null;
                    }
                });
                return null;
            }
        };
    }

    /** The stored device with the serial, or null. */
    public static DataRequest<DeviceInfo, Exception> getDeviceInfo(final String deviceSerial) {
        return new BaseDataRequest<DeviceInfo, Exception>() {
            @Override
            public DeviceInfo rawLocal(DeviceInfo data) {
                return inSession(new Work<DeviceInfo>() {
                    @Override
                    public DeviceInfo run(DbSession session) {
                        return session.dao(DeviceInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                    }
                });
            }
        };
    }

    /** The stored addresses and ports the device with the serial is reached at, or null. */
    public static DataRequest<DeviceConnectionInfo, Exception> getConnectionInfo(final String deviceSerial) {
        return new BaseDataRequest<DeviceConnectionInfo, Exception>() {
            @Override
            public DeviceConnectionInfo rawLocal(DeviceConnectionInfo data) {
                return inSession(new Work<DeviceConnectionInfo>() {
                    @Override
                    public DeviceConnectionInfo run(DbSession session) {
                        return session.dao(DeviceConnectionInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                    }
                });
            }
        };
    }

    /** The stored devices, in their order field. */
    public static DataRequest<List<DeviceInfo>, Exception> getDeviceInfos() {
        return new BaseDataRequest<List<DeviceInfo>, Exception>() {
            @Override
            public List<DeviceInfo> rawLocal(List<DeviceInfo> data) {
                return inSession(new Work<List<DeviceInfo>>() {
                    @Override
                    public List<DeviceInfo> run(DbSession session) {
                        return session.dao(DeviceInfo.class).select(new Query().sort("order", true));
                    }
                });
            }
        };
    }

    /** Deletes the stored devices with the serials, and their cameras and records. */
    public static DataRequest<Null, Exception> deleteDevices(final String... deviceSerials) {
        return new BaseDataRequest<Null, Exception>() {
            @Override
            public Null rawLocal(Null data) {
                inSession(new Work<Void>() {
                    @Override
                    public Void run(DbSession session) {
                        // All seven tables keyed by deviceSerial are cleared in one transaction,
                        // so a failure in any of them leaves the devices and their records as they
                        // were.
                        Query devices = new Query().in("deviceSerial", deviceSerials);
                        session.dao(DeviceInfo.class).delete(devices);
                        session.dao(CameraInfo.class).delete(new Query().in("deviceSerial", deviceSerials));
                        session.dao(DeviceStatusInfo.class).delete(new Query().in("deviceSerial", deviceSerials));
                        session.dao(DeviceStatusExtInfo.class).delete(new Query().in("deviceSerial", deviceSerials));
                        session.dao(SwitchStatusInfo.class).delete(new Query().in("deviceSerial", deviceSerials));
                        session.dao(P2pInfoGroup.class).delete(new Query().in("deviceSerial", deviceSerials));
                        session.dao(DeviceConnectionInfo.class).delete(new Query().in("deviceSerial", deviceSerials));
                        return null;
                    }
                });
                return null;
            }
        };
    }

    /**
     * The user's devices from the cloud, all of them or the one with the serial, fetched page by
     * page and stored with their cameras, status, switches, P2P and connection addresses. Fetching
     * all of them also deletes the stored devices that the cloud no longer lists.
     */
    public static DataRequest<List<DeviceInfo>, Exception> getRemoteDeviceInfos(final String deviceSerial) {
        return new BaseDataRequest<List<DeviceInfo>, Exception>() {
            @Override
            public List<DeviceInfo> rawRemote(List<DeviceInfo> data) throws Exception {
                // Collects the listed devices across pages. It is what the method returns and, for
                // a full fetch, what the stored devices are compared against.
                List<DeviceInfo> devices = new ArrayList<>();
                // Advances by the number of devices received, not by PAGE_SIZE: a first page of 48
                // with more to come makes the next request start at offset 48.
                int offset = 0;
                while (true) {
                    // execute is synchronous, so each page blocks the calling thread. A null
                    // serial asks for the whole list; otherwise the same paging is used for the
                    // one device.
                    DeviceListResp resp = deviceSerial == null
                            ? api().getDeviceList(offset, PAGE_SIZE).execute()
                            : api().getDevice(deviceSerial, offset, PAGE_SIZE).execute();
                    // Each page is stored as soon as it arrives, before the loop decides whether
                    // to stop, so pages already saved stay saved if a later request throws.
                    saveDeviceList(resp);
                    // An empty page ends the loop even if the server said there was more.
                    if (resp.deviceInfos == null || resp.deviceInfos.isEmpty()) {
                        break;
                    }
                    devices.addAll(resp.deviceInfos);
                    // A reply without page info is taken as the last page.
                    if (resp.page == null || !resp.page.hasNext) {
                        break;
                    }
                    offset += resp.deviceInfos.size();
                }
                // Pruning happens only for a full fetch; fetching one device never deletes
                // anything.
                if (deviceSerial == null) {
                    Set<String> listed = new HashSet<>();
                    for (DeviceInfo device : devices) {
                        listed.add(device.getDeviceSerial());
                    }
                    List<String> gone = new ArrayList<>();
                    // Runs after every page has been saved. Each stored serial not seen in any
                    // page is deleted with all its records; if the first page is empty, listed is
                    // empty and every stored device goes.
                    for (DeviceInfo stored : getDeviceInfos().local()) {
                        if (!listed.contains(stored.getDeviceSerial())) {
                            gone.add(stored.getDeviceSerial());
                        }
                    }
                    if (!gone.isEmpty()) {
                        deleteDevices(gone.toArray(new String[0])).local();
                    }
                }
                return devices;
            }
        };
    }

    /** Stores one reply of the device list: each device replaces its stored cameras and records. */
    static void saveDeviceList(final DeviceListResp resp) {
        // A page without devices writes nothing, not even any cameras or P2P data the reply
        // carries.
        if (resp.deviceInfos == null || resp.deviceInfos.isEmpty()) {
            return;
        }
        // Switch records are gathered inside the transaction and written after it, through their
        // own repository.
        final List<SwitchStatusInfo> switches = new ArrayList<>();
        inSession(new Work<Void>() {
            @Override
            public Void run(DbSession session) {
                for (DeviceInfo device : resp.deviceInfos) {
                    String serial = device.getDeviceSerial();
                    session.dao(DeviceInfo.class).insertOrUpdate(device);
                    // Old cameras are deleted before the reply's are inserted, so channels the
                    // reply lacks disappear; a device with no camera entry in the reply is left
                    // with no cameras.
                    session.dao(CameraInfo.class).delete(new Query().equalTo("deviceSerial", serial));
                    // Related records arrive in maps keyed by serial. Each record that is found is
                    // stamped with that serial before it is stored, so it is tied to its device
                    // whatever its own serial field held.
                    List<CameraInfo> cameras = get(resp.cameraInfos, serial);
                    if (cameras != null) {
                        for (CameraInfo camera : cameras) {
                            camera.setDeviceSerial(serial);
                            if (camera.getKey() == null) {
                                // A camera without a key gets the serial and channel joined by an
                                // underscore: channel 3 of ABC123 becomes ABC123_3.
                                camera.setKey(serial + "_" + camera.getChannelNo());
                            }
                        }
                        session.dao(CameraInfo.class).insertOrUpdate(cameras);
                    }
                    DeviceStatusInfo status = get(resp.statusInfos, serial);
                    if (status != null) {
                        status.setDeviceSerial(serial);
                        session.dao(DeviceStatusInfo.class).insertOrUpdate(status);
                        StatusInfoRepository.keepUnstored(status);
                    }
                    DeviceStatusExtInfo statusExt = get(resp.statusExtInfos, serial);
                    if (statusExt != null) {
                        statusExt.setDeviceSerial(serial);
                        session.dao(DeviceStatusExtInfo.class).insertOrUpdate(statusExt);
                    }
                    DeviceConnectionInfo connection = get(resp.connectionInfos, serial);
                    if (connection != null) {
                        connection.setDeviceSerial(serial);
                        session.dao(DeviceConnectionInfo.class).insertOrUpdate(connection);
                    }
                    List<SwitchStatusInfo> deviceSwitches = get(resp.switchStatusInfos, serial);
                    if (deviceSwitches != null) {
                        for (SwitchStatusInfo info : deviceSwitches) {
                            info.setDeviceSerial(serial);
                        }
                        switches.addAll(deviceSwitches);
                    }
                }
                return null;
            }
        });
        // Switches are saved once per page, for all of the page's devices together, and only when
        // the page had any.
        if (!switches.isEmpty()) {
            SwitchStatusInfoRepository.saveSwitchStatus(switches).local();
        }
        // P2P data is saved once for each serial key of its map, each in its own call; the keys
        // are not checked against the page's devices.
        if (resp.p2pInfos != null) {
            for (Map.Entry<String, List<P2pInfo>> entry : resp.p2pInfos.entrySet()) {
                P2pInfoRepository.saveP2pInfo(entry.getKey(), entry.getValue()).local();
            }
        }
    }

    /**
     * A missing map and a missing serial both give null, which the callers take as nothing to
     * store.
     */
    private static <V> V get(Map<String, V> map, String deviceSerial) {
        return map == null ? null : map.get(deviceSerial);
    }
}
