/*
 * Runs one request/response exchange over a single HTTP POST connection, using the given
 * marshaller in both directions. The caller writes the request body with sendRequests, then calls
 * getResponses, which checks the status and decodes the reply body. getResponses closes any
 * request stream still open before asking for the status. close releases any stream still held and
 * drops the connection reference without disconnecting it.
 */
package com.fenvetro.dxmarket.client.net;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;
import com.fullstory.FS;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;

/**
 * HTTP negotiation allows to perform request sending and response receiving in single HTTP connection.
 */
public class HttpNegotiation {
  /**
   * Encodes requests and decodes responses on this connection.
   */
  private final Marshaller marshaller;
  private HttpURLConnection con;
  private InputStream con_input;
  private OutputStream con_output;

  /**
   * Establishes new HTTP negotiation connection.
   *
   * @param url can be taken from {@link HttpTransport#session_url}.
   */
  public HttpNegotiation(URL url, Marshaller marshaller) throws TransportException {
    try {
      this.marshaller = marshaller;
      con = createConnection(url);
      con.setRequestMethod("POST");
      con.setUseCaches(false);
    } catch (IOException e) {
      // con may still be null at this point; close skips any stream that was never opened.
      close();
      throw new TransportException("Failed to establish connection to " + url, e);
    }
  }

  private void closeInput() {
    if (con_input != null) {
      try {
        con_input.close();
      } catch (IOException e) {
        ErrorLogger.INSTANCE.logThrowableWithMessage(e, "Failed to close input stream.", "DXM-MOBTR");
      } finally {
        // Cleared in finally, so a failed close is not retried.
        con_input = null;
      }
    }
  }

  private void closeOutput() {
    if (con_output != null) {
      try {
        con_output.close();
      } catch (IOException e) {
        ErrorLogger.INSTANCE.logThrowableWithMessage(e, "Failed to close output stream.", "DXM-MOBTR");
      } finally {
        con_output = null;
      }
    }
  }

  private HttpURLConnection createConnection(URL url) throws IOException {
    // Wraps the connection in two instrumentation layers and casts the result back to
    // HttpURLConnection, so the URL must be HTTP or HTTPS.
    return (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(FS.urlconnection_wrapInstance(url.openConnection()));
  }

  /**
   * Closes this HTTP negotiation connection.
   */
  public void close() {
    closeInput();
    closeOutput();
    con = null;
  }

  /**
   * Gets list of objects sent by server.
   *
   * @throws TransportException on IO errors
   */
  public List getResponses() throws TransportException {
    try {
      // Finishes the request body if it is still open, before the status is requested.
      closeOutput();

      int code = con.getResponseCode();
      String msg = con.getResponseMessage();
      // For status 400 and above, the server's error body is put line by line into the exception
      // message. A 500 reply, for example, yields its code, its message and the body text.
      if (code >= 400) {
        StringBuffer sb = new StringBuffer();
        InputStream err = con.getErrorStream();
        if (err != null) {
          BufferedReader de = new BufferedReader(new InputStreamReader(err));
          String s;
          while ((s = de.readLine()) != null) {
            sb.append(s);
            sb.append('\n');
          }
        }
        throw new IOException
            (code + "  " + msg + "\n" +
                "server stacktrace follows: \n" +
                ">====================\n" +
                sb +
                "<======================");
      }
      // Any other status besides 200, such as 204 or 302, also fails.
      if (code != HttpURLConnection.HTTP_OK)
        throw new IOException("Unexpected reply from server: " + code + " " + msg);
      con_input = con.getInputStream();
      List responses = new ArrayList(10);
      // The reply is decoded completely here, because the finally block closes the input before
      // the list is returned.
      marshaller.readObjects(responses, con_input);
      return responses;
    } catch (IOException e) {
      // Nulled before disconnect so that the finally block does not close a stream of a
      // disconnected connection.
      con_input = null;
      con.disconnect();
      throw new TransportException("Failed to read responses", e);
    } finally {
      closeInput();
    }
  }

  /**
   * Sends list of objects to server.
   *
   * @throws TransportException on IO errors
   */
  public void sendRequests(List requests) throws TransportException {
    try {
      // setDoOutput must come before getOutputStream, or HttpURLConnection refuses to give an
      // output stream.
      con.setRequestProperty("Content-Type", "application/octet-stream");
      con.setDoOutput(true);
      final OutputStream out = con.getOutputStream();
      con_output = out;
      marshaller.writeObjects(requests, out);
    } catch (IOException e) {
      con_output = null;
      con.disconnect();
      throw new TransportException("Failed to send requests", e);
    } finally {
      // The request body is closed whether the write succeeded or failed.
      closeOutput();
    }
  }

}
