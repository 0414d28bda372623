package app.text;

/*
 * Writes BER/DER encoded data into a byte buffer. Constructed values are
 * opened as frames whose length octets are inserted when the frame is closed.
 */


public class DerWriter extends BaseNode
{

    public ByteArrayWriter buffer = new ByteArrayWriter();

   
    public Block frame = null;

    
    public void endSet()
    {
        if ( ( null != this.frame ) && ( 49 != this.frame.tag ) )
        {
            throw new ErrorException
            ( 
                null, 445, StringCodec.decode("", 1758, 34, 27)
            );
        }
        this.closeFrame();
    }

    
    public void writeOid( String value )
    {
        String[] parts = Strings.split(value, "", true, false);
        long[] numbers= new long[ parts.length];
        try
        {
            for ( int k = 0; k < parts.length; k++ )
            {
                numbers[k] = Long.parseLong( parts[k], 10 );
            }
        }
        catch ( Exception e )
        {
            throw new ErrorException
            (
                null, 445, StringCodec.decode("", 1831, 33, 108) + value + ""
            );
        }

        ByteArrayWriter result = new ByteArrayWriter( 0x100);
        result.append( ( byte) ( ( numbers[0] * 0x28L + numbers[1]) & 0xffL ) );
        for(int i = 2; i < numbers.length; i++)
        {
            long val = numbers[i];
            long counter = 0;
            while ( val > 0x80L )
            {
                /* find the largest power of 128 that is below the value */
                long start = 0x80L;
            	while ( true )
                {
                    long count = start * 0x80L;
                    if ( count < val )
                    {
                        start = count;
                    }
                    else
                    {
                        break;
                    }
                }
                counter = val / start;
                result.append( ( byte) ( ( 0x80L | counter ) ) );
                val = val - counter * start;
            }
            result.append( ( byte) ( val & 0xffL ) );
        }

        this.writeTagged( 6, result.toByteArray() );
    }

    
    public void writeInteger( int value)
    {

        long longValue = (long) value;
        
        byte[] result = new byte[0x10];
        int start = 0;

        byte[] data;

        if (longValue < 0)
        {

            for (int i = 0; i < 0x8; i++)
            {
                result[i] = ((byte) ((longValue >> ((0x7 - i) * 0x8)) & 0xff ));
            }

            /* drop leading 0xff bytes that only repeat the sign */
            int th = 0;
            while(true)
            {
                if (start < 0x7 && result[start] == ( (byte) 0xff) && (result[++start] & 0x80) == 0x80) ++th;
                else break;
            }

            data = Strings.subArray(result, th, 0x8 - th);

        }

        else if (longValue < 0x80)
        {

            data = new byte[] {(byte) (longValue & 0xff)};
        }

        else
        {

            int index = 0x8;

            while(longValue > 0L)
            {
                result[index] = ((byte) (longValue & 0xff));
                longValue >>= 0x8;
                --index;
            }

            if ((result[index + 1] & 0x80) != 0)
            {
                result[index--] = (byte) 0;

            }

            int loop = 0x8 - index;
            data = Strings.subArray(result, index + 1, loop);

        }
        writeTagged(2, data);
        
    }

    
    public void writeTime(String value)
    {

        if (value.length() == 0xd)
        {
            writeTagged(23, Strings.toBytes(value));
        }
        else
        {
            writeTagged(24, Strings.toBytes(value));
        }

    }

    
    public void beginConstructed(int tag)
    {
        this.buffer.append( ( byte) ( tag & 0xff ) );
        this.addToLengths( 1 );
        Block frame = new Block();
        if(this.frame == null)
        {
            this.frame = frame;
        }
        else
        {
            frame.parent = this.frame;
            this.frame = frame;
        }
        frame.tag = tag;
        frame.start = this.buffer.size;
    }

    
    public void writeTagged(int tag, byte[] value)
    {
            buffer.append((byte) (tag & 0xff));
            addToLengths(1);
            byte[] length = encodeLength((long) value.length);
            buffer.append(length);
            addToLengths(length.length);
            buffer.append(value);
            addToLengths(value.length);
    }

    /*
     * Adds the given number of written bytes to every open frame.
    */
    public final void addToLengths( int length )
    {
        Block frame = this.frame;
        while ( null != frame )
        {
            frame.adjust += length;
            frame = frame.parent;
        }
    }

    
    public void writeRaw(byte[] data)
    {
        buffer.append(data);
        addToLengths(data.length);
    }

    
    public void endSequence()
    {

        if ((null != this.frame) && (48 != this.frame.tag) )
        {
            throw new ErrorException
            (
                null, 445, StringCodec.decode("", 1719, 39, 54)
            );
        }
        this.closeFrame();

    }

    
    public final byte[] encodeLength(long length)
    {


        if( length < 0x80 )
        {
            return new byte[] { ( byte) ( length & 0xffL ) };
        }

        byte[] octet = new byte[9];
        int octetSlot = 0x8; 

        while( length > 0 )
        {
            octet[octetSlot] = ( (byte) (length & 0xffL));
            length >>= 8;
            --octetSlot;
        }
        octet[octetSlot] = ( (byte) ((0x8 - octetSlot) | 0x80));
        int loop = 9 - octetSlot;
        
        return Strings.subArray(octet, octetSlot, loop);

    }

   
    public void writeBitString(int tag, byte[] value)
    {
       
        byte[] another = new byte[ value.length + 1 ];
        another[0] = (byte) 0;
       
        System.arraycopy( value, 0, another, 1, value.length );
   
        this.writeTagged( tag, another );
    }

    
    public static boolean isPrintable( String value )
    {
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (!( ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z') || ('0' <= c && c <= '9') ||
                    c == ' ' || c == '\'' || c == '(' || c == ')' || c == '+' || c == ',' || c == '.' ||
                    c == '/' || c == ':' || c == '=' || c == '?' || c == '-' || c == '*' || c == '&' ||
                    c == '@' || c == '_'))
                return false;
        }
        return true;
    }

    public void closeFrame()
    {
        if ( null == this.frame )
        {
            throw new ErrorException
            (
                null, 446, StringCodec.decode("", 1683, 36, 48)
            );
        }

        Block frame = this.frame;
        this.frame = frame.parent;

        if ( frame.length == -1 )
        {
            this.buffer.append( new byte[]{ 0x0, 0x0 } );
            this.addToLengths( 2 );
            return;
        }

        byte[] lengthOctets = this.encodeLength( frame.adjust );
        int adjust = frame.start;
        ByteArrayWriter buffer = this.buffer;
        int index = buffer.size; /* Save current buffer position. */
        buffer.append( lengthOctets );
        if (adjust >= 0 && adjust < buffer.size)
        {
            byte[] data = buffer.buffer;
            
            System.arraycopy(data, adjust, data, adjust + lengthOctets.length, index - adjust);
            
            System.arraycopy(lengthOctets, 0, buffer.buffer, adjust, lengthOctets.length);
        }
        this.addToLengths( lengthOctets.length );
   
    }
}
