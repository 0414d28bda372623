// Part of the trading server stand-in (see TradingServer): the /dxmobile/<name>Call paths of the
// FreeForm tunnel, each answered from the Broker's state in the JSON shape the app's models read.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The tunnel's path table; the callers hold the broker's lock. */
final class Calls {

    private static final String PATTERN = "$%priceValue%";
    /** The fund types that the funds history lists and filters by; a type's code is its place here, from 1. */
    private static final List<String> FUND_TYPES = Arrays.asList("DEPOSIT", "WITHDRAWAL", "TRADE", "BONUS", "DEMO_DEPOSIT");
    /** The keys of the funds history's words: its types, the statuses of its funds and its details' labels. */
    private static final List<String> FUND_KEYS = Stream.concat(FUND_TYPES.stream(), Stream.of("TRANSFER",
            "PENDING", "SUCCESS", "CANCELLED", "type", "amount", "status", "method", "date")).collect(Collectors.toList());
    /** A withdrawal's status as the withdrawal requests list names it. */
    private static final Map<String, String> REQUEST_STATUSES = Map.of("PENDING", "IN_PROGRESS", "CANCELLED", "CANCELED", "APPROVED", "PROCESSED");
    /** A fund's status as the funds history's value names it (the app colours a row by it), under its code's key. */
    private static final Map<String, String> FUND_STATUSES = Map.of("SUCCESS", "Processed", "PENDING", "Pending", "CANCELLED", "Canceled");

    /** The market club's levels, lowest first, with the deposits and trade volume each one needs (USD). */
    private static final List<String> VIP_LEVELS = Arrays.asList("BASIC", "SILVER", "GOLD", "PLATINUM", "DIAMOND");
    private static final int[] VIP_DEPOSIT = {0, 1000, 10000, 50000, 250000};
    private static final int[] VIP_TRADE = {0, 100000, 1000000, 5000000, 25000000};

    /** The services whose running builds the build report names. */
    private static final List<String> BUILD_SERVICES = Arrays.asList("mobile-gateway", "mobile-api", "bonus-on-demand", "dxcore",
            "dxtrade", "localization-rest", "spring-crmbo", "tama", "registration", "customer-settings");
    /** The registration questionnaire's trading-experience answers and the texts its dictionary gives them. */
    private static final List<String> FX_LEVELS = Arrays.asList("fx_none", "fx_under_year", "fx_over_year");
    private static final List<String> FX_LEVEL_TEXTS = Arrays.asList("None", "Under a year", "Over a year");
    /** When the stand-in's build began serving. */
    private static final long STARTED = System.currentTimeMillis();

    private Calls() {
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Tunnel.Reply ok(Object body) {
        return new Tunnel.Reply(200, body);
    }

    /** A commentary in the commentary service's shape: its ref is the path that serves it. */
    private static Map<String, Object> commentary(Broker.Article a) {
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        date.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return obj("ref", "/" + a.id, "title", a.title, "publicationTime", date.format(new java.util.Date(a.time)),
                "source", a.provider, "text", a.content);
    }

    private static Tunnel.Reply unauthorized() {
        return new Tunnel.Reply(401, obj("code", "NOT_AUTHENTICATED", "message", "Not logged in"));
    }

    private static Tunnel.Reply refused(String code) {
        return new Tunnel.Reply(400, obj("code", code, "message", code.replace('_', ' ').toLowerCase()));
    }

    private static long num(String id) {
        try {
            return Long.parseLong(id.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void register(Broker b, Map<String, Tunnel.Handler> h) {
        h.put("/dxmobile/sendVerificationCodeCall", c -> {
            String target = c.get("email") != null && !c.get("email").isEmpty() ? c.get("email") : c.get("phone");
            // Operation 1 is a sign-up: a known address is already registered (4), which the app answers by logging in.
            boolean signUp = c.number("operationType", 0) == 1;
            Broker.VerificationCode v = signUp ? b.sendSignUpCode(target) : b.sendCode(target);
            if (v == null && signUp) return ok(obj("resultCode", 4, "sendResult", false, "sendFailReason", "ALREADY_REGISTERED", "id", 0L));
            if (v == null) return ok(obj("resultCode", 0, "sendResult", false, "sendFailReason", "UNKNOWN_RECIPIENT", "id", 0L));
            return ok(obj("resultCode", 1, "sendResult", true, "codeDigest", v.digest, "sendFailReason", "", "id", v.id,
                    "url", "", "verifyRequestId", String.valueOf(v.id)));
        });
        // The sign-up form's phone prefix: the calling code (libphonenumber's) of the country the stand-in places every caller in, its customer's.
        h.put("/dxmobile/countryPhoneCodesCall", c -> ok(obj("customerCountryCode", b.customer.country, "countries", List.of(obj("code", b.customer.country,
                "phoneCode", String.valueOf(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getCountryCodeForRegion(b.customer.country)))))));
        h.put("/dxmobile/getSmsProviderCall", c -> {
            String country = c.get("countryDbValue") != null && !c.get("countryDbValue").isEmpty() ? c.get("countryDbValue") : b.customer.country;
            return ok(obj("brandId", 0, "callSdk", false, "countryDbValue", country, "provider", "STANDIN_SMS"));
        });
        h.put("/dxmobile/verifyCodeCall", c -> {
            boolean valid = b.verifyCode((long) c.number("id", 0), c.get("code"));
            return ok(obj("resultCode", valid ? 0 : 1, "validationResult", valid, "message", valid ? "" : "wrong code"));
        });
        h.put("/dxmobile/resetPasswordByVerificationCodeCall", c -> {
            String password = c.get("newPassword");
            if (password == null || password.length() < 8) {
                return ok(obj("success", false, "resultCode", 2, "failureReason", "WEAK_PASSWORD"));
            }
            boolean done = b.resetPassword(c.get("loginName"), (long) c.number("verificationCodeId", 0), c.get("codeDigest"), password);
            return ok(obj("success", done, "resultCode", done ? 0 : 1, "failureReason", done ? "" : "CODE_NOT_VERIFIED"));
        });
        h.put("/dxmobile/remoteRegistrationUrlCall", c -> {
            if (c.account == null) return unauthorized();
            Broker.Customer customer = b.customerOf(c.account);
            if (customer.registrationCompleted) return ok(obj("urlString", "", "reason", "registration_completed"));
            return ok(obj("urlString", c.server.registrationPageUrl(customer.id), "reason", ""));
        });
        for (String form : List.of("Cooldown", "Vulnerability")) {
            // The support page's forms: the customer's own page of each.
            h.put("/dxmobile/remote" + form + "UrlCall", c -> c.account == null ? unauthorized()
                    : ok(obj("urlString", c.server.formPageUrl(form.toLowerCase(Locale.ROOT), b.customerOf(c.account).id), "reason", "")));
        }
        h.put("/dxmobile/remoteEconomicProfileCall", c -> c.account == null ? unauthorized()
                : ok(obj("urlString", c.server.formPageUrl("economic_profile", b.customerOf(c.account).id), "reason", "")));
        h.put("/dxmobile/sumSubSupportBrandCall", c -> c.account == null ? unauthorized() : ok(b.identitySdk));
        h.put("/dxmobile/sumSubAccessTokenCall", c -> {
            if (c.account == null) return unauthorized();
            String level = c.get("levelName");
            if (!b.identitySdk || level == null) return ok(obj("token", "", "message", "not available", "customerId", b.customerOf(c.account).id, "success", false));
            return ok(obj("token", b.issueIdentityToken(level), "message", "", "customerId", b.customerOf(c.account).id, "success", true));
        });
        h.put("/dxmobile/companyProbeCall", c -> {
            if (c.account == null) return unauthorized();
            Broker.CompanyChange change = b.companyChange;
            boolean pending = change != null && change.answer == null;
            return ok(obj("companyMismatch", pending, "isRestricted", false,
                    "currentRegulationType", pending ? change.currentRegulation : "", "currentPartnerCompanyName", pending ? change.currentCompany : "",
                    "currentPartnerCompanyNameKey", pending ? change.currentCompany : "", "newRegulationType", pending ? change.newRegulation : "",
                    "newPartnerCompanyName", pending ? change.newCompany : "", "newPartnerCompanyNameKey", pending ? change.newCompany : ""));
        });
        h.put("/dxmobile/dictionaryCall", c -> {
            // The dictionary's language, the questionnaire's questions and answers under the keys the registration reads, and
            // the confirmation of a company change under its new partner's key (under the current one's when the customer chose it).
            Map<String, Object> texts = obj("we0", "en", "registration.question.country", "Country of residence",
                    "registration.question.fx_experience", "Trading experience");
            for (int i = 0; i < FX_LEVELS.size(); i++) texts.put("registration.answer.fx_experience." + FX_LEVELS.get(i), FX_LEVEL_TEXTS.get(i));
            // The onboarding form's no-TIN reasons, each named after its key.
            for (String r : Rest.TIN_ABSENCE_REASONS) texts.put("registration.answer.tin_absence_reason." + r, Character.toUpperCase(r.charAt(0)) + r.substring(1).replace('_', ' '));
            // The funds history's types, statuses and detail labels, under the keys that fundHistoryCall and fundDetailCall send.
            for (String key : FUND_KEYS) texts.put(key, Character.toUpperCase(key.charAt(0)) + key.substring(1).toLowerCase(Locale.ROOT).replace('_', ' '));
            Broker.CompanyChange change = b.companyChange;
            if (change != null) {
                texts.put(change.newCompany + "_registration_popup_confirm_company_change_text", "Your account moves from " + change.currentCompany
                        + " (" + change.currentRegulation + ") to " + change.newCompany + " (" + change.newRegulation + ").");
                texts.put(change.currentCompany + ".registration_popup_customer_selected_company_text", "You chose " + change.currentCompany
                        + " (" + change.currentRegulation + "); your country belongs to " + change.newCompany + " (" + change.newRegulation + ").");
            }
            return ok(texts);
        });
        h.put("/dxmobile/companyChangeConfirmCall", c -> c.account == null ? unauthorized()
                : b.answerCompanyChange(true) ? ok(obj()) : refused("NO_COMPANY_CHANGE"));
        h.put("/dxmobile/companyChangeRejectCall", c -> c.account == null ? unauthorized()
                : b.answerCompanyChange(false) ? ok(obj()) : refused("NO_COMPANY_CHANGE"));
        h.put("/dxmobile/registrationQueryConfigurationWithCustomerAccountCall", c -> {
            if (c.account == null) return unauthorized();
            // The registration questionnaire: the country of residence first, then the trading experience.
            Map<String, Object> country = obj("name", "country", "type", "ALLOWED_COUNTRIES", "width", 1, "notEmpty", true, "validator", "",
                    "numPossibleAnswers", 0, "answers", new ArrayList<>(), "deriving", new ArrayList<>(), "related", new ArrayList<>());
            List<Object> levels = new ArrayList<>();
            for (String level : FX_LEVELS) {
                levels.add(obj("name", level, "hasOtherOption", false, "deriving", new ArrayList<>()));
            }
            Map<String, Object> experience = obj("name", "fx_experience", "type", "LIST", "width", 1, "notEmpty", true, "validator", "",
                    "numPossibleAnswers", levels.size(), "answers", levels, "deriving", new ArrayList<>(), "related", new ArrayList<>());
            Map<String, String> values = new LinkedHashMap<>();
            values.put("country", b.customer.country);
            values.put("citizenship", b.customer.country);
            values.putAll(b.customer.onboardingAnswers);
            return ok(obj("accountData", obj("values", values), "registrationForm", obj(
                    "countries", obj(b.customer.country, obj("code", b.customer.country, "phoneCode", "44", "allowed", true)),
                    "questionTypes", obj(), "tinValidationRules", obj(),
                    "steps", List.of(obj("name", "residence", "columns", 1, "category", "personal", "questions", List.of(country)),
                            obj("name", "experience", "columns", 1, "category", "experience", "questions", List.of(experience))))));
        });
        h.put("/dxmobile/checkCustomerNeedSpecifyCountryCall", c -> {
            if (c.account == null) return unauthorized();
            Broker.Customer customer = b.customerOf(c.account);
            return ok(customer.country == null || customer.country.isEmpty());
        });
        h.put("/dxmobile/getNativeOnboardingPropertiesCall", c -> {
            if (c.account == null) return unauthorized();
            Map<String, Object> props = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : b.properties.entrySet()) {
                if (e.getKey().contains("native_onboarding.")) props.put(e.getKey(), Boolean.parseBoolean(e.getValue()));
            }
            return ok(props);
        });
        h.put("/dxmobile/registrationUpdateCustomerAccountCall", c -> {
            if (c.account == null) return unauthorized();
            Map<String, String> values = c.map("values");
            Broker.Customer customer = b.customerOf(c.account);
            customer.onboardingAnswers.putAll(values);
            // The onboarding quiz's trading-experience answer is scored as the full sign-up's are, and kept as the customer's score.
            if (values.containsKey("fx_experience")) customer.quizScores.put("onboarding", GatewayConnection.experienceScore(values.get("fx_experience")).getName());
            return ok(obj("countryChanged", false, "partnerCompanyChanged", false, "regulationType", "", "scoreLevel", customer.scoreLevel(),
                    "partnerCompanyName", "", "partnerCompanyNameKey", "", "countryCode", customer.country,
                    "allMandatoryQuestionsFilled", false, "notUpdatedQuestions", new ArrayList<>()));
        });
        h.put("/dxmobile/registrationCompleteCall", c -> {
            if (c.account == null) return unauthorized();
            Broker.Customer customer = b.customerOf(c.account);
            // The onboarding's steps are answered once its last, the terms, is accepted: the registration is then finished, as at the full sign-up's last step.
            String terms = customer.onboardingAnswers.get("terms_and_conditions");
            if (terms != null && !terms.isBlank() && !"false".equals(terms)) customer.registrationCompleted = true;
            return ok(obj("fullRegistrationComplete", customer.registrationCompleted, "scoreLevel", customer.scoreLevel(),
                    "regulationType", String.valueOf(b.realOf(c.account).id), "partnerCompanyName", ""));
        });
        h.put("/dxmobile/accountStatementUrlCall", c -> {
            if (c.account == null) return unauthorized();
            return ok(obj("account.statement.report.url", c.server.statementUrl(c.account.code,
                    (long) c.number("from", 0), (long) c.number("to", System.currentTimeMillis()))));
        });
        h.put("/dxmobile/deactivateAccountsCall", c -> {
            if (c.account == null) return unauthorized();
            String list = c.get("deactivate_accounts_list");
            List<String> done = new ArrayList<>();
            List<String> own = new ArrayList<>();
            for (Broker.Account a : b.tradingAccounts()) own.add(a.code);
            if (list != null) {
                for (String code : list.split(",")) {
                    String t = code.trim();
                    if (own.contains(t) && !b.deactivated.contains(t)) {
                        b.deactivated.add(t);
                        done.add(t);
                    }
                }
            }
            return ok(obj("deactivated", done));
        });
        h.put("/dxmobile/bootAdCall", c -> ok(obj("display", b.bootAdImageUrl != null,
                "ad", b.bootAdImageUrl == null ? null : obj("imageUrl", b.bootAdImageUrl))));
        h.put("/dxmobile/closedPositionsReportCall", c -> c.account == null ? unauthorized() : closedPositions(b, c));
        h.put("/dxmobile/ordersHistoryReportCall", c -> c.account == null ? unauthorized() : ordersHistory(b, c));
        h.put("/dxmobile/fundHistoryCall", c -> c.account == null ? unauthorized() : funds(b, c));
        h.put("/dxmobile/fundDetailCall", c -> {
            if (c.account == null) return unauthorized();
            for (Broker.Fund f : b.funds) {
                if (!f.id.equals(c.get("id"))) continue;
                List<Object> rows = new ArrayList<>();
                rows.add(obj("title", obj("key", "type", "value", "Type"), "content", obj("key", null, "value", f.type), "description", "", "realFormat", "0"));
                rows.add(obj("title", obj("key", "amount", "value", "Amount"), "content", obj("key", null, "value",
                        String.valueOf(Math.abs(f.amount)) + " " + Broker.CURRENCY), "description", "", "realFormat", "0"));
                rows.add(obj("title", obj("key", "status", "value", "Status"), "content", obj("key", null, "value", f.status), "description", "", "realFormat", "0"));
                rows.add(obj("title", obj("key", "method", "value", "Method"), "content", obj("key", null, "value", f.method), "description", "", "realFormat", "0"));
                rows.add(obj("title", obj("key", "date", "value", "Date"), "content", obj("key", null, "value", String.valueOf(f.time)), "description", "", "realFormat", "1"));
                return ok(obj("canCancel", "PENDING".equals(f.status), "rows", rows));
            }
            return refused("FUND_NOT_FOUND");
        });
        h.put("/dxmobile/fundTransactionTypeCall", c -> {
            if (c.account == null) return unauthorized();
            List<Object> list = new ArrayList<>();
            for (String type : FUND_TYPES) list.add(obj("value", String.valueOf(FUND_TYPES.indexOf(type) + 1), "name", obj("key", type, "value", type)));
            return ok(obj("fundTypes", list));
        });
        h.put("/dxmobile/demoDepositCall", c -> {
            if (c.account == null) return unauthorized();
            b.resetDemo(10000);
            return ok(obj("isReset", "true"));
        });
        // The customer's security details; the old design's live chat names its visitor by the e-mail.
        h.put("/dxmobile/securityServiceCall", c -> c.account == null ? unauthorized() : ok(obj("email", b.customerOf(c.account).email)));
        h.put("/dxmobile/oneClickTradingCall", c -> {
            if (c.account == null) return unauthorized();
            if (Boolean.parseBoolean(c.get("updateSettings"))) b.customer.oneClickTrading = Boolean.parseBoolean(c.get("oneClickEnabled"));
            return ok(obj("oneClickEnabled", b.customer.oneClickTrading));
        });
        Tunnel.Handler version = c -> {
            String latest = b.latestVersion != null ? b.latestVersion : c.appVersion;
            return ok(obj("currentAppVersion", latest, "version", latest, "forceUpdate", b.mandatoryUpdateLink != null));
        };
        h.put("/dxmobile/checkApplicationForceUpdateCall", version);
        h.put("/dxmobile/checkApplicationLatestVersionCall", version);
        h.put("/dxmobile/runningBuildInfoCall", c -> {
            // One stand-in serves every service the build report names, so each runs the stand-in's own build.
            String build = TradingServer.class.getName();
            Map<String, Object> versions = new LinkedHashMap<>();
            for (String service : BUILD_SERVICES) versions.put(service, build);
            return ok(obj("time", String.valueOf(STARTED), "hash", "", "name", build, "version", versions));
        });
        h.put("/dxmobile/bonusesProgressCall", c -> c.account == null ? unauthorized() : bonuses(b));
        h.put("/dxmobile/bonusRequestConfirmCall", c -> {
            if (c.account == null) return unauthorized();
            boolean success = false;
            for (String id : c.list("requestIds")) {
                for (Broker.Bonus bonus : b.bonuses) {
                    if (num(bonus.id) == (long) Double.parseDouble(id)) success |= b.activateBonus(bonus.id).ok();
                }
            }
            return ok(obj("success", success));
        });
        h.put("/dxmobile/bonusTaskRecordsV2Call", c -> {
            if (c.account == null) return unauthorized();
            // Reward type 2 is the bonuses credited to the account; type 1 (cash rewards) has no fund type of the broker's.
            String fundType = "2".equals(c.get("type")) ? "BONUS" : null;
            List<Object> records = new ArrayList<>();
            for (int k = b.funds.size() - 1; k >= 0; k--) {
                Broker.Fund f = b.funds.get(k);
                if (!f.type.equals(fundType) || f.accountId != b.real.id) continue;
                String name = f.method;
                for (Broker.Bonus bonus : b.bonuses) if (bonus.id.equals(f.method)) name = bonus.name;
                records.add(obj("account", b.real.code, "amount", f.amount, "currency", Broker.CURRENCY,
                        "name", obj("key", null, "value", name), "timestamp", f.time, "type", obj("key", null, "value", f.type)));
            }
            return ok(obj("records", records));
        });
        h.put("/dxmobile/onboardingBonusTaskNotificationCall", c -> {
            if (c.account == null) return unauthorized();
            // The rewards hub card offers the rewards of the tasks still open and the most a referrer earns; the broker runs no onboarding task.
            double open = 0;
            for (Broker.Task t : b.tasks) if (!taskOver(b, t)) open += t.reward;
            return ok(obj("enabled", false, "expired", false, "maxBonusAmount", String.valueOf(open),
                    "referralMaxRewardAmount", String.valueOf(Rest.REFERRAL_REWARD * Rest.REFERRAL_MAX_FRIENDS),
                    "currency", Broker.CURRENCY, "currencySign", "$", "maximumAmount", String.valueOf(open), "activities", new ArrayList<>()));
        });
        h.put("/dxmobile/activityBaseInfoCall", c -> {
            if (c.account == null) return unauthorized();
            double bonus = 0;
            for (Broker.Fund f : b.funds) if ("BONUS".equals(f.type) && f.accountId == b.real.id) bonus += f.amount;
            int coupons = 0;
            for (Broker.Coupon coupon : b.coupons) if ("AVAILABLE".equals(coupon.status)) coupons++;
            boolean beginner = false;
            for (Broker.Task t : b.tasks) beginner |= t.beginner && !taskOver(b, t);
            return ok(obj("beginnerActivityDisplay", beginner, "currency", Broker.CURRENCY, "currencySign", "$", "couponCount", String.valueOf(coupons),
                    "obtainedCash", "0", "obtainedBonus", String.valueOf(bonus), "hasUnclaimCoupon", false));
        });
        h.put("/dxmobile/customerCouponsCall", c -> c.account == null ? unauthorized() : coupons(b, c));
        h.put("/dxmobile/activityCall", c -> {
            if (c.account == null) return unauthorized();
            boolean beginner = Boolean.parseBoolean(c.get("forBeginner"));
            List<Object> list = new ArrayList<>();
            for (Broker.Task t : b.tasks) {
                if (t.beginner == beginner && !taskOver(b, t)) list.add(activity(b, t));
            }
            return ok(obj("activities", list));
        });
        h.put("/dxmobile/activityHistoryCall", c -> {
            if (c.account == null) return unauthorized();
            List<Object> list = new ArrayList<>();
            // Type 2 is an activity; the finished ones and those that ended unfinished.
            for (Broker.Task t : b.tasks) if (taskOver(b, t)) list.add(obj("type", 2, "activity", activity(b, t)));
            return ok(obj("tasks", list));
        });
        h.put("/dxmobile/withdrawalHistoryCall", c -> c.account == null ? unauthorized() : withdrawals(b, c));
        h.put("/dxmobile/withdrawalAccountsCall", c -> {
            if (c.account == null) return unauthorized();
            List<Object> list = new ArrayList<>();
            for (Broker.Account a : b.withdrawable(c.account)) list.add(obj("accountId", a.code, "currency", Broker.CURRENCY,
                    "withdrawalAmount", String.valueOf(b.availableForWithdrawal(a)), "platformType", "COSMOS"));
            return ok(obj("withdrawalAccounts", list));
        });
        h.put("/dxmobile/withdrawalCommissionCall", c -> {
            if (c.account == null) return unauthorized();
            // The stand-in's broker charges no withdrawal commission.
            return ok(obj("withdrawalCommission", "0", "commissionAmount", "0", "eligibleForCommission", false));
        });
        h.put("/dxmobile/getPaymentMethodForWithdrawalCall", c -> c.account == null ? unauthorized() : withdrawalMethods(b, c));
        h.put("/dxmobile/paymentMethodV2Call", c -> {
            if (c.account == null) return unauthorized();
            List<Object> list = new ArrayList<>();
            for (Broker.SavedMethod m : b.savedMethods) list.add(obj("id", m.id, "type", m.type, "status", m.status, "key", String.valueOf(m.id), "details", m.details));
            return ok(obj("success", true, "data", list));
        });
        h.put("/dxmobile/revokePaymentMethodV2Call", c -> {
            if (c.account == null) return unauthorized();
            boolean done = b.revokeMethod((int) c.number("id", 0), (int) c.number("type", 0), c.get("reason"), c.get("documentId"));
            return ok(obj("success", done, "message", done ? null : "payment method not revocable"));
        });
        h.put("/dxmobile/submitWithdrawalRequestCall", c -> {
            if (c.account == null) return unauthorized();
            Broker.Account a = b.withdrawable(c.account, c.get("accountCode"));
            if (a == null) a = c.get("accountCode") == null ? b.real : b.demo;
            double amount = c.number("withdrawalAmount", 0);
            String method = "CREDIT_CARD";
            if (c.body.has("withdrawalPaymentMethods") && c.body.getAsJsonArray("withdrawalPaymentMethods").size() > 0) {
                method = c.body.getAsJsonArray("withdrawalPaymentMethods").get(0).getAsJsonObject().get("paymentMethodName").getAsString();
            }
            Broker.Result r = b.requestWithdrawal(a, amount, method);
            if (!r.ok()) return refused(r.error);
            return ok(obj("transactionId", r.id, "status", "pending"));
        });
        h.put("/dxmobile/cancelWithdrawalRequestCall", c -> {
            if (c.account == null) return unauthorized();
            return ok(b.cancelWithdrawal(String.valueOf(num(String.valueOf(c.get("withdrawal_request_id"))))).ok());
        });
        h.put("/dxmobile/requestDepositCall", c -> {
            if (c.account == null) return unauthorized();
            double amount = c.number("amount", 0);
            Broker.Account a = c.account.demo ? b.real : c.account;
            Broker.PaymentMethod m = b.paymentMethod(c.get("paymentMethodId") != null ? c.get("paymentMethodId") : "CREDIT_CARD");
            if (m == null) return refused("INVALID_METHOD");
            if (amount < m.min || amount > m.max) return refused("INVALID_AMOUNT");
            Broker.Deposit d = b.requestDeposit(a, amount, m.id);
            return ok(obj("customerId", b.customer.id, "code", "0", "status", d.status, "failReason", null,
                    "orderId", d.id, "depositAmount", d.amount, "currency", Broker.CURRENCY, "contentType", "URL",
                    "redirectUrl", c.server.depositPageUrl(d.id), "bankInfo", new ArrayList<>()));
        });
        h.put("/dxmobile/getPaymentMethodsConfigurationsByPaymentMethodIdCall", c -> {
            if (c.account == null) return unauthorized();
            Broker.PaymentMethod m = b.paymentMethod(c.get("paymentMethodId"));
            if (m == null || !"CARD".equals(m.type)) return refused("INVALID_METHOD");
            // The card provider's tokenization settings for the app's card form: its vault and where to post the card.
            return ok(obj("tokenexId", b.cardTokenizationId, "tokenScheme", "PCI", "authenticationKey", c.account.id + ":" + b.cardTokenizationId,
                    "timestamp", String.valueOf(System.currentTimeMillis()), "useExtendedBin", false, "url", c.server.cardTokenizeUrl()));
        });
        h.put("/dxmobile/getCustomerActivityConfigurationCall", c -> {
            if (c.account == null) return unauthorized();
            // The customer's deposit activities; the nearest one's expiry is the rewards countdown of the cashier.
            // Each running activity shares with the others (1) and pays a bonus (discount type 2): one scheme,
            // a fixed amount (method 1) on deposits from its minimum.
            List<Object> activities = new ArrayList<>();
            for (Broker.DepositActivity a : b.depositActivities) {
                if (a.endTime < System.currentTimeMillis()) continue;
                activities.add(obj("activityId", a.id, "activityName", a.name, "discountType", "2", "maximumBonusLimit", "0",
                        "maximumBonus", "0", "expiredTime", String.valueOf(a.endTime), "taskAccumulated", "0", "accumulatedDepositAmount", "0",
                        "sharedWithOther", "1", "schemeList", List.of(obj("schemeId", a.id, "schemeName", a.name, "currency", Broker.CURRENCY,
                                "depositAmount", String.valueOf(a.minimum), "discountAmount", String.valueOf(a.bonus), "discountMethod", "1"))));
            }
            return ok(obj("customerId", b.customer.id, "registrationBonus", "0", "fttBonus", "0", "kycBonus", "0",
                    "nearestActivityExpirationTime", String.valueOf(b.rewardsExpiry), "activityList", activities,
                    "relatedFtdActivityList", new ArrayList<>()));
        });
        h.put("/dxmobile/getMultipleConversionRatesCall", c -> {
            if (c.account == null) return unauthorized();
            // Each "FROM/TO" pair at the quotes: 1 within one currency, the instrument's bid for its own pair and its
            // inverse the other way round; a pair without a quote is left out.
            List<Object> rates = new ArrayList<>();
            for (String pair : c.list("currencyPairList")) {
                String[] currencies = pair.split("/");
                if (currencies.length != 2) continue;
                Broker.Instrument direct = b.instruments.get(pair);
                Broker.Instrument inverse = b.instruments.get(currencies[1] + "/" + currencies[0]);
                Double rate = currencies[0].equals(currencies[1]) ? Double.valueOf(1.0) : direct != null ? Double.valueOf(direct.bid)
                        : inverse != null ? Double.valueOf(1 / inverse.bid) : null;
                if (rate != null) rates.add(obj("currencyPair", pair, "rate", rate, "responseMillis", System.currentTimeMillis()));
            }
            return ok(obj("rateList", rates));
        });
        h.put("/dxmobile/getCustomerActivityBonusCall", c -> {
            if (c.account == null) return unauthorized();
            return ok(b.retentionOffers);
        });
        h.put("/dxmobile/getTransactionStatusCall", c -> {
            if (c.account == null) return unauthorized();
            for (Broker.Deposit d : b.deposits) {
                if (d.id.equals(c.get("orderId"))) {
                    // The result page's amounts are in the account currency, which deposits are made in; kycStatus follows the POI check (1 pending, 2 approved).
                    // A cancelled deposit (declined by the card's issuer or cancelled on the provider's page) reads as failed, with the bank's refusal as its reason.
                    boolean cancelled = "CANCELLED".equals(d.status);
                    return ok(obj("orderId", d.id, "status", cancelled ? "failed" : d.status.toLowerCase(Locale.ROOT), "amount", d.amount, "currency", Broker.CURRENCY,
                            "code", cancelled ? "BANK_REJECT_RISK_CONTROL" : null,
                            "transactionId", d.id, "kycStatus", b.customer.poiStatus, "depositCurrency", Broker.CURRENCY, "tradingAccountCurrencyTarget", Broker.CURRENCY,
                            "paymentAmountTarget", d.amount, "expectedAmountTarget", d.amount, "exchangeRate", 1.0));
                }
            }
            return refused("TRANSACTION_NOT_FOUND");
        });
        h.put("/dxmobile/confirmDepositCall", c -> {
            if (c.account == null) return unauthorized();
            boolean done = b.settleDeposit(c.get("orderId"), true);
            return ok(obj("code", done ? "200" : "1", "status", done ? "SUCCESS" : "FAILED"));
        });
        h.put("/dxmobile/cancelPendingDepositCall", c -> {
            if (c.account == null) return unauthorized();
            boolean done = b.settleDeposit(c.get("transactionId"), false);
            return ok(obj("code", done ? "0" : "1", "message", done ? "" : "not pending"));
        });
        h.put("/dxmobile/loadAllowedNpiDocumentsCall", c -> {
            if (c.account == null) return unauthorized();
            List<Object> list = new ArrayList<>();
            int priority = 1;
            for (String type : new String[]{"PASSPORT", "ID_NUMBER", "DRIVER_LICENSE"}) {
                if (!b.npiDocuments.containsKey(type)) list.add(obj("npiType", type, "priority", priority));
                priority++;
            }
            return ok(list);
        });
        h.put("/dxmobile/saveNpiDocumentsCall", c -> {
            if (c.account == null) return unauthorized();
            Map<String, String> docs = c.map("documents");
            b.npiDocuments.putAll(docs);
            return ok(!docs.isEmpty());
        });
        h.put("/dxmobile/getDictionaryLanguagesListCall", c -> ok(b.languages));
        h.put("/dxmobile/mostMoversCall", c -> movers(b));
        h.put("/dxmobile/mostVolatileCall", c -> {
            List<Broker.Instrument> list = byMove(b);
            List<String> symbols = new ArrayList<>();
            for (Broker.Instrument i : list) symbols.add(i.symbol);
            return ok(obj("symbols", symbols));
        });
        h.put("/dxmobile/rankingsCall", c -> {
            List<Broker.Instrument> risers = new ArrayList<>(b.instruments.values());
            risers.sort(Comparator.comparingDouble(Broker.Instrument::percentChange).reversed());
            List<Broker.Instrument> fallers = new ArrayList<>(risers);
            Collections.reverse(fallers);
            return ok(List.of(ranking("top_risers", risers), ranking("top_fallers", fallers), ranking("most_volatile", byMove(b))));
        });
        h.put("/dxmobile/hotInstrumentCall", c -> ok(obj("displayName", byMove(b).get(0).symbol)));
        h.put("/dxmobile/categoriesCall", c -> {
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            for (Broker.Instrument i : b.instruments.values()) {
                byCategory.computeIfAbsent(i.category, k -> new ArrayList<>()).add(obj("symbol", i.symbol, "tags", new ArrayList<>()));
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) {
                out.add(obj("category", e.getKey(), "path", e.getKey(), "nameKey", e.getKey(), "instruments", e.getValue()));
            }
            return ok(out);
        });
        h.put("/dxmobile/getSiteMessagesCall", c -> {
            if (c.account == null) return unauthorized();
            List<Object> list = new ArrayList<>();
            for (Broker.Message m : b.messages) {
                List<Object> data = new ArrayList<>();
                data.add(obj("key", "title", "value", m.title));
                data.add(obj("key", "body", "value", m.body));
                list.add(obj("id", String.valueOf(m.id), "noticeType", "SITE_MESSAGE", "messageTime", m.time,
                        "titleKey", m.title, "internationalKey", m.body, "data", data));
            }
            return ok(obj("siteMessages", list));
        });
        h.put("/dxmobile/tradingCentralLatestArticlesCall", c -> {
            int offset = (int) c.number("offset", 0);
            int limit = (int) c.number("limit", 20);
            // Only the articles of the asked categories, when the app names some.
            List<String> categories = c.list("category");
            List<Broker.Article> matching = new ArrayList<>();
            for (Broker.Article a : b.articles) if (categories.isEmpty() || categories.contains(a.category)) matching.add(a);
            List<Object> list = new ArrayList<>();
            for (int i = offset; i < Math.min(matching.size(), offset + limit); i++) {
                Broker.Article a = matching.get(i);
                list.add(obj("id", a.id, "title", a.title, "content", a.content, "provider", a.provider, "publishDate", a.time,
                        "images", new ArrayList<>(), "url", "",
                        "instruments", a.symbol == null ? List.of() : List.of(obj("symbol", a.symbol, "name", b.instruments.get(a.symbol).name))));
            }
            return ok(obj("total", matching.size(), "articles", list));
        });
        // The "news" service's latest news (the old design's feeds): the articles, newest first, in its feed shape.
        h.put("/latest", c -> {
            java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            date.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            List<Object> list = new ArrayList<>();
            for (Broker.Article a : b.articles) {
                list.add(obj("_id", a.id, "title", a.title, "publish_date", date.format(new java.util.Date(a.time)),
                        "source", a.provider, "content", a.content, "wire", a.provider));
            }
            return ok(list);
        });
        // The commentary service's list (/all) and each commentary by the path it names (its ref), in its feed shape.
        h.put("/all", c -> {
            List<Object> list = new ArrayList<>();
            for (Broker.Article a : b.commentaries) list.add(commentary(a));
            return ok(list);
        });
        for (Broker.Article a : b.commentaries) h.put("/" + a.id, c -> ok(commentary(a)));
        h.put("/dxmobile/passwordValidationRulesCall", c -> ok(obj(
                "passwordValidationEnabled", true, "passwordSpecialSymbolsRequired", false, "passwordSpecialSymbols", "!@#$%^&*",
                "passwordNumericsRequired", true, "passwordUpperCaseRequired", true, "passwordLowerCaseRequired", true,
                "passwordMinLength", 8, "passwordMaxLength", 15)));
        h.put("/dxmobile/customerVipLevelInfoCall", c -> {
            if (c.account == null) return unauthorized();
            List<Object> configs = new ArrayList<>();
            for (int i = 0; i < VIP_LEVELS.size(); i++) {
                configs.add(obj("vipLevel", VIP_LEVELS.get(i), "depositAmount", String.valueOf(VIP_DEPOSIT[i]), "tradeAmount", String.valueOf(VIP_TRADE[i]),
                        "spreadRebate", i * 0.05, "stopUpLevel", i / 10.0, "birthdayCardAmount", i * 50, "activeBonusQuantity", i,
                        "currency", Broker.CURRENCY, "currencySign", "$"));
            }
            String club = c.server.marketingHostUrl() + "club/";
            return ok(obj("config", obj("ruleUrl", club + "rules", "helperUrl", club + "help", "vipConfigs", configs),
                    "customer", obj("currentVipLevel", b.customer.vipLevel, "isBirthDayClaim", false)));
        });
        h.put("/dxmobile/getCustomerLeveragesCall", c -> c.account == null ? unauthorized() : leverages(b));
        h.put("/dxmobile/updateTradingAccountLeverageCall", c -> {
            if (c.account == null) return unauthorized();
            int leverage = (int) c.number("leverage", 0);
            if (leverage != 1 && leverage != 10 && leverage != 20 && leverage != 30) return refused("INVALID_LEVERAGE");
            Broker.Account a = b.account((int) c.number("trading_account_id", 0));
            if (a != null && a.leverage > 0) a.leverage = leverage;
            else b.customer.leverage = leverage;
            // The app reads the answer as one JSON string value.
            return ok(Tunnel.GSON.toJson("1:" + leverage));
        });
        registerInsights(b, h);
    }

    /** Whether the instrument details offer the Trading Central tool for the symbol: insights for an analysed one, news for any while there is news. */
    static boolean toolAllowed(Broker b, String tool, String symbol) {
        if (symbol == null || !b.instruments.containsKey(symbol)) return false;
        if ("news".equals(tool)) return !b.articles.isEmpty();
        if ("insights".equals(tool)) return b.analyses.stream().anyMatch(a -> a.symbol.equals(symbol));
        return false;
    }

    /** The Insights analysis list and an analysis's details, and the economic calendar: its country groups and its events, a chunk at a time around a cursor. */
    private static void registerInsights(Broker b, Map<String, Tunnel.Handler> h) {
        h.put("/dxmobile/tradingCentralAnalysisCall", c -> {
            List<String> types = c.list("instrument_types");
            List<Broker.Analysis> found = new ArrayList<>();
            for (Broker.Analysis a : b.analyses) if (types.isEmpty() || types.contains(a.instrumentType)) found.add(a);
            int offset = (int) c.number("offset", 0);
            int limit = (int) c.number("limit", 20);
            List<Object> list = new ArrayList<>();
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                Broker.Analysis a = found.get(i);
                list.add(obj("id", a.id, "date", a.date, "symbol", a.symbol, "ticker", a.symbol, "instrumentType", a.instrumentType,
                        "instruments", List.of(obj("symbol", a.symbol, "name", b.instruments.get(a.symbol).name)), "imageLight", "", "imageDark", "", "title", a.title, "summary", a.summary,
                        "termView", "Short term", "direction", a.direction));
            }
            return ok(obj("total", found.size(), "analysis", list));
        });
        // The instrument details' Insights and News tabs: a tool is offered for an instrument the stand-in has something
        // for (an analysis of it; any news), and its page is served at the marketing host (HttpFront /tc/).
        h.put("/dxmobile/tradingCentralInstrumentToolAllowedCall", c -> ok(toolAllowed(b, c.get("toolName"), c.get("symbol"))));
        h.put("/dxmobile/tradingCentralInstrumentToolUrlCall", c -> toolAllowed(b, c.get("toolName"), c.get("symbol"))
                ? ok(Tunnel.GSON.toJson(c.server.marketingHostUrl() + "tc/" + c.get("toolName") + "?symbol="
                        + java.net.URLEncoder.encode(c.get("symbol"), java.nio.charset.StandardCharsets.UTF_8) + "&scheme=" + c.get("scheme")))
                : refused("TOOL_NOT_ALLOWED"));
        h.put("/dxmobile/tradingCentralAnalysisDetailsCall", c -> {
            for (Broker.Analysis a : b.analyses) {
                if (a.id != (long) c.number("id", 0)) continue;
                double[] l = a.levels;
                return ok(obj("id", a.id, "pivotText", String.valueOf(l[3]), "preference", a.preference, "alternative", a.alternative,
                        "comment", a.comment, "resistance3", l[0], "resistance2", l[1], "resistance1", l[2], "pivot", l[3],
                        "last", b.instruments.get(a.symbol).bid, "support1", l[4], "support2", l[5], "support3", l[6]));
            }
            return refused("ANALYSIS_NOT_FOUND");
        });
        h.put("/dxmobile/tradingCentralEconomicCalendarRegionsCall", c -> {
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<String>> g : Broker.REGION_GROUPS.entrySet()) {
                List<Object> regions = new ArrayList<>();
                for (String iso2 : g.getValue()) regions.add(obj("regionId", iso2));
                groups.add(obj("regionGroupId", g.getKey(), "regions", regions));
            }
            return ok(groups);
        });
        h.put("/dxmobile/tradingCentralEconomicCalendarCall", c -> {
            boolean past = "PAST".equals(c.get("direction"));
            long from = (long) c.number("from_date", Long.MIN_VALUE);
            long to = (long) c.number("to_date", Long.MAX_VALUE);
            // Without a cursor the calendar starts at the beginning of today.
            long point = (long) c.number("point_date", past ? Long.MAX_VALUE : System.currentTimeMillis() / 86400000L * 86400000L);
            long pointId = (long) c.number("point_event_id", past ? Long.MAX_VALUE : Long.MIN_VALUE);
            List<String> volatility = c.list("volatility");
            List<String> countries = c.list("countries");
            List<Broker.EconomicEvent> chunk = new ArrayList<>();
            for (Broker.EconomicEvent e : b.economicEvents) {
                boolean after = e.date > point || e.date == point && e.id > pointId;
                boolean before = e.date < point || e.date == point && e.id < pointId;
                if (e.date < from || e.date > to || (past ? !before : !after)) continue;
                if (!volatility.isEmpty() && !volatility.contains(e.volatility.toUpperCase(Locale.ROOT))) continue;
                if (!countries.isEmpty() && !countries.contains(e.country)) continue;
                chunk.add(e);
            }
            chunk.sort(Comparator.comparingLong((Broker.EconomicEvent e) -> e.date).thenComparingInt(e -> e.id));
            int size = Math.min(chunk.size(), 20);
            chunk = past ? chunk.subList(chunk.size() - size, chunk.size()) : chunk.subList(0, size);
            List<Object> events = new ArrayList<>();
            for (Broker.EconomicEvent e : chunk) {
                events.add(obj("eventId", e.id, "lang", "en", "date", e.date, "country", e.country, "volatility", e.volatility,
                        "title", e.title, "details", e.details, "previous", e.previous, "forecast", e.forecast, "actual", e.actual));
            }
            Broker.EconomicEvent first = chunk.isEmpty() ? null : chunk.get(0);
            Broker.EconomicEvent last = chunk.isEmpty() ? null : chunk.get(chunk.size() - 1);
            Map<String, Object> answer = obj("events", events);
            if (first != null) answer.putAll(obj("earliestDate", first.date, "earliestEventId", first.id, "latestDate", last.date, "latestEventId", last.id));
            return ok(answer);
        });
    }

    private static Tunnel.Reply closedPositions(Broker b, Tunnel.Call c) {
        long from = (long) c.number("from", 0);
        long to = (long) c.number("to", Long.MAX_VALUE);
        int offset = (int) c.number("offset", 0);
        int limit = (int) c.number("limit", Integer.MAX_VALUE);
        List<String> symbols = c.list("symbols");
        List<Broker.ClosedPosition> matching = new ArrayList<>();
        for (Broker.ClosedPosition p : b.closedPositions) {
            if (p.accountId != c.account.id || p.closeTime < from || p.closeTime > to) continue;
            if (!symbols.isEmpty() && !symbols.contains(p.symbol)) continue;
            matching.add(p);
        }
        Collections.reverse(matching);
        double total = 0;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Broker.ClosedPosition p : matching) {
            total += p.profit;
            counts.merge(p.symbol, 1, Integer::sum);
        }
        List<Object> positions = new ArrayList<>();
        for (int k = offset; k < matching.size() && positions.size() < limit; k++) {
            Broker.ClosedPosition p = matching.get(k);
            positions.add(obj("orderId", num(p.code), "instrumentSymbol", p.symbol, "instrumentDisplayName", p.symbol,
                    "instrumentCurrency", Broker.CURRENCY, "instrumentCurrencyPattern", PATTERN, "amount", Math.abs(p.quantity),
                    "direction", p.quantity > 0 ? "buy" : "sell", "openingRate", p.openPrice, "closingRate", p.closePrice,
                    "pl", p.profit, "rawPl", p.profit, "positionCode", p.code, "openTime", p.openTime, "closeTime", p.closeTime));
        }
        List<Object> symbolList = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) symbolList.add(obj("symbol", e.getKey(), "displayName", e.getKey(), "count", e.getValue()));
        return ok(obj("totalCount", matching.size(), "totalPl", Broker.round(total, 2), "symbols", symbolList,
                "positions", positions, "accountCurrencyPattern", PATTERN));
    }

    private static Tunnel.Reply ordersHistory(Broker b, Tunnel.Call c) {
        long from = (long) c.number("from", 0);
        long to = (long) c.number("to", Long.MAX_VALUE);
        int offset = (int) c.number("offset", 0);
        int limit = (int) c.number("limit", Integer.MAX_VALUE);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Broker.Execution e : b.executions) {
            if (e.accountId != c.account.id || e.time < from || e.time > to) continue;
            all.add(obj("orderId", num(e.id), "effectiveOrderType", "MARKET".equals(e.type) ? e.type : "ENTRY_" + e.type, "symbol", e.symbol, "status", "COMPLETED",
                    "orderSide", e.quantity > 0 ? "BUY" : "SELL", "createdTime", e.time, "closedTime", e.time,
                    "positionEffect", e.opening ? "OPENING" : "CLOSING", "quantity", Math.abs(e.quantity), "limitPrice", 0.0,
                    "stopPrice", 0.0, "requestedPrice", e.price, "executedPrice", e.price, "description", e.positionCode,
                    "displayName", e.symbol, "instrumentCurrency", Broker.CURRENCY, "instrumentCurrencyPattern", PATTERN, "rejectionCode", ""));
        }
        for (Broker.Order o : b.orders) {
            if (o.accountId != c.account.id || "WORKING".equals(o.status) || o.created < from || o.created > to) continue;
            boolean limitOrder = "LIMIT".equals(o.type);
            all.add(obj("orderId", num(o.id), "effectiveOrderType", "ENTRY_" + o.type, "symbol", o.symbol, "status", o.status,
                    "orderSide", o.quantity > 0 ? "BUY" : "SELL", "createdTime", o.created, "closedTime", o.closed,
                    "positionEffect", "OPENING", "quantity", Math.abs(o.quantity), "limitPrice", limitOrder ? o.price : 0.0,
                    "stopPrice", limitOrder ? 0.0 : o.price, "requestedPrice", o.price, "executedPrice", "COMPLETED".equals(o.status) ? o.price : 0.0,
                    "description", "", "displayName", o.symbol, "instrumentCurrency", Broker.CURRENCY, "instrumentCurrencyPattern", PATTERN,
                    "rejectionCode", "REJECTED".equals(o.status) ? "NOT_ENOUGH_MARGIN" : ""));
        }
        all.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("createdTime")).reversed());
        List<Object> page = new ArrayList<>();
        for (int k = offset; k < all.size() && page.size() < limit; k++) page.add(all.get(k));
        return ok(obj("totalCount", all.size(), "orders", page));
    }

    private static Tunnel.Reply funds(Broker b, Tunnel.Call c) {
        List<String> types = c.list("types");
        List<String> accounts = c.list("accountIds");
        long start = (long) c.number("startTime", 0);
        long end = (long) c.number("endTime", Long.MAX_VALUE);
        List<Object> list = new ArrayList<>();
        for (int k = b.funds.size() - 1; k >= 0; k--) {
            Broker.Fund f = b.funds.get(k);
            Broker.Account a = b.account(f.accountId);
            if (f.time < start || f.time > end) continue;
            if (!types.isEmpty() && !types.contains(f.type) && !types.contains(String.valueOf(FUND_TYPES.indexOf(f.type) + 1))) continue;
            if (!accounts.isEmpty() && !accounts.contains(String.valueOf(a.id)) && !accounts.contains(a.code)) continue;
            if (accounts.isEmpty() && a != c.account) continue;
            list.add(obj("id", f.id, "type", String.valueOf(FUND_TYPES.indexOf(f.type) + 1), "typeName", obj("key", f.type, "value", f.type),
                    "subType", obj("key", f.method, "value", f.method), "timestamp", f.time, "accountId", a.code,
                    "status", obj("key", f.status, "value", FUND_STATUSES.get(f.status)), "sign", f.amount < 0 ? "-" : "+",
                    "currency", Broker.CURRENCY, "amount", String.valueOf(Math.abs(f.amount))));
        }
        return ok(obj("funds", list));
    }

    private static Tunnel.Reply bonuses(Broker b) {
        List<Object> list = new ArrayList<>();
        for (Broker.Bonus bonus : b.bonuses) {
            list.add(obj("bonusType", "TRADING", "bonusAmount", String.valueOf(bonus.amount),
                    "currentAmountPoints", String.valueOf(bonus.progress), "targetAmountPoints", String.valueOf(bonus.target),
                    "initiatedTime", 0L, "expirationTime", bonus.expirationTime, "currentAmount", bonus.progress, "targetAmount", bonus.target,
                    "deductionTime", 0L, "status", bonus.status, "bonusReason", bonus.name, "deductionAmount", 0.0,
                    "remainingTradeAmount", Math.max(0, bonus.target - bonus.progress), "unlockAmount", String.valueOf(bonus.amount),
                    "promotionName", bonus.name, "activityName", bonus.name, "describe", bonus.name, "forbid", false,
                    "bonusCurrency", Broker.CURRENCY, "bonusCurrencySign", "$", "requestId", num(bonus.id)));
        }
        return ok(list);
    }

    private static Tunnel.Reply coupons(Broker b, Tunnel.Call c) {
        // The valid list holds the coupons still to use, the other their history (used ones).
        boolean valid = Boolean.parseBoolean(c.get("valid"));
        int pageNo = Math.max(1, (int) c.number("pageNo", 1));
        int pageSize = Math.max(1, (int) c.number("pageSize", 10));
        // The cashier and the trade ticket ask for their own condition's coupons; the rewards hub for all.
        String condition = c.get("condition");
        List<Broker.Coupon> matching = new ArrayList<>();
        for (Broker.Coupon coupon : b.coupons) {
            if ("AVAILABLE".equals(coupon.status) == valid && (condition == null || condition.equals(String.valueOf(coupon.condition)))) matching.add(coupon);
        }
        List<Object> list = new ArrayList<>();
        for (int k = (pageNo - 1) * pageSize; k < matching.size() && list.size() < pageSize; k++) {
            Broker.Coupon coupon = matching.get(k);
            // Status 1 is usable and 2 used; condition 6 is a trade coupon, 5 a deposit one; discount method 1 a fixed amount.
            list.add(obj("id", coupon.id, "activityId", "", "sharedWithOther", "false", "amount", String.valueOf(coupon.amount),
                    "requirement", String.valueOf(coupon.requirement), "currency", Broker.CURRENCY, "discountMethod", "1",
                    "tradeRatioCalcSource", "1", "name", coupon.name, "description", coupon.name, "distributionTime", String.valueOf(coupon.startTime),
                    "startTime", String.valueOf(coupon.startTime), "endTime", String.valueOf(coupon.endTime), "rules", coupon.name,
                    "rulesRichText", "", "activityDescription", "", "status", valid ? "1" : "2", "cardType", coupon.cardType, "condition", coupon.condition,
                    "symbols", new ArrayList<>(), "remainingActivityBonus", String.valueOf(Integer.MAX_VALUE), "expand", false, "activatedType", "coupon"));
        }
        return ok(obj("pageNo", pageNo, "pageSize", pageSize, "total", matching.size(),
                "totalPage", (matching.size() + pageSize - 1) / pageSize, "list", list));
    }

    private static boolean taskOver(Broker b, Broker.Task t) {
        return b.taskProgress(t) >= t.target || t.endTime < System.currentTimeMillis();
    }

    private static Map<String, Object> activity(Broker b, Broker.Task t) {
        double progress = b.taskProgress(t);
        boolean finished = progress >= t.target;
        // Condition 3 asks for a deposit first; 8 needs only a verified customer.
        return obj("id", t.id, "obtainCondition", "DEPOSIT".equals(t.kind) ? 3 : 8, "title", t.title, "subTitle", null, "url", "",
                "imageUrl", "", "darkImageUrl", "", "buttonText", t.buttonText, "description", t.title, "descriptionUrl", "",
                "rewardDistributionRules", "", "descriptionRichText", "", "endTime", t.endTime,
                "progress", obj("currentAmount", progress, "targetAmount", t.target, "distributionTime", null, "discountType", "1",
                        "accumulateObtainedAmount", finished ? t.reward : 0.0, "condition", t.kind, "blocks", new ArrayList<>()),
                "finished", finished, "startTime", t.startTime, "inProgress", !finished && t.endTime >= System.currentTimeMillis(), "activated", true);
    }

    private static Tunnel.Reply withdrawals(Broker b, Tunnel.Call c) {
        List<String> statuses = c.list("statuses");
        int offset = (int) c.number("offset", 0);
        int limit = (int) c.number("limit", Integer.MAX_VALUE);
        long from = (long) c.number("from_date", 0);
        long to = (long) c.number("to_date", Long.MAX_VALUE);
        List<Object> all = new ArrayList<>();
        for (int k = b.withdrawals.size() - 1; k >= 0; k--) {
            Broker.Withdrawal w = b.withdrawals.get(k);
            String status = REQUEST_STATUSES.get(w.status);
            if (w.time < from || w.time > to || (!statuses.isEmpty() && !statuses.contains(status))) continue;
            Broker.Account a = b.account(w.accountId);
            all.add(obj("requestId", num(w.id), "creationDate", w.time, "amount", w.amount, "methodType", w.method,
                    "methodName", w.method, "methodDisplayName", w.method, "status", status, "description", "",
                    "tradingAccountId", (long) a.id, "platformAccountId", a.code, "tradePlatformType", "COSMOS",
                    "instrumentType", "CFD", "currency", Broker.CURRENCY, "currencyPattern", PATTERN));
        }
        List<Object> page = new ArrayList<>();
        for (int k = offset; k < all.size() && page.size() < limit; k++) page.add(all.get(k));
        return ok(obj("total", all.size(), "records", page));
    }

    /** The methods the customer deposited through, each within the requested account's funds available for withdrawal. */
    private static Tunnel.Reply withdrawalMethods(Broker b, Tunnel.Call c) {
        List<Broker.Account> own = b.withdrawable(c.account);
        Broker.Account a = b.withdrawable(c.account, c.get("accountCode"));
        Map<String, Double> byMethod = new LinkedHashMap<>();
        for (Broker.Deposit d : b.deposits) {
            if (a != null && own.contains(b.account(d.accountId)) && "SUCCESS".equals(d.status)) byMethod.merge(d.method, d.amount, Double::sum);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Double> e : byMethod.entrySet()) {
            long latest = 0;
            for (Broker.Deposit d : b.deposits) if (d.method.equals(e.getKey())) latest = Math.max(latest, d.time);
            list.add(obj("paymentMethodId", e.getKey(), "paymentAccount", e.getKey(), "paymentMethodName", e.getKey(),
                    "availableLimitAmount", String.valueOf(Math.min(e.getValue(), b.availableForWithdrawal(a))),
                    "currency", Broker.CURRENCY, "latestUseTime", String.valueOf(latest), "isPayout", true,
                    "paymentProcessorName", e.getKey()));
        }
        return ok(obj("withdrawalPaymentMethods", list));
    }

    private static List<Broker.Instrument> byMove(Broker b) {
        List<Broker.Instrument> list = new ArrayList<>(b.instruments.values());
        list.sort(Comparator.comparingDouble((Broker.Instrument i) -> Math.abs(i.percentChange())).reversed());
        return list;
    }

    private static Map<String, Object> ranking(String category, List<Broker.Instrument> list) {
        List<Object> instruments = new ArrayList<>();
        for (Broker.Instrument i : list) instruments.add(obj("symbol", i.symbol, "tags", new ArrayList<>()));
        return obj("category", category, "nameKey", category, "instruments", instruments);
    }

    private static Tunnel.Reply movers(Broker b) {
        List<Broker.Instrument> list = new ArrayList<>(b.instruments.values());
        list.sort(Comparator.comparingDouble(Broker.Instrument::percentChange));
        List<Object> fallers = new ArrayList<>();
        List<Object> risers = new ArrayList<>();
        for (Broker.Instrument i : list) {
            if (i.percentChange() < 0 && fallers.size() < 5) fallers.add(obj("symbol", i.symbol, "displayName", i.symbol, "percentChange", (int) Math.round(i.percentChange())));
        }
        Collections.reverse(list);
        for (Broker.Instrument i : list) {
            if (i.percentChange() > 0 && risers.size() < 5) risers.add(obj("symbol", i.symbol, "displayName", i.symbol, "percentChange", (int) Math.round(i.percentChange())));
        }
        return ok(obj("mostFallers", fallers, "mostRisers", risers));
    }

    private static Tunnel.Reply leverages(Broker b) {
        List<Object> allowed = new ArrayList<>();
        long id = 1;
        for (int v : new int[]{1, 10, 20, 30}) allowed.add(obj("id", id++, "name", "1:" + v, "value", v, "cosmosValue", v));
        List<Object> accounts = new ArrayList<>();
        for (Broker.Account a : b.tradingAccounts()) {
            accounts.add(obj("id", (long) a.id, "platformAccountId", a.code, "currency", Broker.CURRENCY, "tradePlatformType", "COSMOS",
                    "tradingAccountType", a.demo ? "DEMO" : "REAL", "tradingAccountInstrumentType", "CFD",
                    "leverageName", "1:" + b.leverage(a), "leverageValue", b.leverage(a), "allowedLeverages", allowed,
                    "currencyPattern", PATTERN));
        }
        return ok(obj("leverages", allowed, "tradingAccounts", accounts));
    }
}
