// Part of the trading server stand-in (see TradingServer): the FreeForm tunnel (messages 401/402),
// JSON calls to /dxmobile/<name>Call paths carried over the trading connection, answered from the
// Broker's state.
package standin;

import com.fenvetro.dxmobile.markets.api.rest.FreeFormRequest;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.api.wrap.IntTO;
import com.fenvetro.dxmobile.markets.api.wrap.LongTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers FreeForm requests by path; a path it does not serve gets 404, as an unknown path would. */
final class Tunnel {

    /** The request as the handlers see it: path, JSON body and the MapTO parameters. */
    static final class Call {
        final String path;
        final JsonObject body;
        final Map<String, Object> params = new HashMap<>();
        final Broker.Account account;
        final String appVersion;
        final TradingServer server;

        Call(FreeFormRequest r, Broker.Account account, String appVersion, TradingServer server) {
            this.path = r.getRequestPath();
            this.account = account;
            this.appVersion = appVersion;
            this.server = server;
            JsonObject b = null;
            String text = r.getBody();
            if (text != null && !text.isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) b = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                }
            }
            this.body = b != null ? b : new JsonObject();
            MapTO p = r.getParams();
            if (p != null) {
                for (Object k : p.keySet()) params.put(String.valueOf(k), p.get(k));
            }
        }

        /** A body field or a parameter as text; null when absent. */
        String get(String name) {
            if (body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            Object v = params.get(name);
            return v == null ? null : String.valueOf(unwrap(v));
        }

        /** A body array or a list parameter as texts; empty when absent. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            if (body.has(name) && body.get(name).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(name)) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            } else if (params.get(name) instanceof ListTO) {
                for (Object o : (ListTO) params.get(name)) out.add(String.valueOf(unwrap(o)));
            }
            return out;
        }

        /** A map parameter as texts; empty when absent. */
        Map<String, String> map(String name) {
            Map<String, String> out = new LinkedHashMap<>();
            if (params.get(name) instanceof MapTO) {
                MapTO m = (MapTO) params.get(name);
                for (Object k : m.keySet()) out.put(String.valueOf(k), String.valueOf(unwrap(m.get(k))));
            } else if (body.has(name) && body.get(name).isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject(name).entrySet()) out.put(e.getKey(), e.getValue().getAsString());
            }
            return out;
        }

        private static Object unwrap(Object v) {
            if (v instanceof StringTO) return ((StringTO) v).getValue();
            if (v instanceof LongTO) return ((LongTO) v).getValue();
            if (v instanceof IntTO) return ((IntTO) v).getValue();
            if (v instanceof BooleanTO) return ((BooleanTO) v).getValue();
            return v;
        }

        double number(String name, double fallback) {
            String v = get(name);
            if (v == null) return fallback;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A JSON answer with its HTTP-like status. */
    static final class Reply {
        final int code;
        final String body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body == null ? "" : body instanceof String ? (String) body : GSON.toJson(body);
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    static final Gson GSON = new Gson();

    private final TradingServer server;
    private final GatewayConnection connection;
    private final Map<String, Handler> handlers = new HashMap<>();

    Tunnel(TradingServer server, GatewayConnection connection) {
        this.server = server;
        this.connection = connection;
        Calls.register(server.broker(), handlers);
    }

    FreeFormResponse answer(FreeFormRequest r) {
        FreeFormResponse resp = new FreeFormResponse();
        resp.setRequest(r);
        Handler h = handlers.get(r.getRequestPath());
        Reply reply;
        if (h == null) {
            server.log("tunnel path not served: " + r.getRequestPath());
            reply = new Reply(404, "");
        } else {
            reply = h.handle(new Call(r, connection.account(), connection.appVersion(), server));
        }
        resp.setResponseCode(reply.code);
        resp.setBody(reply.body);
        if (reply.code >= 400) resp.setErrorTO(Wire.error(String.valueOf(reply.code), reply.body));
        return resp;
    }
}
