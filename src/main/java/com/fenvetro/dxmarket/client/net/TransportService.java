/*
 * Runs a bound Android service that owns one DxmktDefaultSession and rebuilds or resumes it as
 * callers open connections. Callers go through TransportServiceBinder.openConnection, which either
 * resumes the current session or records the new server and lets the descriptor call back
 * visitBalanced or visitFixedLayout. visitBalanced resolves a socket address on a background
 * executor and posts the result to the main looper. Both visitor paths end in
 * startNetworkIfNecessary, which replaces the session only when the parameters changed or a fresh
 * session is requested. Listener set changes go through a main-looper handler; once only the
 * service's own listeners remain, a 30 second stop timer is armed. SessionListenerImpl fans
 * session events out to the listeners, sends analytics events, and re-runs forceConnect after
 * three consecutive establishment failures.
 */
package com.fenvetro.dxmarket.client.net;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.auth.AuthManager;
import com.fenvetro.dxmarket.client.net.address.PlatformType;
import com.fenvetro.dxmarket.client.net.address.ServerAddress;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptorManager;
import com.fenvetro.dxmarket.client.net.address.SocketAddressResolver;
import com.fenvetro.dxmarket.client.net.impl.JBSynchronizer;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;
import com.fenvetro.mobtr.api.crypto.AsymmetricCipherFactory;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.net.SessionListener;
import com.fenvetro.mobtr.net.SessionParamProvider;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportComposite;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.List;
import com.fullstory.FS;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.ServerConnectionFailedEvent;
import ua.ralnorex.cosmos.analytics.events.ServerConnectionSuccessEvent;
import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.utils.LogUtilsKt;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;

public class TransportService extends Service implements SynchronizerErrorListener {
    /**
     * PEM public key that the static initializer hands to AsymmetricCipherFactory when the class
     * loads, before any instance can build a marshaller.
     */
    private static final String RSA_KEY = "-----BEGIN PUBLIC KEY-----\n" +
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuQwgUQLN9T0vfmq5St/b\n" +
            "QZ4PIQxwrSh2d/XmCBIi6JEQrG3zxHV0alaJq5nGY9VwhL+els7rAmhWvpSM3pXd\n" +
            "AyQtgUr7whFvcaSeqYObzHIde9XYh9xmZeldHFPaaIFjRPlERgEgJIvyp5TMWs1g\n" +
            "FbU2cZ0Jmh/zp+BihTw03VhxS64VzXG2iPQZPJaMgSENgj/9EFNXBFyXLKoSPdqx\n" +
            "sVdKdbi0XcWZ02HH1U4r3s+sXOqJ/IqK00ZDSdzPB4J/w7RElb1+/kDMx3KMdgR8\n" +
            "J7pRoy+ZdaxJWJA9MFrB30lIgOmJOzIvA5y96Q2DGRFrlwz+5jYmsaiQY9fgzFT+\n" +
            "1wIDAQAB\n" +
            "-----END PUBLIC KEY-----";
    static {
        // The static block runs once per class load, before any session exists, so these global
        // mobtr settings apply to every session this service creates.
        LiveObject.setStoreEachResponse(false);

        // The drop runs before the load, so RSA_KEY is the last key handed to the factory.
        AsymmetricCipherFactory.dropRSAKey();
        AsymmetricCipherFactory.loadRSAKey(RSA_KEY);
    }

    private final TransportServiceBinder binder = new TransportServiceBinder();
    /**
     * Delay used for STOP_BY_TIMEOUT; an ADD message arriving within it removes every pending stop
     * message.
     */
    private static final long TIMEOUT = 30 * 1000; // 30 seconds

    /**
     * Values used as msg.what in the handler; they only need to differ from one another.
     */
    private static final int ADD_CONNECTION_STATE_LISTENER = 16;
    private static final int REMOVE_CONNECTION_STATE_LISTENER = 32;
    private static final int STOP_BY_TIMEOUT = 48;

    /**
     * Current session; it is null until startNetwork runs and is null again after stopNetwork.
     */
    private DxmktDefaultSession session;
    private ServerDescriptorManager serverDescriptorManager;
    private final ExecutorService urlResolverExecutor = Executors.newSingleThreadExecutor();
    /**
     * Pending balancer lookup. A non-null value marks a resolve in flight, and
     * startNetworkWithParams drops a posted result once pauseNetwork has cleared this field.
     */
    private Future<?> urlResolvingTask;

    /**
     * Parameters of the configured session. Null means none is set up, which makes pauseNetwork
     * skip onSessionInactive and makes stopSession do nothing.
     */
    private  SessionParamProvider params;
    /**
     * API version recorded by forceConnect; openConnection resumes only while the vendor factory
     * still reports this same version.
     */
    private String currentApiVersion;

    /**
     * Listener additions and removals are queued here, so they run on the main thread in the order
     * they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_CONNECTION_STATE_LISTENER:
                    connectionStateListeners.add((ConnectionStateListener) msg.obj);
                    // A new listener means a client is active again, so any pending self-stop is
                    // cancelled.
                    handler.removeMessages(STOP_BY_TIMEOUT);
                    break;
                case REMOVE_CONNECTION_STATE_LISTENER:
                    connectionStateListeners.remove(msg.obj);
                    // innerStateListenersAmount counts the listeners the service added itself,
                    // which is the AuthManager from onCreate. Example: with that one inner
                    // listener and one client listener, removing the client leaves size 1, which
                    // equals the count and arms the stop timer.
                    if (connectionStateListeners.size() == innerStateListenersAmount) {
                        startTimeoutTask();
                    }
                    break;
                case STOP_BY_TIMEOUT:
                    stopSelf();
                    break;
            }
        }
    };


    private final Lazy<AuthManager> authManager = KoinJavaComponent.inject(AuthManager.class);
    /**
     * HashSet, so adding the same listener twice keeps a single entry.
     */
    private final Set<ConnectionStateListener> connectionStateListeners = new HashSet<>();
    private final Lazy<SocketAddressResolver> socketAddressManager = KoinJavaComponent.inject(SocketAddressResolver.class);
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    private int innerStateListenersAmount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        serverDescriptorManager = getApp().getServerDescriptorManager();
        // Added directly rather than through the handler, because Service.onCreate already runs on
        // the main thread.
        connectionStateListeners.add(authManager.getValue());
        innerStateListenersAmount++;
        // Stop the service unless another listener is added before the timeout
        startTimeoutTask();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again later.
        return false;
    }

    @Override
    public void onDestroy() {
        // Cancels the pending stop before teardown, so stopSelf cannot be triggered again on a
        // destroyed service.
        handler.removeMessages(STOP_BY_TIMEOUT);
        stopNetwork();
        urlResolverExecutor.shutdownNow();
        // Removals are posted to the handler and not applied here, so the set is not modified
        // while this loop iterates it.
        for (ConnectionStateListener l : connectionStateListeners) {
            removeConnectionStateListener(l);
        }
        getApp().destroy();
    }

    /**
     * Installs the Play services security provider only when Play services reports SUCCESS; any
     * failure is logged at info level and otherwise ignored.
     */
    private void initGoogleServices() {
        GoogleApiAvailability googleAvailability = GoogleApiAvailability.getInstance();
        if (googleAvailability.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {
            try {
                ProviderInstaller.installIfNeeded(getApplicationContext());
            } catch (Exception e) {
                ErrorLogger.INSTANCE.logInfoThrowable(e, "DXM-TRANSPORT");
            }
        }
    }

    /**
     * Restarts the existing session object; without a session it does nothing.
     */
    private synchronized void resumeNetwork() {
        if (session != null)
            session.start();
    }

    /**
     * Order matters: pauseNetwork runs first so listeners still receive onSessionInactive while
     * params is non-null. Params is then cleared together with the application data, and the
     * session's listener and synchronizer are detached before the reference is dropped.
     */
    private synchronized void stopNetwork() {
        pauseNetwork();

        if (params != null) {
            params = null;
            getApp().clear();
        }

        if (session != null) {
            session.setListener(null);
            session.setUISynchronizer(null);
            session = null;
        }
    }

    private synchronized void pauseNetwork() {
        if (urlResolvingTask != null) {
            // Cancels with interruption; nulling the field also makes startNetworkWithParams
            // ignore a result that was already posted.
            urlResolvingTask.cancel(true);
            urlResolvingTask = null;
        }

        if (params != null) {
            for (ConnectionStateListener l : connectionStateListeners) {
                l.onSessionInactive();
            }
        }
        if (session != null)
            session.stop();
    }

    /**
     * Precondition: params is non-null. HTTP transport is added only when a server URL exists; an
     * IOException from getServerURL falls back to socket only. Example: visitBalanced passes a
     * null URL, which gives a socket transport alone, while visitFixedLayout with an HTTP address
     * gives socket plus HTTP.
     */
    private void startNetwork() {
        SessionTransport[] transports;
        try {
            transports = params.getServerURL() != null
                    ? new SessionTransport[] {new DxmktSocketTransport(params), new HttpTransport(params)}
                    : new SessionTransport[] {new DxmktSocketTransport(params)};
        } catch (IOException e) {
            transports = new SessionTransport[] {new DxmktSocketTransport(params)};
        }
        session = new DxmktDefaultSession(getApp().getRegistry(), new SessionTransportComposite(transports), true);
        // Choreographer.getInstance is per-thread and throws on a thread without a Looper, so this
        // must run on a looper thread.
        session.setUISynchronizer(new JBSynchronizer(TransportService.this, Choreographer.getInstance()));
        // A new listener per session also resets its start time and failure counter.
        session.setListener(new SessionListenerImpl());
        session.start();
    }

    private void addConnectionStateListener(ConnectionStateListener connectionStateListener) {
        // The listener is added later on the main thread, not at the time of this call.
        handler.sendMessage(handler.obtainMessage(ADD_CONNECTION_STATE_LISTENER, connectionStateListener));
    }

    private void removeConnectionStateListener(ConnectionStateListener connectionStateListener) {
        handler.sendMessage(handler.obtainMessage(REMOVE_CONNECTION_STATE_LISTENER, connectionStateListener));
    }

    @Override
    public void onError() {
        stopNetwork();
    }

    private void startTimeoutTask() {
        // Each call queues a separate delayed message; an ADD message removes all of them at once.
        handler.sendEmptyMessageDelayed(STOP_BY_TIMEOUT, TIMEOUT);
    }

    /**
     * Serves bound clients and also acts as the visitor that ServerDescriptor.visitWithType calls
     * back.
     */
    public class TransportServiceBinder extends Binder implements ServerDescriptor.DescriptorVisitor {
        public void openConnection(ServerDescriptor descriptor, PlatformType platformType) {
            openConnection(descriptor, platformType, false);
        }

        /**
         * A fresh session is forced when useExistingSession is true. Otherwise the current session
         * is resumed only if the server, platform and API version all match the last forceConnect;
         * any mismatch reconnects.
         */
        public void openConnection(ServerDescriptor descriptor, PlatformType platformType, boolean useExistingSession) {
            if (useExistingSession) {
                forceConnect(descriptor, platformType, true);
            } else if (
                    serverDescriptorManager.isCurrentServer(descriptor, platformType)
                    && getApp().getVendorFactory().getApiVersion().equals(currentApiVersion)
            ) {
                resumeNetwork();
            } else {
                forceConnect(descriptor, platformType, false);
            }
        }

        private void forceConnect(ServerDescriptor descriptor, PlatformType platformType, boolean useExistingSession) {
            // Recorded before visiting, so that later openConnection calls compare against this
            // server and API version.
            currentApiVersion = getApp().getVendorFactory().getApiVersion();
            serverDescriptorManager.setCurrentServer(descriptor, platformType);
            descriptor.visitWithType(this, platformType, useExistingSession);
        }

        private void startNetworkIfNecessary(SessionParamProvider loginParams, boolean useExistingSession) {
            synchronized (TransportService.this) {
                //Check if we need to connect to different client or regenerate session
                if (!loginParams.equals(params) || useExistingSession) {
                    stopNetwork();
                    params = loginParams;
                    startNetwork();
                }
            }
        }

        private void startNetworkWithParams(SessionParamProvider params, boolean forceConnect) {
            // Runs on the main thread via handler.post; a null task means pauseNetwork cancelled
            // this lookup, so the result is dropped.
            if (urlResolvingTask == null) {
                return;
            }
            urlResolvingTask = null;
            binder.startNetworkIfNecessary(params, forceConnect);
        }

        @Override
        public String getHttpAddress(ServerDescriptor descriptor, PlatformType platformType) {
            // Each lookup uses its own key prefix, so HTTP, event and socket addresses resolve
            // independently.
            return socketAddressManager.getValue().resolveAddress(descriptor, platformType, "cache.address.http.");
        }

        @Override
        public String getHttpAddressEvent(ServerDescriptor descriptor, PlatformType platformType) {
            return socketAddressManager.getValue().resolveAddress(descriptor, platformType, "cache.address.http.event.");
        }

        @Override
        public void visitBalanced(ServerDescriptor descriptor, PlatformType platformType, boolean forceConnect) {
            // Resolving runs off the main thread on a single-thread executor, one lookup at a
            // time. The result is posted back to the main handler with a null HTTP URL, which
            // yields a socket-only session.
            urlResolvingTask = urlResolverExecutor.submit(() -> {
                //request to balancer (balancedService)
                String socketAddress = socketAddressManager.getValue().resolveAddress(descriptor, platformType, "cache.address.");
                LogUtilsKt.logDebug("","fifi visitBalanced socketAddress=" + socketAddress + "  ApiVersion=" + getApp().getVendorFactory().getApiVersion());
                handler.post(() -> startNetworkWithParams(new SessionParamProviderImpl(socketAddress, null, getApp().getVendorFactory().getApiVersion()), forceConnect));
            });
        }

        @Override
        public void visitFixedLayout(ServerAddress address, boolean forceConnect) {
            LogUtilsKt.logDebug("","fifi visitFixedLayout socket=" + address.getSocket() + " http=" + address.getHttp() + "  ApiVersion=" + getApp().getVendorFactory().getApiVersion());
            // Runs synchronously on the calling thread with no urlResolvingTask, since the address
            // is already known.
            startNetworkIfNecessary(new SessionParamProviderImpl(address.getSocket(), address.getHttp(), getApp().getVendorFactory().getApiVersion()), forceConnect);
        }

        /**
         * Pauses but keeps params and session, so a later openConnection for the same server and
         * version can resume it.
         */
        public void stopSession() {
            if (params != null)
                pauseNetwork();
        }
    }

    /**
     * Value object whose equals and hashCode cover all three fields; startNetworkIfNecessary
     * relies on this to detect a changed server or version.
     */
    private static class SessionParamProviderImpl implements SessionParamProvider {
        private final String serverSocket;
        private final String serverUrl;
        private final String apiVersion;

        public SessionParamProviderImpl(String serverSocket, String serverUrl, String apiVersion) {
            this.serverSocket = serverSocket;
            this.serverUrl = serverUrl;
            this.apiVersion = apiVersion;
        }

        @Override
        public Marshaller getMarshaller() {
            LogUtilsKt.logDebug("","will123 TransportService apiVersion=" + apiVersion);
            MarshallerParams params = new MarshallerParams();
            params.setEncryption("RSA/AES256");
            params.setSerialization("CUSTOM", apiVersion, "JZLIB");
            try {
                return MarshallerFactory.getInstance().createMarshaller(params);
            } catch (UnsupportedMarshallerParamsException e) {
                ErrorLogger.INSTANCE.logInfoThrowable(e, "DXM-MOBTR");
                throw new RuntimeException(e);
            }
        }

        @Override
        public String getServerURL() throws IOException {
            return serverUrl;
        }

        @Override
        public String getSocketAddress() { return serverSocket;}

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SessionParamProviderImpl that = (SessionParamProviderImpl) o;
            if (!Objects.equals(apiVersion, that.apiVersion)) return false;
            if (!Objects.equals(serverSocket, that.serverSocket)) return false;
            if (!Objects.equals(serverUrl, that.serverUrl)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals with the usual factor of 31, with null
            // fields counted as 0.
            int result = serverSocket != null ? serverSocket.hashCode() : 0;
            result = 31 * result + (serverUrl != null ? serverUrl.hashCode() : 0);
            result = 31 * result + (apiVersion != null ? apiVersion.hashCode() : 0);
            return result;
        }
    }

    private DXMarketApplication getApp() {
        // The cast assumes the application class is DXMarketApplication; otherwise it throws
        // ClassCastException.
        return (DXMarketApplication) getApplicationContext();
    }

    /**
     * Listens on events from DxmktDefaultSession, logs them and passes them to UI.
     */
    private class SessionListenerImpl implements SessionListener {

        private final static int MAX_CONSECUTIVE_FAILURES = 3;

        /**
         * Captured when startNetwork creates the listener, so the reported success duration
         * includes any failed attempts before it.
         */
        private final long startTime = System.currentTimeMillis();
        private int failureCounter = 0;

        @Override
        public void establismentFailed(TransportException e) {
            FS.log_e("DXM-MOBTR", "Session establishment failed", e);

            // An unknown host clears the cached addresses, so the next resolve does not reuse a
            // bad one.
            if (e.getParentException() instanceof UnknownHostException)
                socketAddressManager.getValue().forgetCache();

            failureCounter++;
            for (ConnectionStateListener l : connectionStateListeners) {
                l.onSessionInactive();
            }
            // Example: the first and second failures only notify listeners. The third sends an
            // analytics event, resets the reconnection delay and counter, and re-runs forceConnect
            // without forcing. For a balanced server this asks the balancer again, and the session
            // is replaced only if the resolved params differ.
            if (failureCounter == MAX_CONSECUTIVE_FAILURES) {
                sendEvent(e, failureCounter);
                FS.log_i("DXM-TRANSPORT", "Detected 3 consecutive failures on connection, re-asking the balancer (in case there is one)");
                session.resetReconnectionDelay();
                failureCounter = 0;
                binder.forceConnect(
                        serverDescriptorManager.getCurrentServerDescriptor(),
                        serverDescriptorManager.getCurrentPlatformType(),
                        false
                );
            }

        }

        @Override
        public void establismentSucceded() {
            // Reports how many failures preceded this success since the last reset, then clears
            // the count.
            sendConnectionSuccessEvent(calculateDuration(startTime), failureCounter);
            failureCounter = 0;
            for (ConnectionStateListener l: connectionStateListeners) {
                l.onSessionActive();
            }
        }

        @Override
        public void sessionReset(TransportException e) {
            for (ConnectionStateListener l: connectionStateListeners) {
                l.onSessionReset();
            }
        }

        @Override
        public void unrecoverableError(RuntimeException e) {
            // Only reported to analytics; the session and listeners are left as they are.
            sendEvent(e, failureCounter);
        }

        @Override
        public int getDelay() {
            return 3000;
        }

        @Override
        public void setSessionNotResponding(boolean notResponding) {
        }

        @Override
        public void negotiationStarted(List list) {}

        @Override
        public void negotiationComplete(List list) {}
    };

    private void sendEvent(Exception exception, int reconnectionCount) {
        // Failure events are sent only while the user is logged in. The message falls back from
        // the localized message to getMessage and finally to toString.
        if (getApp().getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN) {
            String message = exception.getLocalizedMessage() != null ? exception.getLocalizedMessage() : exception.getMessage();
            ServerConnectionFailedEvent event = new ServerConnectionFailedEvent(
                    (message == null) ? exception.toString() : message,
                    Integer.toString(reconnectionCount),
                    "connection",
                    "gateway"
            );
            baseAnalyticsManager.getValue().trackEvent(event);
        }
    }

    private void sendConnectionSuccessEvent(long connectionDuration, int reconnectionCount) {
        ServerConnectionSuccessEvent event = new ServerConnectionSuccessEvent(
                connectionDuration,
                reconnectionCount,
                "connection",
                "gateway"
        );
        baseAnalyticsManager.getValue().trackEvent(event);
    }

    private Long calculateDuration(long startTime) {
        // Elapsed milliseconds since startTime, boxed as Long and unboxed by
        // sendConnectionSuccessEvent's long parameter.
        return System.currentTimeMillis() - startTime;
    }
}
