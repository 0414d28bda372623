package ua.gartevan.cosmos.data.transport;

/**
 * Transport layer connectivity status.
 */
public enum TransportStatus {

    /**
     * Only two states exist; no intermediate connecting or error state is modelled.
     */
    DISCONNECTED,
    CONNECTED
}
