package app.text;

import java.util.Vector;

public class ProtocolContext {
  public ProtocolHeader header = new ProtocolHeader();
  public MessageBuffer payload = new MessageBuffer();
  public Asn1Trailer counter = new Asn1Trailer();
  public TransportLink transport;
  public KeyParams buffer;
  public Vector<Entry2> pending;

  public ProtocolContext() {
    boolean x = BaseCertProcessor.alternateMode;
    this.transport = new TransportLink();
    this.buffer = new KeyParams(48);
    this.pending = null;
  }
}
