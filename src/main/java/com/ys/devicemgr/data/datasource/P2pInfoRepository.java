/*
 * Reads and stores the list of P2P addresses for one device. On the local side, getP2pInfo looks
 * up the P2pInfoGroup stored under the serial. On the remote side, it calls the cloud, takes the
 * list under the same serial from the reply's p2pInfos map, and stores it through saveP2pInfo
 * before returning it. saveP2pInfo wraps the list in a new group for the serial and passes it to
 * insertOrUpdate. Both sides run their database work through DeviceRepository.inSession.
 */
package com.ys.devicemgr.data.datasource;

import com.ys.devicemgr.data.remote.DeviceListResp;
import com.ys.devicemgr.model.filter.P2pInfo;
import com.ys.devicemgr.model.filter.P2pInfoGroup;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.Query;

import java.util.List;

import io.realm.RealmList;

/**
 * The P2P server addresses through which the player reaches each device.
 */
public final class P2pInfoRepository {
    private P2pInfoRepository() {
    }

    /** The device's addresses: local() the stored ones or null, remote() fetched and stored. */
    public static DataRequest<List<P2pInfo>, Exception> getP2pInfo(final String deviceSerial) {
        return new BaseDataRequest<List<P2pInfo>, Exception>() {
            @Override
            public List<P2pInfo> rawLocal(List<P2pInfo> data) {
                P2pInfoGroup group = DeviceRepository.inSession(new DeviceRepository.Work<P2pInfoGroup>() {
                    @Override
                    public P2pInfoGroup run(DbSession session) {
                        return session.dao(P2pInfoGroup.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                    }
                });
                // A device with no stored group reads as null, while a stored group with an empty
                // list reads as that empty list.
                return group == null ? null : group.getP2pInfos();
            }

            @Override
            public List<P2pInfo> rawRemote(List<P2pInfo> data) throws Exception {
                DeviceListResp resp = DeviceRepository.api().getP2pInfo(deviceSerial).execute();
                // The reply maps serial to list, so a reply without the map, or without this
                // serial, gives null.
                List<P2pInfo> p2pInfos = resp.p2pInfos == null ? null : resp.p2pInfos.get(deviceSerial);
                if (p2pInfos != null) {
                    // Stores only a list that is present, so a reply that lacks this serial leaves
                    // the addresses stored earlier in place.
                    saveP2pInfo(deviceSerial, p2pInfos).local();
                }
                return p2pInfos;
            }
        };
    }

    /** Replaces the device's stored addresses. */
    public static DataRequest<Void, Exception> saveP2pInfo(final String deviceSerial, final List<P2pInfo> p2pInfos) {
        return new BaseDataRequest<Void, Exception>() {
            @Override
            public Void rawLocal(Void data) {
                final P2pInfoGroup group = new P2pInfoGroup();
                group.setDeviceSerial(deviceSerial);
                // The list is copied into a RealmList because the group's setter takes one.
                RealmList<P2pInfo> list = new RealmList<>();
                list.addAll(p2pInfos);
                group.setP2pInfos(list);
                return DeviceRepository.inSession(new DeviceRepository.Work<Void>() {
                    @Override
                    public Void run(DbSession session) {
                        session.dao(P2pInfoGroup.class).insertOrUpdate(group);
                        return null;
                    }
                });
            }
        };
    }
}
