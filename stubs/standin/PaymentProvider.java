// Part of the trading server stand-in (see TradingServer): the card payment provider that the app's
// payment SDK (co.evvalio) calls under /provider/, with its 3-D Secure server and the card issuer's
// access control server (ACS). A payment session is a pending deposit of the broker (its id is the
// session id). Every card needs authentication, and the issuer refuses the challenge unless a test's
// own call sets otherwise (setIssuerApproves); a test may also have the ACS answer a challenge with a
// malformed challenge response message (setMalformedChallengeResponse).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class PaymentProvider {

    static final String PROTOCOL_VERSION = "2.2.0";

    /** One 3-D Secure authentication, by deposit id. */
    private static final class Authentication {
        final String threeDSServerTransID = UUID.randomUUID().toString();
        final String acsTransID = UUID.randomUUID().toString();
        String sdkTransID;
        boolean challenged;
        /** The issuer's answer to the challenge: Y authenticated, N refused; null before the challenge. */
        String transStatus;
    }

    private final TradingServer server;
    private final Map<String, Authentication> authentications = new LinkedHashMap<>();
    private boolean issuerApproves;
    private boolean malformedChallengeResponse;

    PaymentProvider(TradingServer server) {
        this.server = server;
    }

    /** A test's own call: the issuer authenticates the card holder in the challenge (by default it refuses). */
    public synchronized void setIssuerApproves(boolean approves) {
        issuerApproves = approves;
    }

    /** A test's own call: the ACS answers a challenge request with a malformed challenge response message. */
    public synchronized void setMalformedChallengeResponse(boolean malformed) {
        malformedChallengeResponse = malformed;
    }

    /** Whether the ACS has answered a challenge request for the deposit's payment. */
    public synchronized boolean challenged(String depositId) {
        Authentication a = authentications.get(depositId);
        return a != null && a.challenged;
    }

    /** The base address the SDK's remote API is given. */
    public String baseUrl() {
        return server.httpBase() + "/provider/";
    }

    static final class Reply {
        final int code;
        final String type;
        final String body;

        Reply(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    synchronized Reply handle(String path, String body) {
        JsonObject in = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) in = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        switch (path) {
            case "mobile/payment_page":
                return paymentPage(deposit(string(in, "session_id")));
            case "mobile/authorize_google_pay":
            case "mobile/authorize":
                return authorize(deposit(string(in, "session_id")));
            case "mobile/status":
                return status(deposit(string(in, "session_id")));
            default:
                break;
        }
        String[] parts = path.split("/");
        if (parts.length >= 2 && parts[0].equals("3ds")) {
            Broker.Deposit d = deposit(parts[1]);
            if (d == null) return error(404, "unknown transaction");
            if (parts.length == 2) return threeDSParams(d);
            if (parts.length == 4 && parts[2].equals("app") && parts[3].equals("process")) return process(d, in);
            if (parts.length == 3 && parts[2].equals("callback")) return callback(d);
        }
        if (parts.length == 2 && parts[0].equals("acs")) {
            Broker.Deposit d = deposit(parts[1]);
            if (d == null) return error(404, "unknown transaction");
            return challenge(d, in);
        }
        return error(404, "unknown path");
    }

    private Broker.Deposit deposit(String id) {
        if (id == null) return null;
        synchronized (server.broker()) {
            for (Broker.Deposit d : server.broker().deposits) if (d.id.equals(id)) return d;
        }
        return null;
    }

    private Reply paymentPage(Broker.Deposit d) {
        if (d == null) return error(400, "unknown session");
        Broker b = server.broker();
        return json(obj("amount", amount(d), "email", b.customer.email, "country_code", b.customer.country,
                "currency", Broker.CURRENCY, "company_name", "standin", "merchant_id", "standin-" + b.customer.id));
    }

    /** Any card of the session needs 3-D Secure: the answer names the 3-D Secure server's transaction. */
    private Reply authorize(Broker.Deposit d) {
        if (d == null) return error(400, "unknown session");
        if (!"PENDING".equals(d.status)) return error(400, "session closed");
        authentications.put(d.id, new Authentication());
        return json(obj("status", 0, "url_3ds", baseUrl() + "3ds/" + d.id, "transaction_id", Long.parseLong(d.id)));
    }

    /** The 3-D Secure server's parameters for the device's 3-D Secure SDK and the address of the result callback. */
    private Reply threeDSParams(Broker.Deposit d) {
        Authentication a = authentications.get(d.id);
        if (a == null) return error(400, "no authentication");
        return json(obj("license_android", "standin", "ProtocolVersion", PROTOCOL_VERSION, "RID", "A000000004",
                "KID", "standin", "publicKey", "standin", "CA", "standin", "CA_G2", "standin",
                "threeDSServerTransID", a.threeDSServerTransID, "callbackUrlSDK", "3ds/" + d.id + "/callback",
                "authentication_flow", "challenge"));
    }

    /** The authentication request of the device: the issuer asks for a challenge, at its ACS. */
    private Reply process(Broker.Deposit d, JsonObject in) {
        Authentication a = authentications.get(d.id);
        if (a == null) return error(400, "no authentication");
        a.sdkTransID = string(in, "sdkTransID");
        Map<String, Object> ares = obj("messageType", "ARes", "messageVersion", PROTOCOL_VERSION, "transStatus", "C",
                "acsChallengeMandated", "Y", "acsTransID", a.acsTransID, "threeDSServerTransID", a.threeDSServerTransID,
                "sdkTransID", a.sdkTransID, "acsURL", baseUrl() + "acs/" + d.id);
        return json(obj("authentication_status", "C", "ACSTransactionId", a.acsTransID, "ACSChallengeMandatedIndicator", "Y",
                "threeDSServerTransID", a.threeDSServerTransID, "sdkTransID", a.sdkTransID, "ProtocolVersion", PROTOCOL_VERSION,
                "clientAuthResponse", Tunnel.GSON.toJson(ares)));
    }

    /** The ACS answers a challenge request (CReq) with its challenge response (CRes). */
    private Reply challenge(Broker.Deposit d, JsonObject creq) {
        Authentication a = authentications.get(d.id);
        if (a == null || !"CReq".equals(string(creq, "messageType"))) return error(400, "not a challenge request");
        a.challenged = true;
        a.transStatus = issuerApproves ? "Y" : "N";
        String cres = Tunnel.GSON.toJson(obj("messageType", "CRes", "messageVersion", PROTOCOL_VERSION,
                "acsTransID", a.acsTransID, "threeDSServerTransID", a.threeDSServerTransID, "sdkTransID", string(creq, "sdkTransID"),
                "challengeCompletionInd", "Y", "transStatus", a.transStatus));
        if (malformedChallengeResponse) {
            a.transStatus = null;
            cres = cres.substring(0, cres.length() / 2);
        }
        return new Reply(200, "application/json", cres);
    }

    /** The outcome of the authentication, as the issuer decided it: an authenticated card pays the deposit, a refused one cancels it. */
    private Reply callback(Broker.Deposit d) {
        Authentication a = authentications.get(d.id);
        boolean paid = a != null && "Y".equals(a.transStatus);
        synchronized (server.broker()) {
            server.broker().settleDeposit(d.id, paid);
        }
        return new Reply(200, "application/x-www-form-urlencoded", paid ? "transaction_id=" + d.id
                : "status=2&error_code=105&error_message=Card holder authentication refused by the issuer");
    }

    private Reply status(Broker.Deposit d) {
        if (d == null) return error(400, "unknown session");
        int status = "SUCCESS".equals(d.status) ? 1 : "PENDING".equals(d.status) ? 0 : 2;
        return json(obj("status", status, "order_id", d.id, "amount", amount(d), "currency", Broker.CURRENCY,
                "creation_timestamp", d.time, "payment_timestamp", d.time));
    }

    private static String amount(Broker.Deposit d) {
        return String.valueOf(d.amount);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Reply json(Object o) {
        return new Reply(200, "application/json", Tunnel.GSON.toJson(o));
    }

    private static Reply error(int code, String message) {
        return new Reply(code, "application/json", Tunnel.GSON.toJson(obj("status", 2, "error_code", code, "error_message", message)));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
