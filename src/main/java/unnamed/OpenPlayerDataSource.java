/*
 * Opens encrypted player-user database sessions and logs token lists. newSession returns a new
 * RealmSession over an OpenPlayerUserEncryptDbComponent on every call.
 */
package unnamed;

import com.hikvision.hikconnect.openplayer.data.OpenPlayTokenInfo;
import com.hikvision.hikconnect.openplayer.data.db.OpenPlayerUserEncryptDbComponent;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DbDataSource;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmSession;

import java.util.List;

/**
 * Local database source for open player user data.
 */
public final class OpenPlayerDataSource extends DbDataSource {
    public OpenPlayerDataSource(BaseRepository repoDelegate) {
        super(repoDelegate);
    }

    public static String TAG = "OpenPlayerDataLocal";

    @Override
    public DbSession newSession() {
        return new RealmSession(new OpenPlayerUserEncryptDbComponent());
    }

    /**
     * Always logs under the class TAG; TAG_String and action only prefix the message. It logs a
     * header with the list size, one line joining each token's printString, and a closing line. An
     * empty list still logs all three, with an empty middle line.
     */
    public static void logTokenList(String TAG_String, String action, List<OpenPlayTokenInfo> prepare_purge) {
        Logger.log(TAG, TAG_String + " [" + action + "] :" + prepare_purge.size() + " >>>>>>>>>");
        StringBuilder stringBuilder = new StringBuilder();
        for (OpenPlayTokenInfo info : prepare_purge) {
            stringBuilder.append(info.printString()).append(", ");
        }
        Logger.log(TAG, stringBuilder.toString());
        Logger.log(TAG, TAG_String + " [" + action + "] : <<<<<<<<<");
    }
}
