/*
 * Network-backed data source bound to a repository. Its public api field is a Retrofit proxy for
 * HikConvergenceApi, built on every construction.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.ys.ezdatasource.BaseDataSource;
import com.ys.ezdatasource.BaseRepository;

public final class ConvergenceDataSource extends BaseDataSource {
    public HikConvergenceApi api = RetrofitFactory.getConvergenceRetrofit().create(HikConvergenceApi.class);

    public ConvergenceDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }
}
