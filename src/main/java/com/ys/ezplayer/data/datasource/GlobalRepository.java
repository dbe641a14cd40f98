/*
 * Wraps the player's cached global values in DataRequest objects whose rawLocal and rawRemote read
 * and write the player's Realm through PlayerDb.inSession, each in a session of its own. The P2P
 * config is stored per area: the remote path stamps the current area before storing, and the local
 * path queries by that same area. NAT types are stored per network id, written by saveNatType and
 * read by getNatType.
 */
package com.ys.ezplayer.data.datasource;

import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.Null;
import com.ys.ezdatasource.db.Query;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.data.db.PlayerDb;
import com.ys.ezplayer.param.model.PlayP2pConfigInfo;
import com.ys.ezplayer.param.model.internal.PlayNatType;

import unnamed.P2pConfigInfo;

/**
 * Player-wide data: the P2P config of the user's area (fetched through the host's remote
 * parameters, kept per area) and the NAT type found for each network.
 */
public final class GlobalRepository {
    private GlobalRepository() {
    }

    /** local: the stored config of the current area; remote: fetched from the host and stored. */
    public static DataRequest<PlayP2pConfigInfo, Exception> getP2pConfigInfo() {
        return new BaseDataRequest<PlayP2pConfigInfo, Exception>() {
            @Override
            public PlayP2pConfigInfo rawLocal(PlayP2pConfigInfo data) {
                // A value already handed in is returned as is, without touching the database.
                if (data != null) {
                    return data;
                }
                final String area = area();
                return PlayerDb.inSession(session -> session.dao(PlayP2pConfigInfo.class)
                        .selectOne(new Query().equalTo("area", area)));
            }

            @Override
            public PlayP2pConfigInfo rawRemote(PlayP2pConfigInfo data) throws Exception {
                P2pConfigInfo remote = GlobalHolder.remoteParam.getP2pConfigInfo();
                // With no config from the host nothing is stored, and the request yields null.
                if (remote == null) {
                    return null;
                }
                final PlayP2pConfigInfo info = new PlayP2pConfigInfo(remote);
                // Stamped with the area so that rawLocal, which queries by area, finds it again.
                info.setArea(area());
                PlayerDb.inSession(session -> {
                    session.dao(PlayP2pConfigInfo.class).insertOrUpdate(info);
                    return null;
                });
                return info;
            }
        };
    }

    public static DataRequest<Integer, Exception> getNatType(final String networkId) {
        return new BaseDataRequest<Integer, Exception>() {
            @Override
            public Integer rawLocal(Integer data) {
                PlayNatType natType = PlayerDb.inSession(session -> session.dao(PlayNatType.class)
                        .selectOne(new Query().equalTo("networkId", networkId)));
                // A network with no stored record gives null rather than 0.
                return natType == null ? null : natType.getNatType();
            }
        };
    }

    public static DataRequest<Null, Exception> saveNatType(final String networkId, final int type) {
        return new BaseDataRequest<Null, Exception>() {
            @Override
            public Null rawLocal(Null data) {
                final PlayNatType natType = new PlayNatType();
                natType.setNetworkId(networkId);
                natType.setNatType(type);
                PlayerDb.inSession(session -> {
                    session.dao(PlayNatType.class).insertOrUpdate(natType);
                    return null;
                });
                return null;
            }
        };
    }

    private static String area() {
        String area = GlobalHolder.globalParam.getArea();
        // A null area maps to "" both when storing and when querying, so the two match.
        return area == null ? "" : area;
    }
}
