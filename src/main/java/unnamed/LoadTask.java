package unnamed;

import android.os.AsyncTask;

/**
 * Reads the local (LAN) devices and their channels from the database off the main thread, then
 * tells the callback on the main thread.
 */
public class LoadTask extends AsyncTask<Void, Void, Void> {

    public interface Callback {
        void onLoad();
    }

    private final Callback callback;

    public LoadTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ChannelManager.getInstance().getDeviceList();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onLoad();
    }
}
