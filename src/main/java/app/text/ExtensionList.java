package app.text;

import java.util.Vector;

public class ExtensionList {
   public Vector<Asn1Entry> items = new Vector<>();

   public ExtensionList() {
      boolean mode = BaseCertProcessor.alternateMode;
   }

   public void writeItems(ByteInput input, int tag) {
      input.append(tag);
      Asn1Entry.parseList(input, this.items);
      input.readIndefinite();
      if(input.hasMore()) {
         input.getPayload();
      }

      input.nextBlock();
   }
}
