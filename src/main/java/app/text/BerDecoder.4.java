package app.text;
import java.util.Vector;

public class BerDecoder
{
    static final int BER_FORM = 32;

    public byte[] data = BaseCertProcessor.EMPTY_BYTES;
    public int offset = 0;
    public int limit = 0;
    public int tag2 = 0;
    public Vector children = null;

    public void parseChildren() throws ErrorException
    {
        // filled by parseHeader: tag, content range and the element's own range
        int tag[] = {0};
        int contentStart[] = {0};
        int contentEnd[] = {0};
        int elementStart[] = {0};
        int elementEnd[] = {0};
        if (!this.parseHeader(offset, limit, tag, contentStart, contentEnd, elementStart, elementEnd))
        {
            throw new ErrorException(null, 446,
                StringDecoder.xorString("", 424, 13, 9));
        }
        if (elementEnd[0] != limit)
        {
            throw new ErrorException(null, 446,
                StringDecoder.xorString("", 437, 14, 61));
        }
        tag2 = tag[0] ;
        if ((tag2 & BER_FORM) != BER_FORM)
        {
            return ;
        }

        children = new Vector ();
        int end = contentEnd[0];
        for (int n = contentStart[0]; n < end; n=elementEnd[0])
        {
            if (!this.parseHeader(n, end, tag, contentStart, contentEnd, elementStart, elementEnd))
            {
                throw new ErrorException(null, 446,
                    StringDecoder.xorString("", 451, 13, 86));
            }
            BerDecoder bd = new BerDecoder(Strings.copyRange(data, elementStart[0], elementEnd[0] - elementStart[0]));
            bd.tag2 = tag[0] ;
            children.add(bd);
        }
   }

}
