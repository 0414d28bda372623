// Stands in for the broker's servers, which cannot be had here: the load balancer (HTTPS, JSON
// {"http","http-event","tcp"}), the trading gateway (plain TCP, 4-byte big-endian length framing,
// the project's own CUSTOM-263 serialization and live-object protocol, FreeForm tunnel 401/402)
// and the HTTP gateway that MarketsApi calls. It listens on 127.0.0.1 only and answers from the
// state kept in Broker.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start(int)} (0 picks free ports) and stop with {@link #stop()}. The client is
 * pointed at {@link #socketAddress()} through a fixed server descriptor, or at
 * {@link #balancerUrl()} through a balanced one.
 */
public final class TradingServer {

    /** The one customer: a login with any other password is refused. */
    public static final String EMAIL = "trader@standin.test";
    public static final String PASSWORD = "Standin-Pass1";

    private static final String LOOPBACK = "127.0.0.1";
    /**
     * The cashier page's host: a name under localhost, which a browser takes as this machine, of the card processor
     * by whose host the old design's deposit page picks its result addresses.
     */
    private static final String CASHIER_HOST = "safecharge.localhost";

    private final Broker broker;
    private final ServerSocket listener;
    /** The demo platform's gateway: the balancer names it for the demo platform, so a switch between real and demo reconnects. */
    private final ServerSocket demoListener;
    private final HttpFront http;
    private final PaymentProvider paymentProvider = new PaymentProvider(this);
    private final ExecutorService connections = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-conn");
        t.setDaemon(true);
        return t;
    });
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-quotes");
        t.setDaemon(true);
        return t;
    });
    private final List<GatewayConnection> open = new ArrayList<>();
    private volatile boolean running = true;
    private volatile boolean verbose = Boolean.getBoolean("standin.verbose");

    private TradingServer(int port, int httpPort, int httpsPort) throws IOException {
        broker = new Broker(EMAIL, PASSWORD, 20240601L);
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getByName(LOOPBACK), port));
        demoListener = new ServerSocket();
        demoListener.setReuseAddress(true);
        demoListener.bind(new InetSocketAddress(InetAddress.getByName(LOOPBACK), 0));
        http = new HttpFront(this, httpPort, httpsPort);
        for (ServerSocket l : new ServerSocket[]{listener, demoListener}) {
            Thread accept = new Thread(() -> accept(l), "standin-accept");
            accept.setDaemon(true);
            accept.start();
        }
        ticker.scheduleAtFixedRate(broker::tick, 500, 500, TimeUnit.MILLISECONDS);
    }

    /** Starts the gateway on the given port, with the HTTP and HTTPS fronts on free ports. */
    public static TradingServer start(int port) throws IOException {
        return new TradingServer(port, 0, 0);
    }

    public static TradingServer start(int port, int httpPort, int httpsPort) throws IOException {
        return new TradingServer(port, httpPort, httpsPort);
    }

    private void accept(ServerSocket listener) {
        while (running) {
            try {
                Socket s = listener.accept();
                s.setTcpNoDelay(true);
                GatewayConnection c = new GatewayConnection(this, s);
                synchronized (open) {
                    open.add(c);
                }
                connections.execute(c);
            } catch (IOException e) {
                if (running) log("accept failed: " + e);
            }
        }
    }

    void closed(GatewayConnection c) {
        synchronized (open) {
            open.remove(c);
        }
    }

    /** Port of the trading gateway. */
    public int port() {
        return listener.getLocalPort();
    }

    /** The gateway as the balancer names it and a fixed descriptor takes it: "127.0.0.1:port". */
    public String socketAddress() {
        return LOOPBACK + ":" + port();
    }

    /** The demo platform's gateway as the balancer names it on its demo path. */
    public String demoSocketAddress() {
        return LOOPBACK + ":" + demoListener.getLocalPort();
    }

    /** Plain-HTTP base of the loopback HTTP listener. */
    public String httpBase() {
        return "http://" + LOOPBACK + ":" + http.httpPort();
    }

    /** The card payment provider with its 3-D Secure server and the issuer's ACS (under /provider/). */
    public PaymentProvider paymentProvider() {
        return paymentProvider;
    }

    /** Plain-HTTP base of the HTTP gateway (the balancer's "http" value). */
    public String httpAddress() {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/http-client";
    }

    /** The balancer's "http-event" value. */
    public String httpEventAddress() {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/fun-api/api/v1";
    }

    /** HTTPS URL of the balancer; its certificate is trusted through {@link #clientSslContext()}. */
    public String balancerUrl() {
        return "https://" + LOOPBACK + ":" + http.httpsPort() + "/balancer";
    }

    /** URL of the maintenance status ("0" while under maintenance). */
    public String maintenanceStatusUrl() {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/maintenance/status";
    }

    public String maintenancePageUrl() {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/maintenance/page";
    }

    /** The cashier page a deposit's redirect URL opens. */
    public String depositPageUrl(String depositId) {
        return "http://" + CASHIER_HOST + ":" + http.httpPort() + "/deposit/" + depositId;
    }

    /** The card provider's tokenization endpoint, which the card method's configuration hands the app. */
    public String cardTokenizeUrl() {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/card/tokenize";
    }

    /**
     * The registration funnel's web form for a customer; submitting it completes the registration. It carries a query,
     * as the app appends its own parameters with '&'.
     */
    public String registrationPageUrl(long customerId) {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/registration?customer=" + customerId;
    }

    /** The share page of a closed trade. */
    public String sharePageUrl(String positionCode) {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/share/" + positionCode;
    }

    /** The support page's form (cooldown or vulnerability) for a customer. */
    public String formPageUrl(String form, long customerId) {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/form/" + form + "?customer=" + customerId;
    }

    /** The account statement page for an account and period. */
    public String statementUrl(String accountCode, long from, long to) {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/statement?account=" + accountCode + "&from=" + from + "&to=" + to;
    }

    /** The last code sent to the customer, as the customer would read it from the message. */
    public String lastVerificationCode() {
        synchronized (broker) {
            return broker.verificationCodes.isEmpty() ? null : broker.verificationCodes.get(broker.verificationCodes.size() - 1).code;
        }
    }

    /** Closes every open gateway connection, as a network drop would; clients reconnect. */
    public void dropConnections() {
        synchronized (open) {
            for (GatewayConnection c : new ArrayList<>(open)) c.close();
        }
    }

    /** An SSL context that trusts this stand-in's own self-signed certificate, for tests. */
    public SSLContext clientSslContext() {
        return http.clientSslContext();
    }

    public Broker broker() {
        return broker;
    }

    // ------------------------------------------------------------ hooks for a test's own call

    /** Reports the platform as under maintenance (or not) on the maintenance status URL. */
    public void setMaintenance(boolean on) {
        synchronized (broker) {
            broker.maintenance = on;
        }
    }

    /** Makes the handshake demand an update to this link; null lifts it. */
    public void setMandatoryUpdate(String link) {
        synchronized (broker) {
            broker.mandatoryUpdateLink = link;
        }
    }

    /** Sets the latest app version the update checks report; null means the running one. */
    public void setLatestVersion(String version) {
        synchronized (broker) {
            broker.latestVersion = version;
        }
    }

    /**
     * Adds an access restriction entry (approval_state) as the restrictions host serves it, e.g.
     * {"block_id": "100001"} or {"active_countries": "GB"}.
     */
    public void addRestriction(java.util.Map<String, Object> entry) {
        synchronized (broker) {
            broker.restrictions.add(entry);
        }
    }

    /** Makes the boot-ad call offer an ad whose picture this stand-in serves (or, off, no ad). */
    public void setBootAd(boolean on) {
        synchronized (broker) {
            broker.bootAdImageUrl = on ? "http://" + LOOPBACK + ":" + http.httpPort() + "/ad/boot.png" : null;
        }
    }

    /** Base URL of the restrictions and banners host (MktAPI). */
    public String marketingHostUrl() {
        return "http://" + LOOPBACK + ":" + http.httpPort() + "/";
    }

    /** Moves all quotes one step now, without waiting for the ticker. */
    public void tick() {
        broker.tick();
    }

    public void setVerbose(boolean on) {
        verbose = on;
    }

    void log(String message) {
        if (verbose) System.out.println("[standin] " + message);
    }

    public void stop() {
        running = false;
        try {
            listener.close();
            demoListener.close();
        } catch (IOException ignored) {
        }
        synchronized (open) {
            for (GatewayConnection c : new ArrayList<>(open)) c.close();
        }
        http.stop();
        ticker.shutdownNow();
        connections.shutdownNow();
    }

    /** Runs the stand-in until killed: {@code TradingServer [port [httpPort [httpsPort]]]}. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        int httpsPort = args.length > 2 ? Integer.parseInt(args[2]) : 0;
        TradingServer s = start(port, httpPort, httpsPort);
        s.setVerbose(true);
        System.out.println("gateway   " + s.socketAddress());
        System.out.println("http      " + s.httpAddress());
        System.out.println("balancer  " + s.balancerUrl());
        System.out.println("login     " + EMAIL + " / " + PASSWORD);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
