/*
 * Runs a client session over a TCP socket: establishSession connects, performs the protocol
 * handshake on the caller's thread, then starts a reader thread. sendRequests marshals a batch to
 * the output stream and signals the reader, which unmarshals one reply batch per signal and hands
 * it over through the shared responses field under updateResponsesMonitor. readResponses takes
 * that batch and signals back. The reader waits for that signal before storing, and throws if an
 * uncollected batch is still there. Reader failures are kept in readingException and rethrown by
 * the next readResponses, and closeSession tears down the socket and stops the reader.
 */
package com.fenvetro.mobtr.net.socket;

import com.fenvetro.mobtr.api.IterativeInputStream;
import com.fenvetro.mobtr.api.IterativeOutputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.SocketProtocol;
import com.fenvetro.mobtr.net.Condition;
import com.fenvetro.mobtr.net.SessionParamProvider;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportListener;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.net.Socket;

import org.apache.log4j.Category;

public class SocketTransport implements SessionTransport {
    private static final Category LOG = Category.getInstance(SocketTransport.class);
    private final SessionParamProvider param;
    private String host;
    private int port;

    private Socket socket;
    private IterativeInputStream input;
    private IterativeOutputStream output;

    private Marshaller marshaller;

    private SessionTransportListener listener;

    private ReadingThread rthread;
    /**
     * Volatile because the reader thread writes it and readResponses reads it without locking;
     * only the reader that is still rthread may set it.
     */
    private volatile Exception readingException;

    private final Condition readResponsesMonitor = new Condition("readResponses");
    private final Condition updateResponsesMonitor = new Condition("updateResponses");
    /**
     * Accessed under the updateResponsesMonitor lock by the reader and by readResponses; null
     * means no batch is pending.
     */
    private List responses;

    // just for logging/debugging
    private String debugPrefix = "(unconnected)";
    /**
     * Set when a batch is sent and cleared when a batch is collected, letting sendRequests skip
     * empty polls while a reply is outstanding.
     */
    private boolean isWaitingForResponse;

    public SocketTransport(SessionParamProvider param) {
        this.param = param;
        // The address is split at the first colon: for "abc:9000" the host is "abc" and the port
        // is 9000. No colon gives IllegalArgumentException, and a non-numeric port makes parseInt
        // throw NumberFormatException.
        final String socketAddress = param.getSocketAddress();
        int index = socketAddress.indexOf(":");
        if (index == -1)
            throw new IllegalArgumentException();
        host = socketAddress.substring(0, index);
        port = Integer.parseInt(socketAddress.substring(index + 1));
    }

    /**
     * Synchronized on the same object the reader's failure handler locks. Both directions are
     * half-closed first, and close runs in finally so the socket is released even when a shutdown
     * call throws. With no socket open, only the fields are reset.
     */
    public synchronized void closeSession() {
        try {
            if (socket != null) {
                socket.shutdownInput();
                socket.shutdownOutput();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        socket = null;
        readingException = null;
        marshaller = null;
        if (rthread != null) {
            // Because this method holds the lock until rthread is null, an exception raised by the
            // stopped reader is not recorded and cannot fail a later session.
            rthread.interrupt();
            rthread = null;
        }
    }

    public void startNegotiation() throws TransportException {
    }

    public boolean establishSession() throws TransportException {
        // A session must be closed before a new one is opened; a non-null socket means one is
        // still held.
        if (socket != null) {
            throw new IllegalStateException();
        }

        IOException exception = null;
        try {
            socket = new Socket(host, port);
            output = new IterativeOutputStream(socket.getOutputStream());
            input = new IterativeInputStream(socket.getInputStream());
            // The marshaller's params feed the handshake, so it is fetched before the handshake
            // and before the reader starts using it.
            marshaller = param.getMarshaller();
            SocketProtocol.ClientInfo clientInfo = new SocketProtocol.ClientInfo(marshaller.getParams());
            SocketProtocol.ServerInfo serverInfo = SocketProtocol.handshake(clientInfo, input, output);
            debugPrefix = "(" + serverInfo.sessionId + ")";
            if (LOG.isDebugEnabled()) LOG.debug(debugPrefix + " connection established to " + param.getSocketAddress());
            // Clears any leftover batch and signals the update condition, matching the wait the
            // new reader performs before its first store.
            responses = null;
            updateResponsesMonitor.signal();
            rthread = new ReadingThread();
            rthread.start();
        } catch (IOException e) {
            exception = e;
            closeSession();
        }

        if (exception != null) {
            throw new TransportException("Connection failed", exception);
        }
        // Cleared last so a failure from a previous session does not surface on the first
        // readResponses of this one.
        readingException = null;
        return true;
    }

    public void endNegotiation() {
    }

    public boolean isSessionEstablished() {
        return socket != null && socket.isConnected();
    }

    public List readResponses() throws TransportException {
        // Checked before locking, so once the reader has failed, every call throws until
        // closeSession or a new session clears the field.
        if (readingException != null)
            throw new TransportException("Cannot read responses", readingException);
        synchronized (updateResponsesMonitor) {
            // Returns null, not an empty list, when no batch is pending. Taking a batch clears
            // isWaitingForResponse so the next empty sendRequests polls again.
            List result = responses;
            if (result != null) {
                responses = null;
                isWaitingForResponse = false;
                if (LOG.isDebugEnabled()) LOG.debug(debugPrefix + " read responses: size=" + result.size());
            } else {
                if (LOG.isDebugEnabled()) LOG.debug(debugPrefix + " read responses: nothing new");
            }
            // Signals on both paths, releasing the reader's wait before it stores.
            updateResponsesMonitor.signal();
            return result;
        }
    }

    public void sendRequests(List requests) throws TransportException {
        try {
            // An empty list is a poll, and it is skipped while a reply is outstanding so the
            // reader is not signaled for a second read. Example: after sending 2 requests, an
            // empty call made before readResponses returns that batch returns at once.
            if (requests.size() == 0 && isWaitingForResponse) {
                if (LOG.isDebugEnabled()) LOG.debug(debugPrefix + " send requests: skip polling");
                return;
            }
            if (LOG.isDebugEnabled()) LOG.debug(debugPrefix + " send requests: size=" + requests.size());
            isWaitingForResponse = true;
            marshaller.writeObjects(requests, output);
            output.next();
            // One signal per sent batch; the reader performs one read cycle per signal.
            readResponsesMonitor.signal();
        } catch(IOException e) {
            // A write failure ends the session, so a new one must be established before sending
            // again.
            closeSession();
            throw new TransportException("Failed to send requests", e);
        }
    }

    public void setSessionTransportListener(SessionTransportListener listener) {
        this.listener = listener;
    }

    private class ReadingThread extends Thread {

        /**
         * Own stop flag, reported by isInterrupted, set through interrupt from closeSession and
         * checked around each wait.
         */
        private boolean isInterrupted = false;
        /**
         * Reused across read cycles; what is stored in responses comes from its removeAll call.
         */
        private ArrayList newResponses = new ArrayList();

        private ReadingThread() {
            super("SocketReader");
        }

        public void interrupt() {
            this.isInterrupted = true;
            super.interrupt();
        }

        public boolean isInterrupted() {
            return this.isInterrupted;
        }

        public void run() {
            try {
                while (!isInterrupted()) {
                    // Waits for the signal from sendRequests, then rechecks the flag so a close
                    // during the wait ends the loop instead of reading a closed stream.
                    readResponsesMonitor.await(0);
                    if (isInterrupted())
                        throw new InterruptedException("Reading thread interrupted");
                    input.next();
                    if (LOG.isDebugEnabled()) LOG.debug(debugPrefix + " io: start reading");
                    // Reading happens outside the update lock, so readResponses is not blocked
                    // while bytes arrive.
                    marshaller.readObjects(newResponses, input);
                    if (LOG.isDebugEnabled()) LOG.debug(debugPrefix + "io responses: " + newResponses);
                    if (LOG.isDebugEnabled()) LOG.debug(debugPrefix + " io: read size=" + newResponses.size());
                    synchronized (updateResponsesMonitor) {
                        // Waits for the signal from readResponses or establishSession before
                        // storing. A batch still pending at this point is an error that ends the
                        // thread and becomes readingException.
                        updateResponsesMonitor.await(0);
                        if (LOG.isDebugEnabled()) LOG.debug(debugPrefix + " io: storing responses=" + newResponses.size());
                        if (responses != null)
                            throw new IllegalStateException("Responses weren't acquired: " + responses);
                        responses = newResponses.removeAll();
                        // The callback runs while the update lock is held, so readResponses on
                        // another thread waits until it returns.
                        if (listener != null)
                            listener.onResponseAvailable();
                    }
                }
            } catch (Exception e) {
                // Any exception, including the interrupt thrown above, ends the thread; it is
                // recorded only if this thread is still the current reader.
                synchronized (SocketTransport.this) {
                    if (rthread == this)
                        readingException = e;
                }
            }
        }
    }
}
