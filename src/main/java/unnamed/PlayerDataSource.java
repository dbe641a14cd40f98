/*
 * Network-backed playback data operations that fetch play tokens and CAS device info and write the
 * results into the local store of OpenPlayRepository. fetchTokens fills a partial list up to the
 * wanted count from the token service, keeps the leftover tokens locally, and starts an async
 * refill when the local pool is below 100. loadTokens fetches and stores a given number of tokens,
 * and getCasInfo queries the CAS client for one device. Methods taking a @PreResult value return
 * or extend it instead of starting empty.
 */
package unnamed;

import com.hc.CASClient.CASClient;
import com.hc.CASClient.ST_DEV_INFO;
import com.hc.CASClient.ST_SERVER_INFO;
import com.hikvision.hikconnect.openplayer.data.OpenCasDeviceInfo;
import com.hikvision.hikconnect.openplayer.data.bean.OpenSessionInfo;
import com.hikvision.hikconnect.openplayer.http.req.OpenGetTokenResponse;
import com.ys.ezdatasource.BaseDataSource;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.compiler.annotations.PreResult;

import java.util.ArrayList;
import java.util.List;

public final class PlayerDataSource extends BaseDataSource {
    public PlayerDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    public static List<String> fetchTokens(
            @PreResult List<String> preResult,
            int needNum,
            OpenSessionInfo sessionInfo) throws Exception {
        // A count of zero or below returns a new empty list and ignores preResult.
        if (needNum <= 0) {
            return new ArrayList<>();
        } else if (preResult == null) {
            preResult = new ArrayList<>();
        }

        // The request asks for needNum tokens, not lackCount. For example, needing 5 with 2 held
        // gives a lack of 3; if the server returns 5, the first 3 are appended and the last 2 are
        // saved locally.
        int lackCount = needNum - preResult.size();
        if (lackCount > 0) {
            List<String> tokens = null;
            try {
                TokenApi api = RetrofitProvider.getRetrofit(sessionInfo.getDomain()).create(TokenApi.class);
                OpenGetTokenResponse response = (OpenGetTokenResponse) api.getToken(String.valueOf(needNum),
                        sessionInfo.getAccessToken(), sessionInfo.getAppKey()).blockingFirst();
                if (response != null && response.getTokenArray() != null) {
                    tokens = response.getTokenArray();
                    Logger.log("PlayerDataRemoteOpen", "fetchTokens remote, response=" + response.toString());
                } else {
                    Logger.log("PlayerDataRemoteOpen", "fetchTokens remote, response=null");
                }
            } catch (Exception e) {
                // Network and parsing errors are only logged, so the returned list may hold fewer
                // than needNum tokens.
                e.printStackTrace();
            }
            Logger.log("PlayerDataRemoteOpen", "fetchTokens sync finished.");
            if (tokens != null) {
                int takeCount = Math.min(lackCount, tokens.size());
                preResult.addAll(tokens.subList(0, takeCount));
                OpenPlayRepository.saveTokens(tokens.subList(takeCount, tokens.size()), sessionInfo).local();
            }
        }
        // The pool is counted after the leftovers are saved, and this runs even when no fetch was
        // needed. A count of 40, for instance, starts an async request for 60.
        int localCount = (Integer) OpenPlayRepository.countTokens().local();
        if (localCount < 100) {
            int newCount = 100 - localCount;
            Logger.log("PlayerDataRemoteOpen", "loadTokens async，when token pool less than 100");
            OpenPlayRepository.refreshTokens(newCount, sessionInfo).asyncRemote(null);
        }
        return preResult;
    }

    public static void loadTokens(
            int tokenCount,
            OpenSessionInfo sessionInfo
    ) throws Exception {
        // A null session does nothing; unlike fetchTokens, errors here propagate to the caller.
        if (sessionInfo != null) {
            TokenApi api = RetrofitProvider.getRetrofit(sessionInfo.getDomain()).create(TokenApi.class);
            OpenGetTokenResponse response = (OpenGetTokenResponse) api.getToken(String.valueOf(tokenCount),
                    sessionInfo.getAccessToken(), sessionInfo.getAppKey()).blockingFirst();
            if (response != null && response.getTokenArray() != null) {
                Logger.log("PlayerDataRemoteOpen", "loadTokens remote, response=" + response.toString());
                List<String> tokens = response.getTokenArray();
                OpenPlayRepository.saveTokens(tokens, sessionInfo).local();
            } else {
                Logger.log("PlayerDataRemoteOpen", "loadTokens remote, response=null");
            }
        }
    }

    public static OpenCasDeviceInfo getCasInfo(@PreResult OpenCasDeviceInfo preResult,
                                               String deviceSerial,
                                               String accessToken, String szServerIP, int nServerPort) throws Exception {
        // A non-null preResult is returned without any network call.
        if (preResult != null) {
            return preResult;
        }
        Logger.log("PlayerDataRemoteOpen", "start getCasInfo remote, deviceSerial=" + deviceSerial
                + ", casIP:" + szServerIP + ":" + nServerPort);
        ArrayList<ST_DEV_INFO> list = new ArrayList<>();
        ST_SERVER_INFO info = new ST_SERVER_INFO();
        info.szServerIP = szServerIP;
        info.nServerPort = nServerPort;
        // Only one serial is queried, with a count of 1, and only the first returned entry is
        // used.
        boolean ret = CASClient.getInstance().getDevOperationCodeEx(info, accessToken,
                LocalInfo.getInstance().getFeatureCode(), new String[]{deviceSerial}, 1, list);
        if (ret && list.size() > 0) {
            OpenCasDeviceInfo casDeviceInfo = new OpenCasDeviceInfo(list.get(0));
            casDeviceInfo.setAccessToken(accessToken);
            Logger.log("PlayerDataRemoteOpen", "getCasInfo remote result, casDeviceInfo=" + casDeviceInfo.toString());
            OpenPlayRepository.saveCasInfo(casDeviceInfo).local();
            return casDeviceInfo;
        }
        // Null when the call fails or returns no entry; nothing is saved in that case.
        return null;
    }
}
