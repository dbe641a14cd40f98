package unnamed;

import com.hikvision.hikconnect.sdk.pre.biz.BizFactory;
import com.hikvision.hikconnect.sdk.pre.biz.guest.IGuestBiz;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.DataRequest;

/**
 * The cloud's flag for the guest sign-in: whether the server of the user's area offers it. The
 * local step reads the kept answer, the remote step asks the server and keeps the answer.
 */
public final class RemoteFlag {

    private RemoteFlag() {
    }

    /** The flag, the kept answer standing in when the server can't be asked. */
    public static DataRequest<Boolean, YSNetSDKException> get() {
        return of(true);
    }

    /**
     * @param keptOnError answer with the kept flag when the server fails, instead of failing
     */
    public static DataRequest<Boolean, YSNetSDKException> of(final boolean keptOnError) {
        return new BaseDataRequest<Boolean, YSNetSDKException>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                return Boolean.TRUE.equals(PreferenceKeys.supportGuest.get());
            }

            @Override
            public Boolean rawRemote(Boolean data) throws YSNetSDKException {
                try {
                    return BizFactory.create(IGuestBiz.class).getEnable().blockingFirst();
                } catch (RuntimeException e) {
                    if (keptOnError) {
                        return rawLocal(null);
                    }
                    if (e.getCause() instanceof YSNetSDKException) {
                        throw (YSNetSDKException) e.getCause();
                    }
                    throw new YSNetSDKException(e.getMessage(), YSNetSDKException.NETWORK_ERROR);
                }
            }
        };
    }
}
