/*
 * Loads tokens from the UserApi token list endpoint and keeps a local cache in TokenRepository
 * topped up. fetchTokens completes a caller-supplied list to requestCount with a blocking request
 * and stores any surplus. It then starts an asynchronous refill when the cache holds fewer than
 * 100. prefetchTokens fetches one batch and stores all of it.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.api.UserApi;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.TokenListResp;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.ys.ezdatasource.BaseDataSource;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.compiler.annotations.PreResult;

import java.util.ArrayList;
import java.util.List;

public final class TokenLoader extends BaseDataSource {

  private static final String TAG = "PlayTokenRemote";
  private static final int MAX_CACHE_SIZE = 100;

  public TokenLoader(BaseRepository of) {
    super(of);
  }

  public static List<String> fetchTokens(@PreResult List<String> localTokens, int requestCount)
      throws Exception {
    // A non-positive count returns a new empty list without any network call.
    if (requestCount <= 0) {
      return new ArrayList<>();
    }

    if (localTokens == null) {
      localTokens = new ArrayList<>();
    }

    Logger.log(TAG, "start fetchTokens. local size=" + localTokens.size() + ", request count="
        + requestCount);
    // Only the shortfall is appended, although the server is asked for requestCount. With 3 local
    // tokens and a request of 5, 2 of 5 returned tokens are added and the other 3 are saved; if
    // the server returns 1, the list ends with 4.
    int tokensRequestCount = requestCount - localTokens.size();
    if (tokensRequestCount > 0) {
      Logger.log(TAG, "fetchTokens sync");
      // execute() blocks the calling thread, and its IO errors propagate out of this method.
      List<String> allTokens = ((TokenListResp) RetrofitFactory.getRetrofit().create(UserApi.class)
          .getTokenList(LocalInfo.getInstance().getSessionId(), requestCount).execute()).tokens;

      if (allTokens != null) {
        int usedCount = Math.min(tokensRequestCount, allTokens.size());
        // localTokens is filled in place and returned, so a list passed in by the caller is
        // modified.
        localTokens.addAll(allTokens.subList(0, usedCount));
        // Tokens beyond what was needed go to the cache
        TokenRepository.saveTokens(allTokens.subList(usedCount, allTokens.size())).local();
      }
    }

    int remainCacheCount = (Integer) TokenRepository.countTokens().local();
    // With 40 cached tokens, trimTokens is called asynchronously with the gap of 60.
    if (remainCacheCount < MAX_CACHE_SIZE) {
      Logger.log(TAG, "loadTokens async, MAX_CACHE_SIZE =" + MAX_CACHE_SIZE
          + ", remainCacheCount=" + remainCacheCount + ", request coune=" + (
          MAX_CACHE_SIZE - remainCacheCount));
      TokenRepository.trimTokens(MAX_CACHE_SIZE - remainCacheCount).asyncRemote(null);
    }
    return localTokens;
  }

  public static void prefetchTokens(int requestCount) throws Exception {
    Logger.log(TAG, "start fetchTokens, request count=".concat(String.valueOf(requestCount)));
    // Asks the server for 100 tokens; requestCount appears only in the log line.
    List<String> allTokens = ((TokenListResp) RetrofitFactory.getRetrofit().create(UserApi.class)
        .getTokenList(LocalInfo.getInstance().getSessionId(), 100).execute()).tokens;

    if (allTokens != null) {
      TokenRepository.saveTokens(allTokens).local();
    }
  }
}
