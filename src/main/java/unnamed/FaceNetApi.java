package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.api.EntranceGuardApi;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.ys.ezdatasource.BaseRepository;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * The face-attendance service's APIs: the attendance service itself, and the file store that takes a
 * face picture at the address the service gives for it.
 */
public class FaceNetApi {

    /** Puts a file at an address given by the service (its upload parameters). */
    public interface FaceUploadApi {
        @PUT
        Call<ResponseBody> uploadFaceFile(@Url String url, @Body RequestBody file);
    }

    public final EntranceGuardApi api;
    public final FaceUploadApi uploadApi;
    private final BaseRepository repository;

    public FaceNetApi(BaseRepository repository) {
        this.repository = repository;
        this.api = RetrofitFactory.getRetrofit().create(EntranceGuardApi.class);
        this.uploadApi = RetrofitFactory.getRetrofit().create(FaceUploadApi.class);
    }
}
