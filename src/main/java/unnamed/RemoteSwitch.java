/*
 * Wraps the user-config fetch as a data request that has only a remote step. Each run creates the
 * UserApi from the v3 Retrofit and returns the result of fetchUserConfig(0).execute().
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.api.UserApi;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.UserConfigResp;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.DataRequest;

/**
 * The settings that the cloud keeps for the signed-in user, fetched again after the session was
 * renewed.
 */
public final class RemoteSwitch {

    /**
     * No instances are made; get() is the only entry point.
     */
    private RemoteSwitch() {
    }

    public static DataRequest<UserConfigResp, YSNetSDKException> get() {
        return new BaseDataRequest<UserConfigResp, YSNetSDKException>() {
            @Override
            public UserConfigResp rawRemote(UserConfigResp data) throws YSNetSDKException {
                // The passed-in data is ignored, and the API object is created again on every run.
                return RetrofitFactory.createV3().create(UserApi.class).fetchUserConfig(0).execute();
            }
        };
    }
}
