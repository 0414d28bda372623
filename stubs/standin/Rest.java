// Part of the trading server stand-in (see TradingServer): the HTTP gateway ("http-client") that
// MarketsApi and the payment API call with the X-CRM-TOKEN from the socket login, answered from
// the Broker's state in the BaseResponse{code, msg, data} wrapper.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Calls.obj;

final class Rest {

    private final TradingServer server;
    private final Broker broker;

    Rest(TradingServer server) {
        this.server = server;
        this.broker = server.broker();
    }

    private static Tunnel.Reply wrap(Object data) {
        return new Tunnel.Reply(200, obj("code", "200", "msg", "success", "data", data));
    }

    private static Tunnel.Reply fail(int status, String code, String msg) {
        return new Tunnel.Reply(status, obj("code", code, "msg", msg, "data", null));
    }

    Tunnel.Reply handle(String method, String path, Map<String, String> query, String body, String token) {
        synchronized (broker) {
            Broker.Account a = broker.byToken(token);
            if (path.startsWith("/contact/info") && !path.endsWith("/by-auth")) return contact();
            if (a == null) return fail(401, "401", "unauthorized");
            switch (path) {
                case "/customer":
                    return customer(a);
                case "/customer/equity/snapshot":
                    return equity(a, query);
                case "/site/message/notification":
                    return notifications();
                case "/siteMessage/list":
                    return siteMessages(query);
                case "/siteMessage/unread/count":
                    return wrap(obj("unreadCount", broker.unreadMessages()));
                case "/siteMessage/read":
                    return readSiteMessages(body);
                case "/registration/questionnaire/form":
                    return onboardingForm(a);
                case "/registration/questionnaire/data":
                    return wrap(obj("values", onboardingValues(a), "fullRegistrationComplete", broker.customerOf(a).registrationCompleted,
                            "fastEnableOfCompany", true, "fastEnableOfCustomer", true));
                case "/withdrawal/limit":
                    return withdrawalLimit(a, query);
                case "/contact/info/by-auth":
                    return contact();
                case "/payment/get/payment/method/list/v3":
                case "/payment/get/payment/method/list/v4":
                    return paymentMethods(a);
                case "/payment/get/failed/page/payment/method/list/v4":
                    return failedPageMethods(query);
                case "/payment/get/payment/method/detail/v4":
                    return paymentMethodDetail(a, query);
                case "/payment/request/deposit/v4":
                    return deposit(a, body);
                case "/refer/referrer/configuration":
                    return referrerConfiguration(a);
                case "/refer/referrer/scroll/info":
                    return referrerScrollInfo(a);
                case "/refer/referrer/monthly/ranking":
                    return referrerRanking();
                default:
                    server.log("http gateway path not served: " + path);
                    return fail(404, "404", "not found");
            }
        }
    }

    /** The native onboarding (KYC) form: its first step asks for the phone; the customer's country is the one allowed. */
    private Tunnel.Reply onboardingForm(Broker.Account a) {
        String country = broker.customerOf(a).country;
        Map<String, Object> phone = obj("name", "phone", "type", "TEXT", "width", 1, "notEmpty", true, "validator", "",
                "numPossibleAnswers", 0, "answers", new ArrayList<>(), "deriving", new ArrayList<>(), "related", new ArrayList<>());
        return wrap(obj("steps", List.of(obj("name", "phone", "columns", 1, "questions", List.of(phone)), appropriatenessStep(), taxStep()),
                "tinValidationRules", obj(),
                "countries", obj(country, obj("code", country, "phoneCode", "44", "allowed", true))));
    }

    /** The form's appropriateness quiz: questions that each take one of a list of answers. */
    private static Map<String, Object> appropriatenessStep() {
        List<Object> questions = new ArrayList<>();
        String[][] quiz = {{"fx_experience", "fx_none", "fx_under_year", "fx_over_year"},
                {"annual_income", "income_under_20k", "income_20k_100k", "income_over_100k"}};
        for (String[] q : quiz) {
            List<Object> answers = new ArrayList<>();
            for (int i = 1; i < q.length; i++) answers.add(obj("name", q[i], "hasOtherOption", false, "deriving", new ArrayList<>()));
            questions.add(obj("name", q[0], "type", "LIST", "width", 1, "notEmpty", true, "validator", "",
                    "numPossibleAnswers", answers.size(), "answers", answers, "deriving", new ArrayList<>(), "related", new ArrayList<>()));
        }
        return obj("name", "appropriateness", "columns", 1, "questions", questions);
    }

    /** The reasons a customer may give for having no TIN. */
    static final String[] TIN_ABSENCE_REASONS = {"tin_not_issued", "tin_not_required"};

    /** The form's tax-identification step: the reasons a customer may give for having no TIN. */
    private static Map<String, Object> taxStep() {
        List<Object> reasons = new ArrayList<>();
        for (String r : TIN_ABSENCE_REASONS) reasons.add(obj("name", r, "hasOtherOption", false, "deriving", new ArrayList<>()));
        return obj("name", "tax_information", "columns", 1, "questions", List.of(obj("name", "tin_absence_reason", "type", "LIST", "width", 1,
                "notEmpty", true, "validator", "", "numPossibleAnswers", reasons.size(), "answers", reasons, "deriving", new ArrayList<>(), "related", new ArrayList<>())));
    }

    /** The customer's onboarding answers, with the country and citizenship that the customer registered with. */
    private Map<String, String> onboardingValues(Broker.Account a) {
        Broker.Customer c = broker.customerOf(a);
        Map<String, String> values = new java.util.LinkedHashMap<>();
        values.put("country", c.country);
        values.put("citizenship", c.country);
        values.putAll(c.onboardingAnswers);
        return values;
    }

    /** A successful deposit was made into the account. */
    private boolean deposited(Broker.Account account) {
        for (Broker.Deposit d : broker.deposits) if (d.accountId == account.id && "SUCCESS".equals(d.status)) return true;
        return false;
    }

    private Tunnel.Reply customer(Broker.Account a) {
        Broker.Customer c = broker.customerOf(a);
        Broker.Account real = broker.realOf(a);
        boolean deposited = deposited(real);
        boolean traded = false;
        for (Broker.Execution e : broker.executions) traded |= e.accountId == real.id;
        return wrap(obj("poiStatus", c.poiStatus, "porStatus", c.porStatus, "scoreLevel", c.scoreLevel(), "firstTraded", traded,
                "firstDeposited", deposited, "fullRegistration", c.registrationCompleted, "ftdAfterKyc", true, "regulationType", "",
                "brand", "", "company", "", "hasReferrerPermission", false));
    }

    /** The broker's refer-a-friend terms: a fixed reward for each friend who deposits; the customer's own code and link. */
    static final double REFERRAL_REWARD = 50.0;
    private static final double REFERRAL_DEPOSIT = 200.0;
    static final int REFERRAL_MAX_FRIENDS = 10;

    private Tunnel.Reply referrerConfiguration(Broker.Account a) {
        Broker.Customer c = broker.customerOf(a);
        return wrap(obj("referralActivityId", 1, "eachReferrerReward", REFERRAL_REWARD, "currency", Broker.CURRENCY, "currencySign", "$",
                "depositAmount", REFERRAL_DEPOSIT, "refereeReward", REFERRAL_REWARD, "rewardType", 1, "totalPoolReward", 0.0,
                "referrerMaxReward", REFERRAL_REWARD * REFERRAL_MAX_FRIENDS, "tieredStep", new ArrayList<>(), "poolStep", new ArrayList<>(),
                "referralCode", c.referralCode, "referralUrl", "https://standin.test/referral?code=" + c.referralCode,
                "referralActivityFlag", true, "rewardReachedLimit", c.referredFriends.size() >= REFERRAL_MAX_FRIENDS,
                "isSafeCap", false, "referralRuleLink", ""));
    }

    /** The reward ticker: the customer's rewards so far, one per referred friend. */
    private Tunnel.Reply referrerScrollInfo(Broker.Account a) {
        Broker.Customer c = broker.customerOf(a);
        Broker.Account real = broker.realOf(a);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < c.referredFriends.size(); i++) {
            list.add(obj("customerId", c.id, "accountId", real.id, "rewardAmount", REFERRAL_REWARD,
                    "currency", Broker.CURRENCY, "referrerNumber", i + 1, "email", c.referredFriends.get(i)));
        }
        return wrap(list);
    }

    /** This month's referrers, most referred friends first: every customer who has referred one, with the rewards earned. */
    private Tunnel.Reply referrerRanking() {
        List<Broker.Customer> referrers = new ArrayList<>();
        referrers.add(broker.customer);
        referrers.addAll(broker.signUps.keySet());
        referrers.removeIf(c -> c.referredFriends.isEmpty());
        referrers.sort((x, y) -> y.referredFriends.size() - x.referredFriends.size());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < referrers.size(); i++) {
            Broker.Customer c = referrers.get(i);
            list.add(obj("customerId", c.id, "ranking", i + 1, "email", c.email, "refereeNumber", c.referredFriends.size(),
                    "totalReferrerAmount", REFERRAL_REWARD * c.referredFriends.size(), "currency", Broker.CURRENCY, "currencySign", "$"));
        }
        return wrap(obj("month", java.time.LocalDate.now().getMonthValue(), "monthlyRankingList", list));
    }

    /** Equity after each money movement of the account, ending with the equity now. */
    private Tunnel.Reply equity(Broker.Account a, Map<String, String> query) {
        long start = parse(query.get("startTime"), 0);
        long end = parse(query.get("endTime"), Long.MAX_VALUE);
        List<Object> records = new ArrayList<>();
        double cash = 0;
        double first = Double.NaN;
        for (Broker.Fund f : broker.funds) {
            if (f.accountId != a.id || "CANCELLED".equals(f.status)) continue;
            cash += f.amount;
            if (f.time < start || f.time > end) continue;
            if (Double.isNaN(first)) first = cash;
            records.add(obj("snapshotDate", f.time, "equity", Broker.round(cash, 2), "pl", "TRADE".equals(f.type) ? f.amount : 0.0));
        }
        double now = broker.equity(a);
        records.add(obj("snapshotDate", System.currentTimeMillis(), "equity", now, "pl", broker.floating(a)));
        return wrap(obj("pnl", Broker.round(now - (Double.isNaN(first) ? now : first), 2), "records", records));
    }

    private Tunnel.Reply notifications() {
        List<Object> list = new ArrayList<>();
        for (Broker.Message m : broker.messages) {
            if (m.read) continue;
            list.add(obj("noticeType", "SITE_MESSAGE", "customerId", String.valueOf(broker.customer.id),
                    "messageTime", String.valueOf(m.time), "data", new ArrayList<>()));
        }
        return wrap(obj("siteMessages", list));
    }

    /** One page of the customer's site messages, newest first; readStatus -1 lists all, 0 the unread, 1 the read. */
    private Tunnel.Reply siteMessages(Map<String, String> query) {
        long readStatus = parse(query.get("readStatus"), -1);
        int pageNo = (int) Math.max(1, parse(query.get("pageNo"), 1));
        int pageSize = (int) Math.max(1, parse(query.get("pageSize"), 20));
        List<Broker.Message> matching = new ArrayList<>();
        for (Broker.Message m : broker.messages) {
            if (readStatus < 0 || (readStatus == 1) == m.read) matching.add(m);
        }
        matching.sort(Comparator.comparingLong((Broker.Message m) -> m.time).reversed());
        List<Object> list = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(matching.size(), pageNo * pageSize); i++) {
            Broker.Message m = matching.get(i);
            list.add(obj("messageId", m.id, "noticeType", "SITE_MESSAGE", "categoryId", 0, "customerId", broker.customer.id,
                    "messageTime", m.time, "titleInternationalKey", m.title, "contentInternationalKey", m.body,
                    "data", new ArrayList<>(), "readStatus", m.read ? 1 : 0));
        }
        return wrap(obj("list", list, "total", matching.size(), "pageNo", pageNo, "pageSize", pageSize));
    }

    /** Marks the listed site messages read, or all of them with readAll. */
    private Tunnel.Reply readSiteMessages(String body) {
        JsonObject json = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) json = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        boolean all = json.has("readAll") && json.get("readAll").getAsBoolean();
        List<Long> ids = new ArrayList<>();
        if (json.has("messageIds")) for (JsonElement id : json.getAsJsonArray("messageIds")) ids.add(id.getAsLong());
        for (Broker.Message m : broker.messages) if (all || ids.contains(m.id)) m.read = true;
        return wrap(obj("success", true));
    }

    /** Whether the amount is above the requested account's funds available for withdrawal (one of the session's customer's). */
    private Tunnel.Reply withdrawalLimit(Broker.Account session, Map<String, String> query) {
        double amount = parseDouble(query.get("amount"));
        Broker.Account account = broker.withdrawable(session, query.get("accountCode"));
        if (account == null) return fail(400, "400", "unknown account");
        boolean limited = amount > broker.availableForWithdrawal(account);
        return wrap(obj("customerId", broker.customerOf(session).id, "accountCode", account.code, "withdrawalLimit", limited,
                "limitCode", limited ? 1 : 0));
    }

    private Tunnel.Reply contact() {
        return wrap(obj("phone", broker.supportPhone, "liveChat", obj("group", broker.liveChatGroup, "token", ""), "whatsAppPhone", ""));
    }

    private Tunnel.Reply paymentMethods(Broker.Account a) {
        List<Object> list = new ArrayList<>();
        int position = 0;
        for (Broker.PaymentMethod m : broker.paymentMethods) {
            long used = 0;
            for (Broker.Deposit d : broker.deposits) if (d.method.equals(m.id)) used = Math.max(used, d.time);
            list.add(obj("paymentType", paymentType(m), "id", paymentType(m), "name", m.name, "iconLink", "", "currency", Broker.CURRENCY,
                    "minAmount", String.valueOf(m.min), "maxAmount", String.valueOf(m.max), "type", uiType(m), "description", m.name,
                    "recommended", position == 0 ? "1" : "0", "maxLimitAmount", String.valueOf(m.max),
                    "previouslyUsedFlag", used > 0, "cardInfo", new ArrayList<>(), "recentUsageTime", used,
                    "educationalVideoUrl", null, "position", position++));
        }
        return wrap(list);
    }

    /** The payment types by the numeric code the app reads (its ids are numbers): a method's code is its type's place here, from 1. */
    private static final List<String> PAYMENT_TYPES = List.of("CARD", "WIRE", "CRYPTO", "GOOGLE_PAY", "WEB");

    /** A method's type code, which is also the numeric id the app is given for it (the broker has one method of each type). */
    static String paymentType(Broker.PaymentMethod m) {
        return String.valueOf(PAYMENT_TYPES.indexOf(m.type) + 1);
    }

    /** The failed result's other methods (type 3, a plain list): the cashier's methods but the one the failed order was paid with. */
    private Tunnel.Reply failedPageMethods(Map<String, String> query) {
        String failed = null;
        for (Broker.Deposit d : broker.deposits) if (d.id.equals(query.get("orderId"))) failed = d.method;
        List<Object> list = new ArrayList<>();
        for (Broker.PaymentMethod m : broker.paymentMethods) {
            if (m.id.equals(failed)) continue;
            int code = Integer.parseInt(paymentType(m));
            list.add(obj("paymentType", code, "id", code, "name", m.name, "iconLink", ""));
        }
        return wrap(obj("type", 3, "failedPagePaymentMethodList", list, "failedPageDefaultPaymentMethodList", new ArrayList<>()));
    }

    /** A method's deposit limits in the account currency; the app names the method by its payment type code. */
    private Tunnel.Reply paymentMethodDetail(Broker.Account a, Map<String, String> query) {
        Broker.PaymentMethod m = null;
        for (Broker.PaymentMethod p : broker.paymentMethods) if (m == null && paymentType(p).equals(query.get("paymentType"))) m = p;
        if (m == null) return fail(404, "INVALID_METHOD", "unknown payment method");
        boolean deposited = deposited(broker.realOf(a));
        String min = String.valueOf(m.min), max = String.valueOf(m.max);
        return wrap(obj("id", m.id, "isFirstDeposit", String.valueOf(!deposited), "isCompliant", "true",
                "paymentMethodsConfigurationCurrencies", List.of(obj("currency", Broker.CURRENCY, "minAmount", min, "maxAmount", max,
                        "firstDepositMinAmount", min, "firstDepositMaxAmount", max, "nonComplianceMinAmount", min, "nonComplianceMaxAmount", max,
                        "firstDepositDefaultAmount", min, "notFirstDepositDefaultAmount", min, "atmAmount", "", "depositAmounts", min,
                        "enterDepositAmounts", "", "enterBonusAmounts", "")),
                "digitalCurrencyNetworkList", "CRYPTO".equals(m.type) ? String.join(",", broker.cryptoNetworks) : null));
    }

    /** The cashier screen type the app opens for a method (CashierUI): 1 card, 2 crypto, 8 Google Pay, 5 web payment page, 0 wire transfer. */
    private static int uiType(Broker.PaymentMethod m) {
        switch (m.type) {
            case "CARD": return 1;
            case "CRYPTO": return 2;
            case "GOOGLE_PAY": return 8;
            case "WEB": return 5;
            default: return 0;
        }
    }

    private Tunnel.Reply deposit(Broker.Account a, String body) {
        JsonObject json = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) json = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        double amount = json.has("amount") ? json.get("amount").getAsDouble() : 0;
        String method = json.has("paymentMethodId") ? json.get("paymentMethodId").getAsString() : "";
        Broker.PaymentMethod m = broker.paymentMethod(method);
        if (m == null) return fail(400, "INVALID_METHOD", "unknown payment method");
        if (amount < m.min || amount > m.max) return fail(400, "INVALID_AMOUNT", "amount out of limits");
        if ("CARD".equals(m.type)) return cardDeposit(a.demo ? broker.real : a, amount, m, json);
        Broker.Deposit d = broker.requestDeposit(a.demo ? broker.real : a, amount, m.id);
        return wrap(obj("customerId", broker.customerOf(a).id, "code", "0", "status", d.status.toLowerCase(Locale.ROOT), "failReason", null,
                "orderId", d.id, "depositAmount", d.amount, "currency", Broker.CURRENCY, "contentType", "URL",
                "qrCode", "CRYPTO".equals(m.type) ? broker.cryptoDepositAddress : null, "redirectUrl", server.depositPageUrl(d.id),
                "bankInfo", bankInfo(m, d), "sessionId", d.id, "ephemeralKey", d.id));
    }

    /** A card deposit with the token of the app's card form, charged at once as the card provider would: paid (sent on to the result address) or declined. */
    private Tunnel.Reply cardDeposit(Broker.Account a, double amount, Broker.PaymentMethod m, JsonObject json) {
        String token = json.has("cardNo") ? json.get("cardNo").getAsString() : "";
        Broker.Deposit d = broker.payByCard(a, amount, m.id, token);
        boolean paid = "SUCCESS".equals(d.status);
        return wrap(obj("customerId", broker.customerOf(a).id, "code", paid ? "0" : "CARD_DECLINED", "status", paid ? "success" : "failed",
                "failReason", paid ? null : "The card issuer declined the payment", "orderId", d.id, "depositAmount", d.amount,
                "currency", Broker.CURRENCY, "contentType", "URL", "redirectUrl", paid ? "https://crmbo/deposit/success?orderId=" + d.id : null,
                "bankInfo", new ArrayList<>()));
    }

    /** The bank page of a wire-transfer deposit: the broker's account and the deposit's reference; none for other methods. */
    private List<Object> bankInfo(Broker.PaymentMethod m, Broker.Deposit d) {
        List<Object> pages = new ArrayList<>();
        if (!"WIRE".equals(m.type)) return pages;
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : broker.bankAccount.entrySet()) rows.add(obj("key", e.getKey(), "value", e.getValue()));
        rows.add(obj("key", "referenceNumber", "value", d.id));
        pages.add(rows);
        return pages;
    }

    private static long parse(String v, long fallback) {
        try {
            return v == null ? fallback : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double parseDouble(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
