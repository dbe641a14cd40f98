/*
 * STAND-IN for the app's cloud server, which can't be had here. It is a small HTTP server on this
 * machine that answers the cloud interfaces the app's start and account screens call (area and
 * server lookup, guest mode, verification codes, registration, login, session renewal, user info,
 * nickname, logout, privacy policy) and the device list of each account (addDevice gives an
 * account a device), keeping its accounts, codes, sessions and devices in memory; the alarm
 * messages and call logs are MessageStandIn's (field messages), the ISAPI pass-through to the
 * simulated devices IsapiStandIn's (field isapi), the device shares ShareStandIn's (field shares), the
 * channels' cloud storage plans CloudPlanStandIn's (field cloudPlans), firmware upgrades
 * UpgradeStandIn's (field upgrades), the people-counting groups FlowStandIn's (field flow), the push
 * servers PushStandIn's (field push), the settings the cloud keeps for devices DeviceSettingStandIn's
 * (field deviceSettings), the web pages WebPages'. It also resets forgotten passwords, checks login
 * codes and names the user of a share QR code.
 * Feature parts add the endpoints their jobs call through route().
 *
 * The app finds it through its server setting (ServerAddressManager: the system property
 * cloud.server, else cloud-server.properties). Run alone: java ... CloudStandInServer [port].
 */
package com.hikvision.hikconnect.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CloudStandInServer {

    /** meta codes of the v3 interfaces, as the app's screens read them */
    public static final int OK = 200;
    public static final int ACCOUNT_EXISTS = 101002;
    public static final int CONTACT_IN_USE = 101006;
    public static final int WRONG_CODE = 101011;
    public static final int ACCOUNT_NOT_FOUND = 101013;
    public static final int WRONG_PASSWORD = 101014;
    public static final int BAD_PARAMETER = 101021;
    public static final int SESSION_INVALID = 106002;
    public static final int DEVICE_NOT_FOUND = 120002;

    /** One of the server's handlers: answers a request, as JSON. */
    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** The areas the server knows: id, name, telephone code, country. */
    private static final Object[][] AREAS = {
            {248, "United Kingdom", "44", "GB"},
            {314, "United States", "1", "US"},
            {312, "Canada", "1", "CA"},
            {114, "Russia", "7", "RU"},
            {213, "Kazakhstan", "7", "KZ"},
            {94, "Germany", "49", "DE"},
            {103, "France", "33", "FR"},
            {160, "Netherlands", "31", "NL"},
            {232, "Spain", "34", "ES"},
            {250, "Italy", "39", "IT"},
    };

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshSessions = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** By user id: the account's devices by serial. */
    private final Map<String, Map<String, Device>> devices = new ConcurrentHashMap<>();
    private final String country;
    private HttpServer server;
    /** The alarm messages and call logs of the accounts. */
    public final MessageStandIn messages;
    /** The ISAPI pass-through to the simulated devices. */
    public final IsapiStandIn isapi;
    /** The devices shared to the accounts, and the requests for theirs. */
    public final ShareStandIn shares;

    /** The cloud storage plans of the devices' channels. */
    public final CloudPlanStandIn cloudPlans;

    /** The firmware versions offered to the devices, and their upgrades. */
    public final UpgradeStandIn upgrades;

    /** The people-counting groups, device logins and alarms behind the SaaS proxy. */
    public final FlowStandIn flow;
    /** The attendance (access control) service: AttendanceStandIn. */
    public final AttendanceStandIn attendance;
    public final ThermometryStandIn thermometry;
    public final ConvergenceStandIn convergence;
    /** The push servers (the app's and the Pyronix panels'), answering here. */
    public final PushStandIn push;
    /** The play tokens of the sessions and of the open API's play accounts. */
    public final PlayTokenStandIn playTokens;
    /** The device settings the cloud keeps (line, pushes, alarm light, encryption, domain, transfer). */
    public final DeviceSettingStandIn deviceSettings;

    public static class Account {
        public String userId;
        public String username;
        public String phone;
        public String email;
        public String passwordMd5;
        public String nickname;
        public int areaId;
        public String agreedPolicy;
        /** The account asked whether it may be deleted (users/annul), as its deletion must first. */
        volatile boolean annulAsked;
    }

    private static class Code {
        String contact;
        String code;
        String bizType;
    }

    /** A request, with its query, form or JSON fields and the account of its session. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject json;
        public Account account;
        /** The body as sent, e.g. a multipart upload. */
        public byte[] body;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }
    }

    /**
     * @param country the ISO code of the country the server places its clients in
     */
    public CloudStandInServer(String country) {
        this.country = country;
        route("GET v3/areas/country/telephoneCode/v2", this::countryTelephoneCode);
        route("GET v3/areas/domain", this::areaDomain);
        // devices are unbound through the app, and guests let in, in the areas this server serves
        route("GET v3/areas/ability", r -> v3(OK).with("unbindDevice", servesCallersArea(r)));
        route("GET v3/guest/enable", r -> v3(OK).with("enable", servesCallersArea(r)));
        route("POST v3/users/checkcode/mt/unlogin", this::requestCode);
        route("POST v3/sms/nologin/checkcode", this::requestCode);
        route("GET v3/users/checkcode/mt/unlogin", this::checkCode);
        route("POST api/other/smsCode/regist", this::requestRegisterSms);
        route("POST v3/users/regist/v2", this::register);
        route("POST v3/users/login/v2", this::login);
        route("POST v3/users/login/v5", this::login);
        route("PUT v3/apigateway/login", this::refreshSession);
        route("GET v3/users/info", this::userInfo);
        route("PUT v3/users/info/nickname", this::nickname);
        route("DELETE v3/users/logout/v2", this::logout);
        route("PUT v3/users/policy/agree", this::agreePolicy);
        route("GET v3/userdevices/v1/devices/pagelist", this::deviceList);
        route("POST v3/open/trust/v1/register/notice", this::registerNotice);
        // the account manager's pages: password, share QR code, deleting the account
        route("PUT v3/users/password", this::changePassword);
        route("PUT v3/users/password/reset", this::resetPassword);
        route("GET v3/users/tempId", r -> r.account == null ? v3(SESSION_INVALID)
                : v3(OK).with("tempId", tempIdOf(r.account)));
        route("GET v3/userdevices/v1/users/annul", this::annulCheck);
        route("GET api/mobile/share/qrcode/username", r -> {
            Account owner = accountOfTempId(r.param("tempId"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("resultCode", owner == null ? ACCOUNT_NOT_FOUND : 0);
            reply.put("username", owner == null ? null : owner.username);
            return reply;
        });
        route("POST v3/sms/login/checkcode", this::requestLoginCode);
        route("DELETE v3/users", this::deleteAccount);
        messages = new MessageStandIn(this);
        isapi = new IsapiStandIn(this);
        shares = new ShareStandIn(this);
        cloudPlans = new CloudPlanStandIn(this);
        upgrades = new UpgradeStandIn(this);
        flow = new FlowStandIn(this);
        attendance = new AttendanceStandIn(this);
        thermometry = new ThermometryStandIn(this);
        convergence = new ConvergenceStandIn(this);
        push = new PushStandIn(this);
        new FileStandIn(this);
        playTokens = new PlayTokenStandIn(this);
        deviceSettings = new DeviceSettingStandIn(this);
    }

    public CloudStandInServer() {
        this(Locale.getDefault().getCountry());
    }

    /** Adds or replaces the handler of "METHOD path" (path without the leading slash); returns the one it replaced. */
    public final Handler route(String methodAndPath, Handler handler) {
        return routes.put(methodAndPath, handler);
    }

    public synchronized CloudStandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL the app is to be pointed at, e.g. http://127.0.0.1:8090/ */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last verification code sent to a phone or mail address, as its owner would read it. */
    public String lastCodeSentTo(String contact) {
        return outbox.get(contact);
    }

    public Account findAccount(String account) {
        for (Account a : accounts.values()) {
            if (account.equals(a.username) || account.equals(a.phone) || account.equals(a.email)) {
                return a;
            }
        }
        return null;
    }

    /** The account of a session, or null when the session is not (or no longer) valid. */
    public Account accountOfSession(String sessionId) {
        String userId = sessionId == null ? null : sessions.get(sessionId);
        return userId == null ? null : accounts.get(userId);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        CloudStandInServer server = new CloudStandInServer().start(port);
        System.out.println("cloud stand-in listening on " + server.getAddress());
    }

    // ---- the interfaces

    private Object countryTelephoneCode(Request r) {
        Object[] area = areaOfCountry(country);
        Reply reply = v3(OK);
        JsonObject info = new JsonObject();
        info.addProperty("countryCode", country);
        info.addProperty("countryTelCode", area == null ? "" : (String) area[2]);
        reply.with("areaInfo", info);
        return reply;
    }

    private Object areaDomain(Request r) {
        Object[] area = area(r.param("areaId"));
        if (area == null) {
            return v3(BAD_PARAMETER);
        }
        JsonObject domain = new JsonObject();
        domain.addProperty("areaId", (Integer) area[0]);
        domain.addProperty("areaName", (String) area[1]);
        // this server serves every area
        domain.addProperty("apiDomain", getAddress());
        domain.addProperty("webDomain", getAddress());
        return v3(OK).with("areaDomain", domain);
    }

    private Object requestCode(Request r) {
        String contact = r.param("from");
        if (contact == null) {
            return v3(BAD_PARAMETER);
        }
        Code code = newCode(contact, r.param("bizType"));
        String smsToken = UUID.randomUUID().toString();
        codes.put(smsToken, code);
        return v3(OK).with("smsToken", smsToken).with("contact", contactOf(contact));
    }

    private Object checkCode(Request r) {
        // a registration code sent to a phone (api/other/smsCode/regist) comes without a token
        Code code = r.param("smsToken") != null ? codes.get(r.param("smsToken"))
                : r.param("account") == null ? null : codes.get("sms:" + r.param("account"));
        if (code == null || !code.code.equals(r.param("checkcode")) || !code.contact.equals(r.param("account"))) {
            return v3(WRONG_CODE);
        }
        return v3(OK);
    }

    private Object requestRegisterSms(Request r) {
        String phone = r.param("phoneNumber");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (phone == null) {
            reply.put("resultCode", BAD_PARAMETER);
            return reply;
        }
        if (findAccount(phone) != null) {
            reply.put("resultCode", CONTACT_IN_USE);
            return reply;
        }
        codes.put("sms:" + phone, newCode(phone, "USER_REGISTRATION"));
        reply.put("resultCode", 0);
        reply.put("contact", contactOf(phone));
        return reply;
    }

    private Object register(Request r) {
        String phone = r.param("phone");
        String email = r.param("email");
        String contact = email != null ? email : phone;
        String password = r.param("password");
        if (contact == null || password == null) {
            return v3(BAD_PARAMETER);
        }
        if (findAccount(contact) != null) {
            return v3(CONTACT_IN_USE);
        }
        Code code = r.param("smsToken") != null ? codes.get(r.param("smsToken")) : codes.get("sms:" + contact);
        if (code == null || !code.contact.equals(contact) || !code.code.equals(r.param("smsCode"))) {
            return v3(WRONG_CODE);
        }
        codes.values().remove(code);
        Account account = new Account();
        account.userId = UUID.randomUUID().toString().replace("-", "");
        account.username = "user" + account.userId.substring(0, 8);
        account.phone = phone;
        account.email = email;
        account.passwordMd5 = password;
        account.nickname = account.username;
        account.areaId = r.param("areaId") == null ? 0 : Integer.parseInt(r.param("areaId"));
        accounts.put(account.userId, account);
        return v3(OK).with("loginSession", newSession(account));
    }

    private Object login(Request r) {
        String name = r.param("account");
        Account account = name == null ? null : findAccount(name);
        if (account == null) {
            return v3(ACCOUNT_NOT_FOUND);
        }
        if (!account.passwordMd5.equalsIgnoreCase(String.valueOf(r.param("password")))) {
            return v3(WRONG_PASSWORD);
        }
        // a login with a code asked for it (bizType LOGIN) to the name it logs in with
        if (r.param("smsCode") != null && !codes.values().removeIf(c -> c.contact.equals(name)
                && "LOGIN".equals(c.bizType) && c.code.equals(r.param("smsCode")))) {
            return v3(WRONG_CODE);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", account.userId);
        user.addProperty("username", account.username);
        user.addProperty("phone", account.phone);
        user.addProperty("email", account.email);
        user.addProperty("userCode", account.userId);
        user.addProperty("homeTitle", account.nickname);
        user.addProperty("needTrans", false);
        user.addProperty("transferringToStandaloneRegion", false);
        Object[] area = area(String.valueOf(account.areaId));
        JsonObject loginArea = new JsonObject();
        loginArea.addProperty("areaId", account.areaId);
        loginArea.addProperty("areaName", area == null ? "" : (String) area[1]);
        loginArea.addProperty("apiDomain", getAddress());
        loginArea.addProperty("webDomain", getAddress());
        return v3(OK).with("loginUser", user).with("loginSession", newSession(account))
                .with("loginArea", loginArea).with("hcGvIsolate", false);
    }

    private Object refreshSession(Request r) {
        String refreshId = r.param("refreshSessionId");
        String userId = refreshId == null ? null : refreshSessions.remove(refreshId);
        if (userId == null || !accounts.containsKey(userId)) {
            return v3(SESSION_INVALID);
        }
        sessions.values().removeIf(userId::equals);
        Map<String, String> session = newSession(accounts.get(userId));
        JsonObject info = new JsonObject();
        info.addProperty("sessionId", session.get("sessionId"));
        info.addProperty("refreshSessionId", session.get("rfSessionId"));
        return v3(OK).with("sessionInfo", info).with("hcGvIsolate", false);
    }

    private Object userInfo(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", r.account.userId);
        user.addProperty("username", r.account.username);
        user.addProperty("phone", r.account.phone);
        user.addProperty("email", r.account.email);
        user.addProperty("userCode", r.account.userId);
        user.addProperty("homeTitle", r.account.nickname);
        user.addProperty("areaId", r.account.areaId);
        return v3(OK).with("userInfo", user);
    }

    /** The caller's area, of its account or else of the server's country, is one this server knows. */
    private boolean servesCallersArea(Request r) {
        return (r.account != null ? area(String.valueOf(r.account.areaId)) : areaOfCountry(country)) != null;
    }

    /** The app reports each new registration with the new account's session and contact (a phone after its telephone code). */
    private Object registerNotice(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String contact = r.param("contact");
        boolean own = contact != null && (contact.equals(r.account.email)
                || (r.account.phone != null && contact.endsWith(r.account.phone)));
        return v3(own ? OK : BAD_PARAMETER);
    }

    private Object nickname(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String nickname = r.param("nickname");
        if (nickname == null) {
            return v3(BAD_PARAMETER);
        }
        r.account.nickname = nickname;
        return v3(OK);
    }

    private Object logout(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        sessions.remove(r.headers.get("sessionid"));
        refreshSessions.values().removeIf(r.account.userId::equals);
        return v3(OK);
    }

    private Object changePassword(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        if (r.param("newPassword") == null) {
            return v3(BAD_PARAMETER);
        }
        if (!r.account.passwordMd5.equalsIgnoreCase(String.valueOf(r.param("oldPassword")))) {
            return v3(WRONG_PASSWORD);
        }
        r.account.passwordMd5 = r.param("newPassword");
        return v3(OK);
    }

    /** A forgotten password: the code sent to the account's contact (by its token) sets the new one. */
    private Object resetPassword(Request r) {
        Code code = r.param("smsToken") == null ? null : codes.get(r.param("smsToken"));
        if (code == null || !code.code.equals(r.param("checkcode")) || !code.contact.equals(r.param("account"))) {
            return v3(WRONG_CODE);
        }
        Account account = findAccount(code.contact);
        if (account == null) {
            return v3(ACCOUNT_NOT_FOUND);
        }
        if (r.param("password") == null) {
            return v3(BAD_PARAMETER);
        }
        codes.values().remove(code);
        account.passwordMd5 = r.param("password");
        return v3(OK);
    }

    /** The temporary id of a share QR code: stands for the account until it is deleted. */
    public String tempIdOf(Account account) {
        return "t" + account.userId.substring(0, 12);
    }

    /** The account whose share QR code holds the temporary id; null for none. */
    public Account accountOfTempId(String tempId) {
        for (Account account : accounts.values()) {
            if (tempIdOf(account).equals(tempId)) {
                return account;
            }
        }
        return null;
    }

    /** A code to the logged-in account's mail address or phone, kept under the account. */
    private Object requestLoginCode(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        String contact = r.account.email != null ? r.account.email
                : r.account.phone != null ? r.account.phone : r.account.username;
        codes.put("login:" + r.account.userId, newCode(contact, r.param("bizType")));
        return v3(OK).with("contact", contactOf(contact));
    }

    /** Whether the account may be deleted now: an account of a valid session may, once it has asked. */
    private Object annulCheck(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        r.account.annulAsked = true;
        return v3(OK);
    }

    /** Deletes the account that asked (annulCheck), with the code sent to it: it can no longer log in. */
    private Object deleteAccount(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        if (!r.account.annulAsked) {
            return v3(BAD_PARAMETER);
        }
        Code code = codes.get("login:" + r.account.userId);
        if (code == null || !code.code.equals(r.param("checkcode"))) {
            return v3(WRONG_CODE);
        }
        codes.remove("login:" + r.account.userId);
        accounts.remove(r.account.userId);
        sessions.values().removeIf(r.account.userId::equals);
        refreshSessions.values().removeIf(r.account.userId::equals);
        devices.remove(r.account.userId);
        return v3(OK);
    }

    private Object agreePolicy(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        r.account.agreedPolicy = "current";
        return v3(OK);
    }

    // ---- the devices an account holds (device list, status, P2P servers, switches, names, camera visibility)

    /**
     * A device as the device list sends it: its record, cameras, status, switches, P2P servers and
     * the address and ports it reports being reached at (none until set).
     */
    public static class Device {
        public final Map<String, Object> info = new LinkedHashMap<>();
        public final List<Map<String, Object>> cameras = new ArrayList<>();
        public final Map<String, Object> status = new LinkedHashMap<>();
        public final List<Map<String, Object>> switches = new ArrayList<>();
        public final List<Map<String, Object>> p2p = new ArrayList<>();
        public final Map<String, Object> connection = new LinkedHashMap<>();
    }

    /** Adds an account of the server's country's area that can log in with the password (its MD5, as the app sends it). */
    public Account addAccount(String username, String passwordMd5) {
        Account account = new Account();
        account.userId = UUID.randomUUID().toString().replace("-", "");
        account.username = username;
        account.passwordMd5 = passwordMd5;
        account.nickname = username;
        Object[] area = areaOfCountry(country);
        account.areaId = area == null ? 0 : (Integer) area[0];
        accounts.put(account.userId, account);
        return account;
    }

    /** Opens a session of the account, as a login does; the app sends it in its sessionId header. */
    public String openSession(Account account) {
        return newSession(account).get("sessionId");
    }

    /** Gives the account an online device with cameras on channels 1..channels; the record can be changed after. */
    public Device addDevice(Account account, String deviceSerial, String name, int channels) {
        Device device = new Device();
        device.info.put("deviceSerial", deviceSerial);
        device.info.put("name", name);
        device.info.put("fullSerial", deviceSerial);
        device.info.put("status", 1);
        device.info.put("deviceCategory", channels > 1 ? "HKNVR" : "HKIPC");
        // the model the device reports: a recorder or a camera
        device.info.put("deviceType", channels > 1 ? "DS-7608NI-I2" : "DS-2CD2143G0-I");
        device.info.put("channelNumber", channels);
        device.status.put("deviceSerial", deviceSerial);
        // no firmware upgrade under way
        device.status.put("upgradeStatus", -1);
        // the options it reports: its door's states are not known (-1, the app asks the device) and it has no function key
        Map<String, Object> optionals = new LinkedHashMap<>();
        optionals.put("acsDoorStatus", -1);
        optionals.put("acsPasswd", -1);
        optionals.put("funcKeyEnable", -1);
        device.status.put("optionals", optionals);
        for (int channel = 1; channel <= channels; channel++) {
            Map<String, Object> camera = new LinkedHashMap<>();
            camera.put("cameraId", deviceSerial + channel);
            camera.put("cameraName", channels > 1 ? name + " " + channel : name);
            camera.put("channelNo", channel);
            camera.put("isShow", 1);
            // the stream relay (VTM) that serves the camera: none forced, the device is reached directly
            Map<String, Object> vtm = new LinkedHashMap<>();
            vtm.put("domain", "127.0.0.1");
            vtm.put("forceStreamType", 0);
            camera.put("vtmInfo", vtm);
            device.cameras.add(camera);
        }
        devices.computeIfAbsent(account.userId, id -> Collections.synchronizedMap(new LinkedHashMap<>()))
                .put(deviceSerial, device);
        String path = "v3/userdevices/v1/devices/" + deviceSerial;
        route("GET " + path + "/status", r -> heldDevice(r, deviceSerial, d -> v3(OK)
                .with("statusInfos", Collections.singletonMap(deviceSerial, statusOf(d)))));
        route("GET " + path + "/p2p", r -> heldDevice(r, deviceSerial, d -> v3(OK)
                .with("p2pInfos", Collections.singletonMap(deviceSerial, d.p2p))));
        route("PUT " + path + "/switch", r -> heldDevice(r, deviceSerial, d -> setSwitch(r, d)));
        route("PUT " + path + "/names", r -> heldDevice(r, deviceSerial, d -> rename(r, d)));
        route("PUT " + path + "/funcKey", r -> heldDevice(r, deviceSerial, d -> {
            if (r.param("enable") == null) {
                return v3(BAD_PARAMETER);
            }
            ((Map<String, Object>) d.status.computeIfAbsent("optionals", k -> new LinkedHashMap<String, Object>()))
                    .put("funcKeyEnable", Integer.parseInt(r.param("enable")));
            return v3(OK);
        }));
        route("DELETE " + path, r -> heldDevice(r, deviceSerial, d -> {
            devices.get(r.account.userId).remove(deviceSerial);
            return v3(OK);
        }));
        for (int channel = 1; channel <= channels; channel++) {
            int channelNo = channel;
            route("PUT v3/userdevices/v1/cameras/" + deviceSerial + "/" + channel + "/visible",
                    r -> heldDevice(r, deviceSerial, d -> setVisible(r, d, channelNo)));
        }
        deviceSettings.addDevice(device, channels);
        return device;
    }

    /** The account's device with the serial, or null. */
    Device held(Account account, String deviceSerial) {
        return devices.getOrDefault(account.userId, Collections.emptyMap()).get(deviceSerial);
    }

    /** Moves the device from one account to the other, as a transfer does. */
    void moveDevice(Account from, Account to, String deviceSerial) {
        Device device = devices.getOrDefault(from.userId, Collections.emptyMap()).remove(deviceSerial);
        if (device != null) {
            devices.computeIfAbsent(to.userId, id -> Collections.synchronizedMap(new LinkedHashMap<>())).put(deviceSerial, device);
        }
    }

    /** The device's new name, and "channelNo#name" entries, joined with commas, for its cameras. */
    private Object rename(Request r, Device device) {
        String name = r.param("deviceName");
        if (name != null) {
            device.info.put("name", name);
        }
        String cameraNames = r.param("cameraNames");
        for (String entry : cameraNames == null ? new String[0] : cameraNames.split(",")) {
            int hash = entry.indexOf('#');
            if (hash <= 0) {
                return v3(BAD_PARAMETER);
            }
            Map<String, Object> camera = camera(device, entry.substring(0, hash));
            if (camera == null) {
                return v3(BAD_PARAMETER);
            }
            camera.put("cameraName", entry.substring(hash + 1));
        }
        return v3(OK);
    }

    private Object setVisible(Request r, Device device, int channelNo) {
        Map<String, Object> camera = camera(device, String.valueOf(channelNo));
        if (camera == null || r.param("isShow") == null) {
            return v3(BAD_PARAMETER);
        }
        camera.put("isShow", Integer.parseInt(r.param("isShow")));
        return v3(OK);
    }

    private static Map<String, Object> camera(Device device, String channelNo) {
        for (Map<String, Object> camera : device.cameras) {
            if (String.valueOf(camera.get("channelNo")).equals(channelNo)) {
                return camera;
            }
        }
        return null;
    }

    /** Takes the device from the account, as deleting it does. */
    public void removeDevice(Account account, String deviceSerial) {
        devices.getOrDefault(account.userId, new java.util.HashMap<>()).remove(deviceSerial);
    }

    /** The devices of the account, in the order they were added. */
    public List<Device> devicesOf(Account account) {
        Map<String, Device> held = devices.getOrDefault(account.userId, Collections.emptyMap());
        synchronized (held) {
            return new ArrayList<>(held.values());
        }
    }

    private Object heldDevice(Request r, String deviceSerial, java.util.function.Function<Device, Object> answer) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        Device device = devices.getOrDefault(r.account.userId, Collections.emptyMap()).get(deviceSerial);
        return device == null ? v3(DEVICE_NOT_FOUND) : answer.apply(device);
    }

    /** The device's status as sent: a door station's options give each channel the locks (lockNum) of the station it simulates. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> statusOf(Device device) {
        SimulatedDevice station = SimulatedDevices.findBySerial(String.valueOf(device.info.get("deviceSerial")));
        if (station == null || !"VIS".equalsIgnoreCase(String.valueOf(device.info.get("deviceSubCategory")))
                || !(device.status.get("optionals") instanceof Map)) {
            return device.status;
        }
        Map<String, Object> locks = new LinkedHashMap<>();
        for (Map<String, Object> camera : device.cameras) {
            locks.put(String.valueOf(camera.get("channelNo")), station.locks);
        }
        Map<String, Object> optionals = new LinkedHashMap<>((Map<String, Object>) device.status.get("optionals"));
        optionals.put("lockNum", new Gson().toJson(locks));
        Map<String, Object> status = new LinkedHashMap<>(device.status);
        status.put("optionals", optionals);
        return status;
    }

    private Object deviceList(Request r) {
        if (r.account == null) {
            return v3(SESSION_INVALID);
        }
        List<Device> held = devicesOf(r.account);
        String serial = r.param("deviceSerial");
        if (serial != null) {
            held.removeIf(d -> !serial.equals(d.info.get("deviceSerial")));
        }
        int offset = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
        int limit = r.param("limit") == null ? 50 : Integer.parseInt(r.param("limit"));
        List<Object> infos = new ArrayList<>();
        Map<String, Object> cameras = new LinkedHashMap<>();
        Map<String, Object> statuses = new LinkedHashMap<>();
        Map<String, Object> statusExts = new LinkedHashMap<>();
        Map<String, Object> switches = new LinkedHashMap<>();
        Map<String, Object> p2p = new LinkedHashMap<>();
        Map<String, Object> connections = new LinkedHashMap<>();
        for (Device device : held.subList(Math.min(offset, held.size()), Math.min(offset + limit, held.size()))) {
            String deviceSerial = (String) device.info.get("deviceSerial");
            infos.add(device.info);
            cameras.put(deviceSerial, device.cameras);
            statuses.put(deviceSerial, statusOf(device));
            statusExts.put(deviceSerial, upgrades.statusExt(device));
            switches.put(deviceSerial, device.switches);
            p2p.put(deviceSerial, device.p2p);
            if (!device.connection.isEmpty()) {
                connections.put(deviceSerial, device.connection);
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("offset", offset);
        page.put("limit", limit);
        page.put("totalCount", held.size());
        page.put("hasNext", offset + limit < held.size());
        return v3(OK).with("deviceInfos", infos).with("cameraInfos", cameras).with("statusInfos", statuses)
                .with("statusExtInfos", statusExts).with("switchStatusInfos", switches).with("p2pInfos", p2p).with("connectionInfos", connections)
                .with("page", page);
    }

    private Object setSwitch(Request r, Device device) {
        if (r.param("channelNo") == null || r.param("type") == null || r.param("enable") == null) {
            return v3(BAD_PARAMETER);
        }
        int channelNo = Integer.parseInt(r.param("channelNo"));
        int type = Integer.parseInt(r.param("type"));
        device.switches.removeIf(s -> s.get("channelNo").equals(channelNo) && s.get("type").equals(type));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("channelNo", channelNo);
        info.put("type", type);
        info.put("enable", "1".equals(r.param("enable")));
        device.switches.add(info);
        return v3(OK);
    }

    // ---- helpers

    private Map<String, String> newSession(Account account) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        String refreshId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, account.userId);
        refreshSessions.put(refreshId, account.userId);
        Map<String, String> session = new LinkedHashMap<>();
        session.put("sessionId", sessionId);
        session.put("rfSessionId", refreshId);
        return session;
    }

    private Code newCode(String contact, String bizType) {
        Code code = new Code();
        code.contact = contact;
        code.bizType = bizType;
        code.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        outbox.put(contact, code.code);
        return code;
    }

    private static Map<String, String> contactOf(String contact) {
        Map<String, String> map = new LinkedHashMap<>();
        boolean mail = contact.contains("@");
        map.put("type", mail ? "EMAIL" : "PHONE");
        int keep = Math.min(3, contact.length() / 3);
        StringBuilder fuzzy = new StringBuilder(contact.substring(0, keep));
        for (int i = keep; i < contact.length() - keep; i++) {
            fuzzy.append(mail && contact.charAt(i) == '@' ? '@' : '*');
        }
        fuzzy.append(contact.substring(contact.length() - keep));
        map.put("fuzzyContact", fuzzy.toString());
        return map;
    }

    private static Object[] area(String areaId) {
        for (Object[] area : AREAS) {
            if (String.valueOf(area[0]).equals(areaId)) {
                return area;
            }
        }
        return null;
    }

    private static Object[] areaOfCountry(String country) {
        for (Object[] area : AREAS) {
            if (area[3].equals(country)) {
                return area;
            }
        }
        return null;
    }

    /** A v3 reply: {"meta": {"code": ..., "message": ...}, ...}. */
    public static Reply v3(int code) {
        return new Reply(code);
    }

    public static class Reply extends LinkedHashMap<String, Object> {
        Reply(int code) {
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("code", code);
            meta.put("message", code == OK ? "OK" : "error " + code);
            put("meta", meta);
        }

        public Reply with(String name, Object value) {
            put(name, value);
            return this;
        }
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Request request = new Request(exchange.getRequestMethod(), path);
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
                request.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
            }
            request.body = read(exchange.getRequestBody());
            String body = new String(request.body, StandardCharsets.UTF_8);
            String type = String.valueOf(request.headers.get("content-type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, request.params);
            } else if (type.startsWith("application/json") && !body.isEmpty()) {
                request.json = gson.fromJson(body, JsonObject.class);
            }
            request.account = accountOfSession(request.headers.get("sessionid"));
            Handler handler = routes.get(request.method + " " + path);
            String page = "GET".equals(request.method) ? WebPages.page(path) : null;
            if (handler == null && page != null) {
                send(exchange, 200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            if (handler == null) {
                send(exchange, 404, "{\"meta\":{\"code\":404,\"message\":\"no such interface\"}}");
                return;
            }
            Object reply = handler.handle(request);
            if (reply instanceof byte[]) {
                send(exchange, 200, (byte[]) reply, "application/octet-stream");
                return;
            }
            send(exchange, 200, gson.toJson(reply));
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"meta\":{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}}");
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
