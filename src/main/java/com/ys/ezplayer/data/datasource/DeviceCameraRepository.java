/*
 * Offers the cached VTDU record of a device as a DataRequest that has only a local source.
 */
package com.ys.ezplayer.data.datasource;

import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.db.Query;
import com.ys.ezplayer.data.db.PlayerDb;
import com.ys.ezplayer.param.model.internal.PlayVtduInfo;

/** What the player keeps per device: the VTDU address it last streamed from. */
public final class DeviceCameraRepository {
    private DeviceCameraRepository() {
    }

    public static DataRequest<PlayVtduInfo, Exception> getVtduInfo(final String deviceSerial) {
        return new BaseDataRequest<PlayVtduInfo, Exception>() {
            @Override
            public PlayVtduInfo rawLocal(PlayVtduInfo data) {
                // Each call opens its own PlayerDb session and transaction and reads the
                // PlayVtduInfo whose deviceSerial equals the given serial. The incoming data
                // argument is not used.
                return PlayerDb.inSession(session -> session.dao(PlayVtduInfo.class)
                        .selectOne(new Query().equalTo("deviceSerial", deviceSerial)));
            }
        };
    }
}
