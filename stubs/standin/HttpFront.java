// Part of the trading server stand-in (see TradingServer): the HTTP side on loopback. The balancer
// over HTTPS (a certificate made at start for 127.0.0.1; its /balancer/demo path names the demo
// platform's gateway), the HTTP gateway that MarketsApi calls
// with X-CRM-TOKEN, the events host, the maintenance status and page, and the campaign service.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class HttpFront {

    /** The campaign service's port: the app's campaign host setting (wC, scheme xC) names none, so http's own. */
    private static final int CAMPAIGN_PORT = 80;

    private final TradingServer server;
    private final HttpServer plain;
    private final HttpsServer secure;
    private final HttpServer campaignHost;
    private final SSLContext clientContext;
    private final Rest rest;

    HttpFront(TradingServer server, int httpPort, int httpsPort) throws IOException {
        this.server = server;
        this.rest = new Rest(server);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        plain = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        plain.createContext("/", this::handle);
        plain.start();
        // Where the tests may not take this port (no network namespace, no privilege), no campaign is served.
        HttpServer campaigns = null;
        try {
            campaigns = HttpServer.create(new InetSocketAddress(loopback, CAMPAIGN_PORT), 0);
            campaigns.createContext("/icampaigns/", this::handle);
            campaigns.start();
        } catch (IOException e) {
            server.log("campaign service not served: " + e);
        }
        campaignHost = campaigns;
        try {
            KeyStore keys = keys();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, new char[0]);
            SSLContext serverContext = SSLContext.getInstance("TLS");
            serverContext.init(kmf.getKeyManagers(), null, null);
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("standin", keys.getCertificate("standin"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            clientContext = SSLContext.getInstance("TLS");
            clientContext.init(null, tmf.getTrustManagers(), null);
            secure = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(serverContext));
            secure.createContext("/", this::handle);
            secure.start();
        } catch (GeneralSecurityException e) {
            plain.stop(0);
            throw new IOException("cannot make the loopback certificate", e);
        }
    }

    int httpPort() {
        return plain.getAddress().getPort();
    }

    int httpsPort() {
        return secure.getAddress().getPort();
    }

    SSLContext clientSslContext() {
        return clientContext;
    }

    void stop() {
        plain.stop(0);
        secure.stop(0);
        if (campaignHost != null) campaignHost.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> query = query(uri.getRawQuery());
            byte[] in = readAll(ex.getRequestBody());
            String body = new String(in, StandardCharsets.UTF_8);
            server.log("http " + ex.getRequestMethod() + " " + path);
            if (path.equals("/balancer") || path.startsWith("/balancer/")) {
                Map<String, String> json = new LinkedHashMap<>();
                json.put("http", server.httpAddress());
                json.put("http-event", server.httpEventAddress());
                json.put("tcp", path.equals("/balancer/demo") ? server.demoSocketAddress() : server.socketAddress());
                send(ex, 200, "application/json", Tunnel.GSON.toJson(json));
            } else if (path.equals("/maintenance/status")) {
                boolean on;
                synchronized (server.broker()) {
                    on = server.broker().maintenance;
                }
                send(ex, 200, "text/plain", on ? "0" : "1");
            } else if (path.equals("/maintenance/page")) {
                send(ex, 200, "text/html", "<html><body>maintenance</body></html>");
            } else if (path.startsWith("/ft_platform/") && path.endsWith("/approval_state.json")) {
                String json;
                synchronized (server.broker()) {
                    json = Tunnel.GSON.toJson(Calls.obj("approval_state", server.broker().restrictions));
                }
                send(ex, 200, "application/json", json);
            } else if (path.equals("/ad/boot.png")) {
                sendBytes(ex, "image/png", bootAdImage());
            } else if (path.equals("/statement")) {
                send(ex, 200, "text/html", statement(query));
            } else if (path.startsWith("/share/")) {
                String page = null;
                synchronized (server.broker()) {
                    for (Broker.ClosedPosition c : server.broker().closedPositions) {
                        if (c.code.equals(path.substring(7))) page = "<html><body>" + c.symbol + " closed at " + c.closePrice + ": " + c.profit + "</body></html>";
                    }
                }
                send(ex, page == null ? 404 : 200, "text/html", page == null ? "<html><body>unknown trade</body></html>" : page);
            } else if (path.equals("/form/cooldown") || path.equals("/form/vulnerability") || path.equals("/form/economic_profile")) {
                form(ex, path.substring(6), query);
            } else if (path.equals("/registration")) {
                registration(ex, query);
            } else if (path.startsWith("/provider/")) {
                PaymentProvider.Reply r = server.paymentProvider().handle(path.substring("/provider/".length()), body);
                send(ex, r.code, r.type, r.body);
            } else if (path.startsWith("/deposit/")) {
                deposit(ex, path.substring("/deposit/".length()), query);
            } else if (path.startsWith("/tc/")) {
                tradingCentral(ex, path.substring("/tc/".length()), query.get("symbol"));
            } else if (path.equals("/card/tokenize")) {
                send(ex, 200, "application/json", tokenize(body));
            } else if (path.startsWith("/fun-api/api/v1")) {
                send(ex, 200, "application/json", "{}");
            } else if (path.startsWith("/icampaigns/")) {
                campaigns(ex, path.substring("/icampaigns/".length()), query);
            } else if (path.startsWith("/http-client/")) {
                String token = ex.getRequestHeaders().getFirst("X-CRM-TOKEN");
                Tunnel.Reply r = rest.handle(ex.getRequestMethod(), path.substring("/http-client".length()), query, body, token);
                send(ex, r.code, "application/json", r.body);
            } else {
                send(ex, 404, "application/json", "{}");
            }
        } catch (RuntimeException e) {
            server.log("http failure: " + e);
            send(ex, 500, "application/json", "{}");
        }
    }

    /**
     * The cashier page a deposit URL opens: paying settles the deposit and redirects to the
     * result address the app's web client watches for. A deposit asked for without an amount
     * takes it from the page's amount field, within its method's limits.
     */
    private void deposit(HttpExchange ex, String id, Map<String, String> query) throws IOException {
        String action = query.get("action");
        String page = null;
        boolean ok = false;
        synchronized (server.broker()) {
            Broker.Deposit asked = null;
            for (Broker.Deposit d : server.broker().deposits) if (d.id.equals(id) && "PENDING".equals(d.status) && d.amount == 0) asked = d;
            Broker.PaymentMethod method = asked == null ? null : server.broker().paymentMethod(asked.method);
            double amount;
            try {
                amount = Double.parseDouble(query.get("amount"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (action == null || "pay".equals(action) && method != null && (amount < method.min || amount > method.max)) {
                String field = method == null ? "" : "<input type='number' name='amount' min='" + method.min + "' max='"
                        + method.max + "' step='0.01' required>";
                page = "<html><body><form method='GET'><input type='hidden' name='action' value='pay'>" + field
                        + "<button type='submit'>Pay</button></form></body></html>";
            } else {
                if (method != null && "pay".equals(action)) asked.amount = amount;
                ok = server.broker().settleDeposit(id, "pay".equals(action));
            }
        }
        if (page != null) {
            send(ex, action == null ? 200 : 400, "text/html", page);
            return;
        }
        ex.getResponseHeaders().set("Location", ok && "pay".equals(action)
                ? "https://crmbo/deposit/success?orderId=" + id : "https://crmbo/deposit/error?orderId=" + id);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** The Trading Central tool page of an instrument's details tab: the symbol's analyses (insights) or the news. */
    private void tradingCentral(HttpExchange ex, String tool, String symbol) throws IOException {
        StringBuilder page = new StringBuilder("<html><body><h1>" + symbol + "</h1>");
        synchronized (server.broker()) {
            if (!Calls.toolAllowed(server.broker(), tool, symbol)) {
                send(ex, 404, "text/html", "<html><body></body></html>");
                return;
            }
            if (tool.equals("insights")) {
                for (Broker.Analysis a : server.broker().analyses) {
                    if (a.symbol.equals(symbol)) page.append("<h2>").append(a.title).append("</h2><p>").append(a.summary).append("</p>");
                }
            } else {
                for (Broker.Article a : server.broker().articles) page.append("<h2>").append(a.title).append("</h2><p>").append(a.content).append("</p>");
            }
        }
        send(ex, 200, "text/html", page.append("</body></html>").toString());
    }

    /** The card provider's tokenization: the card number (data) of the app's card form becomes a token. */
    private String tokenize(String body) {
        com.google.gson.JsonObject card = Tunnel.GSON.fromJson(body, com.google.gson.JsonObject.class);
        String token;
        synchronized (server.broker()) {
            token = card != null && card.has("data") ? server.broker().tokenizeCard(card.get("data").getAsString()) : null;
        }
        return Tunnel.GSON.toJson(token == null ? Calls.obj("Success", "false", "Error", "Invalid card number")
                : Calls.obj("Success", "true", "Token", token, "ReferenceNumber", token.substring(0, 12)));
    }

    /**
     * The campaign service: the customer's campaigns to show at log-in and the interactions the app reports, both
     * signed with the md5 of the customer id; each campaign's picture and page are linked at the host the app asked.
     */
    private void campaigns(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        if (path.startsWith("image/")) {
            sendBytes(ex, "image/png", campaignImage());
            return;
        }
        if (path.startsWith("page/")) {
            send(ex, 200, "text/html", "<html><body>" + path.substring("page/".length()) + "</body></html>");
            return;
        }
        String customerId = query.get("customer");
        if (customerId == null || !md5(customerId).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, "application/json", "{}");
            return;
        }
        Broker b = server.broker();
        if (path.equals("api/campaigns/_display/all")) {
            String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/icampaigns/";
            java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
            synchronized (b) {
                for (Broker.Campaign c : b.showCampaigns(customerId)) {
                    list.add(Calls.obj("id", c.id, "priority", c.priority, "displayCount", c.displayCount, "opacity", 50,
                            "action", c.action, "actionUrl", host + "page/" + c.id, "imageUrl", host + "image/" + c.id + ".png",
                            "closeButton", true, "campaignStartDate", c.startDate, "campaignContentType", "IMAGE"));
                }
            }
            send(ex, 200, "application/json", Tunnel.GSON.toJson(list));
        } else if (path.equals("api/campaigns/_display/interact")) {
            boolean ok = b.campaignInteraction(customerId, query.get("campaignId"), query.get("clientInteractionType"));
            send(ex, ok ? 200 : 404, "application/json", "{}");
        } else {
            send(ex, 404, "application/json", "{}");
        }
    }

    private static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A campaign's picture: a plain landscape-shaped PNG of one colour. */
    private static byte[] campaignImage() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x2E7D32));
        g.fillRect(0, 0, 300, 200);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The registration funnel's form: submitting it completes the customer's registration and sends the browser on to the
     * page's address with the registration close action in its fragment, which the app's funnel web client reads.
     */
    private void registration(HttpExchange ex, Map<String, String> query) throws IOException {
        String customerId = query.get("customer");
        boolean done;
        synchronized (server.broker()) {
            Broker.Customer c = server.broker().customer;
            for (Broker.Customer s : server.broker().signUps.keySet()) if (String.valueOf(s.id).equals(customerId)) c = s;
            if (!String.valueOf(c.id).equals(customerId)) {
                send(ex, 404, "text/html", "<html><body>unknown customer</body></html>");
                return;
            }
            if ("submit".equals(query.get("action"))) c.registrationCompleted = true;
            done = c.registrationCompleted;
        }
        if ("submit".equals(query.get("action"))) {
            sendOnClosing(ex, server.registrationPageUrl(Long.parseLong(customerId)), "REGISTRATION");
            return;
        }
        send(ex, 200, "text/html", done ? "<html><body>registration complete</body></html>"
                : "<html><body><form method='GET'><input type='hidden' name='customer' value='" + customerId + "'>"
                + "<input type='hidden' name='action' value='submit'>"
                + "<button type='submit'>Complete registration</button></form></body></html>");
    }

    /**
     * The economic profile form and the support page's forms (cooldown, vulnerability): submitting one records the
     * customer's profile as answered, or the support form with its details, and sends the browser on to the page's
     * address with the close action in its fragment, which the app's funnel web client reads.
     */
    private void form(HttpExchange ex, String form, Map<String, String> query) throws IOException {
        String customer;
        boolean profile = form.equals("economic_profile");
        synchronized (server.broker()) {
            Broker.Customer c = server.broker().customer;
            customer = String.valueOf(c.id);
            if (customer.equals(query.get("customer")) && "submit".equals(query.get("action"))) {
                if (profile) c.amlQuestionnaireStatus = 0;
                else c.supportForms.put(form, query.getOrDefault("details", ""));
            }
        }
        if (!customer.equals(query.get("customer"))) {
            send(ex, 404, "text/html", "<html><body>unknown customer</body></html>");
        } else if ("submit".equals(query.get("action"))) {
            sendOnClosing(ex, server.formPageUrl(form, Long.parseLong(customer)), "UNDEFINED");
        } else {
            send(ex, 200, "text/html", "<html><body><form method='GET'><input type='hidden' name='customer' value='" + customer + "'>"
                    + (profile ? "" : "<textarea name='details'></textarea>")
                    + "<input type='hidden' name='action' value='submit'><button type='submit'>"
                    + (profile ? "Save economic profile" : "Send " + form + " form") + "</button></form></body></html>");
        }
    }

    /** Sends the browser on to a page's address with the close action of the given type in its fragment, which the app's funnel web client reads. */
    private static void sendOnClosing(HttpExchange ex, String page, String type) throws IOException {
        ex.getResponseHeaders().set("Location", page + "#"
                + java.net.URLEncoder.encode("{\"type\":\"" + type + "\",\"action\":\"close\"}", StandardCharsets.UTF_8));
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** The account statement: every money movement of the account in the period, with the balance after it. */
    private String statement(Map<String, String> query) {
        StringBuilder sb = new StringBuilder("<html><body><table>");
        synchronized (server.broker()) {
            Broker b = server.broker();
            long from = Long.parseLong(query.getOrDefault("from", "0"));
            long to = Long.parseLong(query.getOrDefault("to", String.valueOf(Long.MAX_VALUE)));
            double balance = 0;
            for (Broker.Fund f : b.funds) {
                Broker.Account a = b.account(f.accountId);
                if (!a.code.equals(query.get("account")) || "CANCELLED".equals(f.status)) continue;
                balance += f.amount;
                if (f.time < from || f.time > to) continue;
                sb.append("<tr><td>").append(f.time).append("</td><td>").append(f.type).append("</td><td>")
                        .append(f.amount).append("</td><td>").append(Broker.round(balance, 2)).append("</td></tr>");
            }
        }
        return sb.append("</table></body></html>").toString();
    }

    /** The boot ad's picture: a plain portrait-shaped PNG. */
    private static byte[] bootAdImage() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(90, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void sendBytes(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
        ex.close();
    }

    /**
     * The loopback key and certificate. With -Dstandin.tls.dir set they are kept there (keys.p12)
     * together with a trust store holding the certificate (trust.p12, password "standin"), so a
     * client in another process can trust them; otherwise they are made at each start.
     */
    private static KeyStore keys() throws GeneralSecurityException, IOException {
        String dir = System.getProperty("standin.tls.dir");
        if (dir == null) return selfSigned();
        char[] password = "standin".toCharArray();
        java.io.File keyFile = new java.io.File(dir, "keys.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        if (keyFile.exists()) {
            try (InputStream in = new java.io.FileInputStream(keyFile)) {
                ks.load(in, password);
            }
            KeyStore copy = KeyStore.getInstance("PKCS12");
            copy.load(null, null);
            copy.setKeyEntry("standin", ks.getKey("standin", password), new char[0], ks.getCertificateChain("standin"));
            return copy;
        }
        KeyStore made = selfSigned();
        new java.io.File(dir).mkdirs();
        ks.load(null, null);
        ks.setKeyEntry("standin", made.getKey("standin", new char[0]), password, made.getCertificateChain("standin"));
        try (OutputStream out = new java.io.FileOutputStream(keyFile)) {
            ks.store(out, password);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("standin", made.getCertificate("standin"));
        try (OutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "trust.p12"))) {
            trust.store(out, password);
        }
        return made;
    }

    /** A key and a certificate for 127.0.0.1, signed by that key. */
    private static KeyStore selfSigned() throws GeneralSecurityException, IOException {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        long now = System.currentTimeMillis();
        X500Name name = new X500Name("CN=127.0.0.1");
        AlgorithmIdentifier alg = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        V3TBSCertificateGenerator g = new V3TBSCertificateGenerator();
        g.setSerialNumber(new ASN1Integer(now));
        g.setIssuer(name);
        g.setSubject(name);
        g.setStartDate(new Time(new Date(now - 86400000L)));
        g.setEndDate(new Time(new Date(now + 3650L * 86400000L)));
        g.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded()));
        g.setSignature(alg);
        ExtensionsGenerator ext = new ExtensionsGenerator();
        ext.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")));
        g.setExtensions(ext.generate());
        TBSCertificate tbs = g.generateTBSCertificate();
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initSign(kp.getPrivate());
        sig.update(tbs.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbs);
        v.add(alg);
        v.add(new DERBitString(sig.sign()));
        byte[] der = new DERSequence(v).getEncoded(ASN1Encoding.DER);
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("standin", kp.getPrivate(), new char[0], new Certificate[]{cert});
        return ks;
    }
}
