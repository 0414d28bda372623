/*
 * Holds one EncoderState and one Asn1Trailer, both created with each instance.
 */
package app.text;

public class CodecState {
  public EncoderState encoderState = new EncoderState();
  public Asn1Trailer cipherState = new Asn1Trailer();

  public CodecState() {
    boolean alternateMode = BaseCertProcessor.alternateMode;
  }
}
