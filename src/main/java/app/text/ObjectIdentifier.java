package app.text;

public class ObjectIdentifier extends DerValue {
  public String oid;

  public ObjectIdentifier() {
    expectedId=6;
  }

  @Override
  public void reset() {
    int[] componentsIds=new int[255];
    int length=blockSize;
    if (length==0) {
      throw new CodedException(null,446,Text.decode("",198,15,26));
    }
    int index=0;
    int componentIndex=1;
    while (length>0) {
      int compon=0;
      // base-128 component: high bit set means more bytes follow
      while (true) {
        if (length<=0) {
          throw new CodedException(null,446,Text.decode("",213,40,110));
        }
        int res=((int)buffer[index++]);
        if ((compon&0xFE000000)!=0) {
          throw new CodedException(null,446,Text.decode("",213,40,110));
        }
        compon = (compon<<7)+(res&0x7F);
        length--;
        if ((res&0x80)==0) {
          break;
        }
      }
      if (componentIndex==255) {
        throw new CodedException(null,446,
                (Text.decode("",253,32,97)+""+Text.decode("",285,19,39)));
      }
      componentsIds[componentIndex]=compon;
      componentIndex++;
    }
        int[] components = new int[componentIndex];
        System.arraycopy(componentsIds, 0, components, 0, componentIndex);
      // the first encoded value packs the first two arcs as first*40+second
      int first = components[1];
      components[0] = (first / 40);
      components[1] = (first % 40);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < componentIndex; i++) {
            sb.append((components[i] & 4294967295L));
                if (i < componentIndex - 1) {
                        sb.append('.');
                   }
            }
          oid = sb.toString();
  }

  @Override
  public void encode(BerDecoder berDecoder) throws CodedException {
    String leasedSplitSNMP = this.oid;
    BerDecoder ber = berDecoder;
    ber.writeBytes(BerDecoder.parseNumbers(leasedSplitSNMP), 6);
  }
}
