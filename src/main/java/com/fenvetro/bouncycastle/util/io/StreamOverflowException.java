/*
 * An IOException subtype that carries only a message, passed unchanged to IOException.
 */
package com.fenvetro.bouncycastle.util.io;

import java.io.IOException;

public class StreamOverflowException extends IOException
{
    public StreamOverflowException(
        String msg)
    {
        super(msg);
    }
}
