package com.hikvision.netsdk;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: the state that the native device SDK keeps in one process, shared by its Java
 * (HCNetSDK), JNA (HCNetSDKByJNA) and neutral front ends: the registry of simulated devices
 * reachable on the network, the login sessions on them, the open handles, and the thread's last
 * error. Tests and the app's LAN-device flows add devices with {@link #add}.
 */
public final class SimulatedDevices {

    /** One login: a user on a device. */
    public static final class Session {
        public final int userId;
        public final SimulatedDevice device;
        public final String userName;

        Session(int userId, SimulatedDevice device, String userName) {
            this.userId = userId;
            this.device = device;
            this.userName = userName;
        }
    }

    /** Receives the SDK's exception messages (type, user id, handle). */
    public interface ExceptionListener {
        void onException(int type, int userId, int handle);
    }

    /** Receives the alarms that a device raises on an armed alarm channel. */
    public interface AlarmListener {
        void onAlarm(Session session, int command, Object info);
    }

    /** Exception type sent to each session of a device that drops off the network. */
    public static final int EXCEPTION_EXCHANGE = 0x8000;

    private static final List<SimulatedDevice> devices = new CopyOnWriteArrayList<>();
    private static final Map<Integer, Session> sessions = new HashMap<>();
    private static final Map<Integer, Object> handles = new HashMap<>();
    private static final Map<Integer, Session> handleOwners = new HashMap<>();
    private static final List<ExceptionListener> exceptionListeners = new CopyOnWriteArrayList<>();
    private static final List<AlarmListener> alarmListeners = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<Integer> lastError = new ThreadLocal<>();
    private static int nextUserId = 0;
    private static int nextHandle = 0;

    private SimulatedDevices() {
    }

    public static SimulatedDevice add(SimulatedDevice device) {
        devices.add(device);
        return device;
    }

    public static void remove(SimulatedDevice device) {
        devices.remove(device);
        deviceLost(device);
    }

    /** Empties the registry and drops every session and handle (the SDK front ends stay registered). */
    public static synchronized void clear() {
        devices.clear();
        sessions.clear();
        handles.clear();
        handleOwners.clear();
    }

    public static SimulatedDevice find(String address, int port) {
        for (SimulatedDevice device : devices) {
            if (device.address != null && device.address.equals(address) && device.port == port) {
                return device;
            }
        }
        return null;
    }

    /** The device whose serial number is, or ends with, the given serial. */
    public static SimulatedDevice findBySerial(String serial) {
        if (serial == null || serial.isEmpty()) {
            return null;
        }
        for (SimulatedDevice device : devices) {
            if (device.serialNumber.equals(serial) || device.serialNumber.endsWith(serial)) {
                return device;
            }
        }
        return null;
    }

    public static int getLastError() {
        Integer error = lastError.get();
        return error == null ? 0 : error;
    }

    public static void setLastError(int error) {
        lastError.set(error);
    }

    /** Sets the thread's last error and returns false, for the SDK's boolean calls. */
    public static boolean fail(int error) {
        setLastError(error);
        return false;
    }

    /** Sets the thread's last error and returns -1, for the SDK's handle calls. */
    public static int failHandle(int error) {
        setLastError(error);
        return -1;
    }

    /** Logs a user in; returns the user id, or -1 with the last error set. */
    public static synchronized int login(String address, int port, String userName, String password) {
        SimulatedDevice device = find(address, port);
        if (device == null || !device.online) {
            return failHandle(HCNetSDK.NET_DVR_NETWORK_FAIL_CONNECT);
        }
        if (!device.activated) {
            return failHandle(HCNetSDK.NET_DVR_ERROR_DEVICE_NOT_ACTIVATED);
        }
        String stored = device.password(userName);
        if (stored == null || !stored.equals(password)) {
            return failHandle(HCNetSDK.NET_DVR_PASSWORD_ERROR);
        }
        Session session = new Session(nextUserId++, device, userName);
        sessions.put(session.userId, session);
        device.logins++;
        setLastError(HCNetSDK.NET_DVR_NOERROR);
        return session.userId;
    }

    public static synchronized boolean logout(int userId) {
        Session session = sessions.remove(userId);
        if (session == null) {
            return fail(HCNetSDK.NET_DVR_USER_NOT_LOGIN);
        }
        for (Integer handle : new ArrayList<>(handleOwners.keySet())) {
            if (handleOwners.get(handle) == session) {
                closeHandle(handle);
            }
        }
        setLastError(HCNetSDK.NET_DVR_NOERROR);
        return true;
    }

    /** The session of a user id on a device that is still online, or null with the error set. */
    public static synchronized Session session(int userId) {
        Session session = sessions.get(userId);
        if (session == null) {
            setLastError(HCNetSDK.NET_DVR_USER_NOT_LOGIN);
            return null;
        }
        if (!session.device.online) {
            setLastError(HCNetSDK.NET_DVR_NETWORK_FAIL_CONNECT);
            return null;
        }
        return session;
    }

    /** Opens a handle on a session for a search, an alarm channel or a voice talk. */
    public static synchronized int openHandle(Session session, Object state) {
        int handle = nextHandle++;
        handles.put(handle, state);
        handleOwners.put(handle, session);
        return handle;
    }

    public static synchronized Object handle(int handle) {
        return handles.get(handle);
    }

    public static synchronized boolean closeHandle(int handle) {
        handleOwners.remove(handle);
        if (handles.remove(handle) == null) {
            return fail(HCNetSDK.NET_DVR_PARAMETER_ERROR);
        }
        return true;
    }

    public static void addExceptionListener(ExceptionListener listener) {
        exceptionListeners.add(listener);
    }

    public static void addAlarmListener(AlarmListener listener) {
        alarmListeners.add(listener);
    }

    /**
     * The device raises an alarm: each listener gets it once for every armed alarm channel on the
     * device. Returns how many channels it was delivered on.
     */
    public static int raiseAlarm(SimulatedDevice device, int command, Object info) {
        List<Session> armed = new ArrayList<>();
        synchronized (SimulatedDevices.class) {
            for (Map.Entry<Integer, Object> entry : handles.entrySet()) {
                Session owner = handleOwners.get(entry.getKey());
                if (entry.getValue() == ALARM_CHANNEL && owner != null && owner.device == device) {
                    armed.add(owner);
                }
            }
        }
        for (Session session : armed) {
            for (AlarmListener listener : alarmListeners) {
                listener.onAlarm(session, command, info);
            }
        }
        return armed.size();
    }

    /** State object of an armed alarm channel. */
    public static final Object ALARM_CHANNEL = new Object();

    static void deviceLost(SimulatedDevice device) {
        List<Session> lost = new ArrayList<>();
        synchronized (SimulatedDevices.class) {
            for (Session session : sessions.values()) {
                if (session.device == device) {
                    lost.add(session);
                }
            }
        }
        for (Session session : lost) {
            for (ExceptionListener listener : exceptionListeners) {
                listener.onException(EXCEPTION_EXCHANGE, session.userId, -1);
            }
        }
    }

    /** Copies every public instance field of one structure into another of the same class. */
    public static void copyFields(Object from, Object to) {
        try {
            for (Field field : from.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                field.set(to, copyValue(field.get(from), field.get(to)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copyValue(Object value, Object target) throws ReflectiveOperationException {
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof Character) {
            return value;
        }
        if (value.getClass().isArray()) {
            int length = Array.getLength(value);
            Object copy = target != null && Array.getLength(target) == length
                    ? target : Array.newInstance(value.getClass().getComponentType(), length);
            for (int i = 0; i < length; i++) {
                Array.set(copy, i, copyValue(Array.get(value, i), copy == target ? Array.get(target, i) : null));
            }
            return copy;
        }
        Object copy = target != null ? target : value.getClass().getConstructor().newInstance();
        copyFields(value, copy);
        return copy;
    }

    /** A fresh copy of a structure. */
    public static <T> T copyOf(T structure) {
        try {
            @SuppressWarnings("unchecked")
            T copy = (T) structure.getClass().getConstructor().newInstance();
            copyFields(structure, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
