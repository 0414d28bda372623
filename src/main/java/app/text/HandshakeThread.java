package app.text;

import java.io.IOException;

public class HandshakeThread extends Thread {
    public final SessionConnection connection;
    public final boolean[] flags;

    public HandshakeThread(SessionConnection connection, boolean[] flags) {
        this.connection = connection;
        this.flags = flags;
    }

    @Override
    public void run() {
        try {
            connection.secureSocket.startHandshake();
            synchronized (connection.lock) {
                connection.onHandshakeComplete(null, flags);
            }
        } catch (IOException ioe) {
            synchronized (connection.lock) {
                String errorMsg = StringDecoder.xorString("", 649, 38, 4) + ioe.getMessage() + "";
                ErrorException error = new ErrorException(null, 13003, errorMsg);
                connection.onHandshakeComplete(error, flags);
            }
        }
    }
}
