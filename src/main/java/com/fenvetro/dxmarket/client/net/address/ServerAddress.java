package com.fenvetro.dxmarket.client.net.address;

/**
 * A fixed server address: the socket as "host:port" and, optionally, the HTTP gateway URL.
 */
public class ServerAddress {
    private final String socket;
    private final String http;

    public ServerAddress(String socket, String http) {
        this.socket = socket;
        this.http = http;
    }

    public String getSocket() {
        return socket;
    }

    /**
     * Null when the server has no HTTP gateway, so only the socket transport is used.
     */
    public String getHttp() {
        return http;
    }
}
