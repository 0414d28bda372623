package app.text;

public class CodecState2 {
  public EncoderState encoderState = new EncoderState();
  public Asn1Trailer cipherState = new Asn1Trailer();

  public CodecState2() {
    boolean alternateMode = BaseCertProcessor.alternateMode;
  }
}
