package com.fenvetro.mobtr.api;

import java.io.IOException;

public class SocketProtocol {

    /**
     * Handshake on the client side.
     * Client always starts handshaking on the server.
     *
     * @param in socket input stream
     * @param out socket output stream
     * @return server info
     */
    public static ServerInfo handshake(ClientInfo clientInfo, 
        IterativeInputStream in, IterativeOutputStream out) throws IOException
    {
        // writes own information
        CompactOutputStream cout = new CompactOutputStream(out);
        // Version 5 makes the server reply with the session id read below. The server accepts 3 to
        // 5 and sends no reply below 5.
        final int protocol = 5;
        // Same field layout as MarshallerParamsStorer, but the first value is the protocol
        // version, not a field count.
        cout.writeCompactInt(protocol);
        cout.writeString(clientInfo.mparams.getSerialization());
        cout.writeString(clientInfo.mparams.getEncryption());
        cout.writeString(clientInfo.mparams.getKey());
        cout.writeCompactInt(0); // fourth field, ignored on read

        // next iterative part
        out.next();

        // reads server information
        in.next();
        CompactInputStream cin = new CompactInputStream(in);
        return new ServerInfo(cin.readString());
    }

    /**
     * Handshake on the servers side.
     * Client always starts handshaking on the server.
     *
     * If blocking, waits for the client's handshake part in the input stream.
     *
     * @param in socket input stream
     * @param out socket output stream
     * @return client info, null if not blocking and unable to fetch MarshallerParams
     */
    public static ClientInfo handshake(ServerInfo serverInfo,
        IterativeInputStream in, IterativeOutputStream out, boolean blocking) throws IOException
    {
        // In non-blocking mode, returns null when tryNext() reports no client part yet.
        if (blocking) in.next();
        else if (!in.tryNext()) return null;
        ClientInfo clientInfo = new ClientInfo(new MarshallerParams());
        CompactInputStream cin = new CompactInputStream(in);
        // Versions above 5 are rejected only after all fields are consumed. Version 3 carries no
        // fourth value.
        int ver = cin.readCompactInt();
        if (ver < 3)
            throw new IOException("unsupported protocol version = " + ver);
        clientInfo.mparams.setSerialization(cin.readString());
        clientInfo.mparams.setEncryption(cin.readString());
        clientInfo.mparams.setKey(cin.readString());
        if (ver >= 4)
            cin.readCompactInt();
        if (ver > 5)
            throw new IOException("unsupported protocol version = " + ver);

        // writes session id
        if (ver >= 5) {
            CompactOutputStream cout = new CompactOutputStream(out);
            cout.writeString(serverInfo.sessionId);
            out.next();
        }

        return clientInfo;
    }

    public static class ClientInfo {
        public MarshallerParams mparams;

        public ClientInfo(MarshallerParams mparams) {
            this.mparams = mparams;
        }

        public String toString() {
            return "ClientInfo[mparams:" + mparams + "]";
        }
    }

    public static class ServerInfo {
        public String sessionId;

        public ServerInfo(String sessionId) {
            this.sessionId = sessionId;
        }

        public String toString() {
            return "ServerInfo[sessionId:" + sessionId + "]";
        }
    }
}
