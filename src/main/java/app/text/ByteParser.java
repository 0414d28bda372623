package app.text;

import java.util.Vector;

public class ByteParser {

   public Vector items = new Vector();
   public BagItem root;

   public void parse(byte[] bytes) {
      Asn1Algorithm decoder = new Asn1Algorithm();
      decoder.decode(bytes);
      DerValue seqValue = decoder.result.value;
      if (!(seqValue instanceof Asn1Sequence)) {
         throw new ErrorException(null, 271,
            GeneratorKey.xorString("", 20033, 38, 87));
      } else {
         Asn1Sequence seq = (Asn1Sequence)seqValue;

         for (int i = 0; i < seq.contents.elements.size(); ++i){
            items.add(seq.contents.get(i));
         }
         KeyTypes.apply(items);

         // the first collected entry becomes the root, if there is one
         this.root = items.size() != 0 ? new BagItem((CertContext)items.get(0)) : null;
      }
   }
}
