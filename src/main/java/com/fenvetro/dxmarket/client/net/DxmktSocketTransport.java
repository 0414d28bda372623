/*
 * Carries request and response batches over one plain TCP socket, with a background reader thread
 * collecting replies. establishSession connects, writes the marshaller parameters and starts
 * ReadingThread. sendRequests writes a batch and signals readResponsesMonitor so the reader reads
 * one reply batch, which it publishes into responses under updateReponsesMonitor and announces to
 * the listener. readResponses takes that batch and signals updateReponsesMonitor so the next batch
 * can be published. A reader failure is stored in readingException and rethrown by the next
 * readResponses call.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.IterativeInputStream;
import com.fenvetro.mobtr.api.IterativeOutputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.MarshallerParamsStorer;
import com.fenvetro.mobtr.net.Condition;
import com.fenvetro.mobtr.net.SessionParamProvider;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportListener;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.utils.LogUtilsKt;

/**
 * The simplest implementation of socket transport layer for java on devices.
 *
 */
public class DxmktSocketTransport implements SessionTransport {

  /**
   * Signalled after each sent batch; the reader waits on it before reading the next reply.
   */
  private final Condition readResponsesMonitor = new Condition("ReadResponses");
  /**
   * The reader waits on this before publishing a batch, and both sides hold its lock while
   * touching responses.
   */
  private final Condition updateReponsesMonitor = new Condition("UpdateResponses");
  private final SessionParamProvider param;
  private final String host;
  private final int port;
  private Socket socket;
  private SessionTransportListener listener;
  private Marshaller marshaller;
  private IterativeInputStream input;
  private IterativeOutputStream output;
  private ReadingThread rthread;
  /**
   * Holds at most one unread reply batch; null means nothing is pending.
   */
  private List responses;
  private Exception readingException;
  /**
   * True from a send until its replies are taken, so empty polling sends are skipped in the
   * meantime.
   */
  private boolean isWaitingForResponse;

  public DxmktSocketTransport(SessionParamProvider param) {
    this.param = param;
    String socketAddress = param.getSocketAddress();
    // Splits at the first colon: "h:8080" gives host "h" and port 8080. With no colon it throws
    // IllegalArgumentException, and a non-numeric port throws NumberFormatException.
    int i = socketAddress.indexOf(":");
    if (i == -1) throw new IllegalArgumentException();
    host = socketAddress.substring(0, i);
    port = Integer.parseInt(socketAddress.substring(i + 1));
  }

  @Override
  public synchronized boolean establishSession() throws TransportException {
    // A session must be closed before it can be established again.
    if (socket != null) throw new IllegalStateException("socket != null");
    IOException eio = null;
    try {
      socket = new Socket();
      socket.connect(new InetSocketAddress(host, port), 2000);
      output = new IterativeOutputStream(socket.getOutputStream());
      input = new IterativeInputStream(socket.getInputStream());
      marshaller = param.getMarshaller();
      MarshallerParams mp = marshaller.getParams();
      // The marshaller parameters are written before any request batch.
      MarshallerParamsStorer.writeParams(output, mp);
      output.next();

      // Starts with no pending batch, then signals the update monitor as readResponses does after
      // emptying it.
      responses = null;
      updateReponsesMonitor.signal();
      rthread = new ReadingThread();
      rthread.start();
    } catch (IOException e) {
      eio = e;
    } finally {
      if (eio != null) {
        ErrorLogger.INSTANCE.logThrowableWithMessage(eio,"IOException caught ["+ host +":"+port+"]","DXM-MOBTR");
        // Closes the half-opened socket and clears the session state before the TransportException
        // below.
        closeSession();
      }
    }
    if (eio != null) throw new TransportException("Connection failed", eio);
    readingException = null;
    return true;
  }

  @Override
  public void startNegotiation() throws TransportException {
    checkConnection();
  }

  @Override
  public synchronized List readResponses() throws TransportException {
    checkConnection();
    // A reader failure from this session surfaces here, even if a batch is pending.
    if (readingException != null) throw new TransportException("Cannot read responses", readingException);
    List batch;
    synchronized (updateReponsesMonitor) {
      // Returns null when no batch is ready; taking a batch ends the wait begun by sendRequests.
      batch = responses;
      if (batch != null) {
        responses = null;
        isWaitingForResponse = false;
      }
      // Signalled even when nothing was taken.
      updateReponsesMonitor.signal();
    }
    return batch;
  }

  @Override
  public synchronized void sendRequests(List requests) throws TransportException {
    checkConnection();
    // An empty list is skipped only while replies are still awaited. Otherwise it is written, and
    // the reader is woken for its reply.
    if (requests.size() == 0 && isWaitingForResponse) return;
    try {
      isWaitingForResponse = true;
      marshaller.writeObjects(requests, output);
      output.next();
      readResponsesMonitor.signal();
    } catch (IOException e) {
      // A failed write ends the whole session, so it must be established again.
      closeSession();
      throw new TransportException("Failed to send requests", e);
    }
  }

  @Override
  public void endNegotiation() {
  }

  @Override
  public synchronized void closeSession() {
    try {
      if (socket != null) socket.close();
    } catch (IOException e) {
      ErrorLogger.INSTANCE.logThrowable(e,"DXM-TRANSPORT");
    }
    socket = null;
    readingException = null;
    isWaitingForResponse = false;
    marshaller = null;
    // rthread is nulled here, and the reader records an error only while it is still rthread, so
    // the exception caused by the interrupt is not stored.
    if (rthread != null) {
      rthread.interrupt();
      rthread = null;
    }
  }

  @Override
  public void setSessionTransportListener(SessionTransportListener lis) {
    listener = lis;
  }

  @Override
  public boolean isSessionEstablished() {
    // Reads the field once, because this method is unsynchronized and closeSession may null the
    // field concurrently.
    Socket socket = this.socket;
    return socket != null && socket.isConnected();
  }

  private void checkConnection() throws TransportException {
    if (socket == null || marshaller == null || rthread == null)
      throw new TransportException("Not connected");
  }

  private class ReadingThread extends Thread {
    public ReadingThread() {
      super("read");
    }

    /**
     * Reused across batches; removeAll hands the collected objects over to responses.
     */
    private final ArrayList newResponses = new ArrayList();

    @Override
    public void run() {
      try {
        while (!isInterrupted()) {
          // Waits for sendRequests to signal a sent batch, so one reply is read per send.
          readResponsesMonitor.await(0);
          if (isInterrupted())
            throw new InterruptedException("Reading thread interrupted");
          input.next();
          marshaller.readObjects(newResponses, input);
          synchronized (updateReponsesMonitor) {
            // Waits until readResponses has taken the previous batch before replacing it.
            updateReponsesMonitor.await(0);
            if (responses != null) // read out old responses
              throw new IllegalStateException("Old responses weren't acquired!!! responses.size() = " + responses.size());
            responses = newResponses.removeAll();
            // Runs on this reader thread while it holds the update monitor lock.
            if (listener != null) listener.onResponseAvailable();
          }
        }
      } catch (Exception e) {
        // Takes the transport lock so that a closed or replaced session does not receive this
        // error.
        synchronized (DxmktSocketTransport.this) {
          if (rthread == this) readingException = e;
        }
        LogUtilsKt.logAtLevel("fifi", "ReadingThread  Exception " + e.getMessage() + " input=" + input + "  marshaller="+marshaller , Log.ERROR);
      }
    }
  }

}
