/*
 * Abstract listener for the client's traffic, log and TLS events; every hook must be implemented.
 */
package com.alrovan.ipworks3ds.sdk;

/**
 * Events of the SDK's underlying client component (traffic, log and TLS).
 */
public abstract class ClientEventListener {
    public abstract void fireDataPacketIn(byte[] dataPacket);

    public abstract void fireDataPacketOut(byte[] dataPacket);

    public abstract void fireLog(int logLevel, String message, String logType);

    /**
     * accept is an array, so the handler can write its decision into it and the caller sees the
     * change.
     */
    public abstract void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer,
                                                     String status, boolean[] accept);

    public abstract void fireSSLStatus(String message);
}
