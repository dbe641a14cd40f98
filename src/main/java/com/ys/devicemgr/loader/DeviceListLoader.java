package com.ys.devicemgr.loader;

import android.os.Handler;
import android.os.Looper;

import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.ys.devicemgr.DeviceManager;
import com.ys.devicemgr.data.datasource.DeviceRepository;
import com.ys.ezdatasource.EZDataSource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads the user's device list from the cloud into the device database, on a worker thread, and
 * tells its listeners on the UI thread. A device's cameras can be loaded again alone; while they
 * load, {@link Holder#cameraLoadStatus} holds {@link #LOADING} for its serial, and
 * {@link #FAILED} when that failed.
 *
 * @param <D> device type handed to the listeners
 * @param <C> camera type handed to the listeners
 */
public class DeviceListLoader<D extends DeviceInfoExt, C extends CameraInfoExt> {
    public static final int LOADING = 1;
    public static final int FAILED = 2;

    /** The state of the loads, read by the list's item views. */
    public static class Holder {
        /** By device serial: LOADING or FAILED while its cameras are not loaded. */
        public final Map<String, Integer> cameraLoadStatus = new ConcurrentHashMap<>();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Holder holder = new Holder();
    private final List<DeviceListListener> listeners = new CopyOnWriteArrayList<>();
    /** Counts the loads started; a load whose number is no longer current tells nobody. */
    private volatile int generation;
    /** Counts the stops; a camera load begun before the last stop leaves the status alone. */
    private volatile int session;
    private volatile boolean loading;
    private volatile boolean loaded;

    public Holder getHolder() {
        return holder;
    }

    public void registerListener(DeviceListListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(DeviceListListener listener) {
        listeners.remove(listener);
    }

    /** Loads the list unless it is loaded or loading. */
    public synchronized void start() {
        if (!loading && !loaded) {
            load();
        }
    }

    /** Loads the list again, dropping a load under way. */
    public synchronized void restart() {
        load();
    }

    /** Drops a load under way and forgets the loads, as at logout. */
    public synchronized void stop() {
        generation++;
        session++;
        loading = false;
        loaded = false;
        holder.cameraLoadStatus.clear();
    }

    public boolean isLoading() {
        return loading;
    }

    private void load() {
        final int current = ++generation;
        loading = true;
        post(current, new Event() {
            @Override
            public void tell(DeviceListListener listener) {
                listener.onLoadDeviceStart();
            }
        });
        EZDataSource.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceRepository.getRemoteDeviceInfos(null).remote();
                    final List<DeviceInfoExt> devices = DeviceManager.getDevice();
                    finish(current, true);
                    post(current, new Event() {
                        @Override
                        public void tell(DeviceListListener listener) {
                            listener.onLoadDevice(devices);
                        }
                    });
                    post(current, new Event() {
                        @Override
                        public void tell(DeviceListListener listener) {
                            listener.onFinish();
                        }
                    });
                } catch (final Exception e) {
                    finish(current, false);
                    post(current, new Event() {
                        @Override
                        public void tell(DeviceListListener listener) {
                            listener.onLoadDeviceError(e);
                        }
                    });
                }
            }
        });
    }

    private synchronized void finish(int current, boolean success) {
        if (current == generation) {
            loading = false;
            loaded = success;
        }
    }

    /** Loads the cameras of the device again, with the device. */
    public void loadCamera(final String deviceSerial) {
        final int current = generation;
        final int currentSession = session;
        holder.cameraLoadStatus.put(deviceSerial, LOADING);
        post(current, new Event() {
            @Override
            public void tell(DeviceListListener listener) {
                listener.onLoadCameraStart(deviceSerial);
            }
        });
        EZDataSource.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceRepository.getRemoteDeviceInfos(deviceSerial).remote();
                    DeviceInfoExt device = DeviceManager.getDevice(deviceSerial).local();
                    final List<CameraInfoExt> cameras = device == null ? null : device.getCameraInfoExts();
                    setCameraStatus(currentSession, deviceSerial, null);
                    post(current, new Event() {
                        @Override
                        public void tell(DeviceListListener listener) {
                            listener.onLoadCamera(deviceSerial, cameras);
                        }
                    });
                } catch (final Exception e) {
                    setCameraStatus(currentSession, deviceSerial, FAILED);
                    post(current, new Event() {
                        @Override
                        public void tell(DeviceListListener listener) {
                            listener.onLoadCameraError(deviceSerial, e);
                        }
                    });
                }
            }
        });
    }

    private synchronized void setCameraStatus(int currentSession, String deviceSerial, Integer status) {
        if (currentSession != session) {
            return;
        }
        if (status == null) {
            holder.cameraLoadStatus.remove(deviceSerial);
        } else {
            holder.cameraLoadStatus.put(deviceSerial, status);
        }
    }

    private interface Event {
        void tell(DeviceListListener listener);
    }

    private void post(final int current, final Event event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (current != generation) {
                    return;
                }
                for (DeviceListListener listener : listeners) {
                    event.tell(listener);
                }
            }
        });
    }
}
