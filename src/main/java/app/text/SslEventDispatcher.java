package app.text;

/**
 * Holds a pending SslConnection callback and fires it under the connection's event lock.
 */
public class SslEventDispatcher {

        public int                      eventType;
        public String                   status;
        public byte[]                   certificate;
        public String                   hostName;
        public String                   realm;
        public boolean[]                acceptFlags;
        public ErrorException           request;
        public Object                   sessionKey;
        public Object                   context;
        public String                   message;
        public SslConnection            owner;
        public Object                   lock;


        public SslEventDispatcher(SslConnection sslConnection) {
                owner = sslConnection;
                lock  = sslConnection.eventLock;
        }

        public void dispatchEvent() {

                synchronized (lock) {
                        // dispatch event
                        int evn = eventType;
                        eventType = 0;
                        switch (evn) {
                        case 2:
                                owner.fireSSLStatus(status);
                                break;
                        case 3:
                                owner.fireSSLServerAuthentication(certificate, hostName, realm, status, acceptFlags);
                                break;
                        case 4:
                                owner.fireSslError(request);
                                break;
                        case 5:
                                owner.handleFailure(request);
                                break;
                        case 6:
                                // only handled while the event still belongs to the current session
                                if (owner.session.key != sessionKey) {
                                        break;
                                }
                                if (request != null) {
                                        owner.storeError(request);
                                        owner.log(StringCodec.decode("",
                                                        5402, 22, 9), owner.logLevel);
                                } else {
                                        owner.log(StringCodec.decode("",
                                                        5424, 23, 55), owner.logLevel);
                                }
                                owner.handleClosing(request, sessionKey, context, true);
                                break;
                        case 7:
                                owner.reportResult(message, request);
                                break;
                        case 8:
                                owner.handleError(request);
                                break;
                        default:
                                break;
                        }
                        // signal completion
                        lock.notifyAll();
                }
        }
}
