package app.text;

import java.util.Vector;

public class Asn1Parser {
   public Header2 header = null;
   public Reserved tagged = null;

   public void parse(ByteInput input) {
      if(input.readByte() == 161) {
         this.tagged = new Reserved();
         input.append(161);
         input.toDottedString();
         input.readBytes();
         input.nextBlock();
      } else {
         Header2 parsedHeader = new Header2();
         this.header = parsedHeader;
         input.growIndices();
         input.append(48);
         input.growIndices();
         Sequence3 sequence = parsedHeader.sequence;
         input.append(48);
         if(input.readByte() == 2) {
            input.readInt();
         }

         sequence.version.read(input, 48);
         sequence.algorithm.read(input);
         input.parse();
         if(input.hasMore()) {
            int tag = input.readByte();
            // Optional time value
            if(tag == 23 || tag == 24) {
               input.parse();
            }

            if(input.hasMore()) {
               if(input.readByte() == 48) {
                  sequence.childLists = new Vector<>();
                  input.append(48);

                  while(input.hasMore()) {
                     ChildList childList = new ChildList();
                     input.append(48);
                     input.readIndefinite();
                     input.readString();
                     if(input.hasMore()) {
                        childList.children = new Vector<>();
                        Asn1SetReader.read(input, 48, childList.children);
                     }

                     input.validate();
                     sequence.childLists.add(childList);
                  }

                  input.validate();
               }

               if(input.hasMore()) {
                  int explicitTag = input.readByte();
                  if(explicitTag == 160) {
                     input.append(explicitTag);
                     sequence.optionalEntries = new Vector<>();
                     Asn1SetReader.read(input, 48, sequence.optionalEntries);
                     input.nextBlock();
                  }
               }
            }
         }

         input.validate();
         input.removeLastChunk();
         parsedHeader.trailer.read(input, 48);
         input.getPayload();
         input.validate();
         input.removeLastChunk();
      }
   }
}
