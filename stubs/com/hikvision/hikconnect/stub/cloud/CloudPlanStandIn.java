/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the cloud storage plans of devices'
 * channels. It answers a channel's plan (POST api/cloud/deviceInfo) and turns a channel's cloud
 * recording on or off (POST api/cloud/device/enable), which changes the plan's status. Plans are
 * given only by a test's own call, plan(serial, channel); a channel without one, or whose plan has
 * no service bought, is unpaid: off, and it can't be switched on. A plan whose services have all
 * ended (expireTime before now) is expired. It also answers whether the
 * user's cloud service is switched on (GET v3/clouds/cloudServiceSwitch), and keeps the
 * recordings of the channels (added with record()): a day's recordings of a channel
 * (GET v3/clouds/videos/labelVideos) and the details of given ones (POST v3/clouds/videoDetails).
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.BAD_PARAMETER;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.v3;

import com.google.gson.JsonElement;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudPlanStandIn {

    /** A channel's cloud recording: off, on, or (as answered) its plan ran out. */
    public static final int DISABLED = 0;
    public static final int ENABLED = 1;
    public static final int EXPIRED = 2;

    /** One channel's plan: its name, status and services (storage days, start and end in ms). */
    public static final class Plan {
        public volatile String name = "";
        public volatile int status = DISABLED;
        public final List<Map<String, Object>> services = new ArrayList<>();

        public synchronized Plan addService(int storageDays, long effectTime, long expireTime) {
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("storageTime", storageDays);
            service.put("effectTime", effectTime);
            service.put("expireTime", expireTime);
            services.add(service);
            return this;
        }

        /** A service that has not ended yet. */
        synchronized boolean paid() {
            long now = System.currentTimeMillis();
            return services.stream().anyMatch(service -> (Long) service.get("expireTime") > now);
        }

        /** Services were bought and all have ended. */
        synchronized boolean expired() {
            return !services.isEmpty() && !paid();
        }
    }

    private final Map<String, Plan> plans = new ConcurrentHashMap<>();

    /** The recordings of the whole day that the playback shows (not the event clips). */
    public static final int RECORD_VIDEO_TYPE = 2;

    /** The recordings, in the order they were recorded. */
    private final List<Map<String, Object>> recordings = new ArrayList<>();
    private long nextSeqId = 1000;

    /** The user's cloud service switch as the cloud answers it: "0" on, "1" (as a new account) off. */
    public volatile String serviceSwitch = "1";

    CloudPlanStandIn(CloudStandInServer server) {
        server.route("POST api/cloud/deviceInfo", this::deviceInfo);
        server.route("POST api/cloud/device/enable", this::enable);
        server.route("GET v3/clouds/cloudServiceSwitch", this::serviceSwitch);
        server.route("GET v3/clouds/videos/labelVideos", this::recordings);
        server.route("POST v3/clouds/videoDetails", this::details);
    }

    /** A recording of the channel from start to stop (ms) in the cloud; its file id is returned. */
    public synchronized String record(String deviceSerial, int channelNo, long start, long stop, long size) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Map<String, Object> recording = new LinkedHashMap<>();
        long seqId = nextSeqId++;
        recording.put("seqId", seqId);
        recording.put("devSerial", deviceSerial);
        recording.put("channelNo", channelNo);
        recording.put("startTime", format.format(new Date(start)));
        recording.put("stopTime", format.format(new Date(stop)));
        recording.put("fileSize", size);
        recording.put("videoLong", stop - start);
        recording.put("videoType", RECORD_VIDEO_TYPE);
        recording.put("coverPic", "");
        recordings.add(recording);
        return String.valueOf(seqId);
    }

    /** The channel's recordings of the video type that start on the day (yyyy-MM-dd). */
    private Object recordings(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String serial = r.param("deviceSerial");
        String channel = r.param("channelNo");
        String videoType = r.param("videoType");
        String day = r.param("searchDay");
        if (serial == null || channel == null || day == null) {
            return v3(BAD_PARAMETER);
        }
        try {
            new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day);
        } catch (ParseException e) {
            return v3(BAD_PARAMETER);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> recording : recordings) {
                if (serial.equals(recording.get("devSerial")) && channel.equals(String.valueOf(recording.get("channelNo")))
                        && (videoType == null || videoType.equals(String.valueOf(recording.get("videoType"))))
                        && String.valueOf(recording.get("startTime")).startsWith(day)) {
                    found.add(recording);
                }
            }
        }
        return v3(OK).with("videos", found);
    }

    /** The asked recordings of the channel, with their index and the address they stream from. */
    private Object details(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        if (r.json == null || !r.json.has("deviceSerial") || !r.json.has("fileIds")) {
            return v3(BAD_PARAMETER);
        }
        String serial = r.json.get("deviceSerial").getAsString();
        List<String> ids = new ArrayList<>();
        for (JsonElement id : r.json.getAsJsonArray("fileIds")) {
            ids.add(id.getAsString());
        }
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> recording : recordings) {
                if (serial.equals(recording.get("devSerial")) && ids.contains(String.valueOf(recording.get("seqId")))) {
                    Map<String, Object> detail = new LinkedHashMap<>(recording);
                    detail.put("fileIndex", String.valueOf(recording.get("seqId")));
                    detail.put("streamUrl", r.headers.get("host"));
                    found.add(detail);
                }
            }
        }
        return v3(OK).with("videos", found);
    }

    /** The plan of the device's channel, made (off, no service) when it has none yet. */
    public Plan plan(String deviceSerial, int channelNo) {
        return plans.computeIfAbsent(deviceSerial + "#" + channelNo, key -> new Plan());
    }

    /** The channel's plan as the cloud holds it: none (off, no service) unless plan() gave one. */
    private Plan planOf(String deviceSerial, int channelNo) {
        Plan plan = plans.get(deviceSerial + "#" + channelNo);
        return plan == null ? new Plan() : plan;
    }

    private static Map<String, Object> result(int code) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("resultCode", code);
        return reply;
    }

    private Object deviceInfo(Request r) {
        if (r.account == null) {
            return result(SESSION_INVALID);
        }
        String serial = r.param("deviceSerial");
        String channel = r.param("channelNo");
        if (serial == null || channel == null) {
            return result(BAD_PARAMETER);
        }
        int channelNo = Integer.parseInt(channel);
        Plan plan = planOf(serial, channelNo);
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("serial", serial);
        device.put("channelNo", channelNo);
        device.put("devName", plan.name);
        boolean expired = plan.expired();
        device.put("status", expired ? EXPIRED : plan.status);
        device.put("isExpired", expired);
        synchronized (plan) {
            device.put("serviceList", new ArrayList<>(plan.services));
            device.put("totalDays", plan.services.isEmpty() ? 0 : plan.services.get(0).get("storageTime"));
        }
        Map<String, Object> reply = result(0);
        reply.put("cloudDevice", device);
        return reply;
    }

    private Object serviceSwitch(Request r) {
        if (r.account == null) {
            return result(SESSION_INVALID);
        }
        Map<String, Object> reply = result(0);
        reply.put("switchStatus", serviceSwitch);
        return reply;
    }

    private Object enable(Request r) {
        if (r.account == null) {
            return result(SESSION_INVALID);
        }
        String serial = r.param("deviceSerial");
        String channel = r.param("channelNo");
        String enable = r.param("enable");
        if (serial == null || channel == null || enable == null) {
            return result(BAD_PARAMETER);
        }
        Plan plan = planOf(serial, Integer.parseInt(channel));
        if (plan.expired() || ("1".equals(enable) && !plan.paid())) {
            // a plan that ran out, or none bought: nothing is recorded until one is
            return result(BAD_PARAMETER);
        }
        plan.status = "1".equals(enable) ? ENABLED : DISABLED;
        return result(0);
    }
}
