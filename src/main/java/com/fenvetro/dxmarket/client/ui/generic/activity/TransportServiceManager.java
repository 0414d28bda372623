/*
 * Binds the application to TransportService as its ServiceConnection and forwards connection
 * requests to the returned binder for the current server descriptor and platform type. The server
 * config is resolved at construction; changeServer replaces it and persists it. start binds if
 * needed and opens the connection at once when a binder exists; otherwise onServiceConnected opens
 * it once binding completes. stop clears the handshake listener and stops the session while the
 * binder is still held, then unbinds and stops the service. The handshake and auth managers are
 * injected lazily through Koin.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenvetro.dxmarket.api.ErrorTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.auth.AuthListener;
import com.fenvetro.dxmarket.client.application.auth.HandshakeErrorListener;
import com.fenvetro.dxmarket.client.auth.AuthManager;
import com.fenvetro.dxmarket.client.net.TransportService;
import com.fenvetro.dxmarket.client.net.address.Live;
import com.fenvetro.dxmarket.client.net.address.PlatformType;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptorManager;
import com.fenvetro.dxmarket.client.session.HandshakeManager;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.utils.LogUtilsKt;

public class TransportServiceManager implements ServiceConnection {
    private final DXMarketApplication app;
    private final ServerDescriptorManager serverDescriptorManager;
    private TransportService.TransportServiceBinder binder;
    private final Lazy<HandshakeManager> handshakeManager = KoinJavaComponent.inject(HandshakeManager.class);
    private final Lazy<AuthManager> authManager = KoinJavaComponent.inject(AuthManager.class);

    private ServerDescriptor currentServerDescriptor;
    private PlatformType currentPlatformType;
    /**
     * Fallback listener with no UI: on ERROR it stops the session and logs the error, and it
     * ignores other types. initDefaultErrorHandler installs it, including after a successful
     * removeHandshakeErrorListener.
     */
    private final HandshakeErrorListener defaultHandshakeErrorHandler = error -> {
        if (error.getType() == ErrorTypeEnum.ERROR) {
            tryStopSession();
            ErrorLogger.INSTANCE.logServerErrorWithoutCrashlytics(error, "DXM-DATA");
        }
    };

    /**
     * True from bindService until onServiceConnected or tryUnbindService, so
     * tryBindTransportService does not issue a second bind while one is outstanding.
     * onServiceDisconnected does not set it, so a later rebind is allowed.
     */
    private boolean hasPendingBinding = false;

    /**
     * Set once bindService has been called, and cleared only by tryUnbindService.
     */
    private boolean isBound = false;

    public TransportServiceManager(CosmosApplication app) {
        this.app = app;
        this.serverDescriptorManager = app.getServerDescriptorManager();
        initDefaultServerConfig();
    }

    private void bindService() {
        hasPendingBinding = true;

        final Intent intent = new Intent(app, TransportService.class);
        isBound = true;
        app.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    private void initServerConfig(String serverName, PlatformType platformType) {
        currentPlatformType = platformType;

        currentServerDescriptor = serverDescriptorManager.getServerDescriptor(serverName);
    }

    private void stopService() {
        app.stopService(new Intent(app, TransportService.class));
    }

    public void addAuthListener(AuthListener listener) {
        authManager.getValue().addAuthListener(listener);
    }

    /**
     * A null platform type becomes Live. With a binder, the new config is opened right away,
     * honouring forceConnection. Without one, binding starts and onServiceConnected later opens
     * the connection without the force flag. The config is saved in both cases and the result is
     * always true.
     */
    public boolean changeServer(String serverName, PlatformType platformType, boolean forceConnection) {
        if (platformType == null) {
            platformType = Live.INSTANCE;
        }

        initServerConfig(serverName, platformType);
        if (hasBinder()) {
            connectToServer(forceConnection);
        } else {
            bindService();
        }

        serverDescriptorManager.saveLastServerConfig(currentServerDescriptor, currentPlatformType);

        return true;
    }

    public void connectToServer(boolean forceConnection) {
        if (hasBinder()) {
            binder.openConnection(currentServerDescriptor, currentPlatformType, forceConnection);
        }
    }

    public void forgetHandshakeErrorListener() {
        handshakeManager.getValue().setHandshakeErrorListener(null);
    }

    public AuthManager getAuthManager() {
        return authManager.getValue();
    }

    /**
     * Without a binder, a fixed fallback address is returned instead of asking the service.
     */
    public String getHttpAddress() {
        return hasBinder()
                ? binder.getHttpAddress(currentServerDescriptor, currentPlatformType)
                : "https://gateway.example/http-client";
    }
    public String getHttpAddressEvent() {
        return hasBinder()
                ? binder.getHttpAddressEvent(currentServerDescriptor, currentPlatformType)
                : "https://api.example/fun-api/api/v1";
    }

    public boolean hasBinder() {
        return binder != null;
    }

    public void initDefaultErrorHandler() {
        handshakeManager.getValue().setHandshakeErrorListener(defaultHandshakeErrorHandler);
    }

    public void initDefaultServerConfig() {
        initServerConfig(serverDescriptorManager.resolveServerName(), serverDescriptorManager.resolvePlatformType());
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // If the cast fails, binder is not assigned, so with no earlier binder the catch block
            // starts a new bind. If openConnection throws after the cast, hasBinder is true and
            // the retry does nothing.
            binder = (TransportService.TransportServiceBinder) service;

            tryOpenConnection();
            hasPendingBinding = false;
        } catch (Exception e) {
            LogUtilsKt.reportError("", "fifi TransportServiceManager onServiceConnected error=" + e.getMessage());
            // Cleared before the retry because tryBindTransportService skips binding while a bind
            // is pending.
            hasPendingBinding = false;
            tryBindTransportService();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the binder is dropped; isBound stays set, so tryUnbindService still unbinds later.
        binder = null;
    }

    public void removeAuthListener(AuthListener listener) {
        authManager.getValue().removeAuthListener(listener);
    }

    public void removeHandshakeErrorListener(HandshakeErrorListenerImpl handshakeErrorListener) {
        // When the handshake manager reports the listener was removed, the default handler is
        // installed so ERROR results still stop the session.
        if (handshakeManager.getValue().removeHandshakeErrorListener(handshakeErrorListener)) {
            initDefaultErrorHandler();
        }
    }

    public void setHandshakeErrorListener(HandshakeErrorListener handler) {
        handshakeManager.getValue().setHandshakeErrorListener(handler);
    }

    public void start() {
        tryBindTransportService();

        tryOpenConnection();
    }

    /**
     * tryStopSession needs the binder, which tryUnbindService clears, so the session must be
     * stopped before unbinding.
     */
    public void stop() {
        forgetHandshakeErrorListener();

        tryStopSession();

        tryUnbindService();

        stopService();
    }

    public void tryBindTransportService() {
        if (!hasBinder() && !hasPendingBinding) {
            bindService();
        }
    }

    public void tryOpenConnection() {
        if (hasBinder()) {
            binder.openConnection(currentServerDescriptor, currentPlatformType);
        }
    }

    public void tryStopSession() {
        if (hasBinder()) {
            binder.stopSession();
        }
    }

    /**
     * The binder and pending flag are cleared even when not bound, so a later
     * tryBindTransportService binds again.
     */
    public void tryUnbindService() {
        if (isBound) {
            app.unbindService(this);
            isBound = false;
        }
        binder = null;
        hasPendingBinding = false;
    }
}
