/*
 * STAND-IN, part of the cloud stand-in (CloudStandInServer): the value-added services' (SaaS)
 * service messages of each account (the installers' trust, transfer and release requests), their
 * search, unread count, marking read and consumed behind the SaaS proxy, the trust answers (v3/open/trust/v1/push/authorize
 * and reject), the resource groups waiting for the account's trust, the SaaS abilities of each
 * country, the services opened on the account's cameras and whether the account gets the services
 * tab (showServiceTab). State is kept in memory; addMessage and
 * addUntrustedGroup give an account a message or a waiting group, setCountryAbilities a country its
 * abilities, openCameraServices a camera its services, trustDevice a device its site (answered on
 * v3/open/trust/v1/group/device, the site look-up of the home list). A device password reset
 * that an installer asked for (customer/device/v1/modify/password) sets the admin password of the
 * account's simulated device (com.hikvision.netsdk.SimulatedDevices). The installers' sites
 * (addSiteDevice) hold devices and ask for policies: a delivery that the account accepts gives it
 * the site's devices and a trust request for them (found through the site's message,
 * customer/trust/v1/msg/group/{id}); the policies that a trust answer, the account's own devices
 * joining (addSelfDeviceToGroup) and its C2B trust send are kept per site (grants). The SaaS state
 * of the account's devices (customer/site/device/v1/list) comes from their sites, their grants and
 * the rentals (rentDevice). Every device that a message names is sent with its current policies.
 */
package com.hikvision.hikconnect.stub.cloud;

import static com.hikvision.hikconnect.stub.cloud.SaasReply.reply;
import static com.hikvision.hikconnect.stub.cloud.SaasReply.withAccount;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.OK;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.SESSION_INVALID;
import static com.hikvision.hikconnect.stub.cloud.CloudStandInServer.v3;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Account;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer.Request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ConvergenceStandIn {

    /** The proxy's answers: success, no session; the trust interfaces' unknown request. */
    public static final String SUCCESS = SaasReply.SUCCESS;
    public static final String NO_SESSION = SaasReply.NO_SESSION;
    public static final int REQUEST_NOT_FOUND = 170001;
    /** The proxy's answers for a device that is not the account's, or not online. */
    public static final String DEVICE_NOT_FOUND = String.valueOf(CloudStandInServer.DEVICE_NOT_FOUND);
    public static final String DEVICE_OFFLINE = String.valueOf(IsapiStandIn.DEVICE_OFFLINE);

    private final AtomicInteger ids = new AtomicInteger(5000);
    private final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> untrustedGroups = new ConcurrentHashMap<>();
    /** By area id: the SaaS abilities offered in that country (11 people counting, 13 temperature, 35 attendance ...). */
    private final Map<String, List<Integer>> countryAbilities = new ConcurrentHashMap<>();
    /** By "serial#channel": the services open on the camera, {people counting, temperature}. */
    private final Map<String, boolean[]> cameraServices = new ConcurrentHashMap<>();
    /** The user ids of the accounts that get the value-added services tab. */
    private final java.util.Set<String> serviceTabAccounts = ConcurrentHashMap.newKeySet();
    /** By device serial: the site the device is trusted to, as the app's DeviceSiteInfo. */
    private final Map<String, Map<String, Object>> deviceSites = new ConcurrentHashMap<>();
    /** By device serial: a device that its site rents out to the account, and whether the site keeps it enabled. */
    private final Map<String, Boolean> rentals = new ConcurrentHashMap<>();
    /** By site id: the installer's site (groupId, groupName, devices, and trustRequest once delivered). */
    private final Map<String, Map<String, Object>> sites = new ConcurrentHashMap<>();
    /** By site id, then device serial: the policy types granted (a trust answer) or the policy (C2B). */
    private final Map<String, Map<String, Object>> grants = new ConcurrentHashMap<>();

    private final CloudStandInServer server;

    ConvergenceStandIn(CloudStandInServer server) {
        this.server = server;
        // all push types (0); unread (0)
        server.route("POST customer/proxy/customer/trust/v1/msg/0/search", this::search);
        server.route("POST customer/proxy/customer/trust/v1/msg/0/0/count", this::unreadCount);
        server.route("POST v3/open/trust/v1/resourceGroup/getUntrustedGroupList", r -> r.account == null
                ? v3(SESSION_INVALID) : v3(OK).with("resultList", listOf(untrustedGroups, r.account)));
        server.route("POST v3/open/trust/v1/push/authorize", r -> answer(r, "true"));
        server.route("POST v3/open/trust/v1/push/reject", r -> answer(r, "false"));
        server.route("POST customer/proxy/customer/support/v1/ability", r -> withAccount(r, this::countryAbility));
        server.route("POST customer/proxy/customer/device/v1/camera/ability", r -> withAccount(r, this::cameraAbility));
        server.route("POST customer/proxy/customer/support/v1/show/tab",
                r -> withAccount(r, q -> reply(SUCCESS, serviceTabAccounts.contains(q.account.userId))));
        server.route("GET v3/open/trust/v1/group/device", this::deviceSites);
        server.route("POST customer/proxy/customer/site/device/v1/list", r -> withAccount(r, this::siteDeviceStates));
        server.route("POST customer/proxy/customer/device/v1/modify/password", r -> withAccount(r, this::resetPassword));
        server.route("POST v3/open/trust/v1/groupDevice/name", this::names);
        server.route("POST v3/open/trust/v1/resourceGroup/addSelfDeviceToGroup", this::addSelfDevices);
        server.route("POST v3/open/trust/v1/trust/c2bApplyTrust", this::c2bTrust);
    }

    /** The installer's site holds the device (a camera) and asks the account for the policy types. */
    public void addSiteDevice(String siteId, String deviceSerial, String deviceName, int... policies) {
        Map<String, Object> site = sites.computeIfAbsent(siteId, id -> {
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("groupId", id);
            created.put("groupName", id);
            created.put("devices", new ArrayList<Map<String, Object>>());
            // asked with no body
            server.route("POST customer/proxy/customer/trust/v1/msg/group/" + id, r -> r.account == null ? reply(NO_SESSION, null) : siteMessage(id));
            return created;
        });
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("deviceSerial", deviceSerial);
        device.put("deviceName", deviceName);
        List<Map<String, Object>> asked = new ArrayList<>();
        for (int policy : policies) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("type", policy);
            entry.put("timeType", 0);
            asked.add(entry);
        }
        device.put("expPolicy", asked);
        ((List<Map<String, Object>>) site.get("devices")).add(device);
    }

    /** What the account granted the site, by device serial. */
    public Map<String, Object> grants(String siteId) {
        return grants.computeIfAbsent(siteId, id -> new ConcurrentHashMap<>());
    }

    /** Puts the device in the trust of the installer's site. */
    public void trustDevice(String deviceSerial, String siteId) {
        Map<String, Object> site = new LinkedHashMap<>();
        site.put("deviceSerial", deviceSerial);
        site.put("siteId", siteId);
        site.put("trustStatus", 1);
        deviceSites.put(deviceSerial, site);
    }

    /** The device's site rents it out to the account; the site enables or disables it. */
    public void rentDevice(String deviceSerial, boolean enabled) {
        rentals.put(deviceSerial, enabled);
    }

    /** Gives the account the value-added services tab (the app asks on a pull of its device list). */
    public void showServiceTab(Account account) {
        serviceTabAccounts.add(account.userId);
    }

    /** The SaaS abilities offered in the country of the area. */
    public void setCountryAbilities(int areaId, Integer... abilities) {
        countryAbilities.put(String.valueOf(areaId), new ArrayList<>(Arrays.asList(abilities)));
    }

    /** Opens (or closes) the people-counting and temperature services on a camera of a device. */
    public void openCameraServices(String deviceSerial, int channelNo, boolean flow, boolean temperature) {
        cameraServices.put(deviceSerial + "#" + channelNo, new boolean[] {flow, temperature});
    }

    /**
     * An installer's request to the account (pushStatus as the app's PushStatus types), unread and
     * not answered yet; returns the message, whose fields the test may change.
     */
    public Map<String, Object> addMessage(Account account, int pushStatus, String companyName, String appKey) {
        int id = ids.incrementAndGet();
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", String.valueOf(id));
        message.put("ezvMsgId", "ezv" + id);
        message.put("pushStatus", pushStatus);
        message.put("companyName", companyName);
        message.put("appKey", appKey);
        message.put("readStatus", 0);
        message.put("consumed", 0);
        message.put("createTime", System.currentTimeMillis());
        message.put("devices", new ArrayList<>());
        listOf(messages, account).add(0, message);
        server.route("POST customer/proxy/customer/trust/v1/msg/" + id + "/read", r -> {
            if (r.account == null) {
                return reply(NO_SESSION, null);
            }
            message.put("readStatus", 1);
            return reply(SUCCESS, null);
        });
        // the account's answer to the request (1 accepts, 0 refuses) marks it consumed
        for (String acceptance : new String[] {"0", "1"}) {
            server.route("POST customer/proxy/customer/trust/v1/msg/" + id + "/consume/" + acceptance, r -> withAccount(r, q -> {
                message.put("consumed", 1);
                message.put("acceptance", "1".equals(acceptance) ? "true" : "false");
                return reply(SUCCESS, null);
            }));
        }
        return message;
    }

    /** A resource group (site) of an installer that waits for the account to trust it. */
    public void addUntrustedGroup(Account account, String groupId, String groupName) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupId", groupId);
        group.put("groupName", groupName);
        listOf(untrustedGroups, account).add(group);
    }

    /** The account's message with the id the trust interfaces take (ezvMsgId), or null. */
    public Map<String, Object> message(Account account, String ezvMsgId) {
        for (Map<String, Object> message : listOf(messages, account)) {
            if (ezvMsgId.equals(message.get("ezvMsgId"))) {
                return message;
            }
        }
        return null;
    }

    private List<Map<String, Object>> listOf(Map<String, List<Map<String, Object>>> lists, Account account) {
        return lists.computeIfAbsent(account.userId, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Object search(Request r) {
        if (r.account == null) {
            return reply(NO_SESSION, null);
        }
        List<Map<String, Object>> all = new ArrayList<>(listOf(messages, r.account));
        int pageNo = r.json != null && r.json.has("pageNo") ? Math.max(1, r.json.get("pageNo").getAsInt()) : 1;
        int pageSize = r.json != null && r.json.has("pageSize") ? Math.max(1, r.json.get("pageSize").getAsInt()) : 10;
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        all.subList(from, Math.min(all.size(), from + pageSize)).forEach(message -> rows.add(sent(message)));
        page.put("rows", rows);
        page.put("page", pageNo);
        page.put("totalPage", (all.size() + pageSize - 1) / pageSize);
        return reply(SUCCESS, page);
    }

    /** The message as sent: each device it names with the policies its site holds on it now (curPolicy). */
    private Map<String, Object> sent(Map<String, Object> message) {
        Map<String, Object> copy = new LinkedHashMap<>(message);
        List<Map<String, Object>> devices = new ArrayList<>();
        for (Map<String, Object> device : (List<Map<String, Object>>) message.get("devices")) {
            Map<String, Object> named = new LinkedHashMap<>(device);
            Object granted = message.get("groupId") == null ? null : grants((String) message.get("groupId")).get(device.get("deviceSerial"));
            named.putIfAbsent("curPolicy", granted instanceof List ? granted : new ArrayList<>());
            devices.add(named);
        }
        copy.put("devices", devices);
        return copy;
    }

    private Object unreadCount(Request r) {
        if (r.account == null) {
            return reply(NO_SESSION, null);
        }
        int unread = 0;
        for (Map<String, Object> message : listOf(messages, r.account)) {
            if (Integer.valueOf(0).equals(message.get("readStatus"))) {
                unread++;
            }
        }
        return reply(SUCCESS, Collections.singletonMap("count", unread));
    }

    private Object countryAbility(Request r) {
        String country = r.json.has("countryEnum") ? r.json.get("countryEnum").getAsString() : "";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("abilityList", countryAbilities.getOrDefault(country, new ArrayList<>()));
        data.put("detailsVos", new ArrayList<>());
        return reply(SUCCESS, data);
    }

    /** The services open on each camera of the asked devices that the account holds. */
    private Object cameraAbility(Request r) {
        JsonArray serials = r.json.has("deviceSerials") ? r.json.getAsJsonArray("deviceSerials") : new JsonArray();
        List<Map<String, Object>> devices = new ArrayList<>();
        for (CloudStandInServer.Device device : server.devicesOf(r.account)) {
            String serial = (String) device.info.get("deviceSerial");
            if (!serials.contains(new JsonPrimitive(serial))) {
                continue;
            }
            List<Map<String, Object>> cameras = new ArrayList<>();
            for (Map<String, Object> camera : device.cameras) {
                boolean[] open = cameraServices.getOrDefault(serial + "#" + camera.get("channelNo"), new boolean[2]);
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("deviceSerial", serial);
                vo.put("sourceId", camera.get("channelNo"));
                vo.put("sourceName", camera.get("cameraName"));
                vo.put("flowServiceEnable", open[0]);
                vo.put("tempServiceEnable", open[1]);
                cameras.add(vo);
            }
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("deviceSerial", serial);
            vo.put("cameraVoList", cameras);
            devices.add(vo);
        }
        return reply(SUCCESS, Collections.singletonMap("deviceCameraVos", devices));
    }

    /** The sites of the asked devices (serial, comma separated) that the account holds and that have one. */
    private Object deviceSites(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        List<String> serials = Arrays.asList(String.valueOf(r.param("serial")).split(","));
        List<Map<String, Object>> sites = new ArrayList<>();
        for (CloudStandInServer.Device device : server.devicesOf(r.account)) {
            Map<String, Object> site = deviceSites.get((String) device.info.get("deviceSerial"));
            if (site != null && serials.contains(site.get("deviceSerial"))) {
                sites.add(site);
            }
        }
        return v3(OK).with("deviceSiteInfos", sites);
    }

    /**
     * The SaaS state of the asked devices (deviceSerials) that the account holds: rented out by their
     * site or not, enabled, and the policies granted to their site (open).
     */
    private Object siteDeviceStates(Request r) {
        JsonArray serials = r.json.has("deviceSerials") ? r.json.getAsJsonArray("deviceSerials") : new JsonArray();
        List<Map<String, Object>> states = new ArrayList<>();
        for (CloudStandInServer.Device device : server.devicesOf(r.account)) {
            String serial = (String) device.info.get("deviceSerial");
            if (!serials.contains(new JsonPrimitive(serial))) {
                continue;
            }
            Map<String, Object> site = deviceSites.get(serial);
            Object granted = site == null ? null : grants((String) site.get("siteId")).get(serial);
            List<Map<String, Object>> policies = new ArrayList<>();
            for (Object type : granted instanceof List ? (List<Object>) granted : new ArrayList<>()) {
                Map<String, Object> policy = new LinkedHashMap<>();
                policy.put("type", type);
                policy.put("status", 1);
                policies.add(policy);
            }
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("deviceSerial", serial);
            state.put("isTenant", rentals.containsKey(serial));
            state.put("isEnable", rentals.getOrDefault(serial, true));
            state.put("isTempEnable", rentals.getOrDefault(serial, true));
            state.put("policys", policies);
            states.add(state);
        }
        return reply(SUCCESS, states);
    }

    /** Sets the admin password of the account's device (deviceSerial, password), on the device itself. */
    private Object resetPassword(Request r) {
        String serial = r.json.has("deviceSerial") ? r.json.get("deviceSerial").getAsString() : "";
        SimulatedDevice device = SimulatedDevices.findBySerial(serial);
        boolean held = false;
        for (CloudStandInServer.Device own : server.devicesOf(r.account)) {
            held |= serial.equals(own.info.get("deviceSerial"));
        }
        if (!held || device == null) {
            return reply(DEVICE_NOT_FOUND, null);
        }
        if (!r.json.has("password")) {
            return reply(SaasReply.BAD_REQUEST, null);
        }
        if (!device.isOnline()) {
            return reply(DEVICE_OFFLINE, null);
        }
        device.addUser("admin", r.json.get("password").getAsString());
        return reply(SUCCESS, null);
    }

    /** Accepts or refuses the request: the message is answered and read. */
    private Object answer(Request r, String acceptance) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String authorizeId = r.param("authorizeId");
        Map<String, Object> message = authorizeId == null ? null : message(r.account, authorizeId);
        if (message == null) {
            return v3(REQUEST_NOT_FOUND);
        }
        message.put("consumed", 1);
        message.put("acceptance", acceptance);
        message.put("readStatus", 1);
        JsonObject info = parse(r.param("authorizeInfo"));
        if (info.has("sites") && "true".equals(acceptance) && "transferGroup".equals(string(info, "type"))) {
            for (JsonElement site : info.getAsJsonArray("sites")) {
                deliver(r.account, message, string(site.getAsJsonObject(), "siteId"));
            }
        }
        // a trust answer: the SaaS policies of each device (types, or type entries when granted)
        JsonObject ext = parse(r.param("ext"));
        String siteId = string(info, "siteId");
        if (siteId != null && ext.has("devices")) {
            for (JsonElement device : ext.getAsJsonArray("devices")) {
                String serial = string(device.getAsJsonObject(), "deviceSerial");
                List<Integer> types = new ArrayList<>();
                JsonArray policies = device.getAsJsonObject().getAsJsonArray("policys");
                for (JsonElement policy : policies == null ? new JsonArray() : policies) {
                    types.add(policy.isJsonObject() ? policy.getAsJsonObject().get("type").getAsInt() : policy.getAsInt());
                }
                if ("true".equals(acceptance)) {
                    grants(siteId).put(serial, types);
                    trustDevice(serial, siteId);
                } else if (grants(siteId).get(serial) instanceof List) {
                    ((List<Integer>) grants(siteId).get(serial)).removeAll(types);
                }
            }
        }
        return v3(OK);
    }

    /** The site's devices become the account's, and the installer asks the account's trust for them. */
    private void deliver(Account account, Map<String, Object> delivery, String siteId) {
        Map<String, Object> site = siteId == null ? null : sites.get(siteId);
        if (site == null) {
            return;
        }
        Map<String, Object> trust = addMessage(account, 2, (String) delivery.get("companyName"), (String) delivery.get("appKey"));
        trust.put("groupId", siteId);
        for (Map<String, Object> device : (List<Map<String, Object>>) site.get("devices")) {
            String serial = (String) device.get("deviceSerial");
            if (server.devicesOf(account).stream().noneMatch(d -> serial.equals(d.info.get("deviceSerial")))) {
                server.addDevice(account, serial, (String) device.get("deviceName"), 1);
            }
            // the request names the device by serial; the cloud names it
            Map<String, Object> asked = new LinkedHashMap<>(device);
            asked.remove("deviceName");
            // no policy of the site's is current on the device yet
            asked.put("curPolicy", new ArrayList<>());
            ((List<Object>) trust.get("devices")).add(asked);
        }
        site.put("trustRequest", trust);
    }

    /** The site's trust request once its delivery was accepted: ids and devices; before that, the site alone. */
    private Object siteMessage(String siteId) {
        Map<String, Object> site = sites.get(siteId);
        Map<String, Object> trust = (Map<String, Object>) site.get("trustRequest");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("groupId", siteId);
        data.put("groupName", site.get("groupName"));
        if (trust != null) {
            data.put("id", trust.get("id"));
            data.put("ezvId", trust.get("ezvMsgId"));
            data.put("devices", trust.get("devices"));
        }
        return reply(SUCCESS, data);
    }

    /** The names of the account's devices and of the sites asked for (serials, groupIds: comma separated), people counting's groups among them. */
    private Object names(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        List<String> serials = Arrays.asList(String.valueOf(r.param("serials")).split(","));
        Map<String, Object> deviceNames = new LinkedHashMap<>();
        for (CloudStandInServer.Device device : server.devicesOf(r.account)) {
            if (serials.contains(device.info.get("deviceSerial"))) {
                deviceNames.put((String) device.info.get("deviceSerial"), device.info.get("name"));
            }
        }
        Map<String, Object> groupNames = new LinkedHashMap<>();
        for (String groupId : String.valueOf(r.param("groupIds")).split(",")) {
            if (sites.containsKey(groupId)) {
                groupNames.put(groupId, sites.get(groupId).get("groupName"));
            }
        }
        server.flow.names(r.account, r.param("groupIds"), r.param("serials"), groupNames, deviceNames);
        return v3(OK).with("deviceNames", deviceNames).with("groupNames", groupNames);
    }

    /** The account's own devices (deviceSerials, comma separated) join the site's trust. */
    private Object addSelfDevices(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String siteId = r.param("groupId");
        List<String> held = new ArrayList<>();
        for (CloudStandInServer.Device device : server.devicesOf(r.account)) {
            held.add((String) device.info.get("deviceSerial"));
        }
        List<String> serials = r.param("deviceSerials") == null ? new ArrayList<>() : Arrays.asList(r.param("deviceSerials").split(","));
        if (siteId == null || !held.containsAll(serials)) {
            return v3(CloudStandInServer.DEVICE_NOT_FOUND);
        }
        serials.forEach(serial -> trustDevice(serial, siteId));
        return v3(OK);
    }

    /** The account trusts the site with its own devices' policies (pushContent: siteId, permissions). */
    private Object c2bTrust(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        JsonObject content = parse(r.param("pushContent"));
        String siteId = string(content, "siteId");
        if (siteId == null || !content.has("permissions")) {
            return v3(CloudStandInServer.BAD_PARAMETER);
        }
        for (JsonElement permission : content.getAsJsonArray("permissions")) {
            grants(siteId).put(string(permission.getAsJsonObject(), "deviceSerial"), string(permission.getAsJsonObject(), "policy"));
        }
        return v3(OK);
    }

    private static JsonObject parse(String json) {
        JsonObject parsed = json == null ? null : new Gson().fromJson(json, JsonObject.class);
        return parsed == null ? new JsonObject() : parsed;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
