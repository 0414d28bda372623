package app.text;

public class DeflateBlockDecoder
{
    public byte[] remainder;
    public byte[] output;
    public byte[] codeLengths;
    public byte[] lengthBuffer;
    public HuffmanTree codeLengthDecoder;
    public int literalCodes;
    public int distanceCodes;
    public int codeLengthCount;

    public int state; 
    public int position ; 
    public int symbol; 
    public int phase;

    public DeflateBlockDecoder()
    {
        codeLengthOrder = buildCodeOrder();

        phase = 0;
    }

    public boolean decodeBlock(BitReader reader) throws ErrorException
    {
        boolean res = false;
        try
        {
            switch (phase)
            {
                case 0:
                {
                    int bits = reader.readBitsStrict(5);
                    if (bits == -1) return false;
                    literalCodes = bits + 257;     
                    phase = 1;
                }
                case 1:
                {
                    int bits = reader.readBitsStrict(5);
                    if (bits == -1) return false;
                    distanceCodes = bits + 1;       
                    phase = 2;
                    byte[] lengths = new byte[literalCodes + distanceCodes];
                    lengthBuffer = lengths;
                }
                case 2:
                {
                    int bits = reader.readBitsStrict(4);
                    if (bits == -1) return false;
                    codeLengthCount = bits + 4;     
                    codeLengths = new byte[19];
                    position = 0;
                    phase = 3;
                }
                case 3:
                {
                    while (position < codeLengthCount)
                    {
                        int val = reader.readBits(3);
                        if (val == -1) return false;
                        codeLengths[codeLengthOrder[position]] = (byte) val;
                        position++;
                    }
                    codeLengthDecoder = new HuffmanTree(codeLengths);
                    position = 0;
                    phase = 4;
                    state = 6;  
                }
                case 4:
                {
                    res = decodeCodeLengths(reader, lengthBuffer, codeLengthDecoder);
                    if (!res) return false;
                    output = new byte[literalCodes];
                    remainder = new byte[distanceCodes];
                    System.arraycopy(lengthBuffer, 0, output, 0, literalCodes);
                    System.arraycopy(lengthBuffer, output.length, remainder, 0, remainder.length);
                }
                default:
                {
                    res = true;
                }
            }
        } catch (Exception e)
        {
            if (e instanceof ErrorException)
            {
                throw (ErrorException) e;
            } else
            {
                throw new ErrorException(null, 101, StringDecoder.xorString("", 0, 20, 59));
            }
        }
        return res;
    }

    public boolean decodeCodeLengths(BitReader reader, byte[] output, HuffmanTree tree)
            throws ArrayIndexOutOfBoundsException
    {
        while (position < output.length)
        {
            if (state == 6)
            {
                symbol = tree.decode(reader);
                if (symbol == -1)
                {
                    return false;
                }
                state = 7;    
            }
            switch (symbol)
            {
                case 16:
                {
                    byte previous = output[position - 1]; 
                    int repeat = reader.readBits(2);
                    repeat = repeat + 3;
                    if (repeat == 2)
                    {
                        return false;
                    }
                    state = 6;
                    for (int i = 0; i < repeat; i++)
                    {
                        output[position++] = previous;
                    }
                    break;
                }
                case 17:
                {
                    int repeat = reader.readBits(3);
                    repeat = repeat + 3;
                    if (repeat == 2)
                    {
                        return false;
                    }
                    state = 6;
                    for (int i = 0; i < repeat; i++)
                    {
                        output[position++] = 0;
                    }
                    break;
                }
                case 18:
                {
                    int repeat = reader.readBits(7);
                    repeat = repeat + 11;
                    if (repeat == 10)
                    {
                        return false;
                    }
                    state = 6;
                    for (int i = 0; i < repeat; i++)
                    {
                        output[position++] = 0;
                    }
                    break;
                }
                default:
                {
                    output[position++] = (byte) symbol;
                    state = 6;
                }
            }
        }
        return true;
    }

    public int[] buildCodeOrder()
    {
        return new int[]
        {
        };
    }
    public static int[] codeLengthOrder = new int[19];
}
