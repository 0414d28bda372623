package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Interface defining the protocol used to convert TransferObjects to bytes and back.
 */
public interface Marshaller {

    /**
     * Both stream methods take com.fenvetro.mobtr.util.List, which ListTO also implements, not
     * java.util.List.
     */
    abstract MarshallerParams getParams();

    /**
     * Writes a list of <tt>TransferObject</tt>s to the stream.
     *
     * @param tao A list of <tt>TransferObject</tt>s.
     * @param out A stream used to write data.
     */
    void writeObjects(List tao, OutputStream out) throws IOException;

    /**
     * Reads <tt>TransferObject</tt>s from the stream into the list.
     *
     * @param tao A list of <tt>TransferObject</tt>s.
     * @param in A stream used to read data.
     */
    int readObjects(List tao, InputStream in) throws IOException;
}
