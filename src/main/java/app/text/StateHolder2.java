package app.text;

public class StateHolder2 {
   public ProtocolContext buffer = new ProtocolContext();
   public Asn1Trailer checksum = new Asn1Trailer();

   public StateHolder2() {
      // the flag is read but its value is not used
      if (BaseCertProcessor.alternateMode) {
      }

   }
}
