// Part of the trading server stand-in (see TradingServer): one client connection to the trading
// gateway. It speaks the gateway's framing and live-object protocol with the project's own classes
// (SocketProtocol, IterativeInput/OutputStream, the Marshaller, the *TO messages) and answers every
// request from the Broker's state.
package standin;

import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.events.v2.ClientEventRequestTO;
import com.fenvetro.dxmarket.api.events.v2.ClientEventResponseTO;
import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentsRequestTO;
import com.fenvetro.dxmarket.api.InstrumentsResponseTO;
import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.dxmarket.api.LogoutRequestTO;
import com.fenvetro.dxmarket.api.LogoutResponseTO;
import com.fenvetro.dxmarket.api.QuotesRequestTO;
import com.fenvetro.dxmarket.api.QuotesResponseTO;
import com.fenvetro.dxmarket.api.account.AccountDetailsRequest;
import com.fenvetro.dxmarket.api.account.AccountDetailsResponse;
import com.fenvetro.dxmarket.api.account.AccountsRequestTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateResponseTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusResponseTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.InfoItemTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.PageTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireHolderTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireRequest;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireResponse;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.RenderStyleEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationRequest;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse;
import com.fenvetro.dxmobile.markets.api.trading.professional.ClientClassificationEnum;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageRequestTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthDataTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.authentication.state.AuthStateTO;
import com.fenvetro.dxmarket.api.editor.OrderCancelRequest;
import com.fenvetro.dxmarket.api.editor.OrderCancelRequestVisitor;
import com.fenvetro.dxmarket.api.editor.OrderCancelResponse;
import com.fenvetro.dxmarket.api.editor.OrderEditorActionEnum;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderIssueDetailsTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO;
import com.fenvetro.dxmarket.api.editor.template.LimitOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PositionOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.ProtectedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopOrderTemplateTO;
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsRequestTO;
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsResponseTO;
import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO;
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsRequest;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO;
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesRequest;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesResponse;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferRequest;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequest;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsConfigurationTO;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsRequest;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.api.manageaccounts.RegulationConfigTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.order.OrderEditorAction;
import com.fenvetro.dxmobile.markets.api.PropertiesRequest;
import com.fenvetro.dxmobile.markets.api.PropertiesResponse;
import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.OrdersRequestTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionActionEnum;
import com.fenvetro.dxmarket.api.position.PositionActionRequestTO;
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.dxmarket.api.position.PositionsRequestTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryRequest;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryResponse;
import com.fenvetro.dxmarket.api.position.history.PositionSideEnum;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsRequestTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoRequest;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalRequest;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTypeEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalResponseTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitsRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitsResponse;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.request.BonusesProgressRequest;
import com.fenvetro.dxmobile.cosmos.api.request.ClientSignatureRequest;
import com.fenvetro.dxmobile.cosmos.api.response.ClientSignatureResponse;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeV2Request;
import com.fenvetro.dxmobile.cosmos.api.request.PortfolioCountersRequest;
import com.fenvetro.dxmobile.cosmos.api.request.TradingInstrumentsRequest;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeV2Response;
import com.fenvetro.dxmobile.cosmos.api.response.PortfolioCountersResponse;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionRequestTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionRequestTO;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionRequestTO;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionResponseTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionRequestTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionResponseTO;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionRequestTO;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionResponseTO;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlRequestTO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusRequestTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormRequest;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyChangeTO;
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyMismatchStatusEnum;
import com.fenvetro.dxmobile.markets.api.wrap.LongTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.IterativeInputStream;
import com.fenvetro.mobtr.api.IterativeOutputStream;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.SocketProtocol;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.io.CustomClassFactory;
import com.fenvetro.mobtr.api.io.DefaultMarshallerFactory;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.util.ArrayList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves one socket: reads the plaintext marshaller parameters, then answers each request bundle
 * with exactly one response bundle (empty when nothing changed), as the client's lock-step
 * transport expects.
 */
final class GatewayConnection implements Runnable {

    /** What the server knows of one live object of this connection. */
    private static final class Lo {
        /** The full request, rebuilt from the client's diffs. */
        ChangeRequest request;
        /** The answer to an action, made once per request version; null for subscriptions. */
        UpdateResponse fixed;
        /** The full response the client holds, the base of the next diff. */
        UpdateResponse sent;
        boolean fresh;
    }

    private final TradingServer server;
    private final Broker broker;
    private final Socket socket;
    private final Map<String, Lo> los = new LinkedHashMap<>();
    private final CustomClassFactory classes = new CustomClassFactory(263);
    private final Tunnel tunnel;

    private final java.util.Set<String> unknownLogged = new java.util.HashSet<>();
    private FavoriteInstrumentsRequestTO lastFavorites;
    private int sessionId;
    private Broker.Account account;
    private String appVersion = "";

    GatewayConnection(TradingServer server, Socket socket) {
        this.server = server;
        this.broker = server.broker();
        this.socket = socket;
        this.tunnel = new Tunnel(server, this);
    }

    Broker.Account account() {
        return account;
    }

    String appVersion() {
        return appVersion;
    }

    @Override
    public void run() {
        try {
            IterativeInputStream in = new IterativeInputStream(new BufferedInputStream(socket.getInputStream()));
            IterativeOutputStream out = new IterativeOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            SocketProtocol.ClientInfo client = SocketProtocol.handshake(
                    new SocketProtocol.ServerInfo(Integer.toHexString(System.identityHashCode(this))), in, out, true);
            // A key encrypted for the production gateway cannot be read here: the marshaller fails
            // and the connection is closed, as a gateway without the matching key would do.
            Marshaller marshaller = new DefaultMarshallerFactory().createMarshaller(client.mparams);
            while (!socket.isClosed()) {
                in.next();
                ArrayList requests = new ArrayList();
                marshaller.readObjects(requests, in);
                ArrayList responses = new ArrayList();
                java.util.Set<Lo> answered = new java.util.HashSet<>();
                for (int i = 0; i < requests.size(); i++) {
                    ChangeRequest request = (ChangeRequest) requests.getElement(i);
                    // Requests are answered in turn: those ahead of a log-in as they stood before it (a reconnect's
                    // account subscription: empty); what the log-in changes in them follows in the next bundle.
                    if (request instanceof AuthActionRequestTO) synchronized (broker) { collect(responses, answered); }
                    receive(request);
                }
                synchronized (broker) {
                    collect(responses, answered);
                }
                marshaller.writeObjects(responses, out);
                out.next();
            }
        } catch (Exception e) {
            server.log("connection closed: " + e);
        } finally {
            server.closed(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Rebuilds the full request from the diff and answers actions at once. */
    private void receive(ChangeRequest diff) {
        String id = diff.getId();
        Lo lo = los.get(id);
        // A version not above the known one is a new live object under the same id, whose first
        // request and held response start from empty.
        if (lo == null || diff.getRequestVersion() <= lo.request.getRequestVersion()) {
            lo = new Lo();
            los.put(id, lo);
            diff.patch(diff.getEmptyInstance());
        } else {
            diff.patch(lo.request);
        }
        lo.request = diff;
        lo.fresh = true;
        lo.fixed = null;
        synchronized (broker) {
            if (isAction(diff)) {
                lo.fixed = answer(diff);
                if (lo.fixed != null) lo.fixed.setReadOnly();
            }
        }
    }

    /** Adds a diff for every live object not yet answered in this bundle whose answer differs from what the client holds. */
    private void collect(ArrayList responses, java.util.Set<Lo> answered) {
        for (Lo lo : los.values()) {
            if (responses.size() == 255) return;
            if (answered.contains(lo)) continue;
            UpdateResponse full = lo.fixed != null ? lo.fixed : answer(lo.request);
            if (full == null) continue;
            boolean fresh = lo.fresh;
            lo.fresh = false;
            if (!fresh && lo.sent != null && full.equals(lo.sent)) continue;
            full.setReadOnly();
            DiffableObject base = lo.sent != null ? lo.sent : full.getEmptyInstance();
            UpdateResponse diff = (UpdateResponse) ((DiffableObject) full.clone()).diff(base);
            responses.add(diff);
            answered.add(lo);
            lo.sent = full;
        }
    }

    /**
     * One-shot requests, answered once per request version; everything else is a subscription. An
     * order validation is a subscription too: its quote and margin follow the market.
     */
    private static boolean isAction(ChangeRequest r) {
        if (r instanceof OrderEditorRequest) return ((OrderEditorRequest) r).getAction() != OrderEditorActionEnum.VALIDATE;
        return r.isActionRequest() || r instanceof AuthActionRequestTO || r instanceof OrderCancelRequest
                || r instanceof ChangePasswordRequestTO || r instanceof UploadDocumentActionRequestTO || r instanceof DepositUrlRequestTO
                || r instanceof PositionActionRequestTO || r instanceof FreeFormRequest
                || r instanceof HandshakeRequestTO || r instanceof SubmitWithdrawalRequest || r instanceof GetWithdrawalInfoRequest || r instanceof AccountsFundsTransferRequest || r instanceof CreateTradingAccountRequest || r instanceof LogoutRequestTO || r instanceof ClientSignatureRequest || r.getId().startsWith("Action");
    }

    // ------------------------------------------------------------------ answers

    private UpdateResponse answer(ChangeRequest r) {
        if (r instanceof HandshakeRequestTO) return handshake((HandshakeRequestTO) r);
        if (r instanceof AuthActionRequestTO) return auth((AuthActionRequestTO) r);
        if (r instanceof QuotesRequestTO) return quotes((QuotesRequestTO) r);
        if (r instanceof MultiQuoteDetailsRequestTO) return quoteDetails((MultiQuoteDetailsRequestTO) r);
        if (r instanceof TradingInstrumentsRequest) return tradingInstruments((TradingInstrumentsRequest) r);
        if (r instanceof InstrumentsRequestTO) return instruments((InstrumentsRequestTO) r);
        if (r instanceof AccountsRequestTO) return accounts((AccountsRequestTO) r);
        if (r instanceof PositionsRequestTO) return positions((PositionsRequestTO) r);
        if (r instanceof OrdersRequestTO) return orders((OrdersRequestTO) r);
        if (r instanceof OrderEditorRequest) return orderEditor((OrderEditorRequest) r);
        if (r instanceof PositionActionRequestTO) return positionAction((PositionActionRequestTO) r);
        if (r instanceof FreeFormRequest) return tunnel.answer((FreeFormRequest) r);
        if (r instanceof OrderCancelRequest) return orderCancel((OrderCancelRequest) r);
        if (r instanceof OrderIssueRequestTO) return orderIssue((OrderIssueRequestTO) r);
        if (r instanceof PropertiesRequest) return properties((PropertiesRequest) r);
        if (r instanceof TimeZonesRequest) return timeZones((TimeZonesRequest) r);
        if (r instanceof PositionHistoryRequest) return positionHistory((PositionHistoryRequest) r);
        if (r instanceof PortfolioCountersRequest) return counters((PortfolioCountersRequest) r);
        if (r instanceof ManageAccountsRequest) return manageAccounts((ManageAccountsRequest) r);
        if (r instanceof LeverageRequestTO) return leverage((LeverageRequestTO) r);
        if (r instanceof CreateTradingAccountRequest) return createAccount((CreateTradingAccountRequest) r);
        if (r instanceof AccountDetailsRequest) return accountDetails((AccountDetailsRequest) r);
        if (r instanceof FavoriteInstrumentsRequestTO) return favorites((FavoriteInstrumentsRequestTO) r);
        if (r instanceof InstrumentAlertsRequest) return instrumentAlerts((InstrumentAlertsRequest) r);
        if (r instanceof SetAlertRequest) return setAlert((SetAlertRequest) r);
        if (r instanceof ChangePasswordRequestTO) return changePassword((ChangePasswordRequestTO) r);
        if (r instanceof UserInfoRequest) return userInfo((UserInfoRequest) r);
        if (r instanceof SpreadRebateRequestTO) return spreadRebate((SpreadRebateRequestTO) r);
        if (r instanceof SpreadRebateStatusRequestTO) return spreadRebateStatus((SpreadRebateStatusRequestTO) r);
        if (r instanceof AccountClassificationRequest) return classification((AccountClassificationRequest) r);
        if (r instanceof QuestionnaireRequest && ((QuestionnaireRequest) r).getQuestionnaireType() == QuestionnaireTypeEnum.ELECTIVE_PROFESSIONAL) return electiveProfessional((QuestionnaireRequest) r);
        if (r instanceof AvailableSubscriptionServiceRequestTO) return subscriptions((AvailableSubscriptionServiceRequestTO) r);
        if (r instanceof DocumentStatusRequestTO) return documents((DocumentStatusRequestTO) r);
        if (r instanceof BonusesProgressRequest) return bonusesProgress((BonusesProgressRequest) r);
        if (r instanceof UploadDocumentActionRequestTO) return upload((UploadDocumentActionRequestTO) r);
        if (r instanceof DepositUrlRequestTO) return depositUrl((DepositUrlRequestTO) r);
        if (r instanceof CategoriesTreeV2Request) return categoriesTree((CategoriesTreeV2Request) r);
        if (r instanceof AccountsFundsTransferRequest) return transfer((AccountsFundsTransferRequest) r);
        if (r instanceof LogoutRequestTO) return logout((LogoutRequestTO) r);
        if (r instanceof MarketsSignUpActionRequestTO) return signUp((MarketsSignUpActionRequestTO) r);
        if (r instanceof SignUpInfoRequest) return signUpInfo((SignUpInfoRequest) r);
        if (r instanceof SendEmailToClientActionRequestTO) return sendEmail((SendEmailToClientActionRequestTO) r);
        if (r instanceof VerifySmsActionRequestTO) return verifySms((VerifySmsActionRequestTO) r);
        if (r instanceof ValidateBonusCodeActionRequestTO) return validateSmsCode((ValidateBonusCodeActionRequestTO) r);
        if (r instanceof SubmitWithdrawalRequest) return submitWithdrawal((SubmitWithdrawalRequest) r);
        if (r instanceof GetWithdrawalInfoRequest) return withdrawalInfo((GetWithdrawalInfoRequest) r);
        if (r instanceof WithdrawalRequestTO) return withdrawal((WithdrawalRequestTO) r);
        if (r instanceof WithdrawalMinLimitsRequest) return minLimits((WithdrawalMinLimitsRequest) r);
        if (r instanceof UserCreditCardsRequestTO) return creditCards((UserCreditCardsRequestTO) r);
        if (r instanceof ClientEventRequestTO) return clientEvents((ClientEventRequestTO) r);
        if (r instanceof ClientSignatureRequest) return signature((ClientSignatureRequest) r);
        if (r instanceof QuestionnaireRequest && ((QuestionnaireRequest) r).getQuestionnaireType() == QuestionnaireTypeEnum.MULTIPLE_QUIZZES) return quiz((QuestionnaireRequest) r);
        return unknown(r);
    }

    /**
     * The customer's next quiz: asked with no page, its page of questions, each with its answers; sent with the quiz's
     * page and answers, the quiz is scored and recorded, and the score and whether a further quiz may follow are sent.
     */
    private QuestionnaireResponse quiz(QuestionnaireRequest r) {
        QuestionnaireResponse resp = new QuestionnaireResponse();
        resp.setRequest(r);
        String name = broker.nextQuiz(broker.customer);
        if (account == null || name == null) return resp;
        QuestionnaireHolderTO holder = new QuestionnaireHolderTO();
        holder.setMultipleQuizzesQuizName(name);
        if (r.getPageKey().equals(name)) {
            Map<String, String> answers = new LinkedHashMap<>();
            for (Object key : r.getAnswers().keySet()) {
                ListTO keys = ((AnswerTO) r.getAnswers().get(key)).getAnswerKeys();
                if (!keys.isEmpty()) answers.put((String) key, ((StringTO) keys.get(0)).getValue());
            }
            holder.setScoreLevel(scoreLevel(broker.takeQuiz(broker.customer, name, answers)));
            holder.setMultipleQuizzesEligible(broker.nextQuiz(broker.customer) != null);
        } else {
            ListTO questions = new ListTO();
            for (String[] q : broker.quizzes.get(name)) {
                ListTO options = new ListTO();
                for (int i = 2; i < q.length; i++) {
                    AnswerOptionTO option = new AnswerOptionTO();
                    option.setTitleInfo(info(q[i]));
                    options.add(option);
                }
                QuestionTO question = new QuestionTO();
                question.setTitleInfo(info(q[0]));
                question.setOptions(options);
                question.setQuestionRenderStyle(RenderStyleEnum.RADIO);
                questions.add(question);
            }
            PageTO page = new PageTO();
            page.setTitleInfo(info(name));
            page.setQuestions(questions);
            page.setFinalPage(true);
            resp.setPage(page);
            holder.setMultipleQuizzesEligible(true);
        }
        resp.setQuestionnaireHolder(holder);
        return resp;
    }

    private static InfoItemTO info(String key) {
        InfoItemTO info = new InfoItemTO();
        info.setKey(key);
        info.setDefaultValue(key);
        return info;
    }

    private static MarketsScoreLevelEnum scoreLevel(String name) {
        for (int k = 0; k <= 4; k++) if (MarketsScoreLevelEnum.valueOf(k).getName().equals(name)) return MarketsScoreLevelEnum.valueOf(k);
        return MarketsScoreLevelEnum.NONE;
    }

    /** The account's events since the request's time: the latest closed trade, as the order that closed it. */
    private ClientEventResponseTO clientEvents(ClientEventRequestTO r) {
        ClientEventResponseTO resp = new ClientEventResponseTO();
        resp.setRequest(r);
        Broker.ClosedPosition last = null;
        for (Broker.ClosedPosition c : broker.closedPositions) {
            if (account != null && c.accountId == account.id && c.closeTime >= r.getLastTimeStamp()) last = c;
        }
        ListTO messages = new ListTO();
        if (last != null) messages.add(Wire.closeEvent(broker, last, server.sharePageUrl(last.code)));
        resp.setMessages(messages);
        return resp;
    }

    private HandshakeResponseTO handshake(HandshakeRequestTO r) {
        sessionId = broker.session(r.getSessionId());
        appVersion = r.getAppVersion() == null ? "" : r.getAppVersion();
        Broker.Account logged = broker.sessionAccount(sessionId);
        if (logged != null) account = logged;
        // A new connection may send its log-in ahead of its handshake: the session it then gets is that log-in's.
        else if (account != null) broker.bindSession(sessionId, account);
        // A logged-in handshake carries the language the customer now uses the platform in.
        if (account != null && r.getMarketsLanguage() != null) broker.customerOf(account).language = r.getMarketsLanguage().name();
        HandshakeResponseTO resp = new HandshakeResponseTO();
        resp.setRequest(r);
        resp.setSessionId(sessionId);
        AuthStateTO state = new AuthStateTO();
        if (account != null) state.setAuthenticated();
        else state.setNotAuthenticated();
        resp.setAuthState(state);
        KeyValuesTO data = new KeyValuesTO();
        data.put("country_code", broker.customer.country);
        data.put("account_currency", Broker.CURRENCY);
        data.put("account_currency_sign", "$");
        data.put("isEsmaRegulatedCountry", "false");
        resp.setData(data);
        if (broker.mandatoryUpdateLink != null) {
            resp.setShouldBeMandatoryUpdated(true);
            resp.setMandatoryUpdateLink(broker.mandatoryUpdateLink);
        }
        return resp;
    }

    private AuthActionResponseTO auth(AuthActionRequestTO r) {
        AuthActionResponseTO resp = new AuthActionResponseTO();
        resp.setRequest(r);
        AuthActionTO action = r.getAction();
        AuthDataTO data = new AuthDataTO();
        CredentialsTO c = action.getCredentials();
        if (c == null || c.isEmpty()) {
            // logout
            if (account != null) broker.revokeTokens(account.id);
            account = null;
            broker.bindSession(sessionId, null);
            resp.setActionResult(AuthResultTO.getSuccess(data));
            return resp;
        }
        Broker.Account a;
        boolean demo = false;
        String token = null;
        String tradingAccount = null;
        if (c instanceof CosmosCredentialsTO) {
            CosmosCredentialsTO cc = (CosmosCredentialsTO) c;
            demo = cc.getAccountType() == AccountTypeEnum.DEMO_ACCOUNT;
            token = cc.getToken();
            tradingAccount = cc.getTradingAccountId();
        }
        if (c instanceof SocialCredentialsTO) {
            a = broker.socialLogin(c.getLogin(), ((SocialCredentialsTO) c).getSocialAccessToken(),
                    SocialNetworkTypeEnum.FACEBOOK.equals(((SocialCredentialsTO) c).getSocialNetworkType()), demo);
        } else if (token != null && !token.isEmpty() && (c.getPassword() == null || c.getPassword().isEmpty())) {
            a = broker.byToken(token);
        } else {
            a = broker.login(c.getLogin(), c.getPassword(), demo);
        }
        // The trading account asked for, where it is one of the customer's (a deactivated one is not).
        if (a != null && tradingAccount != null && !tradingAccount.isEmpty() && broker.customerOf(a) == broker.customer) {
            for (Broker.Account x : broker.tradingAccounts()) {
                if (tradingAccount.equals(x.code) || tradingAccount.equals(String.valueOf(x.id))) a = x;
            }
        }
        // A deactivated account is not logged into: the customer's active real account is, or the demo account where none is.
        if (a != null && broker.deactivated.contains(a.code)) a = broker.activeReal() != null ? broker.activeReal() : broker.demo;
        if (a == null) {
            data.setError(Wire.error("INVALID_CREDENTIALS", "Invalid login or password"));
            resp.setActionResult(AuthResultTO.getFail(data));
            return resp;
        }
        account = a;
        broker.bindSession(sessionId, a);
        KeyValuesTO permissions = new KeyValuesTO();
        permissions.put("auth_token", broker.issueToken(a));
        permissions.put("customer_id", String.valueOf(broker.customerOf(a).id));
        permissions.put("account_id", String.valueOf(a.id));
        permissions.put("account_type", a.demo ? "DEMO" : "REAL");
        permissions.put("full_registration_completed", String.valueOf(broker.customerOf(a).registrationCompleted));
        data.setPermissions(permissions);
        resp.setActionResult(AuthResultTO.getSuccess(data));
        return resp;
    }

    private QuotesResponseTO quotes(QuotesRequestTO r) {
        QuotesResponseTO resp = new QuotesResponseTO();
        resp.setRequest(r);
        ListTO quotes = new ListTO();
        for (Object o : r.getInstruments()) {
            Broker.Instrument i = broker.instruments.get(symbolOf(o));
            if (i != null) quotes.add(Wire.quote(i));
        }
        resp.setQuotes(quotes);
        return resp;
    }

    /** The quote of each instrument asked for, under the id the client gave its request entry. */
    private MultiQuoteDetailsResponseTO quoteDetails(MultiQuoteDetailsRequestTO r) {
        MultiQuoteDetailsResponseTO resp = new MultiQuoteDetailsResponseTO();
        resp.setRequest(r);
        ListTO details = new ListTO();
        for (Object o : r.getDetailsRequest()) {
            SymbolDetailsParamsTO params = (SymbolDetailsParamsTO) o;
            Broker.Instrument i = params.getInstrument() == null ? null : broker.instruments.get(params.getInstrument().getSymbol());
            if (i == null) continue;
            SymbolDetailsResultTO d = new SymbolDetailsResultTO();
            d.setId(params.getId());
            d.setQuote(Wire.quote(i));
            // The chart's candles of the period and price asked for (none is asked with period 0).
            if (params.getPeriod() != null && params.getPeriod().getValue() > 0) {
                d.setAggregation(params.getPeriod());
                d.setChart(Wire.chart(i, params.getPeriod().getValue(), r.getCandlePrice()));
            }
            details.add(d);
        }
        resp.setQuoteDetails(details);
        return resp;
    }

    private TradingInstrumentsResponse tradingInstruments(TradingInstrumentsRequest r) {
        TradingInstrumentsResponse resp = new TradingInstrumentsResponse();
        attach(resp, r);
        ListTO list = new ListTO();
        TradingInstrumentsTypeEnum type = r.getRequestType();
        if (type == TradingInstrumentsTypeEnum.CATEGORY) {
            for (Broker.Instrument i : broker.instruments.values())
                if (i.category.equalsIgnoreCase(r.getCategory())) list.add(tradingItem(i));
        } else if (type == TradingInstrumentsTypeEnum.POPULAR) {
            for (Broker.Instrument i : broker.instruments.values()) list.add(tradingItem(i));
        } else {
            ListTO wanted = r.getSubscription();
            boolean favorites = type == TradingInstrumentsTypeEnum.FAVORITES || type == TradingInstrumentsTypeEnum.ORDERED_FAVORITES;
            if (favorites && wanted.isEmpty()) {
                for (String s : broker.favorites) list.add(tradingItem(broker.instruments.get(s)));
            } else {
                for (Object o : wanted) {
                    Broker.Instrument i = broker.instruments.get(symbolOf(o));
                    if (i != null) list.add(tradingItem(i));
                }
            }
        }
        resp.setInstruments(list);
        return resp;
    }

    /** An instrument's trading data as the trading lists read it: its quote and the account's positions and working orders in it. */
    private TradingInstrumentItemTO tradingItem(Broker.Instrument i) {
        TradingInstrumentItemTO item = new TradingInstrumentItemTO();
        item.setQuote(Wire.quote(i));
        ListTO positions = new ListTO();
        ListTO orders = new ListTO();
        if (account != null) {
            for (Broker.Position p : broker.positions)
                if (p.accountId == account.id && p.symbol.equals(i.symbol)) positions.add(Wire.position(broker, p));
            for (Broker.Order o : broker.orders)
                if (o.accountId == account.id && o.symbol.equals(i.symbol) && "WORKING".equals(o.status)) orders.add(Wire.order(broker, o));
        }
        item.setPositions(positions);
        item.setOrders(orders);
        return item;
    }

    private InstrumentsResponseTO instruments(InstrumentsRequestTO r) {
        InstrumentsResponseTO resp = new InstrumentsResponseTO();
        resp.setRequest(r);
        ListTO list = new ListTO();
        String text = r.getSubstring() == null ? "" : r.getSubstring().toLowerCase(Locale.ROOT);
        String category = r.getCategory() == null ? "" : r.getCategory();
        for (Broker.Instrument i : broker.instruments.values()) {
            boolean match = (i.symbol.toLowerCase(Locale.ROOT).contains(text) || i.name.toLowerCase(Locale.ROOT).contains(text))
                    && (category.isEmpty() || i.category.equalsIgnoreCase(category));
            if (match) list.add(Wire.instrument(i));
        }
        resp.setInstruments(list);
        return resp;
    }

    private AccountsResponseTO accounts(AccountsRequestTO r) {
        AccountsResponseTO resp = new AccountsResponseTO();
        resp.setAccountRequest(r);
        if (account == null) return resp;
        ListTO accounts = new ListTO();
        accounts.add(Wire.account(broker, account));
        resp.setAccounts(accounts);
        ListTO trading = new ListTO();
        for (Broker.Account a : broker.tradingAccounts()) trading.add(Wire.manageAccount(broker, a));
        resp.setTradingAccounts(trading);
        // The real platform account: the real account the session is on, or else the customer's active one ("" where none is).
        Broker.Account real = !account.demo && !broker.deactivated.contains(account.code) ? account : broker.activeReal();
        resp.setRealTradingPlatformAccountId(real == null ? "" : real.code);
        resp.setDemoTradingPlatformAccountId(broker.demo.code);
        // The broker's accounts trade CFDs (the old instrument details name the account type).
        resp.setTradingAccountInstrumentType(TradingAccountInstrumentTypeEnum.CFD);
        return resp;
    }

    private PositionsResponseTO positions(PositionsRequestTO r) {
        PositionsResponseTO resp = new PositionsResponseTO();
        resp.setPositionsRequest(r);
        if (account == null) return resp;
        ListTO positions = new ListTO();
        for (Broker.Position p : broker.positions)
            if (p.accountId == account.id) positions.add(Wire.position(broker, p));
        resp.setPositions(positions);
        ListTO accounts = new ListTO();
        accounts.add(Wire.account(broker, account));
        resp.setAccounts(accounts);
        return resp;
    }

    private OrdersResponseTO orders(OrdersRequestTO r) {
        OrdersResponseTO resp = new OrdersResponseTO();
        resp.setRequest(r);
        if (account == null) return resp;
        ListTO orders = new ListTO();
        for (Broker.Order o : broker.orders)
            if (o.accountId == account.id && "WORKING".equals(o.status)) orders.add(Wire.order(broker, o));
        resp.setOrders(orders);
        ListTO accounts = new ListTO();
        accounts.add(Wire.account(broker, account));
        resp.setAccounts(accounts);
        return resp;
    }

    private OrderEditorResponse orderEditor(OrderEditorRequest r) {
        OrderEditorResponse resp = new OrderEditorResponse();
        resp.setRequest(r);
        OrderEditorActionEnum action = r.getAction();
        if (action == OrderEditorActionEnum.OUT || action == OrderEditorActionEnum.UNDEFINED) return resp;
        if (account == null) {
            resp.makeErrorResponse(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        OrderEditorParametersTO params = r.getParameters();
        OrderTemplateTO template = r.getOrderTemplate();
        PricedOrderTemplateTO priced = template instanceof ProtectedOrderTemplateTO
                ? ((ProtectedOrderTemplateTO) template).getOrderTemplate()
                : template instanceof PricedOrderTemplateTO ? (PricedOrderTemplateTO) template : null;
        String symbol = params.getSymbol();
        Broker.Instrument i = broker.instruments.get(symbol);
        if (priced == null || i == null) {
            resp.makeErrorResponse(Wire.error("INVALID_ORDER", "Unknown instrument or order"));
            return resp;
        }
        // The server-based editor sends the amount and side it validates in the validation data, not in the template.
        double amount = Wire.toDouble(priced.getQuantity());
        if (amount == 0) amount = Wire.toDouble(r.getValidationData().getAmount());
        OrderOperationEnum operation = action == OrderEditorActionEnum.VALIDATE ? r.getValidationData().getOperation() : priced.getOperation();
        double quantity = Math.abs(amount) * (operation == OrderOperationEnum.SELL ? -1 : 1);
        double stopLoss = 0;
        double takeProfit = 0;
        if (template instanceof ProtectedOrderTemplateTO) {
            ProtectedOrderTemplateTO p = (ProtectedOrderTemplateTO) template;
            if (p.isStopLossEnabled()) stopLoss = Wire.toDouble(p.getStopLossTemplate().getPrice());
            if (p.isTakeProfitEnabled()) takeProfit = Wire.toDouble(p.getTakeProfitTemplate().getPrice());
        }
        String protect = r.getContext().getProtectPositionId();
        if (action == OrderEditorActionEnum.VALIDATE) {
            // The server-based editor sends the levels it validates in the validation data, not in the template.
            OrderEditValidationTO data = r.getValidationData();
            if (data.isStopLossOn()) stopLoss = Wire.toDouble(data.getStopLossUserSpecifiedPrice());
            if (data.isTakeProfitOn()) takeProfit = Wire.toDouble(data.getTakeProfitUserSpecifiedPrice());
            // Protection levels are measured from the opening of the position they protect and checked against its
            // side; the answer names it.
            Broker.Position position = null;
            if (r.getContext().isProtection()) for (Broker.Position p : broker.positions) if (p.code.equals(protect)) position = p;
            OrderValidationDetailsTO v = validation(i, quantity, stopLoss, takeProfit, position);
            double side = quantity;
            if (position != null) {
                side = position.quantity;
                v.setPosition(Wire.position(broker, position));
            }
            String slError = broker.levelError(symbol, side, stopLoss, false);
            String tpError = broker.levelError(symbol, side, takeProfit, true);
            if (slError != null) v.getValidationResult().setStopLossError(Wire.error(slError, LEVEL_ERROR));
            if (tpError != null) v.getValidationResult().setTakeProfitError(Wire.error(tpError, LEVEL_ERROR));
            // A limit or stop price the customer typed is checked as the issue checks it (Broker.pendingOrder).
            boolean pending = priced instanceof LimitOrderTemplateTO || priced instanceof StopOrderTemplateTO;
            if (pending && data.isUserSpecifiedEntryPrice() && !(Wire.toDouble(data.getEntryUserSpecifiedPrice()) > 0))
                v.getValidationResult().setEntryError(Wire.error("INVALID_PRICE", "invalid price"));
            resp.makeValidationResponse(v);
            return resp;
        }
        Broker.Result result;
        if (r.getContext().isProtection() && protect != null && !protect.isEmpty()) {
            result = broker.modifyPosition(account, protect, stopLoss, takeProfit);
        } else if (priced instanceof PositionOrderTemplateTO) {
            result = broker.closePosition(account, r.getContext().getRefOrderId(), Math.abs(quantity));
        } else if (priced instanceof LimitOrderTemplateTO) {
            result = broker.pendingOrder(account, symbol, quantity, "LIMIT", Wire.toDouble(priced.getPrice()));
        } else if (priced instanceof StopOrderTemplateTO) {
            result = broker.pendingOrder(account, symbol, quantity, "STOP", Wire.toDouble(priced.getPrice()));
        } else {
            result = broker.marketOrder(account, symbol, quantity, stopLoss, takeProfit);
        }
        if (!result.ok()) {
            resp.makeErrorResponse(Wire.error(result.error, result.error.replace('_', ' ').toLowerCase(Locale.ROOT)));
            return resp;
        }
        OrderIssueDetailsTO details = new OrderIssueDetailsTO();
        details.setIssuedOrderId(result.id);
        resp.makeIssueResponse(details);
        return resp;
    }

    private static final String LEVEL_ERROR = "the level is on the wrong side of the market";

    private OrderValidationDetailsTO validation(Broker.Instrument i, double quantity, double stopLoss, double takeProfit, Broker.Position position) {
        OrderValidationDetailsTO v = new OrderValidationDetailsTO();
        v.setQuote(Wire.quote(i));
        v.setAmount(Wire.qty(Math.abs(quantity)));
        v.setLotSize(Wire.qty(1));
        v.setMinOrderSize(Wire.qty(i.minQuantity));
        v.setAmountIncrement(Wire.qty(i.minQuantity));
        v.setAmountPrecision(i.minQuantity < 1 ? 2 : 0);
        double margin = broker.requiredMargin(i.symbol, quantity == 0 ? i.minQuantity : quantity);
        double free = broker.freeMargin(account);
        double maxSize = Math.floor(free / Math.max(margin / Math.max(Math.abs(quantity), i.minQuantity), 1e-9) / i.minQuantity) * i.minQuantity;
        v.setMaxOrderSize(Wire.qty(Math.max(0, maxSize)));
        v.setConvertRate(com.fenvetro.mobtr.api.LongDecimal.compose(broker.usdRate(i)));
        OrderEditValidationResultTO result = new OrderEditValidationResultTO();
        double entry = quantity >= 0 ? i.ask() : i.bid;
        result.setEntryPrice(Wire.price(i, entry));
        result.setMarketPrice(Wire.price(i, entry));
        result.setQuantity(Wire.qty(quantity));
        result.setRequiredMargin(Wire.money(margin));
        result.setRequiredMarginInAccQty(Wire.money(margin));
        result.setConvertRate(com.fenvetro.mobtr.api.LongDecimal.compose(broker.usdRate(i)));
        result.setSpreadAndFee(Wire.money(Math.abs(quantity) * i.spread * broker.usdRate(i)));
        // The instrument's guaranteed stop: the most a position of this amount loses at it.
        result.setIsGsdEnabled(i.guaranteedStop > 0);
        result.setGsl(Wire.money(i.guaranteedStop * Math.abs(quantity) * broker.usdRate(i)));
        result.setStopLossToggleEnabled(true);
        result.setTakeProfitToggleEnabled(true);
        // A position's levels gain or lose from its opening price, by its amount.
        double from = position != null ? position.openPrice : entry;
        double held = position != null ? position.quantity : quantity;
        if (stopLoss > 0) {
            result.setStopLossPrice(Wire.price(i, stopLoss));
            result.setStopLossPL(Wire.money((stopLoss - from) * held * broker.usdRate(i)));
        }
        if (takeProfit > 0) {
            result.setTakeProfitPrice(Wire.price(i, takeProfit));
            result.setTakeProfitPL(Wire.money((takeProfit - from) * held * broker.usdRate(i)));
        }
        if (quantity != 0 && Math.abs(quantity) < i.minQuantity) {
            result.setMarketError(Wire.error("validation_failed_min_order_size", "the amount is below the minimum order size"));
        } else if (Broker.offStep(i, quantity)) {
            result.setMarketError(Wire.error("validation_failed_min_order_size_increment", "the amount is not a multiple of the amount increment"));
        } else if (margin > free) {
            // Not an error of the order: the result's required margin is above the free margin, which the app compares
            // itself (its insufficient-funds sheet offers a deposit); the issue is refused.
            result.setProposeNewDeposit(true);
        }
        v.setValidationResult(result);
        return v;
    }

    private PositionActionResponseTO positionAction(PositionActionRequestTO r) {
        PositionActionResponseTO resp = new PositionActionResponseTO();
        resp.setPositionActionRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        if (r.getAction() != PositionActionEnum.POSITION_CLOSE) {
            resp.setError(Wire.error("UNSUPPORTED_ACTION", "unsupported action"));
            return resp;
        }
        Broker.Result result = broker.closePosition(account, r.getPositionCode(), Math.abs(Wire.toDouble(r.getQuantity())));
        if (!result.ok()) resp.setError(Wire.error(result.error, result.error.replace('_', ' ').toLowerCase(Locale.ROOT)));
        return resp;
    }

    /** An order issue request on a working order; the portfolio's order row sends CANCEL with the order's id. */
    private OrderIssueResponseTO orderIssue(OrderIssueRequestTO r) {
        OrderIssueResponseTO resp = new OrderIssueResponseTO();
        resp.setOrderIssueRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        if (!OrderEditorAction.CANCEL.equals(r.getAction())) {
            resp.setError(Wire.error("UNSUPPORTED_ACTION", "unsupported action"));
            return resp;
        }
        Broker.Result result = broker.cancelOrder(account, r.getOrderId());
        if (!result.ok()) resp.setError(Wire.error(result.error, result.error.replace('_', ' ').toLowerCase(Locale.ROOT)));
        else resp.setOrderId(result.id);
        return resp;
    }

    private OrderCancelResponse orderCancel(OrderCancelRequest r) {
        OrderCancelResponse resp = new OrderCancelResponse();
        resp.setRequest(r);
        if (account == null) {
            resp.makeFailed(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        java.util.List<String> ids = new java.util.ArrayList<>();
        r.visitWith(new OrderCancelRequestVisitor() {
            public void cancelAllOrdersRequested() {
                for (Broker.Order o : broker.orders) if (o.accountId == account.id && "WORKING".equals(o.status)) ids.add(o.id);
            }

            public void cancelOrderRequested(String cancelOrderId) {
                ids.add(cancelOrderId);
            }
        });
        String error = null;
        for (String id : ids) {
            Broker.Result result = broker.cancelOrder(account, id);
            if (!result.ok()) error = result.error;
        }
        if (error != null) resp.makeFailed(Wire.error(error, error.replace('_', ' ').toLowerCase(Locale.ROOT)));
        else resp.makeSuccessful();
        return resp;
    }

    private PositionHistoryResponse positionHistory(PositionHistoryRequest r) {
        PositionHistoryResponse resp = new PositionHistoryResponse();
        resp.setChangeRequest(r);
        if (account == null) return resp;
        java.util.List<Broker.ClosedPosition> matching = new java.util.ArrayList<>();
        for (Broker.ClosedPosition c : broker.closedPositions) {
            if (c.accountId != account.id) continue;
            if (r.getTimeFrom() > 0 && c.closeTime < r.getTimeFrom()) continue;
            if (r.getTimeTo() > 0 && c.closeTime > r.getTimeTo()) continue;
            if (r.getSide() == PositionSideEnum.BUY && c.quantity < 0) continue;
            if (r.getSide() == PositionSideEnum.SELL && c.quantity > 0) continue;
            matching.add(0, c);
        }
        ListTO result = new ListTO();
        double total = 0;
        for (Broker.ClosedPosition c : matching) total += c.profit;
        int size = r.getPageSize() > 0 ? r.getPageSize() : matching.size();
        for (int k = Math.max(0, r.getStartIndex()); k < matching.size() && result.size() < size; k++) {
            result.add(Wire.closedPosition(broker, matching.get(k)));
        }
        resp.setResult(result);
        resp.setTotalSize(matching.size());
        resp.setTotalProfitLoss(Wire.money(total));
        return resp;
    }

    /** The server's settings for the app: the keys asked for (all when none is named) that the broker has. */
    private PropertiesResponse properties(PropertiesRequest r) {
        PropertiesResponse resp = new PropertiesResponse();
        resp.setPropertiesRequest(r);
        java.util.Set<String> keys = new java.util.HashSet<>();
        if (r.getKeysList() != null) for (Object k : r.getKeysList()) keys.add(symbolOf(k));
        MapTO properties = new MapTO();
        synchronized (broker) {
            for (Map.Entry<String, String> e : broker.properties.entrySet()) {
                if (keys.isEmpty() || keys.contains(e.getKey())) properties.put(e.getKey(), StringTO.of(e.getValue()));
            }
        }
        resp.setProperties(properties);
        return resp;
    }

    /** The platform's time zones, each with its current offset from GMT. */
    private TimeZonesResponse timeZones(TimeZonesRequest r) {
        TimeZonesResponse resp = new TimeZonesResponse();
        resp.setRequest(r);
        ListTO list = new ListTO();
        synchronized (broker) {
            for (String id : broker.timeZones) {
                int offset = java.util.TimeZone.getTimeZone(id).getOffset(System.currentTimeMillis());
                TimeZoneTO zone = new TimeZoneTO();
                zone.setZoneId(id);
                zone.setZoneMillisOffset(offset);
                zone.setZoneDisplayOffset(String.format("GMT%+d:%02d", offset / 3600000, Math.abs(offset / 60000 % 60)));
                list.add(zone);
            }
        }
        resp.setTimeZones(list);
        return resp;
    }

    private PortfolioCountersResponse counters(PortfolioCountersRequest r) {
        PortfolioCountersResponse resp = new PortfolioCountersResponse();
        resp.setPortfolioCountersRequest(r);
        if (account == null) return resp;
        int positions = 0;
        int orders = 0;
        int history = 0;
        for (Broker.Position p : broker.positions) if (p.accountId == account.id) positions++;
        for (Broker.Order o : broker.orders) if (o.accountId == account.id && "WORKING".equals(o.status)) orders++;
        for (Broker.ClosedPosition c : broker.closedPositions) if (c.accountId == account.id) history++;
        MapTO counters = new MapTO();
        counters.put("positions", LongTO.of(positions));
        counters.put("orders", LongTO.of(orders));
        counters.put("history", LongTO.of(history));
        resp.setCounters(counters);
        return resp;
    }

    /** The leverages (1:n) that manageAccounts offers and a new account may take. */
    private static final List<Integer> LEVERAGES = List.of(1, 10, 20, 30);

    private ManageAccountsResponse manageAccounts(ManageAccountsRequest r) {
        ManageAccountsResponse resp = new ManageAccountsResponse();
        resp.setRequest(r);
        if (account == null) return resp;
        resp.setAccounts(manageAccountList());
        resp.setDefaultLeverage(broker.customer.leverage);
        resp.setConfiguration(accountConfiguration());
        resp.setAvailableLeverages(leverageItems(broker.customer.leverage));
        return resp;
    }

    /** The offered leverages (1:n), the active one marked. */
    private static ListTO leverageItems(int active) {
        ListTO leverages = new ListTO();
        for (int v : LEVERAGES) {
            LeverageItemTO l = new LeverageItemTO();
            l.setValue("1:" + v);
            l.setRatio(v);
            l.setEnabled(true);
            l.setActive(v == active);
            leverages.add(l);
        }
        return leverages;
    }

    /**
     * The account's leverage (the sign-up's leverage step): a ratio other than 0 changes it to that one, if offered, as
     * updateTradingAccountLeverageCall does; the answer lists the offered leverages, the account's own active.
     */
    private LeverageResponseTO leverage(LeverageRequestTO r) {
        LeverageResponseTO resp = new LeverageResponseTO();
        resp.setRequest(r);
        if (account == null) return resp;
        int ratio = (int) r.getLeverageRatio();
        if (ratio != 0 && !LEVERAGES.contains(ratio)) {
            resp.setError(Wire.error("INVALID_LEVERAGE", "invalid leverage"));
            return resp;
        }
        if (ratio != 0 && account.leverage > 0) account.leverage = ratio;
        else if (ratio != 0) broker.customer.leverage = ratio;
        resp.setLeverageList(leverageItems(broker.leverage(account)));
        return resp;
    }

    private ListTO manageAccountList() {
        ListTO accounts = new ListTO();
        for (Broker.Account a : broker.tradingAccounts()) accounts.add(Wire.manageAccount(broker, a));
        return accounts;
    }

    /** The accounts the customer may open: CFD accounts on this platform, in the broker's currency. */
    private ManageAccountsConfigurationTO accountConfiguration() {
        RegulationConfigTO cfd = new RegulationConfigTO();
        cfd.setInstrumentType(TradingAccountInstrumentTypeEnum.CFD);
        cfd.setPlatformType(TradePlatformTypeEnum.COSMOS);
        ListTO currencies = new ListTO();
        currencies.add(Wire.currency());
        cfd.setCurrencies(currencies);
        cfd.setDefaultCurrency(Wire.currency());
        ListTO configs = new ListTO();
        configs.add(cfd);
        ManageAccountsConfigurationTO to = new ManageAccountsConfigurationTO();
        to.setRegulationConfigs(configs);
        return to;
    }

    private CreateTradingAccountResponse createAccount(CreateTradingAccountRequest r) {
        CreateTradingAccountResponse resp = new CreateTradingAccountResponse();
        resp.setRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        CreateTradingAccountRequestTO t = r.getCreateTradingAccountRequest();
        if (t.getTradingAccountInstrumentType() != TradingAccountInstrumentTypeEnum.CFD || !Broker.CURRENCY.equals(t.getCurrency().getCurrencyName())) {
            resp.setError(Wire.error("INVALID_ACCOUNT_TYPE", "invalid account type"));
            return resp;
        }
        // Only a leverage that manageAccounts offers.
        long leverage = t.getLeverage();
        if (!LEVERAGES.contains((int) leverage)) {
            resp.setError(Wire.error("INVALID_LEVERAGE", "invalid leverage"));
            return resp;
        }
        Broker.Account created = broker.openAccount();
        created.leverage = (int) leverage;
        resp.setAccounts(manageAccountList());
        resp.setConfiguration(accountConfiguration());
        resp.setRealTradingPlatformAccountId(created.code);
        resp.setDemoTradingPlatformAccountId(broker.demo.code);
        return resp;
    }

    private AccountDetailsResponse accountDetails(AccountDetailsRequest r) {
        AccountDetailsResponse resp = new AccountDetailsResponse();
        resp.setRequest(r);
        if (account == null) return resp;
        ListTO accounts = new ListTO();
        for (Broker.Account a : broker.tradingAccounts()) accounts.add(Wire.manageAccount(broker, a));
        resp.setAccounts(accounts);
        return resp;
    }

    private FavoriteInstrumentsResponseTO favorites(FavoriteInstrumentsRequestTO r) {
        if (account != null && lastFavorites != r) {
            // each request version changes the list once
            lastFavorites = r;
            if (r.shouldClearAll()) broker.favorites.clear();
            if (!r.getUpdatedInstrumentsList().isEmpty()) {
                broker.favorites.clear();
                for (Object o : r.getUpdatedInstrumentsList()) addFavorite(symbolOf(o));
            }
            for (Object o : r.getToAdd()) addFavorite(symbolOf(o));
            for (Object o : r.getToRemove()) broker.favorites.remove(symbolOf(o));
        }
        FavoriteInstrumentsResponseTO resp = new FavoriteInstrumentsResponseTO();
        resp.setRequest(r);
        ListTO symbols = new ListTO();
        if (account != null) for (String f : broker.favorites) symbols.add(StringTO.of(f));
        resp.setSymbols(symbols);
        return resp;
    }

    private void addFavorite(String symbol) {
        if (broker.instruments.containsKey(symbol) && !broker.favorites.contains(symbol)) broker.favorites.add(symbol);
    }

    /** The customer's price alerts, by instrument. */
    private InstrumentAlertsResponse instrumentAlerts(InstrumentAlertsRequest r) {
        InstrumentAlertsResponse resp = new InstrumentAlertsResponse();
        resp.setRequest(r);
        resp.setTimestamp(r.getTimestamp());
        if (account == null) return resp;
        Map<String, ListTO> bySymbol = new LinkedHashMap<>();
        for (Broker.Alert a : broker.alerts) {
            AlertTO to = new AlertTO();
            to.setUniqueId(a.id);
            to.setType(AlertTypeEnum.valueOf(a.type));
            to.setValue(a.value);
            ListTO methods = new ListTO();
            for (int m : a.notifications) methods.add(NotificationMethodEnum.valueOf(m));
            to.setNotificationMethods(methods);
            bySymbol.computeIfAbsent(a.symbol, k -> new ListTO()).add(to);
        }
        ListTO list = new ListTO();
        for (Map.Entry<String, ListTO> e : bySymbol.entrySet()) {
            InstrumentAlertsTO instrument = new InstrumentAlertsTO();
            instrument.setInstrumentSymbol(e.getKey());
            instrument.setAlertsList(e.getValue());
            list.add(instrument);
        }
        resp.setInstrumentAlertsList(list);
        return resp;
    }

    /** Creates a price alert on the request's instrument, or changes or removes the alert with the request's id. */
    private SetAlertResponse setAlert(SetAlertRequest r) {
        SetAlertResponse resp = new SetAlertResponse();
        resp.setRequest(r);
        resp.setTimestamp(System.currentTimeMillis());
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        AlertTO to = r.getAlert();
        Broker.Alert alert = r.getAction() == ActionTypeEnum.CREATE
                ? broker.createAlert(r.getInstrumentSymbol()) : broker.alert(to.getUniqueId());
        if (alert == null) {
            resp.setError(Wire.error("ALERT_NOT_FOUND", "No such alert or instrument"));
        } else if (r.getAction() == ActionTypeEnum.DELETE) {
            broker.alerts.remove(alert);
        } else {
            alert.type = to.getType().ordinal();
            alert.value = to.getValue();
            alert.notifications.clear();
            for (Object m : to.getNotificationMethods()) alert.notifications.add(((NotificationMethodEnum) m).ordinal());
        }
        return resp;
    }

    private ChangePasswordResponseTO changePassword(ChangePasswordRequestTO r) {
        ChangePasswordResponseTO resp = new ChangePasswordResponseTO();
        resp.setRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
        } else if (!broker.checkPassword(r.getCurrentPassword())) {
            resp.setError(Wire.error("error_incorrect_password", "The current password is wrong"));
        } else if (r.getNewPassword() == null || r.getNewPassword().length() < 8) {
            resp.setError(Wire.error("WEAK_PASSWORD", "The new password is too short"));
        } else {
            broker.changePassword(r.getNewPassword());
            resp.setNewAppToken(broker.issueToken(account));
        }
        return resp;
    }

    /** Stores the notification subscriptions and marketing consent the customer sent and answers with all the customer holds. */
    private AvailableSubscriptionServiceResponseTO subscriptions(AvailableSubscriptionServiceRequestTO r) {
        AvailableSubscriptionServiceResponseTO resp = new AvailableSubscriptionServiceResponseTO();
        resp.setRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        MapTO sent = r.getSubscriptions();
        for (Object key : sent.keySet()) broker.customer.subscriptions.put((String) key, ((BooleanTO) sent.get(key)).getValue());
        if (!r.getMarketingConsent().isEmpty()) broker.customer.marketingConsent = r.getMarketingConsent().getValue();
        resp.setMarketingConsent(BooleanTO.of(broker.customer.marketingConsent));
        MapTO held = new MapTO();
        broker.customer.subscriptions.forEach((key, on) -> held.put(key, BooleanTO.of(on)));
        resp.setSubscriptions(held);
        return resp;
    }

    private UserInfoResponse userInfo(UserInfoRequest r) {
        UserInfoResponse resp = new UserInfoResponse();
        resp.setRequest(r);
        if (account == null) return resp;
        Broker.Customer c = broker.customerOf(account);
        resp.setCustomerId(String.valueOf(c.id));
        UserDataTO data = new UserDataTO();
        data.setFirstName(c.firstName);
        data.setLastName(c.lastName);
        data.setEmail(c.email);
        data.setPhone(c.phone);
        // The app holds the customer's country as its lower-case ISO code.
        data.setCountry(c.country.toLowerCase());
        resp.setUserData(data);
        resp.setProofOfIdVerified(c.poiStatus == 2);
        resp.setProofOfResidenceVerified(c.porStatus == 2);
        resp.setUploadDocumentsRequired(c.poiStatus != 2 || c.porStatus != 2);
        resp.setFullRegistrationCompleted(c.registrationCompleted);
        resp.setSmsVerificationCompleted(c.phoneVerified);
        resp.setDepositEnabled(true);
        double done = 0;
        double pending = 0;
        // The deposits of the customer's real account: the main customer's first one, whichever of its accounts the session is on.
        Broker.Account paid = broker.realOf(account);
        for (Broker.Deposit d : broker.deposits) {
            if (d.accountId != paid.id) continue;
            if ("SUCCESS".equals(d.status)) done += d.amount;
            if ("PENDING".equals(d.status)) pending += d.amount;
        }
        // The flag tells that the first deposit is made: the app opens withdrawal and skips its no-deposit prompts then.
        resp.setFirstDeposit(done > 0);
        resp.setTotalDoneDepositsAmount(Wire.money(done));
        resp.setPendingDeposits(Wire.money(pending));
        Broker.PaymentMethod card = broker.paymentMethod("CREDIT_CARD");
        resp.setMinDepositValue(Wire.money(card.min));
        resp.setPremiumSupportPhoneNumber(broker.supportPhone);
        resp.setForcePasswordChange(c.passwordExpired);
        resp.setSignatureRequired(c.signatureRequired);
        // The state machine's trade action: a customer who has not finished the full registration must do so first.
        StateMachineActionTO trade = new StateMachineActionTO();
        trade.setAction(StateMachineActionEnum.TRADE);
        ListTO before = new ListTO();
        if (!c.registrationCompleted) before.add(StateMachineActionEnum.FULL_REGISTRATION);
        trade.setIntermediateActions(before);
        StateMachineTO stateMachine = new StateMachineTO();
        stateMachine.setTradeAction(trade);
        // The menu's deposit action, through which the app's deposit rows and buttons open the deposit.
        StateMachineActionTO deposit = new StateMachineActionTO();
        deposit.setAction(StateMachineActionEnum.DEPOSIT);
        deposit.setIntermediateActions(new ListTO());
        ListTO menu = new ListTO();
        menu.add(deposit);
        stateMachine.setMenuActions(menu);
        resp.setAmlQuestionnaireStatus(c.amlQuestionnaireStatus);
        if (!c.phoneVerified) {
            StateMachineActionTO sms = new StateMachineActionTO();
            sms.setAction(StateMachineActionEnum.SMS_VERIFICATION);
            stateMachine.setBannerAction(sms);
        }
        // A low-scored customer, on the demo account, may take the brand's next quiz.
        if (account.demo && "true".equals(broker.properties.get("multiple.quiz.enabled")) && broker.nextQuiz(c) != null) {
            StateMachineActionTO quiz = new StateMachineActionTO();
            quiz.setAction(StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ);
            stateMachine.setBannerAction(quiz);
        }
        resp.setPartnerCompanyName(c.partnerCompany);
        // A company change put to the customer: pending until answered, and whether the customer picked the current company.
        Broker.CompanyChange change = broker.companyChange;
        if (change != null) {
            CompanyChangeTO mismatch = new CompanyChangeTO();
            mismatch.setCompanyMismatchStatusEnum(change.answer == null ? CompanyMismatchStatusEnum.PENDING
                    : "CONFIRMED".equals(change.answer) ? CompanyMismatchStatusEnum.CONFIRMED : CompanyMismatchStatusEnum.REJECTED);
            mismatch.setRegistrationCompanySelection(change.customerSelected);
            resp.setCompanyChangeTO(mismatch);
        }
        for (String score : c.quizScores.values()) resp.setScoreLevel(scoreLevel(score));
        resp.setStateMachine(stateMachine);
        resp.setVipLevel(c.vipLevel);
        // The brand lets its retail customers apply for the elective-professional classification.
        resp.setElectiveProfessionalEnabled(true);
        return resp;
    }

    /**
     * The account's spread rebate programme: a year from joining; the refund is the spread paid on the positions the
     * account closed since it joined, in all, last week and this week.
     */
    private SpreadRebateResponseTO spreadRebate(SpreadRebateRequestTO r) {
        SpreadRebateResponseTO resp = new SpreadRebateResponseTO();
        resp.setRequest(r);
        if (account == null || account.spreadRebateJoined == 0) return resp;
        long week = 7 * 86400000L, thisWeek = System.currentTimeMillis() - System.currentTimeMillis() % week;
        double total = 0, last = 0, current = 0;
        for (Broker.ClosedPosition p : broker.closedPositions) {
            if (p.accountId != account.id || p.closeTime < account.spreadRebateJoined) continue;
            double spread = broker.instruments.get(p.symbol).spread * Math.abs(p.quantity);
            total += spread;
            if (p.closeTime >= thisWeek) current += spread;
            else if (p.closeTime >= thisWeek - week) last += spread;
        }
        resp.setJoinedDate(account.spreadRebateJoined);
        resp.setExpirationDate(account.spreadRebateJoined + 365 * 86400000L);
        resp.setRefundTotal(Wire.money(total));
        resp.setRefundLastWeek(Wire.money(last));
        resp.setRefundCurWeek(Wire.money(current));
        return resp;
    }

    /** Joins the account to the spread rebate programme or takes it out. */
    private SpreadRebateStatusResponseTO spreadRebateStatus(SpreadRebateStatusRequestTO r) {
        SpreadRebateStatusResponseTO resp = new SpreadRebateStatusResponseTO();
        resp.setRequest(r);
        if (account != null) account.spreadRebateJoined = r.isSubscribed() ? System.currentTimeMillis() : 0;
        return resp;
    }

    /** The customer's classification and the state of the customer's elective-professional application. */
    private AccountClassificationResponse classification(AccountClassificationRequest r) {
        AccountClassificationResponse resp = new AccountClassificationResponse();
        resp.setRequest(r);
        if (account == null) return resp;
        for (int k = 0; k <= 5; k++) {
            if (k <= 2 && ClientClassificationEnum.valueOf(k).getName().equals(broker.customer.classification)) resp.setClientClassification(ClientClassificationEnum.valueOf(k));
            if (QuestionnaireStatusEnum.valueOf(k).getName().equals(broker.customer.classificationApplication)) resp.setStatus(QuestionnaireStatusEnum.valueOf(k));
        }
        return resp;
    }

    /** The elective-professional questionnaire's pages (key, title) and their questions (key, text), each answered yes or no. */
    private static final String[][][] ELECTIVE_PAGES = {
            {{"elective_professional.trading", "Trading"},
                    {"elective_professional.trades", "Have you carried out trades of significant size, on average 10 a quarter, over the last four quarters?"},
                    {"elective_professional.portfolio", "Does your portfolio of financial instruments and cash exceed EUR 500,000?"}},
            {{"elective_professional.work", "Work"},
                    {"elective_professional.experience", "Have you worked in the financial sector for at least a year in a position that needs knowledge of such trades?"}}};

    /**
     * The elective-professional questionnaire: the page after the one sent back (the first for none) with the customer's
     * answers so far. A page sent back with an answer to each of its questions keeps them; the customer's application is
     * in progress until its last page is sent back, then in review.
     */
    private QuestionnaireResponse electiveProfessional(QuestionnaireRequest r) {
        QuestionnaireResponse resp = new QuestionnaireResponse();
        resp.setRequest(r);
        if (account == null) return resp;
        Broker.Customer c = broker.customer;
        int next = 0;
        for (int i = 0; i < ELECTIVE_PAGES.length; i++) {
            if (!ELECTIVE_PAGES[i][0][0].equals(r.getPageKey())) continue;
            for (int q = 1; q < ELECTIVE_PAGES[i].length; q++) {
                AnswerTO given = (AnswerTO) r.getAnswers().get(ELECTIVE_PAGES[i][q][0]);
                if (given == null || given.getAnswerKeys().size() != 1) {
                    resp.setError(Wire.error("NOT_EMPTY_FIELD", "Please answer each question"));
                    return resp;
                }
                c.classificationAnswers.put(ELECTIVE_PAGES[i][q][0], ((StringTO) given.getAnswerKeys().get(0)).getValue());
            }
            next = i + 1;
            c.classificationApplication = next == ELECTIVE_PAGES.length ? "IN_REVIEW" : "IN_PROGRESS";
        }
        if (next == ELECTIVE_PAGES.length) return resp;
        ListTO questions = new ListTO();
        for (int q = 1; q < ELECTIVE_PAGES[next].length; q++) {
            QuestionTO question = new QuestionTO();
            question.setTitleInfo(info(ELECTIVE_PAGES[next][q][0], ELECTIVE_PAGES[next][q][1]));
            question.setQuestionRenderStyle(RenderStyleEnum.RADIO);
            ListTO options = new ListTO();
            for (String option : new String[] {"Yes", "No"}) {
                AnswerOptionTO o = new AnswerOptionTO();
                o.setTitleInfo(info(ELECTIVE_PAGES[next][q][0] + "." + option.toLowerCase(Locale.ROOT), option));
                options.add(o);
            }
            question.setOptions(options);
            ValidatorTO required = new ValidatorTO();
            required.setValidatorType(ValidatorTypeEnum.NOT_EMPTY_FIELD);
            required.setErrorTO(Wire.error("NOT_EMPTY_FIELD", "Please answer this question"));
            question.setValidators(new ListTO(Collections.singletonList(required)));
            questions.add(question);
        }
        PageTO page = new PageTO();
        page.setTitleInfo(info(ELECTIVE_PAGES[next][0][0], ELECTIVE_PAGES[next][0][1]));
        page.setQuestions(questions);
        page.setFinalPage(next == ELECTIVE_PAGES.length - 1);
        resp.setPage(page);
        MapTO answers = new MapTO();
        for (Map.Entry<String, String> e : c.classificationAnswers.entrySet()) {
            AnswerTO a = new AnswerTO();
            a.setAnswerKeys(new ListTO(Collections.singletonList(StringTO.of(e.getValue()))));
            answers.put(e.getKey(), a);
        }
        resp.setAnswers(answers);
        return resp;
    }

    private static InfoItemTO info(String key, String text) {
        InfoItemTO info = new InfoItemTO();
        info.setKey(key);
        info.setDefaultValue(text);
        return info;
    }

    private DocumentStatusResponseTO documents(DocumentStatusRequestTO r) {
        DocumentStatusResponseTO resp = new DocumentStatusResponseTO();
        resp.setRequest(r);
        if (account == null) return resp;
        ListTO list = new ListTO();
        for (Broker.Document d : broker.documents) {
            DocumentTO to = new DocumentTO();
            to.setType("POI".equals(d.type) ? DocumentTypeEnum.PROOF_OF_ID
                    : "POR".equals(d.type) ? DocumentTypeEnum.PROOF_OF_RESIDENCE : DocumentTypeEnum.STATEMENTS_OF_DEPOSITS);
            to.setStatus("APPROVED".equals(d.status) ? DocumentStatusEnum.APPROVED
                    : "REJECTED".equals(d.status) ? DocumentStatusEnum.REJECTED : DocumentStatusEnum.PENDING);
            list.add(to);
        }
        resp.setDocumentsList(list);
        return resp;
    }

    private BonusesProgressResponse bonusesProgress(BonusesProgressRequest r) {
        BonusesProgressResponse resp = new BonusesProgressResponse();
        resp.setBonusesProgressRequest(r);
        if (account == null) return resp;
        ListTO list = new ListTO();
        for (Broker.Bonus b : broker.bonuses) {
            PendingBonusTO to = new PendingBonusTO();
            to.setBonusType("TRADING");
            to.setAmount((int) b.amount);
            to.setCurrentPointsAmount((int) b.progress);
            to.setTargetAmountOfPoints((int) b.target);
            to.setExpirationTime(b.expirationTime);
            to.setState("ACTIVE".equals(b.status) ? BonusStateEnum.IN_PROGRESS
                    : "COMPLETED".equals(b.status) ? BonusStateEnum.COMPLETE : BonusStateEnum.NOT_STARTED);
            list.add(to);
        }
        resp.setBonuses(list);
        return resp;
    }

    private UploadDocumentActionResponseTO upload(UploadDocumentActionRequestTO r) {
        UploadDocumentActionResponseTO resp = new UploadDocumentActionResponseTO();
        resp.setRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        if (r.isCancel()) {
            resp.setDocumentId(r.getDocumentId());
            return resp;
        }
        // chunks of one file arrive in order; the document is kept once its last chunk is in
        if (r.getChunk() + 1 < r.getTotalChunks()) {
            resp.setDocumentId(r.getDocumentId() != null && !r.getDocumentId().isEmpty() ? r.getDocumentId() : broker.seq(""));
            return resp;
        }
        DocumentTypeEnum t = r.getDocumentType();
        String type = t == DocumentTypeEnum.PROOF_OF_ID || t == DocumentTypeEnum.PROOF_OF_ID_FRONT || t == DocumentTypeEnum.PROOF_OF_ID_BACK
                ? "POI" : t == DocumentTypeEnum.PROOF_OF_RESIDENCE ? "POR" : "OTHER";
        Broker.Document d = broker.uploadDocument(type, r.getFileName());
        resp.setDocumentId(d.id);
        return resp;
    }

    private DepositUrlResponseTO depositUrl(DepositUrlRequestTO r) {
        DepositUrlResponseTO resp = new DepositUrlResponseTO();
        resp.setRequest(r);
        Broker.PaymentMethod card = broker.paymentMethod("CREDIT_CARD");
        resp.setMinAmount(String.valueOf(card.min));
        resp.setMaxAmount(String.valueOf(card.max));
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        double amount;
        try {
            amount = Double.parseDouble(r.getOpenAmount());
        } catch (RuntimeException e) {
            amount = 0;
        }
        resp.setAmount(r.getOpenAmount());
        // A request with no amount (empty on the wire) gets the deposit page, where the amount is chosen.
        if (!r.getOpenAmount().isEmpty() && (amount < card.min || amount > card.max)) {
            resp.setError(Wire.error("INVALID_AMOUNT", "amount out of limits"));
            return resp;
        }
        Broker.Deposit d = broker.requestDeposit(broker.real, amount, card.id);
        d.bonusApproval = r.getBonusApproval();
        resp.setDepositUrl(server.depositPageUrl(d.id));
        return resp;
    }

    /** One node per category, and "trending_now.popular" with every instrument, biggest move first. */
    private CategoriesTreeV2Response categoriesTree(CategoriesTreeV2Request r) {
        CategoriesTreeV2Response resp = new CategoriesTreeV2Response();
        resp.setRequest(r);
        ListTO tree = new ListTO();
        Map<String, ListTO> byCategory = new LinkedHashMap<>();
        for (Broker.Instrument i : broker.instruments.values()) {
            byCategory.computeIfAbsent(i.category, k -> new ListTO()).add(Wire.instrument(i));
        }
        java.util.List<Broker.Instrument> moved = new java.util.ArrayList<>(broker.instruments.values());
        moved.sort((a, b) -> Double.compare(Math.abs(b.percentChange()), Math.abs(a.percentChange())));
        ListTO popular = new ListTO();
        for (Broker.Instrument i : moved) popular.add(Wire.instrument(i));
        ListTO trendingChildren = new ListTO();
        trendingChildren.add(Wire.category("trending_now.popular", "popular", popular, new ListTO()));
        tree.add(Wire.category("trending_now", "trending_now", new ListTO(), trendingChildren));
        for (Map.Entry<String, ListTO> e : byCategory.entrySet()) {
            String key = e.getKey().toLowerCase(Locale.ROOT);
            tree.add(Wire.category(key, e.getKey(), e.getValue(), new ListTO()));
        }
        resp.setTreeItemList(tree);
        return resp;
    }

    private AccountsFundsTransferResponse transfer(AccountsFundsTransferRequest r) {
        AccountsFundsTransferResponse resp = new AccountsFundsTransferResponse();
        resp.setRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        AccountFundsTransferRequestTO t = r.getFundsTransferRequest();
        Broker.Account from = byCode(t.getFromPlatformAccountId());
        Broker.Account to = byCode(t.getToPlatformAccountId());
        if (from == null || to == null) {
            resp.setError(Wire.error("INVALID_ACCOUNT", "invalid account"));
            return resp;
        }
        Broker.Result result = broker.transfer(from, to, Wire.toDouble(t.getAmount()));
        if (!result.ok()) resp.setError(Wire.error(result.error, result.error.replace('_', ' ').toLowerCase(Locale.ROOT)));
        return resp;
    }

    private Broker.Account byCode(String code) {
        for (Broker.Account a : broker.tradingAccounts()) {
            if (a.code.equals(code) || String.valueOf(a.id).equals(code)) return a;
        }
        return null;
    }

    private SubmitWithdrawalResponse submitWithdrawal(SubmitWithdrawalRequest r) {
        SubmitWithdrawalResponse resp = new SubmitWithdrawalResponse();
        resp.setRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        Broker.Account from = byCode(r.getAccountId());
        // The method's id is its place in the broker's list, from 1, as withdrawalInfo hands it out.
        int method = r.getPaymentMethodId();
        Broker.Result result = broker.requestWithdrawal(from != null ? from : broker.real, Wire.toDouble(r.getAmount()),
                method >= 1 && method <= broker.paymentMethods.size() ? broker.paymentMethods.get(method - 1).id : "METHOD_" + method);
        // The server's code for an amount above the funds available for withdrawal, which the app gives its own message.
        if ("NOT_ENOUGH_FUNDS".equals(result.error)) resp.setError(Wire.error("error_withdrawal_available_amount", "not enough funds"));
        else if (!result.ok()) resp.setError(Wire.error(result.error, result.error.replace('_', ' ').toLowerCase(Locale.ROOT)));
        return resp;
    }

    /**
     * What the customer may withdraw: each active real account with its funds available for withdrawal and the methods
     * the customer has deposited through (money goes back the way it came), each within the broker's limits for it;
     * the other methods are the ones that can still be added. A customer with a passed proof of identity is compliant.
     */
    private GetWithdrawalInfoResponse withdrawalInfo(GetWithdrawalInfoRequest r) {
        GetWithdrawalInfoResponse resp = new GetWithdrawalInfoResponse();
        resp.setRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        Broker.Customer customer = broker.customerOf(account);
        List<Broker.Account> own = broker.withdrawable(account);
        List<String> used = new java.util.ArrayList<>();
        for (Broker.Deposit d : broker.deposits) {
            if ("SUCCESS".equals(d.status) && own.contains(broker.account(d.accountId)) && !used.contains(d.method)) used.add(d.method);
        }
        ListTO methods = new ListTO();
        ListTO more = new ListTO();
        for (int k = 0; k < broker.paymentMethods.size(); k++) {
            Broker.PaymentMethod m = broker.paymentMethods.get(k);
            WithdrawalMethodTO to = new WithdrawalMethodTO();
            to.setPaymentMethodId(k + 1);
            to.setName(m.name);
            to.setType(withdrawalType(m.id));
            MapTO min = new MapTO();
            min.put(Broker.CURRENCY, LongTO.of(Wire.money(m.min)));
            to.setMinAmountByCurrency(min);
            to.setMaxWithdrawalAmount(Wire.money(m.max));
            (used.contains(m.id) ? methods : more).add(to);
        }
        ListTO accounts = new ListTO();
        for (Broker.Account a : own) {
            TradingAccountTO to = new TradingAccountTO();
            to.setAccountId(a.code);
            to.setPlatformType("COSMOS");
            to.setCurrency(Wire.currency());
            ListTO currencies = new ListTO();
            currencies.add(Wire.currency());
            to.setWithdrawalCurrencies(currencies);
            to.setAmount(Wire.money(broker.availableForWithdrawal(a)));
            to.setActiveCashBonusAmount(Wire.money(a.credit));
            double pending = 0;
            for (Broker.Deposit d : broker.deposits) if (d.accountId == a.id && "PENDING".equals(d.status)) pending += d.amount;
            to.setPendingDepositAmount(Wire.money(pending));
            to.setMethods(methods);
            to.setIsActive(true);
            to.setIsCurrentAccount(a == account);
            accounts.add(to);
        }
        resp.setTradingAccounts(accounts);
        resp.setAvailableToAddWithdrawalMethods(more);
        resp.setUserCompliant(customer.poiStatus == 2);
        return resp;
    }

    /** The old design's withdrawal form: the amount typed for the method picked is held from the logged-in account. */
    private WithdrawalResponseTO withdrawal(WithdrawalRequestTO r) {
        WithdrawalResponseTO resp = new WithdrawalResponseTO();
        resp.setRequest(r);
        if (account == null) {
            resp.setError(Wire.error("NOT_AUTHENTICATED", "Not logged in"));
            return resp;
        }
        double amount;
        try {
            amount = Double.parseDouble(r.getMethodTO().getAmount());
        } catch (RuntimeException e) {
            amount = 0;
        }
        Broker.Result result = broker.requestWithdrawal(account, amount, r.getMethodTO().getMethod().getName());
        if (!result.ok()) resp.setError(Wire.error(result.error, result.error.replace('_', ' ').toLowerCase(Locale.ROOT)));
        return resp;
    }

    /** The cards the customer has on file (active saved methods of type 1), by their last four digits. */
    private UserCreditCardsResponseTO creditCards(UserCreditCardsRequestTO r) {
        UserCreditCardsResponseTO resp = new UserCreditCardsResponseTO();
        resp.setRequest(r);
        ListTO cards = new ListTO();
        for (Broker.SavedMethod m : account == null ? List.<Broker.SavedMethod>of() : broker.savedMethods) {
            if (m.type != 1 || m.status != 1) continue;
            String number = m.details.getOrDefault("cardNumber", "");
            CreditCardTO to = new CreditCardTO();
            to.setCreditCardId(m.id);
            to.setNumber(number.substring(Math.max(0, number.length() - 4)));
            to.setExpirationDate(m.details.getOrDefault("expireDate", ""));
            to.setType(number.startsWith("4") ? CreditCardTypeEnum.VISA : number.startsWith("5") ? CreditCardTypeEnum.MASTERCARD : CreditCardTypeEnum.UNDEFINED);
            to.setStatus(CreditCardStatusEnum.APPROVED);
            cards.add(to);
        }
        resp.setCreditCards(cards);
        return resp;
    }

    /** The least amount the broker pays out by each of its payment methods, keyed by the method's name. */
    private WithdrawalMinLimitsResponse minLimits(WithdrawalMinLimitsRequest r) {
        WithdrawalMinLimitsResponse resp = new WithdrawalMinLimitsResponse();
        resp.setRequest(r);
        MapTO limits = new MapTO();
        for (Broker.PaymentMethod m : broker.paymentMethods) {
            WithdrawalMinLimitTO to = new WithdrawalMinLimitTO();
            to.setMinLimit((int) Math.ceil(m.min));
            limits.put(m.id, to);
        }
        resp.setWithdrawalMinLimits(limits);
        return resp;
    }

    /** The withdrawal method kind of a broker's payment method id, OTHER where the platform names none. */
    private static WithdrawalMethodEnum withdrawalType(String id) {
        for (int k = 0; k <= WithdrawalMethodEnum.HAPPY_PAY.ordinal(); k++) {
            if (WithdrawalMethodEnum.valueOf(k).getName().equals(id)) return WithdrawalMethodEnum.valueOf(k);
        }
        return WithdrawalMethodEnum.OTHER;
    }

    /** The password-reset mail: a code sent to the customer's own address; another address is refused. */
    private SendEmailToClientActionResponseTO sendEmail(SendEmailToClientActionRequestTO r) {
        SendEmailToClientActionResponseTO resp = new SendEmailToClientActionResponseTO();
        resp.setRequest(r);
        if (broker.sendCode(r.getEmail()) == null) resp.setError(Wire.error("UNKNOWN_EMAIL", "No customer has this e-mail"));
        return resp;
    }

    /** The logged-in customer signs the risk warning: the signature is kept and no longer required; an empty one is refused. */
    private ClientSignatureResponse signature(ClientSignatureRequest r) {
        ClientSignatureResponse resp = new ClientSignatureResponse();
        resp.setClientSignatureRequest(r);
        Broker.Customer c = account == null ? null : broker.customerOf(account);
        if (c == null || r.getClientSignature().isEmpty()) {
            resp.setError(Wire.error("NO_SIGNATURE", "No signature"));
            return resp;
        }
        c.signatures.add(r.getClientSignature());
        c.signatureRequired = false;
        return resp;
    }

    /** Sends a code to the customer's own phone by SMS (or call); another number is refused. */
    private VerifySmsActionResponseTO verifySms(VerifySmsActionRequestTO r) {
        VerifySmsActionResponseTO resp = new VerifySmsActionResponseTO();
        resp.setRequest(r);
        if (account == null || broker.sendCode("+" + r.getCountryCode() + r.getPhone()) == null) resp.setError(Wire.error("WRONG_PHONE", "Not the customer's phone"));
        return resp;
    }

    /** Verifies the customer's phone with the code sent to it; a wrong code is refused. */
    private ValidateBonusCodeActionResponseTO validateSmsCode(ValidateBonusCodeActionRequestTO r) {
        ValidateBonusCodeActionResponseTO resp = new ValidateBonusCodeActionResponseTO();
        resp.setRequest(r);
        if (account == null || !broker.verifyPhone("+" + r.getCountryCode() + r.getPhone(), r.getCode())) resp.setError(Wire.error("WRONG_CODE", "Wrong code"));
        return resp;
    }

    /**
     * A new customer from the sign-up form; an e-mail that a customer already has is refused. A
     * logged-in customer's full registration keeps each step's answers; its last step (STEP_4) or a
     * finished registration completes it, and each step is answered with the score of its trading-experience answers.
     */
    private MarketsSignUpActionResponseTO signUp(MarketsSignUpActionRequestTO r) {
        MarketsSignUpActionResponseTO resp = new MarketsSignUpActionResponseTO();
        resp.setRequest(r);
        MarketsSignUpTO s = r.getSignUpTO();
        if (account != null && MarketsSignUpModeEnum.FULL.equals(s.getMode())) {
            synchronized (broker) {
                Broker.Customer c = broker.customerOf(account);
                c.firstName = s.getFirstName();
                c.lastName = s.getLastName();
                c.phone = "+" + s.getCountryCode() + s.getPhone();
                String iso = Countries.getCountryISO(s.getCountry());
                if (!iso.isEmpty()) c.country = iso.toUpperCase();
                c.nationalCountryIdentifier = s.getNationalCountryIdentifier();
                if (MarketsSignUpStepEnum.STEP_4.equals(s.getSignUpStep()) || s.isRegistrationFinished()) c.registrationCompleted = true;
            }
            resp.setScoreLevel(experienceScore(name(s.getTotalTransactionsVolumeForex()), name(s.getTradeAmountBelowLeverageForex()), name(s.getPast2YearsExperience())));
        } else {
            synchronized (broker) {
                Broker.Customer c = broker.signUp(s.getEmail(), s.getPassword());
                if (c == null) resp.setError(Wire.error("error_username_already_exists", "A customer has this e-mail"));
                // The short form's phone comes as the calling code and the number after it.
                else if (s.getPhone() != null && !s.getPhone().isEmpty()) c.phone = "+" + s.getPhone();
            }
        }
        return resp;
    }

    /** The trading-experience answers (by name) scored as a quiz is (each shows experience unless it names none, as NONE or
     *  the onboarding quiz's fx_none: all HIGH, at least half MEDIUM, else LOW); before they are answered, NONE. */
    static MarketsScoreLevelEnum experienceScore(String... answers) {
        int right = 0;
        for (String a : answers) {
            if (a == null || "UNKNOWN".equals(a)) return MarketsScoreLevelEnum.NONE;
            if (!a.toUpperCase(Locale.ROOT).endsWith("NONE")) right++;
        }
        return scoreLevel(right == answers.length ? "HIGH" : 2 * right >= answers.length ? "MEDIUM" : "LOW");
    }

    private static String name(BaseEnum e) {
        return e == null ? null : e.getName();
    }

    /** The full registration's start: the customer's details as held, and the countries a customer may live in (the customer's own). */
    private SignUpInfoResponse signUpInfo(SignUpInfoRequest r) {
        SignUpInfoResponse resp = new SignUpInfoResponse();
        resp.setRequest(r);
        if (account == null) return resp;
        Broker.Customer c = broker.customerOf(account);
        MarketsSignUpTO s = new MarketsSignUpTO();
        s.setEmail(c.email);
        s.setFirstName(c.firstName);
        s.setLastName(c.lastName);
        // The app holds the phone as its country calling code and the number after it.
        try {
            int code = PhoneNumberUtil.getInstance().parse(c.phone, "").getCountryCode();
            s.setCountryCode(code);
            s.setPhone(c.phone.substring(("+" + code).length()));
        } catch (NumberParseException e) {
            s.setPhone(c.phone);
        }
        MarketsCountryEnum country = Countries.getCountry(c.country.toLowerCase());
        ListTO allowed = new ListTO();
        if (country != null) allowed.add(country);
        s.setAllowedCountries(allowed);
        resp.setMarketsSignUpTO(s);
        return resp;
    }

    private LogoutResponseTO logout(LogoutRequestTO r) {
        if (account != null) broker.revokeTokens(account.id);
        account = null;
        broker.bindSession(sessionId, null);
        LogoutResponseTO resp = new LogoutResponseTO();
        resp.setRequest(r);
        return resp;
    }

    /**
     * A request this stand-in keeps no data for: answered with its own response type holding the
     * request and nothing else, so the live object settles instead of waiting.
     */
    private UpdateResponse unknown(ChangeRequest r) {
        UpdateResponse resp = null;
        try {
            CustomSerializable next = classes.getInstanceById(classes.getIdByInstance(r) + 1);
            if (next instanceof UpdateResponse && attach((UpdateResponse) next, r)) resp = (UpdateResponse) next;
        } catch (RuntimeException ignored) {
        }
        if (resp == null) {
            String name = r.getClass().getName();
            String[] candidates = {
                    name.replace("RequestTO", "ResponseTO"),
                    name.replaceAll("Request$", "Response"),
                    name.replace(".request.", ".response.").replaceAll("Request$", "Response"),
            };
            for (String c : candidates) {
                try {
                    Object o = Class.forName(c).getDeclaredConstructor().newInstance();
                    if (o instanceof UpdateResponse && attach((UpdateResponse) o, r)) {
                        resp = (UpdateResponse) o;
                        break;
                    }
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                }
            }
        }
        if (unknownLogged.add(r.getClass().getName())) {
            server.log(resp == null ? "no response type for " + r.getClass().getName()
                    : "no data kept for " + r.getClass().getSimpleName() + " (" + r.getId() + ")");
        }
        return resp;
    }

    /** Puts the request into the response through its one setter that takes it. */
    static boolean attach(UpdateResponse resp, ChangeRequest r) {
        for (Method m : resp.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().startsWith("set") && p.length == 1 && ChangeRequest.class.isAssignableFrom(p[0]) && p[0].isInstance(r)) {
                try {
                    m.invoke(resp, r);
                    return true;
                } catch (ReflectiveOperationException e) {
                    return false;
                }
            }
        }
        return false;
    }

    static String symbolOf(Object o) {
        if (o instanceof InstrumentTO) return ((InstrumentTO) o).getSymbol();
        if (o instanceof StringTO) return ((StringTO) o).getValue();
        return String.valueOf(o);
    }
}
