/*
 * Drives a client session end to end against a TradingServer started for each test: connect builds
 * the session, queues a handshake request and waits for its answer before any test body runs, and
 * disconnect stops both sides. Every request goes through a live object taken from the one shared
 * LiveObjectRegistry. The helpers attach a latch listener first, send the request, wait for the
 * first data change and then read the object's current value. The test logs in twice, loads
 * accounts and positions, places two market buys and checks that exactly one position exists
 * afterwards.
 */
package com.fenvetro.mobtr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.template.MarketOrderTemplateTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.model.lo.AuthLO;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.model.CacheStorerFactory;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.MemoryCacheStorer;
import com.fenvetro.mobtr.net.socket.SocketTransport;
import com.fenvetro.mobtr.util.List;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenvetro.dxmobile.cosmos.AppHostRunner;

import standin.TradingServer;

/** The protocol core's client session over a loopback socket against the trading-server stand-in: handshake, login, a market order. */
@RunWith(AppHostRunner.class)
public class TradingSessionTest {

    private TradingServer server;
    private DefaultSession session;
    /**
     * One registry instance, from a process-wide getter, is handed to the session and used for
     * every live object lookup, so the objects the tests read are the ones the session fills.
     */
    private final LiveObjectRegistry registry = LiveObjectRegistry.getInstance();

    /**
     * Returns a latch of count one that the first dataChanged on lo releases; later changes leave
     * it at zero and the other state callbacks are ignored. It must be attached before the request
     * is sent, or an answer arriving first would be missed and the await would time out.
     */
    private static CountDownLatch dataChange(LiveObject lo) {
        CountDownLatch latch = new CountDownLatch(1);
        lo.addLiveObjectListener(new LiveObjectListener() {
            public void becomeInactive(LiveObject o) {}
            public void becomeNotUpToDate(LiveObject o) {}
            public void becomeUpToDate(LiveObject o) {}
            public void dataChanged(LiveObject o) { latch.countDown(); }
        });
        return latch;
    }

    @Before
    public void connect() throws Exception {
        server = TradingServer.start(0);
        // The cache storer is installed before the session exists, so the session sees this
        // implementation from the start.
        CacheStorerFactory.setCacheStorerImpl(new MemoryCacheStorer());
        SessionParamProvider params = new SessionParamProvider() {
            public String getSocketAddress() { return server.socketAddress(); }
            public String getServerURL() { return null; }
            public Marshaller getMarshaller() {
                MarshallerParams p = new MarshallerParams();
                p.setEncryption(MarshallerParams.ENCRYPTION_NONE);
                // Encryption is off and the serialization is fixed by these three values; a new
                // marshaller is created on each call to getMarshaller.
                p.setSerialization("CUSTOM", "263", "JZLIB");
                try {
                    return MarshallerFactory.getInstance().createMarshaller(p);
                } catch (Exception e) {
                    // Creation failures are rethrown unchecked, so session setup stops with the
                    // cause rather than going on without a marshaller.
                    throw new RuntimeException(e);
                }
            }
        };
        session = new DefaultSession(registry, new SocketTransport(params), true);
        session.setListener(new SessionListener() {
            // Only getDelay returns a value (500); every other callback is a no-op, so transport
            // resets or errors show up in these tests only as latch timeouts.
            public int getDelay() { return 500; }
            public void sessionReset(TransportException e) {}
            public void establismentSucceded() {}
            public void establismentFailed(TransportException e) {}
            public void setSessionNotResponding(boolean f) {}
            public void negotiationStarted(List l) {}
            public void negotiationComplete(List l) {}
            public void unrecoverableError(RuntimeException e) {}
        });
        session.setUISynchronizer(NullSynchronizer.getInstance());
        HandshakeLO handshake = HandshakeLO.getInstance(registry);
        CountDownLatch answered = dataChange(handshake);
        HandshakeRequestTO request = handshake.newHandshakeRequest();
        request.setAppVersion("21.63.0");
        request.setDeviceId("device-1");
        // The latch is attached and the request queued before start, so the handshake answer
        // cannot be missed however quickly it arrives.
        handshake.requestChange(request);
        session.start();
        // Ten seconds covers connecting as well as the reply; later waits allow five.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertFalse(handshake.getHandshakeResponse().isShouldBeMandatoryUpdated());
    }

    @After
    public void disconnect() {
        // The session is stopped before the server, so the client closes its side first.
        session.stop();
        server.stop();
    }

    /**
     * Sends a login action through the AuthLO for the given id and returns the response that
     * changed it. The login name is always TradingServer.EMAIL; only the password varies, so a
     * wrong one should give an unsuccessful action result.
     */
    private AuthActionResponseTO login(String id, String password) throws Exception {
        AuthLO lo = AuthLO.getInstance(registry, id);
        CountDownLatch answered = dataChange(lo);
        AuthActionRequestTO request = lo.constructAuthActionRequest();
        CosmosCredentialsTO credentials = new CosmosCredentialsTO();
        credentials.setLogin(TradingServer.EMAIL);
        credentials.setPassword(password);
        credentials.setAccountType(AccountTypeEnum.REAL_ACCOUNT);
        AuthActionTO action = new AuthActionTO();
        action.setLogin(credentials);
        request.setAction(action);
        lo.requestChange(request, request.isActionRequest());
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        // Read after the latch, so it holds the response that triggered the data change.
        return (AuthActionResponseTO) lo.getCurrent();
    }

    /**
     * Issues a new market BUY for EUR/USD on the given account, with the quantity converted by
     * LongDecimal.compose, and returns the editor response; an empty error means the order was
     * accepted.
     */
    private OrderEditorResponse buy(String id, double quantity, int accountId) throws Exception {
        OrderEditorLO lo = OrderEditorLO.getInstance(registry, id);
        CountDownLatch answered = dataChange(lo);
        OrderEditorRequest request = lo.newOrderEditorRequest();
        OrderEditorContextTO context = new OrderEditorContextTO();
        context.makeNewOrderRequest();
        MarketOrderTemplateTO template = new MarketOrderTemplateTO();
        template.setOperation(OrderOperationEnum.BUY);
        template.setQuantity(LongDecimal.compose(quantity));
        OrderEditorParametersTO parameters = new OrderEditorParametersTO();
        parameters.setSymbol("EUR/USD");
        parameters.setAccountId(accountId);
        request.makeIssueRequest(context, template, parameters);
        lo.requestChange(request, request.isActionRequest());
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        return (OrderEditorResponse) lo.getCurrent();
    }

    @Test
    public void loginIsRefusedWithAWrongPasswordThenAMarketOrderOpensAPositionAndOneAboveTheMarginIsRefused() throws Exception {
        // Each login uses its own action id, Action1 then Action2, so the second does not read the
        // refusal already held under the first.
        assertFalse(login("Action1", "wrong-password").getActionResult().isSuccessful());
        assertTrue(login("Action2", TradingServer.PASSWORD).getActionResult().isSuccessful());

        AccountLO accounts = AccountLO.getInstance(registry);
        CountDownLatch accountsAnswered = dataChange(accounts);
        accounts.requestChange(accounts.newChangeRequest(), true);
        assertTrue(accountsAnswered.await(5, TimeUnit.SECONDS));
        // The first account returned is used for both orders; an empty list would throw here.
        AccountTO account = (AccountTO) accounts.getAccounts().getAccounts().get(0);
        PositionsLO positions = PositionsLO.getInstance(registry);
        CountDownLatch positionsAnswered = dataChange(positions);
        positions.requestChange(positions.newChangeRequest(), true);
        assertTrue(positionsAnswered.await(5, TimeUnit.SECONDS));
        // Positions start empty, so the single position checked at the end comes from the orders
        // placed below.
        assertEquals(0, positions.getPositions().getPositions().size());

        // 10,000,000 units must come back with an error and 10,000 with none; each call uses its
        // own editor id.
        assertFalse(buy("Action3", 10_000_000, account.getId()).getError().isEmpty());
        assertTrue(buy("Action4", 10_000, account.getId()).getError().isEmpty());
        // The order response and the position update arrive separately, so the list is polled
        // every 100 ms for at most 50 rounds, about five seconds, stopping as soon as it is
        // non-empty.
        for (int i = 0; i < 50 && positions.getPositions().getPositions().size() == 0; i++) Thread.sleep(100);
        assertEquals(1, positions.getPositions().getPositions().size());
    }
}
