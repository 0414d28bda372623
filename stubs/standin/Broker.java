// Stands in for the broker's back office behind the trading gateway: the state that the stand-in
// server (TradingServer) answers from. One customer with a real and a demo account (and a second customer
// who must sign the risk warning, and the customers who sign up, each with a real account), instruments with quotes that move, orders, positions,
// history, funds, documents, bonuses, coupons, reward tasks and messages.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * All state of the stand-in. Every method is synchronized on the broker, so the connections, the
 * HTTP handlers and the quote ticker see one consistent picture.
 */
public final class Broker {

    public static final String CURRENCY = "USD";

    public static final class Customer {
        public final long id;
        public final String email;
        String password;
        public String firstName = "Test";
        public String lastName = "Trader";
        /** A number the app's phone check (libphonenumber) takes: it refuses the 07700 900 range, kept for drama. */
        public String phone = "+447400123456";
        public String country = "GB";
        /** The national identifier (an Italian citizen's fiscal code) that the full registration sent; none until then. */
        public String nationalCountryIdentifier = "";
        /** Proof of identity and of residence: 0 INIT, 1 PENDING, 2 PASSED, 3 REJECT (the app's KycStatus). */
        public int poiStatus;
        public int porStatus;
        public boolean oneClickTrading;
        public int leverage = 30;
        /** The full (funnel) registration is done; a test may clear it to send the customer through the funnel. */
        public boolean registrationCompleted = true;
        /** The phone is verified by an SMS code; a test may clear it (a start setting) to have the app offer the SMS verification. */
        public boolean phoneVerified = true;
        /** The economic profile (AML questionnaire) status: 0 answered, 2 expired (a start setting: the app then asks for it before a deposit). */
        public int amlQuestionnaireStatus;
        /** The support page's forms (cooldown, vulnerability) the customer sent, each with the details it gave. */
        public final Map<String, String> supportForms = new LinkedHashMap<>();
        /** The customer's market club (VIP) level, one of Calls' VIP_LEVELS. */
        public String vipLevel = "SILVER";
        /** Notification subscriptions by "feature-method" key (the app's keys, e.g. "margin-call-push"): on or off. */
        public final Map<String, Boolean> subscriptions = new LinkedHashMap<>(Map.of(
                "margin-call-email", true, "margin-call-push", true, "platform-updates-email", true, "platform-updates-push", false));
        /** The customer agreed to the brand's marketing programme (the notification settings' marketing consent). */
        public boolean marketingConsent;
        /** The answers given in the native onboarding (KYC) form, by question name. */
        public final Map<String, String> onboardingAnswers = new LinkedHashMap<>();
        /** The code a friend registers with to be referred by this customer, and the e-mails of the friends referred so far. */
        public final String referralCode;
        public final List<String> referredFriends = new ArrayList<>();
        /** The language the customer uses the platform in (the app's MarketsLanguageEnum name), as the app's handshake last told. */
        public String language = "ENGLISH";
        /** The customer must choose a new password before trading; none unless a test sets it (a password change clears it). */
        public boolean passwordExpired;
        /** The customer's classification (the app's ClientClassificationEnum name) and the state of the customer's
         *  elective-professional application (QuestionnaireStatusEnum name). */
        public String classification = "RETAIL";
        public String classificationApplication = "NOT_STARTED";
        /** The customer's answers in the elective-professional questionnaire: the option picked, by question key. */
        public final Map<String, String> classificationAnswers = new LinkedHashMap<>();
        /** The customer must sign the risk warning before trading (a real account's orders show it); the signature clears it. */
        public boolean signatureRequired;
        /** The risk-warning signatures the customer gave, in order. */
        public final List<String> signatures = new ArrayList<>();
        /** The partner company that serves the customer; none unless a test sets one (a start setting). */
        public String partnerCompany = "";
        /** The score (MarketsScoreLevelEnum name) of each quiz the customer took, by quiz name in the order taken (the
         *  onboarding quiz's, scored from its experience answer, as "onboarding"), the last being the customer's score
         *  level; none unless a test sets one (a start setting); and the answers given. */
        public final Map<String, String> quizScores = new LinkedHashMap<>();
        public final Map<String, Map<String, String>> quizAnswers = new LinkedHashMap<>();

        /** The customer's score level: the last quiz's score; empty before any. */
        public String scoreLevel() {
            String last = "";
            for (String score : quizScores.values()) last = score;
            return last;
        }

        Customer(long id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.referralCode = "REF" + id;
        }
    }

    public static final class Account {
        public final int id;
        public final String code;
        public final boolean demo;
        public double cash;
        public double credit;
        /** The leverage the account was opened with; 0 where it trades at the customer's (the first real and the demo account). */
        public int leverage;
        /** When the account joined the spread rebate programme; 0 where it takes no part (the first real account joined at start). */
        public long spreadRebateJoined;

        Account(int id, String code, boolean demo, double cash) {
            this.id = id;
            this.code = code;
            this.demo = demo;
            this.cash = cash;
        }
    }

    public static final class Instrument {
        public final String symbol;
        public final String name;
        public final String category;
        public final String kind;
        public final int digits;
        public final double spread;
        public final double marginRate;
        public final double minQuantity;
        public final double volatility;
        /** How far from the entry the brand's guaranteed stop lies on each position of this instrument; 0: none. */
        public double guaranteedStop;
        public double bid;
        public double open;
        public double high;
        public double low;
        public double prevClose;
        public int direction;
        public long time;

        Instrument(String symbol, String name, String category, String kind, int digits, double bid,
                   double spread, double marginRate, double minQuantity, double volatility) {
            this.symbol = symbol;
            this.name = name;
            this.category = category;
            this.kind = kind;
            this.digits = digits;
            this.bid = bid;
            this.open = bid;
            this.high = bid;
            this.low = bid;
            this.prevClose = bid;
            this.spread = spread;
            this.marginRate = marginRate;
            this.minQuantity = minQuantity;
            this.volatility = volatility;
        }

        public double ask() {
            return round(bid + spread, digits);
        }

        public double change() {
            return bid - prevClose;
        }

        public double percentChange() {
            return prevClose == 0 ? 0 : (bid - prevClose) * 100 / prevClose;
        }

        /** The bid at each tick (time in ms, price), oldest first; the last 5000 ticks are kept for the chart. */
        final List<double[]> history = new ArrayList<>();

        /** Candles of the given length in seconds from the ticks kept, oldest first: start (s), open, high, low, close. */
        public List<double[]> candles(int seconds) {
            List<double[]> out = new ArrayList<>();
            double[] c = null;
            synchronized (history) {
                for (double[] t : history) {
                    long start = (long) (t[0] / 1000) / seconds * seconds;
                    if (c == null || c[0] != start) out.add(c = new double[]{start, t[1], t[1], t[1], t[1]});
                    c[2] = Math.max(c[2], t[1]);
                    c[3] = Math.min(c[3], t[1]);
                    c[4] = t[1];
                }
            }
            return out;
        }
    }

    public static final class Position {
        public final String code;
        public final int accountId;
        public final String symbol;
        /** Signed: positive is a buy, negative a sell. */
        public double quantity;
        public final double openPrice;
        public final long openTime;
        public double stopLoss;
        public double takeProfit;
        /** The stop loss is guaranteed: it closes at its level. */
        public boolean guaranteed;

        Position(String code, int accountId, String symbol, double quantity, double openPrice, long openTime) {
            this.code = code;
            this.accountId = accountId;
            this.symbol = symbol;
            this.quantity = quantity;
            this.openPrice = openPrice;
            this.openTime = openTime;
        }
    }

    public static final class Order {
        public final String id;
        public final int accountId;
        public final String symbol;
        public final double quantity;
        /** "LIMIT" or "STOP". */
        public final String type;
        public final double price;
        public final long created;
        public String status = "WORKING";
        public long closed;

        Order(String id, int accountId, String symbol, double quantity, String type, double price, long created) {
            this.id = id;
            this.accountId = accountId;
            this.symbol = symbol;
            this.quantity = quantity;
            this.type = type;
            this.price = price;
            this.created = created;
        }
    }

    /** A fill at market: an opening or a closing trade. */
    public static final class Execution {
        public final String id;
        public final int accountId;
        public final String symbol;
        /** Signed: positive is a buy. */
        public final double quantity;
        public final double price;
        public final long time;
        public final boolean opening;
        public final String positionCode;
        /** MARKET, LIMIT or STOP. */
        public final String type;

        Execution(String id, int accountId, String symbol, double quantity, double price, long time, boolean opening,
                  String positionCode, String type) {
            this.id = id;
            this.accountId = accountId;
            this.symbol = symbol;
            this.quantity = quantity;
            this.price = price;
            this.time = time;
            this.opening = opening;
            this.positionCode = positionCode;
            this.type = type;
        }
    }

    public static final class ClosedPosition {
        public final String code;
        public final int accountId;
        public final String symbol;
        public final double quantity;
        public final double openPrice;
        public final double closePrice;
        public final long openTime;
        public final long closeTime;
        public final double profit;

        ClosedPosition(Position p, double closePrice, double quantity, long closeTime, double profit) {
            this.code = p.code;
            this.accountId = p.accountId;
            this.symbol = p.symbol;
            this.quantity = quantity;
            this.openPrice = p.openPrice;
            this.closePrice = closePrice;
            this.openTime = p.openTime;
            this.closeTime = closeTime;
            this.profit = profit;
        }
    }

    public static final class Fund {
        public final String id;
        public final int accountId;
        /** DEPOSIT, WITHDRAWAL, TRADE, BONUS or DEMO_DEPOSIT. */
        public final String type;
        public final double amount;
        public final long time;
        public String status;
        public final String method;

        Fund(String id, int accountId, String type, double amount, long time, String status, String method) {
            this.id = id;
            this.accountId = accountId;
            this.type = type;
            this.amount = amount;
            this.time = time;
            this.status = status;
            this.method = method;
        }
    }

    public static final class Withdrawal {
        public final String id;
        public final int accountId;
        public final double amount;
        public final String method;
        public final long time;
        /** PENDING, CANCELLED or APPROVED. */
        public String status = "PENDING";

        Withdrawal(String id, int accountId, double amount, String method, long time) {
            this.id = id;
            this.accountId = accountId;
            this.amount = amount;
            this.method = method;
            this.time = time;
        }
    }

    public static final class Deposit {
        public final String id;
        public final int accountId;
        /** 0 while an ask without an amount waits for the deposit page's. */
        public double amount;
        public final String method;
        public final long time;
        /** PENDING, SUCCESS or CANCELLED. */
        public String status = "PENDING";
        /** The ask approved the bonus: paid, the deposit takes up the customer's available bonus. */
        public boolean bonusApproval;

        Deposit(String id, int accountId, double amount, String method, long time) {
            this.id = id;
            this.accountId = accountId;
            this.amount = amount;
            this.method = method;
            this.time = time;
        }
    }

    public static final class Document {
        public final String id;
        /** POI, POR or OTHER. */
        public final String type;
        public final String name;
        public final long time;
        /** PENDING, APPROVED or REJECTED. */
        public String status = "PENDING";

        Document(String id, String type, String name, long time) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.time = time;
        }
    }

    public static final class Bonus {
        public final String id;
        public final String name;
        public final double amount;
        /** Traded volume needed to release the bonus. */
        public final double target;
        public double progress;
        /** AVAILABLE, ACTIVE, COMPLETED. */
        public String status = "AVAILABLE";
        /** When the bonus expires (ms since the epoch). */
        public final long expirationTime;

        Bonus(String id, String name, double amount, double target, long expirationTime) {
            this.id = id;
            this.name = name;
            this.amount = amount;
            this.target = target;
            this.expirationTime = expirationTime;
        }
    }

    /** A coupon the customer holds in the rewards hub: AVAILABLE until it is used (USED). */
    public static final class Coupon {
        public final String id;
        public final String name;
        public final double amount;
        /** Traded volume that a trade coupon's deal needs, or the deposit amount a deposit coupon needs. */
        public final double requirement;
        public final long startTime;
        public final long endTime;
        public String status = "AVAILABLE";
        /** What the coupon is used on: 6 a trade, 5 a deposit. */
        public int condition = 6;
        /** What a deposit coupon pays: 1 a bonus, 2 cash. */
        public String cardType = "";

        Coupon(String id, String name, double amount, double requirement, long startTime, long endTime) {
            this.id = id;
            this.name = name;
            this.amount = amount;
            this.requirement = requirement;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /** A rewards-hub task: a beginner's deposit, or a trading volume to reach before it ends; done when its progress meets the target. */
    public static final class Task {
        public final String id;
        public final String title;
        /** The word on the task's button. */
        public final String buttonText;
        public final boolean beginner;
        /** DEPOSIT (progress: the real account's successful deposits) or TRADE (its traded volume in USD). */
        public final String kind;
        public final double target;
        public final double reward;
        public final long startTime;
        public final long endTime;

        Task(String id, String title, String buttonText, boolean beginner, String kind, double target, double reward, long startTime, long endTime) {
            this.id = id;
            this.title = title;
            this.buttonText = buttonText;
            this.beginner = beginner;
            this.kind = kind;
            this.target = target;
            this.reward = reward;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /** A deposit activity of the cashier: a fixed bonus on each deposit from its minimum, until it ends. */
    public static final class DepositActivity {
        public final String id;
        public final String name;
        public final double minimum;
        public final double bonus;
        public final long endTime;

        DepositActivity(String id, String name, double minimum, double bonus, long endTime) {
            this.id = id;
            this.name = name;
            this.minimum = minimum;
            this.bonus = bonus;
            this.endTime = endTime;
        }
    }

    /** A market news article published to the app's Insights news page. */
    public static final class Article {
        public final String id;
        public final String title;
        public final String content;
        public final String provider;
        public final long time;
        /** The news category it is filed under (the app's TCArticleCategory names). */
        public final String category;
        /** The instrument it is about, which its trade panel offers (none: the panel stays hidden). */
        public final String symbol;

        Article(String id, String title, String content, String provider, long time, String category, String symbol) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.provider = provider;
            this.time = time;
            this.category = category;
            this.symbol = symbol;
        }
    }

    /** An economic calendar event shown on the app's Insights calendar page; the country is an ISO 3166-1 alpha-2 code. */
    public static final class EconomicEvent {
        public final int id;
        public final long date;
        public final String country;
        public final String volatility;
        public final String title;
        public final String details;
        public final String previous;
        public final String forecast;
        public final String actual;

        EconomicEvent(int id, long date, String country, String volatility, String title, String details, String previous, String forecast, String actual) {
            this.id = id;
            this.date = date;
            this.country = country;
            this.volatility = volatility;
            this.title = title;
            this.details = details;
            this.previous = previous;
            this.forecast = forecast;
            this.actual = actual;
        }
    }

    /** A technical analysis published to the app's Insights analysis page; the type is an instrument group (CURRENCIES, ...). */
    public static final class Analysis {
        public final long id;
        public final long date;
        public final String symbol;
        public final String instrumentType;
        public final String title;
        public final String summary;
        public final String direction;
        /** The details: the preferred scenario, the alternative, the comment, and the levels (resistance 3 to 1, pivot, support 1 to 3). */
        public final String preference;
        public final String alternative;
        public final String comment;
        public final double[] levels;

        Analysis(long id, long date, String symbol, String instrumentType, String title, String summary, String direction,
                 String preference, String alternative, String comment, double... levels) {
            this.id = id;
            this.date = date;
            this.symbol = symbol;
            this.instrumentType = instrumentType;
            this.title = title;
            this.summary = summary;
            this.direction = direction;
            this.preference = preference;
            this.alternative = alternative;
            this.comment = comment;
            this.levels = levels;
        }
    }

    /** Analyses, newest first. */
    public final List<Analysis> analyses = new ArrayList<>(List.of(
            new Analysis(1, System.currentTimeMillis() - 1800000L, "EUR/USD", "CURRENCIES", "EUR/USD: further advance", "Above 1.0800 look for 1.0950.", "UP",
                    "Long positions above 1.0800 with targets at 1.0900 & 1.0950.", "Below 1.0800 look for 1.0750 & 1.0700.",
                    "The RSI lacks downward momentum.", 1.1000, 1.0950, 1.0900, 1.0800, 1.0750, 1.0700, 1.0650),
            new Analysis(2, System.currentTimeMillis() - 5400000L, "XAU/USD", "COMMODITIES", "Gold: under pressure", "Below 2400 look for 2350.", "DOWN",
                    "Short positions below 2400 with targets at 2350 & 2320.", "Above 2400 look for 2430 & 2450.",
                    "The RSI is below 50.", 2450, 2430, 2415, 2400, 2350, 2320, 2300)));

    /** The calendar's country groups, by the group ids the app looks for. */
    public static final Map<String, List<String>> REGION_GROUPS = new LinkedHashMap<>(Map.of(
            "G7", List.of("US", "GB", "DE", "FR", "IT", "JP", "CA"),
            "EUROPEAN_UNION", List.of("DE", "FR", "IT", "ES"),
            "ALL_COUNTRIES", List.of("US", "GB", "DE", "FR", "IT", "JP", "CA", "ES", "AU")));

    /** Economic calendar events: one already out today and two still to come. */
    public final List<EconomicEvent> economicEvents = new ArrayList<>(List.of(
            new EconomicEvent(1, System.currentTimeMillis() / 86400000L * 86400000L + 60000L, "GB", "Medium", "UK retail sales", "Monthly change in retail sales.", "0.2%", "0.3%", "0.4%"),
            new EconomicEvent(2, System.currentTimeMillis() + 3600000L, "US", "High", "US nonfarm payrolls", "Jobs added outside farming.", "150K", "180K", ""),
            new EconomicEvent(3, System.currentTimeMillis() + 86400000L, "DE", "Low", "German factory orders", "Monthly change in factory orders.", "-0.5%", "0.1%", "")));

    public static final class Message {
        public final long id;
        public final String title;
        public final String body;
        public final long time;
        public boolean read;

        Message(long id, String title, String body, long time) {
            this.id = id;
            this.title = title;
            this.body = body;
            this.time = time;
        }
    }

    /** A campaign that the campaign service shows the customer at log-in: a picture whose tap opens the campaign's page. */
    public static final class Campaign {
        public final String id;
        public final int priority;
        /** What a tap on it does (the app's EXTERNAL, INTERNAL, SWITCH_ACCOUNT_TYPE_DEMO/LIVE). */
        public final String action;
        public final long startDate;
        /** How many log-ins it is shown at, and at how many it has been shown so far. */
        public final int displayCount;
        public int displays;
        /** What the customer did with it, as the app reports (its ClientInteractionType names), in order. */
        public final List<String> interactions = new ArrayList<>();

        Campaign(String id, int priority, String action, long startDate, int displayCount) {
            this.id = id;
            this.priority = priority;
            this.action = action;
            this.startDate = startDate;
            this.displayCount = displayCount;
        }
    }

    /** A price alert the customer set on an instrument. */
    public static final class Alert {
        public final long id;
        public final String symbol;
        /** Its kind (the app's alert type, by ordinal) and its value, e.g. the price in the app's long-decimal form. */
        public int type;
        public long value;
        /** How the customer is told (the app's notification methods, by ordinal). */
        public final List<Integer> notifications = new ArrayList<>();

        Alert(long id, String symbol) {
            this.id = id;
            this.symbol = symbol;
        }
    }

    /** A change of the company (and regulator) that serves the customer, awaiting the customer's answer. */
    public static final class CompanyChange {
        public final String currentCompany;
        public final String currentRegulation;
        public final String newCompany;
        public final String newRegulation;
        /** "CONFIRMED" or "REJECTED" once answered; null while pending. */
        public String answer;
        /** The customer picked the current company at registration (a start setting); the customer is told so. */
        public boolean customerSelected;

        CompanyChange(String currentCompany, String currentRegulation, String newCompany, String newRegulation) {
            this.currentCompany = currentCompany;
            this.currentRegulation = currentRegulation;
            this.newCompany = newCompany;
            this.newRegulation = newRegulation;
        }
    }

    public static final class PaymentMethod {
        public final String id;
        public final String name;
        /** CARD, WIRE, CRYPTO, GOOGLE_PAY or WEB (a provider's payment page). */
        public final String type;
        public final double min;
        public final double max;

        PaymentMethod(String id, String name, String type, double min, double max) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.min = min;
            this.max = max;
        }
    }

    /** A payment method the customer has on file for withdrawals (type 1 card, 2 crypto wallet, 3 bank account, 4 e-mail, 5 account). */
    public static final class SavedMethod {
        public final int id;
        public final int type;
        /** 1 active; 2 revocation pending review. */
        public int status = 1;
        /** The reason the customer gave for revoking it. */
        public String revokeReason;
        /** The method's details, by the names the app reads (cardNumber, walletAddress, network, ...). */
        public final Map<String, String> details;

        SavedMethod(int id, int type, Map<String, String> details) {
            this.id = id;
            this.type = type;
            this.details = details;
        }
    }

    /** A code sent by e-mail or SMS; the test reads it as the customer would from the message. */
    public static final class VerificationCode {
        public final long id;
        public final String target;
        public final String code;
        public final String digest;
        public boolean verified;

        VerificationCode(long id, String target, String code, String digest) {
            this.id = id;
            this.target = target;
            this.code = code;
            this.digest = digest;
        }
    }

    /** The outcome of an order or close request: an error code, or the id of what was made. */
    public static final class Result {
        public final String error;
        public final String id;

        Result(String error, String id) {
            this.error = error;
            this.id = id;
        }

        public boolean ok() {
            return error == null;
        }
    }

    public final Customer customer;
    /** The log-in of a second customer, who must sign the risk warning before trading. */
    public static final String SIGNER_EMAIL = "signer@standin.test", SIGNER_PASSWORD = "Signer-Pass1";
    public final Account real;
    public final Account demo;
    public final Map<String, Instrument> instruments = new LinkedHashMap<>();
    public final List<Position> positions = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<ClosedPosition> closedPositions = new ArrayList<>();
    public final List<Execution> executions = new ArrayList<>();
    /** Non-professional-investor documents the customer has given, by type. */
    public final Map<String, String> npiDocuments = new LinkedHashMap<>();
    public final List<Fund> funds = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Deposit> deposits = new ArrayList<>();
    public final List<Document> documents = new ArrayList<>();
    public final List<Bonus> bonuses = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<DepositActivity> depositActivities = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** News articles, newest first. */
    public final List<Article> articles = new ArrayList<>();
    /** Market commentaries (the commentary service's), newest first. */
    public final List<Article> commentaries = new ArrayList<>();
    public final List<String> favorites = new ArrayList<>();
    /** The languages (codes) the platform's dictionary offers the app in. */
    public final List<String> languages = new ArrayList<>(List.of("en", "de", "es", "fr"));
    /** The time zones (ids) the platform offers customers to show times in. */
    public final List<String> timeZones = new ArrayList<>(List.of("Europe/London", "America/New_York", "Asia/Tokyo"));
    public final List<Alert> alerts = new ArrayList<>();
    /** The customer's campaigns at the campaign service. */
    public final List<Campaign> campaigns = new ArrayList<>();
    public final List<PaymentMethod> paymentMethods = new ArrayList<>();
    /** The customer's payment methods on file. */
    public final List<SavedMethod> savedMethods = new ArrayList<>();
    public String supportPhone = "+442079460000";
    /** The support desk's live chat group that the customer's chat is tagged with. */
    public String liveChatGroup = "support";
    /** The customer's wallet address that crypto deposits go to. */
    public String cryptoDepositAddress = "bc1qstandin7k3v9x0w2ue4h5f6g8jdepositaddr";
    /** The networks a crypto deposit can go over, the first one offered first. */
    public final List<String> cryptoNetworks = new ArrayList<>(List.of("TRC20", "ERC20"));
    /** When the customer's deposit rewards (the nearest activity's) run out: an hour after the start. */
    public long rewardsExpiry = System.currentTimeMillis() + 3600_000L;
    /** The broker's bank account that wire-transfer deposits go to, field name to value. */
    public final Map<String, String> bankAccount = new LinkedHashMap<>();
    public final List<VerificationCode> verificationCodes = new ArrayList<>();
    /** Customers who signed up through the app, each with a real account of its own that holds no money yet. */
    public final Map<Customer, Account> signUps = new LinkedHashMap<>();
    /** Further real accounts the customer opened, after the first real and the demo account. */
    public final List<Account> opened = new ArrayList<>();
    /** Accounts the customer deactivated. */
    public final List<String> deactivated = new ArrayList<>();
    /** Auth tokens handed out at login, to the account they were issued for. */
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** Handshake session ids, to the account logged in on them (0: none). */
    private final Map<Integer, Integer> sessions = new LinkedHashMap<>();

    /** Server-decided gates; none is set unless a test asks for it. */
    public boolean maintenance;
    public String mandatoryUpdateLink;
    public String latestVersion;
    /** Access restrictions (the approval_state entries); none unless a test adds one. */
    public final List<Map<String, Object>> restrictions = new ArrayList<>();
    /**
     * The server's settings that the app reads (PropertiesRequest): the brand's switches of the app's jobs (the
     * account-status steps, NPI documents, leverage settings, demo reset, one-click trading, the portfolio's history,
     * price alerts, the customer's time-zone setting and the old design's news feed); a test may set others.
     */
    public final Map<String, String> properties = new LinkedHashMap<>(Map.of(
            "account_status.trade_actions_v2", "registration;deposit;documents;documents_por;unlimited_trading",
            "verification.center.npi.documents.enabled", "true",
            "account-settings.leverage.enabled", "true",
            "demo.balance.reset.enabled", "true",
            "one.click.trading.enabled", "true",
            "history.tab.enabled", "true",
            "pricealerts.enabled", "true",
            "user.timezone.enabled", "true",
            "news.enabled", "true"));
    {
        // Parts of the new design and of the log-in that only a switch shows.
        properties.put("tool.trading_central_insights.enabled", "true");
        properties.put("tool.trading_central_news.enabled", "true");
        properties.put("social_login.google.enabled", "true");
        properties.put("social_login.apple.enabled", "true");
        properties.put("social_login.fb.enabled", "true");
        properties.put("external_economic_profile.call.enabled", "true");
        // Sign-up steps.
        properties.put("registration.company_change.confirm.enabled", "true");
        properties.put("registration.customer_selected_company.enabled", "true");
        properties.put("native_onboarding.step.tin.enabled", "true");
        properties.put("full_registration.risk_warning.enabled", "true");
        properties.put("full_registration.risk_warning.confirmation_edit.enabled", "true");
        properties.put("full_registration.risk_warning.copy_button.enabled", "true");
        properties.put("compliance.national_country_identifier.enabled", "true");
        properties.put("full_registration.leverage.enabled", "true");
        properties.put("full_registration.low_score_disclaimer.enabled", "true");
        properties.put("sms.verification.enabled", "true");
        // Support rows (the old design's menu too), trade sharing, orders' guaranteed stop and risk warning, quizzes.
        properties.put("multiple.quiz.enabled", "true");
        properties.put("live.chat.enabled", "true");
        properties.put("external_cooldown_vulnerability.call.enabled", "true");
        properties.put("share.trade.enabled", "true");
        properties.put("gsl.enabled", "true");
        properties.put("trading.position_risk_warning.enabled", "true");
        // The old design's withdrawal methods.
        properties.put("withdrawal.wire_transfer.enabled", "true");
        properties.put("withdrawal.credit_debit_card.enabled", "true");
        properties.put("withdrawal.paypal.enabled", "true");
        properties.put("withdrawal.moneybookers.enabled", "true");
        properties.put("withdrawal.neteller.enabled", "true");
        properties.put("withdrawal.union_pay.enabled", "true");
        properties.put("withdrawal.sea_solution.enabled", "true");
        properties.put("withdrawal.globepay.enabled", "true");
        properties.put("withdrawal.crypto.enabled", "true");
        properties.put("withdrawal.upi.enabled", "true");
        properties.put("manual.withdrawal.limits.enabled", "true");
        // The old design's menu rows.
        properties.put("account-settings.password.enabled", "true");
        properties.put("account-settings.notifications.enabled", "true");
        properties.put("manage.accounts.menu.enabled", "true");
        properties.put("account-settings.spread-rebate.enabled", "true");
        properties.put("account-settings.account_classification.enabled", "true");
        properties.put("file.complaint.enabled", "true");
        properties.put("support.trading.announcement.link.enabled", "true");
        // The old design's feeds.
        properties.put("commentary.enabled", "true");
        // Other parts of the old design.
        properties.put("application_status.in_progress.enabled", "true");
        properties.put("funds-management.spread-rebate.enabled", "true");
        properties.put("short.registration.marketing.program.enabled", "true");
        properties.put("chart.price_type_switch.enabled", "true");
        properties.put("portfolio.current_price.enabled", "true");
        properties.put("account_type_desc.enabled", "true");
    }
    /** The brand's quizzes (multiple.quiz.enabled), taken in this order: each question's key, its right answer, then its answers. */
    public final Map<String, String[][]> quizzes = new LinkedHashMap<>();
    {
        quizzes.put("basic", new String[][]{{"leverage_effect", "leverage_both_ways", "leverage_gains_only", "leverage_both_ways"},
                {"stop_loss_use", "stop_loss_limits_loss", "stop_loss_limits_loss", "stop_loss_locks_gain"}});
        quizzes.put("advanced", new String[][]{{"margin_call_cause", "margin_below_required", "margin_below_required", "margin_deposit_made"},
                {"spread_cost", "spread_paid_on_open", "spread_paid_on_close_only", "spread_paid_on_open"}});
    }

    /** The quiz the customer may take next: after a LOW score, the first quiz not yet taken; null when there is none. */
    public String nextQuiz(Customer c) {
        if (!"LOW".equals(c.scoreLevel())) return null;
        for (String name : quizzes.keySet()) if (!c.quizScores.containsKey(name)) return name;
        return null;
    }

    /** Scores a quiz's answers (all right HIGH, at least half MEDIUM, else LOW) and records them and the score. */
    public String takeQuiz(Customer c, String name, Map<String, String> answers) {
        int right = 0;
        for (String[] q : quizzes.get(name)) if (q[1].equals(answers.get(q[0]))) right++;
        int all = quizzes.get(name).length;
        String score = right == all ? "HIGH" : 2 * right >= all ? "MEDIUM" : "LOW";
        c.quizAnswers.put(name, answers);
        c.quizScores.put(name, score);
        return score;
    }

    /** Offers the cashier shows before a deposit to keep the customer (RetentionResp fields); none unless a test adds one. */
    public final List<Map<String, Object>> retentionOffers = new ArrayList<>();
    /** The boot ad's image; none unless a test sets one. */
    public String bootAdImageUrl;
    /** A company change put to the customer; none unless a test sets one (setCompanyChange). */
    public CompanyChange companyChange;
    /** The brand verifies identity through the external SDK; a test may turn it off. */
    public boolean identitySdk = true;
    /** Access tokens handed out for the identity SDK, to the level (POI or POR) they were issued for. */
    public final Map<String, String> identityTokens = new LinkedHashMap<>();

    private final Random random;
    private int nextSession = 1000;
    private long nextSeq = 1;
    private long nextMessage = 1;
    private long nextAlert = 1;

    public Broker(String email, String password, long seed) {
        random = new Random(seed);
        long now = System.currentTimeMillis();
        customer = new Customer(100001L, email, password);
        real = new Account(5001, "R5001", false, 0);
        real.spreadRebateJoined = now - 30 * 86400000L;
        demo = new Account(5002, "D5002", true, 0);
        addInstrument(new Instrument("EUR/USD", "Euro vs US Dollar", "Forex", "FOREX", 5, 1.08412, 0.00012, 1 / 30.0, 1000, 0.00008));
        addInstrument(new Instrument("GBP/USD", "British Pound vs US Dollar", "Forex", "FOREX", 5, 1.26873, 0.00016, 1 / 30.0, 1000, 0.0001));
        addInstrument(new Instrument("USD/JPY", "US Dollar vs Japanese Yen", "Forex", "FOREX", 3, 149.215, 0.014, 1 / 30.0, 1000, 0.012));
        addInstrument(new Instrument("XAU/USD", "Gold", "Commodities", "PRODUCT", 2, 2031.45, 0.35, 1 / 20.0, 1, 0.4));
        addInstrument(new Instrument("US500", "US 500 Index", "Indices", "INDEX", 1, 4712.3, 0.6, 1 / 20.0, 1, 0.9));
        instruments.get("US500").guaranteedStop = 50;
        addInstrument(new Instrument("AAPL", "Apple Inc.", "Stocks", "STOCK", 2, 193.58, 0.06, 1 / 5.0, 1, 0.08));
        addInstrument(new Instrument("TSLA", "Tesla Inc.", "Stocks", "STOCK", 2, 241.19, 0.1, 1 / 5.0, 1, 0.15));
        addInstrument(new Instrument("BTC/USD", "Bitcoin vs US Dollar", "Crypto", "CFD", 1, 42150.0, 25.0, 1 / 2.0, 0.01, 30));
        paymentMethods.add(new PaymentMethod("CREDIT_CARD", "Credit card", "CARD", 50, 10000));
        paymentMethods.add(new PaymentMethod("WIRE_TRANSFER", "Wire transfer", "WIRE", 200, 100000));
        paymentMethods.add(new PaymentMethod("CRYPTO", "Crypto", "CRYPTO", 20, 50000));
        Map<String, String> card = new LinkedHashMap<>();
        card.put("cardNumber", "4111 **** **** 1111");
        card.put("expireDate", "12/29");
        savedMethods.add(new SavedMethod(1, 1, card));
        Map<String, String> wallet = new LinkedHashMap<>();
        wallet.put("network", "TRC20");
        wallet.put("walletAddress", "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE");
        savedMethods.add(new SavedMethod(2, 2, wallet));
        paymentMethods.add(new PaymentMethod("GOOGLE_PAY", "Google Pay", "GOOGLE_PAY", 20, 5000));
        paymentMethods.add(new PaymentMethod("WEB_PAY", "Web payment", "WEB", 20, 10000));
        bankAccount.put("bankName", "Standin Bank plc");
        bankAccount.put("accountName", "Standin Markets Ltd");
        bankAccount.put("iban", "GB29NWBK60161331926819");
        bankAccount.put("swift", "NWBKGB2L");
        favorites.add("EUR/USD");
        favorites.add("XAU/USD");
        deposit(real, 5000, "CREDIT_CARD", now - 7 * 86400000L);
        fund(demo, "DEMO_DEPOSIT", 10000, now - 7 * 86400000L, "SUCCESS", "DEMO");
        demo.cash = 10000;
        documents.add(new Document(seq(""), "POI", "passport.jpg", now - 6 * 86400000L));
        documents.get(0).status = "APPROVED";
        customer.poiStatus = 2;
        customer.porStatus = 0;
        bonuses.add(new Bonus(seq(""), "Welcome bonus", 100, 50000, now + 30 * 86400000L));
        coupons.add(new Coupon(seq(""), "Trading coupon", 20, 10000, now - 86400000L, now + 30 * 86400000L));
        Coupon depositCoupon = new Coupon(seq(""), "Deposit coupon", 10, 20, now - 86400000L, now + 30 * 86400000L);
        depositCoupon.condition = 5;
        depositCoupon.cardType = "1";
        coupons.add(depositCoupon);
        depositActivities.add(new DepositActivity(seq(""), "Deposit bonus", 20, 5, rewardsExpiry));
        tasks.add(new Task(seq(""), "Make your first deposit", "Deposit", true, "DEPOSIT", 100, 25, now - 7 * 86400000L, now + 30 * 86400000L));
        tasks.add(new Task(seq(""), "Trade $100,000 this month", "Trade", false, "TRADE", 100000, 50, now - 86400000L, now + 30 * 86400000L));
        campaigns.add(new Campaign("C" + (campaigns.size() + 1), 1, "EXTERNAL", now - 86400000L, 5));
        message("Welcome", "Your account is ready to trade.", now - 6 * 86400000L);
        message("Verification", "Your proof of identity was approved.", now - 5 * 86400000L);
        articles.add(new Article("A" + (articles.size() + 1), "Gold holds near record as dollar slips", "Gold traded firm as the dollar eased.", "Stand-in Newswire", now - 3600000L, "COMMODITIES", "XAU/USD"));
        articles.add(new Article("A" + (articles.size() + 1), "Oil falls on rising inventories", "Crude fell after stocks rose.", "Stand-in Newswire", now - 7200000L, "COMMODITIES", null));
        // A second customer, identity proven as the main customer's, whose real account's orders wait for the risk warning's signature.
        Customer signer = register(SIGNER_EMAIL, SIGNER_PASSWORD);
        signer.registrationCompleted = true;
        signer.poiStatus = 2;
        signer.signatureRequired = true;
        signUps.get(signer).cash = 5000;
        commentaries.add(new Article("M1", "EUR/USD edges up before the data", "The euro firmed against the dollar ahead of the release.", "Stand-in Desk", now - 1800000L, "FOREX", null));
    }

    private void addInstrument(Instrument i) {
        i.time = System.currentTimeMillis();
        instruments.put(i.symbol, i);
    }

    // ---------------------------------------------------------------- login

    /** Returns the account for a right email and password, or null. */
    public synchronized Account login(String email, String password, boolean wantDemo) {
        if (email == null || password == null) return null;
        Customer c = customer(email);
        if (c == null || !password.equals(c.password)) return null;
        if (c != customer) return signUps.get(c);
        return wantDemo ? demo : real;
    }

    /** The customer with this e-mail, or null. */
    public synchronized Customer customer(String email) {
        if (email == null) return null;
        if (email.equalsIgnoreCase(customer.email)) return customer;
        for (Customer c : signUps.keySet()) if (email.equalsIgnoreCase(c.email)) return c;
        return null;
    }

    /** Opens another real trading account of the customer, with no funds. */
    public synchronized Account openAccount() {
        int id = 6001 + opened.size();
        Account a = new Account(id, "R" + id, false, 0);
        opened.add(a);
        return a;
    }

    /** The leverage an account trades at: its own, or the customer's for an account that has none. */
    public synchronized int leverage(Account a) {
        return a.leverage > 0 ? a.leverage : customer.leverage;
    }

    /** The customer's trading accounts: the real, the demo, then the ones opened later; deactivated ones are gone. */
    public synchronized List<Account> tradingAccounts() {
        List<Account> list = new ArrayList<>();
        list.add(real);
        list.add(demo);
        list.addAll(opened);
        list.removeIf(a -> deactivated.contains(a.code));
        return list;
    }

    /** The real accounts, not deactivated, that the session's customer withdraws from: the main customer's, or a signed-up customer's own. */
    public synchronized List<Account> withdrawable(Account session) {
        List<Account> list = new ArrayList<>(customerOf(session) == customer ? tradingAccounts() : List.of(session));
        list.removeIf(a -> a.demo);
        return list;
    }

    /** The session's customer's withdrawable account with the given code, or null. */
    public synchronized Account withdrawable(Account session, String code) {
        for (Account a : withdrawable(session)) if (a.code.equals(code)) return a;
        return null;
    }

    /** The customer's first real account that is not deactivated, or null. */
    public synchronized Account activeReal() {
        for (Account a : tradingAccounts()) if (!a.demo) return a;
        return null;
    }

    /** The customer an account belongs to. */
    public synchronized Customer customerOf(Account a) {
        for (Map.Entry<Customer, Account> e : signUps.entrySet()) if (e.getValue() == a) return e.getKey();
        return customer;
    }

    /** The real account that holds the deposits and trades of an account's customer: the main customer's first, a signed-up customer's own. */
    public synchronized Account realOf(Account a) {
        Customer c = customerOf(a);
        return c == customer ? real : signUps.get(c);
    }

    /** Registers a new customer with a real account; refused (null) for an e-mail that a customer already has. */
    public synchronized Customer signUp(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty() || customer(email) != null) return null;
        return register(email, password);
    }

    /**
     * A social sign-in: the sign-in service's id token (a JWT) must name the e-mail that the app sends; a Facebook access
     * token is not a JWT: Facebook's graph (its stand-in) tells whose account it is. The customer with that e-mail is
     * logged in; an e-mail that no customer has registers a new customer (with no password) first.
     */
    public synchronized Account socialLogin(String email, String idToken, boolean facebook, boolean wantDemo) {
        if (facebook) {
            if (email == null || !email.equalsIgnoreCase(com.facebook.login.LoginManager.accountOf(idToken))) return null;
        } else {
            String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
            if (email == null || email.isEmpty() || parts.length < 2) return null;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!claims.has("email") || !email.equalsIgnoreCase(claims.get("email").getAsString())) return null;
        }
        Customer c = customer(email) != null ? customer(email) : register(email, null);
        return c != customer ? signUps.get(c) : wantDemo ? demo : real;
    }

    private Customer register(String email, String password) {
        Customer c = new Customer(customer.id + 1 + signUps.size(), email, password);
        // A new sign-up has not been through the full registration yet.
        c.registrationCompleted = false;
        int id = demo.id + 1 + signUps.size();
        signUps.put(c, new Account(id, "R" + id, false, 0));
        return c;
    }

    /** Returns the account a token was issued for, or null. */
    public synchronized Account byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : account(id);
    }

    public synchronized String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        return token;
    }

    public synchronized void revokeTokens(int accountId) {
        tokens.values().removeIf(v -> v == accountId);
    }

    /** Keeps a handshake session id known to the server, making a new one for 0 or an unknown id. */
    public synchronized int session(int requested) {
        if (requested > 0 && sessions.containsKey(requested)) return requested;
        int id = ++nextSession;
        sessions.put(id, 0);
        return id;
    }

    public synchronized Account sessionAccount(int session) {
        Integer id = sessions.get(session);
        return id == null || id == 0 ? null : account(id);
    }

    public synchronized void bindSession(int session, Account a) {
        if (session > 0) sessions.put(session, a == null ? 0 : a.id);
    }

    public synchronized boolean checkPassword(String password) {
        return customer.password.equals(password);
    }

    public synchronized void changePassword(String password) {
        customer.password = password;
        customer.passwordExpired = false;
    }

    public synchronized Account account(int id) {
        if (id == real.id) return real;
        if (id == demo.id) return demo;
        for (Account a : signUps.values()) if (a.id == id) return a;
        for (Account a : opened) if (a.id == id) return a;
        return null;
    }


    // ---------------------------------------------------------------- quotes

    /** Moves every quote one step: a random walk of about one volatility unit. */
    public synchronized void tick() {
        long now = System.currentTimeMillis();
        for (Instrument i : instruments.values()) {
            synchronized (i.history) {
                i.history.add(new double[]{now, i.bid});
                if (i.history.size() > 5000) i.history.remove(0);
            }
            double step = Math.round(random.nextGaussian() * i.volatility * Math.pow(10, i.digits)) / Math.pow(10, i.digits);
            if (step == 0) continue;
            double old = i.bid;
            i.bid = round(Math.max(i.bid + step, i.spread), i.digits);
            i.direction = i.bid > old ? 1 : 2;
            i.high = Math.max(i.high, i.bid);
            i.low = Math.min(i.low, i.bid);
            i.time = now;
        }
        for (Order o : new ArrayList<>(orders)) {
            if (!"WORKING".equals(o.status)) continue;
            Instrument i = instruments.get(o.symbol);
            double market = o.quantity > 0 ? i.ask() : i.bid;
            boolean hit = "LIMIT".equals(o.type)
                    ? (o.quantity > 0 ? market <= o.price : market >= o.price)
                    : (o.quantity > 0 ? market >= o.price : market <= o.price);
            if (hit) {
                Account a = account(o.accountId);
                if (requiredMargin(o.symbol, o.quantity) > freeMargin(a)) {
                    o.status = "REJECTED";
                } else {
                    o.status = "COMPLETED";
                    openPosition(a, o.symbol, o.quantity, market, 0, 0, o.type);
                }
                o.closed = now;
            }
        }
        for (Position p : new ArrayList<>(positions)) {
            Instrument i = instruments.get(p.symbol);
            double exit = p.quantity > 0 ? i.bid : i.ask();
            boolean sl = p.stopLoss > 0 && (p.quantity > 0 ? exit <= p.stopLoss : exit >= p.stopLoss);
            boolean tp = p.takeProfit > 0 && (p.quantity > 0 ? exit >= p.takeProfit : exit <= p.takeProfit);
            if (sl || tp) close(p, Math.abs(p.quantity));
        }
    }

    // ---------------------------------------------------------------- money

    /** Price of one unit of the instrument's quote currency in USD. */
    public synchronized double usdRate(Instrument i) {
        return i.symbol.endsWith("/JPY") ? 1 / i.bid : 1;
    }

    public synchronized double profit(Position p) {
        Instrument i = instruments.get(p.symbol);
        double exit = p.quantity > 0 ? i.bid : i.ask();
        return round((exit - p.openPrice) * p.quantity * usdRate(i), 2);
    }

    public synchronized double requiredMargin(String symbol, double quantity) {
        Instrument i = instruments.get(symbol);
        double price = quantity > 0 ? i.ask() : i.bid;
        double rate = "FOREX".equals(i.kind) ? 1.0 / customer.leverage : i.marginRate;
        return round(Math.abs(quantity) * price * rate * usdRate(i), 2);
    }

    public synchronized double margin(Account a) {
        double m = 0;
        for (Position p : positions) if (p.accountId == a.id) m += requiredMargin(p.symbol, p.quantity);
        return round(m, 2);
    }

    public synchronized double floating(Account a) {
        double f = 0;
        for (Position p : positions) if (p.accountId == a.id) f += profit(p);
        return round(f, 2);
    }

    public synchronized double equity(Account a) {
        return round(a.cash + a.credit + floating(a), 2);
    }

    public synchronized double freeMargin(Account a) {
        return round(equity(a) - margin(a), 2);
    }

    public synchronized double availableForWithdrawal(Account a) {
        double pending = 0;
        for (Withdrawal w : withdrawals) if (w.accountId == a.id && "PENDING".equals(w.status)) pending += w.amount;
        return round(Math.max(0, Math.min(a.cash, freeMargin(a) - a.credit) - pending), 2);
    }

    /** The account's spread rebate: the spread of the positions it closed since it joined the programme. */
    public synchronized double spreadRebate(Account a) {
        double total = 0;
        for (ClosedPosition p : closedPositions)
            if (a.spreadRebateJoined != 0 && p.accountId == a.id && p.closeTime >= a.spreadRebateJoined) total += instruments.get(p.symbol).spread * Math.abs(p.quantity);
        return round(total, 2);
    }

    // ---------------------------------------------------------------- trading

    /** Whether the amount is no whole number of the instrument's step (its minimum), by which a position is closed. */
    static boolean offStep(Instrument i, double quantity) {
        double steps = Math.abs(quantity) / i.minQuantity;
        return Math.abs(steps - Math.rint(steps)) > 1e-6;
    }

    /** Opens at market, refused when the margin it needs is above the free margin. */
    public synchronized Result marketOrder(Account a, String symbol, double quantity, double stopLoss, double takeProfit) {
        Instrument i = instruments.get(symbol);
        if (i == null) return new Result("UNKNOWN_INSTRUMENT", null);
        if (quantity == 0 || Math.abs(quantity) < i.minQuantity || offStep(i, quantity)) return new Result("INVALID_QUANTITY", null);
        if (requiredMargin(symbol, quantity) > freeMargin(a)) return new Result("NOT_ENOUGH_MARGIN", null);
        String error = levelError(symbol, quantity, stopLoss, false);
        if (error == null) error = levelError(symbol, quantity, takeProfit, true);
        if (error != null) return new Result(error, null);
        double entry = quantity > 0 ? i.ask() : i.bid;
        if (i.guaranteedStop > 0 && stopLoss <= 0) stopLoss = round(entry - Math.signum(quantity) * i.guaranteedStop, i.digits);
        Position p = openPosition(a, symbol, quantity, entry, stopLoss, takeProfit, "MARKET");
        p.guaranteed = i.guaranteedStop > 0;
        return new Result(null, p.code);
    }

    /**
     * The error for a stop-loss or take-profit level on the wrong side of the price that would close a position of
     * this signed quantity (a buy's take-profit lies above it and its stop-loss below, a sell's the other way), or null.
     */
    public synchronized String levelError(String symbol, double quantity, double level, boolean takeProfit) {
        if (level <= 0) return null;
        Instrument i = instruments.get(symbol);
        boolean above = level > (quantity >= 0 ? i.bid : i.ask());
        return above == (takeProfit == quantity >= 0) ? null : takeProfit ? "INVALID_TAKE_PROFIT" : "INVALID_STOP_LOSS";
    }

    public synchronized Result pendingOrder(Account a, String symbol, double quantity, String type, double price) {
        Instrument i = instruments.get(symbol);
        if (i == null) return new Result("UNKNOWN_INSTRUMENT", null);
        if (quantity == 0 || Math.abs(quantity) < i.minQuantity || offStep(i, quantity)) return new Result("INVALID_QUANTITY", null);
        if (!(price > 0)) return new Result("INVALID_PRICE", null);
        if (requiredMargin(symbol, quantity) > freeMargin(a)) return new Result("NOT_ENOUGH_MARGIN", null);
        Order o = new Order(seq(""), a.id, symbol, quantity, type, price, System.currentTimeMillis());
        orders.add(o);
        return new Result(null, o.id);
    }

    public synchronized Result cancelOrder(Account a, String orderId) {
        for (Order o : orders) {
            if (o.id.equals(orderId) && o.accountId == a.id && "WORKING".equals(o.status)) {
                o.status = "CANCELED";
                o.closed = System.currentTimeMillis();
                return new Result(null, o.id);
            }
        }
        return new Result("ORDER_NOT_FOUND", null);
    }

    public synchronized Result closePosition(Account a, String code, double quantity) {
        for (Position p : positions) {
            if (p.code.equals(code) && p.accountId == a.id) {
                double q = quantity > 0 ? Math.min(quantity, Math.abs(p.quantity)) : Math.abs(p.quantity);
                close(p, q);
                return new Result(null, p.code);
            }
        }
        return new Result("POSITION_NOT_FOUND", null);
    }

    public synchronized Result modifyPosition(Account a, String code, double stopLoss, double takeProfit) {
        for (Position p : positions) {
            if (p.code.equals(code) && p.accountId == a.id) {
                String error = levelError(p.symbol, p.quantity, stopLoss, false);
                if (error == null) error = levelError(p.symbol, p.quantity, takeProfit, true);
                if (error != null) return new Result(error, null);
                p.stopLoss = stopLoss;
                p.takeProfit = takeProfit;
                return new Result(null, p.code);
            }
        }
        return new Result("POSITION_NOT_FOUND", null);
    }

    private Position openPosition(Account a, String symbol, double quantity, double price, double stopLoss, double takeProfit, String type) {
        Position p = new Position(seq("P"), a.id, symbol, quantity, price, System.currentTimeMillis());
        executions.add(new Execution(seq(""), a.id, symbol, quantity, price, p.openTime, true, p.code, type));
        p.stopLoss = stopLoss;
        p.takeProfit = takeProfit;
        positions.add(p);
        for (Bonus b : bonuses) {
            if ("ACTIVE".equals(b.status) && !a.demo) {
                b.progress = Math.min(b.target, b.progress + Math.abs(quantity) * price * usdRate(instruments.get(symbol)));
                if (b.progress >= b.target) {
                    b.status = "COMPLETED";
                    a.credit -= b.amount;
                    a.cash += b.amount;
                }
            }
        }
        return p;
    }

    private void close(Position p, double quantity) {
        Instrument i = instruments.get(p.symbol);
        double exit = p.quantity > 0 ? i.bid : i.ask();
        // A guaranteed stop closes at its level, however far the market went past it.
        if (p.guaranteed && p.stopLoss > 0 && (p.quantity > 0 ? exit < p.stopLoss : exit > p.stopLoss)) exit = p.stopLoss;
        double signed = Math.signum(p.quantity) * quantity;
        double pl = round((exit - p.openPrice) * signed * usdRate(i), 2);
        long now = System.currentTimeMillis();
        Account a = account(p.accountId);
        a.cash = round(a.cash + pl, 2);
        closedPositions.add(new ClosedPosition(p, exit, signed, now, pl));
        executions.add(new Execution(seq(""), a.id, p.symbol, -signed, exit, now, false, p.code, "MARKET"));
        fund(a, "TRADE", pl, now, "SUCCESS", p.code);
        p.quantity = round(p.quantity - signed, 8);
        if (p.quantity == 0) positions.remove(p);
    }

    // ---------------------------------------------------------------- funds

    /** A method by its id, or by the numeric id the app is given for it (Rest.paymentType). */
    public synchronized PaymentMethod paymentMethod(String id) {
        for (PaymentMethod m : paymentMethods) if (m.id.equals(id) || Rest.paymentType(m).equals(id)) return m;
        return null;
    }

    /** Revokes a method on file: a card waits for review of the document sent with it, any other is removed at once. */
    public synchronized boolean revokeMethod(int id, int type, String reason, String documentId) {
        for (SavedMethod m : savedMethods) {
            if (m.id != id || m.type != type || m.status != 1) continue;
            if (type == 1 && (documentId == null || documentId.isEmpty())) return false;
            m.revokeReason = reason;
            if (type == 1) m.status = 2;
            else savedMethods.remove(m);
            return true;
        }
        return false;
    }

    public synchronized Deposit requestDeposit(Account a, double amount, String method) {
        Deposit d = new Deposit(seq(""), a.id, amount, method, System.currentTimeMillis());
        deposits.add(d);
        return d;
    }

    /** Settles a pending deposit: SUCCESS credits the account, anything else cancels it. */
    public synchronized boolean settleDeposit(String id, boolean success) {
        for (Deposit d : deposits) {
            if (d.id.equals(id) && "PENDING".equals(d.status)) {
                d.status = success ? "SUCCESS" : "CANCELLED";
                Account a = account(d.accountId);
                if (success) {
                    a.cash = round(a.cash + d.amount, 2);
                    fund(a, "DEPOSIT", d.amount, System.currentTimeMillis(), "SUCCESS", d.method);
                    if (d.bonusApproval) {
                        for (Bonus b : bonuses) {
                            if ("AVAILABLE".equals(b.status)) {
                                activateBonus(b.id);
                                break;
                            }
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public synchronized Deposit deposit(Account a, double amount, String method, long time) {
        Deposit d = new Deposit(seq(""), a.id, amount, method, time);
        d.status = "SUCCESS";
        deposits.add(d);
        a.cash = round(a.cash + amount, 2);
        fund(a, "DEPOSIT", amount, time, "SUCCESS", method);
        return d;
    }

    /** Tops the demo account up to its starting balance. */
    public synchronized void resetDemo(double amount) {
        double add = round(amount - demo.cash, 2);
        demo.cash = amount;
        fund(demo, "DEMO_DEPOSIT", add, System.currentTimeMillis(), "SUCCESS", "DEMO");
    }

    public synchronized Result requestWithdrawal(Account a, double amount, String method) {
        if (a.demo) return new Result("DEMO_ACCOUNT", null);
        if (!(amount > 0)) return new Result("INVALID_AMOUNT", null);
        if (amount > availableForWithdrawal(a)) return new Result("NOT_ENOUGH_FUNDS", null);
        Withdrawal w = new Withdrawal(seq(""), a.id, amount, method, System.currentTimeMillis());
        withdrawals.add(w);
        // The history lists it under the request's id, which its cancel sends.
        funds.add(new Fund(w.id, a.id, "WITHDRAWAL", -amount, w.time, "PENDING", method));
        return new Result(null, w.id);
    }

    public synchronized Result cancelWithdrawal(String id) {
        for (Withdrawal w : withdrawals) {
            if (w.id.equals(id) && "PENDING".equals(w.status)) {
                w.status = "CANCELLED";
                for (Fund f : funds) if (f.method.equals(w.method) && f.time == w.time) f.status = "CANCELLED";
                return new Result(null, id);
            }
        }
        return new Result("WITHDRAWAL_NOT_FOUND", null);
    }

    public synchronized Result transfer(Account from, Account to, double amount) {
        if (from == to || from.demo || to.demo) return new Result("INVALID_ACCOUNT", null);
        if (!(amount > 0) || amount > availableForWithdrawal(from)) return new Result("NOT_ENOUGH_FUNDS", null);
        long now = System.currentTimeMillis();
        from.cash = round(from.cash - amount, 2);
        to.cash = round(to.cash + amount, 2);
        fund(from, "TRANSFER", -amount, now, "SUCCESS", to.code);
        fund(to, "TRANSFER", amount, now, "SUCCESS", from.code);
        return new Result(null, null);
    }

    private void fund(Account a, String type, double amount, long time, String status, String method) {
        funds.add(new Fund(seq(""), a.id, type, amount, time, status, method));
    }

    // ---------------------------------------------------------------- verification codes

    /** Sends a six-digit code to an e-mail or phone; refused for an address the customer does not have. */
    public synchronized VerificationCode sendCode(String target) {
        if (target == null || !(target.equalsIgnoreCase(customer.email) || target.equals(customer.phone))) return null;
        return issueCode(target);
    }

    /** Sends a sign-up code to a new e-mail or phone; refused for an address the customer already has. */
    public synchronized VerificationCode sendSignUpCode(String target) {
        if (target == null || target.isEmpty() || target.equalsIgnoreCase(customer.email) || target.equals(customer.phone)) return null;
        return issueCode(target);
    }

    private VerificationCode issueCode(String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        long id = Long.parseLong(seq(""));
        VerificationCode v = new VerificationCode(id, target, code, digest(id + ":" + code));
        verificationCodes.add(v);
        return v;
    }

    public synchronized boolean verifyCode(long id, String code) {
        for (VerificationCode v : verificationCodes) {
            if (v.id == id && v.code.equals(code)) {
                v.verified = true;
                return true;
            }
        }
        return false;
    }

    /** Verifies the customer's phone with the code last sent to it. */
    public synchronized boolean verifyPhone(String phone, String code) {
        for (VerificationCode v : verificationCodes) {
            if (v.target.equals(phone) && v.code.equals(code) && phone.equals(customer.phone)) {
                v.verified = true;
                customer.phoneVerified = true;
                return true;
            }
        }
        return false;
    }

    /** Sets a new password once the code sent to the login was verified. */
    public synchronized boolean resetPassword(String login, long id, String digest, String password) {
        for (VerificationCode v : verificationCodes) {
            if (v.id == id && v.verified && v.digest.equals(digest) && v.target.equalsIgnoreCase(login)) {
                customer.password = password;
                verificationCodes.remove(v);
                return true;
            }
        }
        return false;
    }

    private static String digest(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- documents, bonuses, messages

    public synchronized Document uploadDocument(String type, String name) {
        Document d = new Document(seq(""), type, name, System.currentTimeMillis());
        documents.add(d);
        if ("POI".equals(type) && customer.poiStatus != 2) customer.poiStatus = 1;
        if ("POR".equals(type) && customer.porStatus != 2) customer.porStatus = 1;
        return d;
    }

    /** Takes up an available bonus: its amount becomes credit until its trading target is met. */
    public synchronized Result activateBonus(String id) {
        for (Bonus b : bonuses) {
            if (b.id.equals(id) && "AVAILABLE".equals(b.status)) {
                b.status = "ACTIVE";
                real.credit = round(real.credit + b.amount, 2);
                fund(real, "BONUS", b.amount, System.currentTimeMillis(), "SUCCESS", b.id);
                return new Result(null, id);
            }
        }
        return new Result("BONUS_NOT_FOUND", null);
    }

    /** A task's progress towards its target, from the real account's deposits or trades. */
    public synchronized double taskProgress(Task t) {
        double done = 0;
        if ("DEPOSIT".equals(t.kind)) {
            for (Deposit d : deposits) if (d.accountId == real.id && "SUCCESS".equals(d.status)) done += d.amount;
        } else {
            for (Execution e : executions) {
                if (e.accountId == real.id && e.time >= t.startTime) done += Math.abs(e.quantity) * e.price * usdRate(instruments.get(e.symbol));
            }
        }
        return round(Math.min(t.target, done), 2);
    }

    public synchronized Message message(String title, String body, long time) {
        Message m = new Message(nextMessage++, title, body, time);
        messages.add(m);
        return m;
    }

    /** The customer's campaigns to show at this log-in; each showing counts, and a campaign stops after its last. */
    public synchronized List<Campaign> showCampaigns(String customerId) {
        List<Campaign> shown = new ArrayList<>();
        if (!String.valueOf(customer.id).equals(customerId)) return shown;
        for (Campaign c : campaigns) {
            if (c.displays < c.displayCount) {
                c.displays++;
                shown.add(c);
            }
        }
        return shown;
    }

    /** Records what the customer did with a campaign they were shown; false for any other. */
    public synchronized boolean campaignInteraction(String customerId, String campaignId, String type) {
        if (!String.valueOf(customer.id).equals(customerId) || type == null) return false;
        for (Campaign c : campaigns) {
            if (c.id.equals(campaignId) && c.displays > 0) {
                c.interactions.add(type);
                return true;
            }
        }
        return false;
    }

    /** Puts a company change to the customer, pending until answered. */
    public synchronized CompanyChange setCompanyChange(String currentCompany, String currentRegulation, String newCompany, String newRegulation) {
        companyChange = new CompanyChange(currentCompany, currentRegulation, newCompany, newRegulation);
        return companyChange;
    }

    /** Records the customer's answer to the pending company change; false when none is pending. */
    public synchronized boolean answerCompanyChange(boolean confirmed) {
        if (companyChange == null || companyChange.answer != null) return false;
        companyChange.answer = confirmed ? "CONFIRMED" : "REJECTED";
        return true;
    }

    /** A new access token for the identity SDK at the given level. */
    public synchronized String issueIdentityToken(String level) {
        String token = "sbx:" + UUID.randomUUID();
        identityTokens.put(token, level);
        return token;
    }

    /** A new price alert on a listed instrument; null for an unknown one. */
    public synchronized Alert createAlert(String symbol) {
        if (!instruments.containsKey(symbol)) return null;
        Alert a = new Alert(nextAlert++, symbol);
        alerts.add(a);
        return a;
    }

    public synchronized Alert alert(long id) {
        for (Alert a : alerts) if (a.id == id) return a;
        return null;
    }

    public synchronized int unreadMessages() {
        int n = 0;
        for (Message m : messages) if (!m.read) n++;
        return n;
    }

    /** The card provider's tokenization account that the card method's configuration names. */
    public final String cardTokenizationId = "standin-card-vault";
    /** Cards the provider tokenized: token to card number. */
    public final Map<String, String> cardTokens = new LinkedHashMap<>();
    /** The card token each card deposit was charged to: deposit id to token. */
    public final Map<String, String> cardCharged = new LinkedHashMap<>();
    /** Whether the card's issuer pays a card deposit; unpaid (declined) unless a test sets it. */
    public boolean cardPaid;

    /** The provider's tokenization: a card number that passes the Luhn check gets a token, any other none (null). */
    public synchronized String tokenizeCard(String number) {
        String digits = number == null ? "" : number.replace(" ", "");
        if (!digits.matches("[0-9]{12,19}")) return null;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (sum % 10 != 0) return null;
        String token = UUID.randomUUID().toString().replace("-", "");
        cardTokens.put(token, digits);
        return token;
    }

    /** A card deposit as the provider charges it: paid only for a tokenized card whose issuer pays, else declined. */
    public synchronized Deposit payByCard(Account a, double amount, String method, String token) {
        Deposit d = requestDeposit(a, amount, method);
        cardCharged.put(d.id, token);
        settleDeposit(d.id, cardPaid && cardTokens.containsKey(token));
        return d;
    }

    public synchronized String seq(String prefix) {
        return prefix + (nextSeq++);
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }
}
