/*
 * Implements the session transport over HTTP in two stages. establishSession does a one-off
 * handshake: it passes the marshaller's serialization, encryption and key as query parameters to
 * the server URL and takes the first line of a 200 reply as the session URL. Each exchange then
 * runs between startNegotiation and endNegotiation, in a fresh HttpNegotiation posted to that
 * session URL. No listener is kept, so callers poll readResponses.
 */
package com.fenvetro.dxmarket.client.net;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.net.SessionParamProvider;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportListener;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.List;
import com.fullstory.FS;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * HTTP transport layer.
 *
 */
public class HttpTransport implements SessionTransport {

  /**
   * Non-null only between startNegotiation and endNegotiation.
   */
  private HttpNegotiation httpNegotiation = null;

  /**
   * Set only by a successful handshake and cleared by closeSession.
   */
  private URL session_url;
  private Marshaller marshaller;

  private final SessionParamProvider param;

  public HttpTransport(SessionParamProvider param) {
    this.param = param;
  }

  @Override
  public boolean establishSession() throws TransportException {
    // Later calls reuse the existing session without a new handshake.
    if (session_url == null) {
      marshaller = param.getMarshaller();
      MarshallerParams mp = marshaller.getParams();
      HttpURLConnection con = null;
      try {
        // Resolving the server URL may itself fail with IOException; that also counts as a failed
        // connection.
        String serverURL = param.getServerURL();
        FS.log_i("DXM-MOBTR", "Establishing session to " + serverURL + " with serialization=" + mp.getSerialization() + ", encryption=" + mp.getEncryption());
        con = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(FS.urlconnection_wrapInstance((new URL(
                serverURL +
                        "?serialization=" + mp.getSerialization() +
                        "&encryption=" + mp.getEncryption() +
                        "&key=" + mp.getKey())).openConnection()));
        con.connect();
        // Any status other than 200 becomes an IOException and is rethrown as a
        // TransportException.
        if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
          throw new IOException(con.getResponseCode() + " : " + con.getResponseMessage());
        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        // Only the first line of the reply is used, and it must form a valid URL or the handshake
        // fails.
        session_url = new URL(in.readLine());
        FS.log_i("DXM-MOBTR", "Session is established with " + session_url.getAuthority());
        in.close();
      } catch (IOException e) {
        throw new TransportException("Connection failed", e);
      } finally {
        // The handshake connection is disconnected on both success and failure.
        if (con != null) con.disconnect();
      }
    }
    return session_url != null;
  }

  @Override
  public void startNegotiation() throws TransportException {
    // Overwrites httpNegotiation; an earlier negotiation that was not ended is not closed here.
    httpNegotiation = new HttpNegotiation(session_url, marshaller);
  }

  @Override
  public List readResponses() throws TransportException {
    if (httpNegotiation == null) throw new IllegalStateException("You have no negotiation created");
    return httpNegotiation.getResponses();
  }

  @Override
  public void sendRequests(List requests) throws TransportException {
    if (httpNegotiation == null) throw new IllegalStateException("you have no negotiation created");
    httpNegotiation.sendRequests(requests);
  }

  @Override
  public void endNegotiation() {
    if (httpNegotiation != null) {
      httpNegotiation.close();
      httpNegotiation = null;
    }
  }

  @Override
  public void closeSession() {
    // Only forgets the session; any open negotiation is left to endNegotiation.
    session_url = null;
    marshaller = null;
  }

  @Override
  public void setSessionTransportListener(SessionTransportListener listener) {
    /*NOP*/
  }

  @Override
  public boolean isSessionEstablished() {
    return session_url != null;
  }
}
