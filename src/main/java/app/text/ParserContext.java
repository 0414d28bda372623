package app.text;

public class ParserContext {
   public CcmConfig parameters = new CcmConfig();
   public Asn1Trailer settings = new Asn1Trailer();

   public ParserContext() {
      boolean mode = CommandHandler.alternateMode;
   }
}
