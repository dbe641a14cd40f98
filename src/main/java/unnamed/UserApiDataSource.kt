/*
 * Data source that creates one UserApi client from the V3 Retrofit factory at construction and
 * exposes it to callers.
 */
package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.ys.ezdatasource.BaseDataSource
import com.ys.ezdatasource.BaseRepository

class UserApiDataSource  (repository: BaseRepository) : BaseDataSource(repository){

    val userApi: UserApi = RetrofitFactory.createV3().create(UserApi::class.java)

}
