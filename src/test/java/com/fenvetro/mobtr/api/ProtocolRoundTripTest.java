/*
 * Sends protocol objects through the custom codec and the marshaller layer and checks that they
 * come back equal. write and read wrap a byte array in CustomOutputStream and CustomInputStream,
 * so each test can encode an object and decode the bytes at once. handshake and login build fresh
 * requests. The diff tests encode next.diff(base), decode it and patch it onto base, and expect
 * the full newer object. The last test streams several batches, one of them empty, through a piped
 * IterativeOutputStream and IterativeInputStream pair, after the two ends have exchanged
 * MarshallerParams.
 */
package com.fenvetro.mobtr.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.LanguageEnum;
import com.fenvetro.dxmarket.api.PlatformEnum;
import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.editor.OrderCancelRequest;
import com.fenvetro.dxmarket.api.editor.OrderCancelResponse;
import com.fenvetro.mobtr.util.ArrayList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.Test;

/** The protocol core that every job's request rides on: the object codec, diff/patch and the bundle streams. */
public class ProtocolRoundTripTest {

    /**
     * The writer here and the reader in read take the same 263, so bytes produced here decode
     * there.
     */
    private static byte[] write(CustomSerializable o) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new CustomOutputStream(bytes, 263).writeCustomSerializable(o);
        return bytes.toByteArray();
    }

    private static CustomSerializable read(byte[] b) throws IOException {
        return new CustomInputStream(new ByteArrayInputStream(b), 263).readCustomSerializable();
    }

    private static HandshakeRequestTO handshake() {
        HandshakeRequestTO r = new HandshakeRequestTO();
        r.setId("Handshake");
        r.setRequestVersion(1);
        r.setPlatform(PlatformEnum.ANDROID);
        r.setLanguage(LanguageEnum.EN);
        r.setAppVersion("21.63.0");
        // The device id holds an accented letter and a CJK character, so the round trip also
        // covers non-ASCII text.
        r.setDeviceId("dev-\u00e9\u4e2d");
        return r;
    }

    private static AuthActionRequestTO login(String password) {
        CredentialsTO credentials = new CredentialsTO();
        credentials.setLogin("user@example.com");
        credentials.setPassword(password);
        AuthActionTO action = new AuthActionTO();
        action.setLogin(credentials);
        AuthActionRequestTO r = new AuthActionRequestTO();
        r.setId("Action1");
        r.setRequestVersion(1);
        r.setAction(action);
        return r;
    }

    @Test
    public void handshakeIsReadBackEqualWithTheSameEnumConstants() throws IOException {
        HandshakeRequestTO sent = handshake();
        HandshakeRequestTO back = (HandshakeRequestTO) read(write(sent));
        // The decoded object reports itself incomplete; only after patchEmpty is it compared with
        // the sent one.
        assertFalse(back.isComplete());
        back.patchEmpty();
        assertEquals(sent, back);
        // assertSame checks that the enum comes back as the existing constant, not as a separate
        // instance that is merely equal.
        assertSame(PlatformEnum.ANDROID, back.getPlatform());
    }

    @Test
    public void diffOfALoginRequestPatchedOntoItsBaseGivesTheNewRequest() throws IOException {
        AuthActionRequestTO base = login("secret");
        base.setReadOnly();
        AuthActionRequestTO next = (AuthActionRequestTO) login("other").clone();
        next.setRequestVersion(2);
        // expected is cloned before diff is called, so the comparison does not depend on what diff
        // or patch do to next.
        AuthActionRequestTO expected = (AuthActionRequestTO) next.clone();

        // The diff is itself encoded and decoded, so the patch is applied to what crosses the
        // wire. Patched onto base, it must equal the version-2 request with the new password.
        AuthActionRequestTO diff = (AuthActionRequestTO) read(write((CustomSerializable) next.diff(base)));
        diff.patch(base);
        assertEquals(expected, diff);
    }

    /** The client routes each response diff by the id of its request before patching it. */
    @Test
    public void responseDiffKeepsTheIdOfAnUnchangedRequest() throws IOException {
        OrderCancelRequest request = new OrderCancelRequest();
        request.setId("Cancel1");
        request.setRequestVersion(3);
        OrderCancelResponse base = new OrderCancelResponse();
        base.setRequest(request);
        base.makeSuccessful();
        OrderCancelResponse next = new OrderCancelResponse();
        next.setRequest((OrderCancelRequest) request.clone());
        ErrorTO error = new ErrorTO();
        error.setErrorCode("ORDER_NOT_FOUND");
        next.makeFailed(error);

        OrderCancelResponse diff = (OrderCancelResponse) read(write((CustomSerializable) next.diff(base)));
        // next's request is a clone of base's, so that part has no change, yet getChangeRequest
        // still carries the id Cancel1 that the client routes by.
        assertEquals("Cancel1", diff.getChangeRequest().getId());
        diff.patch(base);
        assertEquals(next, diff);
    }

    @Test
    public void batchesCrossTheCompressedBundleStreamIncludingAnEmptyOne() throws Exception {
        MarshallerParams params = new MarshallerParams();
        params.setEncryption(MarshallerParams.ENCRYPTION_NONE);
        // Encryption is off, and serialization uses the custom codec with JZLIB compression. These
        // params are written first, and the server side reads them back to build its own
        // marshaller.
        params.setSerialization("CUSTOM", "263", "JZLIB");
        PipedOutputStream pipe = new PipedOutputStream();
        IterativeOutputStream out = new IterativeOutputStream(pipe);
        // The 1 << 16 = 65536-byte pipe buffer has to hold a whole batch. The write and the read
        // run on this one thread, so a full pipe would block the writer.
        IterativeInputStream in = new IterativeInputStream(new PipedInputStream(pipe, 1 << 16));
        MarshallerParamsStorer.writeParams(out, params);
        // out.next() ends the params bundle and in.next() moves the reader onto it; the same pair
        // frames each batch below.
        out.next();
        in.next();
        MarshallerParams serverParams = new MarshallerParams();
        MarshallerParamsStorer.readParams(in, serverParams);
        Marshaller client = MarshallerFactory.getInstance().createMarshaller(params);
        Marshaller server = MarshallerFactory.getInstance().createMarshaller(serverParams);

        Object[][] batches = {{handshake()}, {}, {login("secret"), handshake()}};
        for (Object[] batch : batches) {
            ArrayList list = new ArrayList();
            for (Object o : batch) list.add(o);
            client.writeObjects(list, out);
            out.next();
            in.next();
            ArrayList got = new ArrayList();
            // readObjects returns how many objects it read, so the empty batch must give 0 and
            // leaves nothing to compare.
            assertEquals(batch.length, server.readObjects(got, in));
            for (int i = 0; i < batch.length; i++) {
                DiffableObject o = (DiffableObject) got.get(i);
                o.patchEmpty();
                assertEquals(batch[i], o);
            }
        }
    }
}
