/*
 * Checks that compressed bundles written back to back can still be read when the input hands over
 * one byte per read call. Three single-handshake bundles, each ended by out.next(), go into one
 * byte array. The reader calls in.next() before each readObjects and expects the device ids in
 * order, so bundle boundaries must come from the framing, not from the sizes of reads.
 */
package com.fenvetro.mobtr.api.zip;

import static org.junit.Assert.assertEquals;

import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.mobtr.api.IterativeInputStream;
import com.fenvetro.mobtr.api.IterativeOutputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.io.DefaultMarshallerFactory;
import com.fenvetro.mobtr.util.ArrayList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

/** The socket transport's compressed bundles, read as a socket may hand them over: a few bytes at a time. */
public class ZMessageInputStreamTest {

    private static Marshaller marshaller() throws Exception {
        MarshallerParams params = new MarshallerParams();
        params.setEncryption("NONE");
        params.setSerialization("CUSTOM", "263", "JZLIB");
        // Sender and receiver are built from the same params, so the receiver decodes what the
        // custom codec and JZLIB produced.
        return new DefaultMarshallerFactory().createMarshaller(params);
    }

    private static ArrayList bundle(String deviceId) {
        HandshakeRequestTO r = new HandshakeRequestTO();
        r.setId("Handshake");
        r.setRequestVersion(1);
        r.setDeviceId(deviceId);
        ArrayList list = new ArrayList();
        list.add(r);
        return list;
    }

    @Test
    public void bundlesReadInSmallPiecesFollowOneAnother() throws Exception {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        IterativeOutputStream out = new IterativeOutputStream(wire);
        Marshaller sender = marshaller();
        for (String id : new String[] {"first", "second", "third"}) {
            sender.writeObjects(bundle(id), out);
            out.next();
        }
        // A socket returns what has arrived so far; here one byte per read.
        InputStream socket = new FilterInputStream(new ByteArrayInputStream(wire.toByteArray())) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // Capping len at 1 means each read returns at most one byte; a request for 512
                // bytes gets 1.
                return super.read(b, off, Math.min(len, 1));
            }
        };
        IterativeInputStream in = new IterativeInputStream(socket);
        Marshaller receiver = marshaller();
        // As DxmktSocketTransport's reading thread does: next() before each bundle.
        for (String id : new String[] {"first", "second", "third"}) {
            in.next();
            ArrayList got = new ArrayList();
            receiver.readObjects(got, in);
            // getElement(0) is the bundle's only object, and its device id shows which bundle was
            // read.
            assertEquals(id, ((HandshakeRequestTO) got.getElement(0)).getDeviceId());
        }
    }
}
