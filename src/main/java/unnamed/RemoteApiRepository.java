package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.ys.ezdatasource.BaseRepository;

/**
 * The remote side of a SaaS device repository: the attendance service's API.
 */
public class RemoteApiRepository {

    public final HikConvergenceApi api;
    private final BaseRepository repository;

    public RemoteApiRepository(BaseRepository repository) {
        this.repository = repository;
        this.api = RetrofitFactory.getRetrofit().create(HikConvergenceApi.class);
    }
}
