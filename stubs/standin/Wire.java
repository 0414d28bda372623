// Part of the trading server stand-in (see TradingServer): turns the Broker's state into the
// project's own transfer objects, the ones the app reads off the trading connection.
package standin;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.ErrorTypeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.dxmarket.api.InstrumentTypeEnum;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.CandlePriceEnum;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountStatusEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.order.PositionEffectEnum;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmobile.cosmos.api.CategoryTreeItemTO;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.dxmarket.api.events.v2.ClientEventActionTypeEnum;
import com.fenvetro.dxmarket.api.events.v2.ClientEventEntityTypeEnum;
import com.fenvetro.dxmarket.api.events.v2.ClientEventMessageTO;
import com.fenvetro.dxmarket.api.events.v2.OrderEventEntityTO;
import com.fenvetro.dxmarket.api.events.v2.OrderTypeEventEnum;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

/** Builders of transfer objects from the broker's state; callers hold the broker's lock. */
final class Wire {

    private Wire() {
    }

    static long money(double v) {
        return LongDecimal.compose(v, 2, 2);
    }

    static long qty(double v) {
        return LongDecimal.compose(v, 0, 8);
    }

    static long price(Broker.Instrument i, double v) {
        return LongDecimal.compose(v, i.digits, i.digits);
    }

    static int quotePrice(Broker.Instrument i, double v) {
        return Decimal.compose(v, i.digits, i.digits);
    }

    static double toDouble(long longDecimal) {
        return longDecimal == 0 ? 0 : LongDecimal.toDouble(longDecimal);
    }

    static ErrorTO error(String code, String message) {
        ErrorTO e = new ErrorTO();
        e.setType(ErrorTypeEnum.ERROR);
        e.setErrorCode(code);
        e.setMessage(message);
        return e;
    }

    static InstrumentTO instrument(Broker.Instrument i) {
        InstrumentTO to = new InstrumentTO();
        to.setSymbol(i.symbol);
        to.setDisplayName(i.symbol);
        to.setDescription(i.name);
        to.setTicker(i.symbol);
        to.setCategory(i.category);
        to.setPath(i.category + "/" + i.symbol);
        to.setCurrencyCode(Broker.CURRENCY);
        to.setInstrumentType(instrumentType(i.kind));
        to.setTradingStatus(InstrumentTradingStatusEnum.OPENED);
        to.setTradingHours(true);
        to.setTradingOpened(true);
        to.setPipCount(i.digits);
        to.setTickSize(LongDecimal.compose(Math.pow(10, -i.digits), i.digits, i.digits));
        to.setLotSize(qty(1));
        to.setLotName("units");
        to.setMinOrderAmount(qty(i.minQuantity));
        // Rounded up at the wire's six places, so the leverage the app shows (1:ceil(1/rate)) is the instrument's own.
        to.setMarginRate(LongDecimal.compose(Math.ceil(i.marginRate * 1e6) / 1e6, 6, 6));
        to.setOpenPrice(quotePrice(i, i.open));
        to.setClosePrice(quotePrice(i, i.prevClose));
        return to;
    }

    private static InstrumentTypeEnum instrumentType(String kind) {
        switch (kind) {
            case "FOREX": return InstrumentTypeEnum.FOREX;
            case "STOCK": return InstrumentTypeEnum.STOCK;
            case "INDEX": return InstrumentTypeEnum.INDEX;
            case "PRODUCT": return InstrumentTypeEnum.PRODUCT;
            default: return InstrumentTypeEnum.CFD;
        }
    }

    static QuoteTO quote(Broker.Instrument i) {
        QuoteTO q = new QuoteTO();
        q.setInstrument(instrument(i));
        q.setBid(quotePrice(i, i.bid));
        q.setAsk(quotePrice(i, i.ask()));
        q.setLast(quotePrice(i, i.bid));
        q.setDirections(i.direction, i.direction, i.direction);
        q.setDailyHigh(quotePrice(i, i.high));
        q.setDailyLow(quotePrice(i, i.low));
        q.setNetChange(quotePrice(i, i.change()));
        q.setPercentChange(Decimal.compose(i.percentChange(), 2, 2));
        q.setLastTimestamp(i.time);
        return q;
    }

    /** The instrument's candles of the given length in seconds and price (bid, ask or mid), as the chart reads them. */
    static ChartTO chart(Broker.Instrument i, int seconds, CandlePriceEnum price) {
        IntListTO time = new IntListTO(), open = new IntListTO(), high = new IntListTO(), low = new IntListTO(), close = new IntListTO(), volume = new IntListTO();
        // The ticks are bids; the ask lies the instrument's spread above them, the mid half of it.
        double shift = price == CandlePriceEnum.ASK ? i.spread : price == CandlePriceEnum.MARK ? i.spread / 2 : 0;
        for (double[] c : i.candles(seconds)) {
            time.addInt((int) c[0]);
            open.addDouble(c[1] + shift);
            high.addDouble(c[2] + shift);
            low.addDouble(c[3] + shift);
            close.addDouble(c[4] + shift);
            volume.addDouble(0);
        }
        ChartTO chart = new ChartTO();
        chart.setInstrument(instrument(i));
        chart.setTimestamps(time);
        chart.setOpenPrices(open);
        chart.setHighPrices(high);
        chart.setLowPrices(low);
        chart.setClosePrices(close);
        chart.setVolumes(volume);
        return chart;
    }

    static AccountTO account(Broker b, Broker.Account a) {
        AccountTO to = new AccountTO();
        to.setId(a.id);
        to.setAccountCode(a.code);
        to.setClearingCode(a.demo ? "DEMO" : "REAL");
        to.setCurrencyCode(Broker.CURRENCY);
        to.setCurrencyDescription("US Dollar");
        to.setCurrencyFormatPattern("$%priceValue%");
        to.setCash(money(a.cash));
        to.setCredit(money(a.credit));
        to.setFpl(money(b.floating(a)));
        to.setMargin(money(b.margin(a)));
        to.setMaintenanceMargin(money(b.margin(a) / 2));
        to.setEquity(money(b.equity(a)));
        to.setFreeMargin(money(b.freeMargin(a)));
        double margin = b.margin(a);
        // With no margin used there is no margin level: NaN, as the manage-accounts answer leaves it (the app shows "--").
        to.setMarginLevel(margin == 0 ? LongDecimal.NaN : LongDecimal.compose(b.equity(a) * 100 / margin, 2, 2));
        to.setAvailableForWithdrawal(money(b.availableForWithdrawal(a)));
        to.setAvailableForTrading(money(b.freeMargin(a)));
        double pending = pendingBonus(b, a);
        to.setPendingBonus(money(pending));
        to.setPendingBonusesTotal(money(pending));
        to.setSpreadRebateEnabled(a.spreadRebateJoined != 0);
        to.setSpreadRebateExpired(a.spreadRebateJoined != 0 && a.spreadRebateJoined + 365 * 86400000L < System.currentTimeMillis());
        to.setSpreadRebateValue(money(b.spreadRebate(a)));
        return to;
    }

    static ManageAccountsTO manageAccount(Broker b, Broker.Account a) {
        ManageAccountsTO to = new ManageAccountsTO();
        to.setAccountId(a.id);
        to.setPlatformAccountId(a.code);
        to.setTradingAccountType(a.demo ? TradingAccountTypeEnum.DEMO : TradingAccountTypeEnum.REAL);
        to.setTradePlatformType(TradePlatformTypeEnum.COSMOS);
        to.setTradingAccountInstrumentType(TradingAccountInstrumentTypeEnum.CFD);
        to.setTradingAccountStatus(TradingAccountStatusEnum.ACTIVE);
        to.setCurrency(currency());
        to.setCurrencyFormatPattern("$%priceValue%");
        to.setBalance(money(a.cash));
        to.setCredit(money(a.credit));
        to.setEquity(money(b.equity(a)));
        to.setFreeMargin(money(b.freeMargin(a)));
        to.setUsedMargin(money(b.margin(a)));
        to.setProfitLoss(money(b.floating(a)));
        to.setAvailableForTrading(money(b.freeMargin(a)));
        to.setAvailableForWithdrawal(money(b.availableForWithdrawal(a)));
        to.setLeverage(b.leverage(a));
        to.setHasBonuses(!a.demo && !b.bonuses.isEmpty());
        to.setPendingBonus(money(pendingBonus(b, a)));
        to.setPaymentReference(a.code);
        return to;
    }

    /** The customer's bonuses not yet taken up, which a real account's figures show pending; none on demo. */
    static double pendingBonus(Broker b, Broker.Account a) {
        double pending = 0;
        for (Broker.Bonus bonus : b.bonuses) if (!a.demo && "AVAILABLE".equals(bonus.status)) pending += bonus.amount;
        return pending;
    }

    /** The broker's account currency. */
    static CurrencyTO currency() {
        CurrencyTO c = new CurrencyTO();
        c.setCurrencyName(Broker.CURRENCY);
        c.setCurrencySign("$");
        c.setConversionRate(LongDecimal.compose(1.0));
        return c;
    }

    static PositionTO position(Broker b, Broker.Position p) {
        Broker.Instrument i = b.instruments.get(p.symbol);
        PositionTO to = new PositionTO();
        to.setCode(p.code);
        to.setAccountId(p.accountId);
        to.setInstrument(instrument(i));
        to.setQuantity(qty(p.quantity));
        to.setQuantityPrecision(i.minQuantity < 1 ? 2 : 0);
        to.setPrice(price(i, p.openPrice));
        to.setCurrentPrice(price(i, p.quantity > 0 ? i.bid : i.ask()));
        double pl = b.profit(p);
        to.setFpl(money(pl));
        to.setGrossPL(money(pl));
        to.setTotalPL(money(pl));
        to.setMargin(money(b.requiredMargin(p.symbol, p.quantity)));
        to.setMinOrderSize(qty(i.minQuantity));
        to.setMinCoreIncrement(qty(i.minQuantity));
        to.setChangeTime(p.openTime);
        if (p.stopLoss > 0) to.setStopLoss(protection(i, p, p.stopLoss, OrderTypeEnum.STOP, "SL"));
        if (p.takeProfit > 0) to.setTakeProfit(protection(i, p, p.takeProfit, OrderTypeEnum.LIMIT, "TP"));
        return to;
    }

    private static OrderTO protection(Broker.Instrument i, Broker.Position p, double level, OrderTypeEnum type, String tag) {
        OrderTO o = new OrderTO();
        o.setOrderId(p.code + "-" + tag);
        o.setAccountId(p.accountId);
        o.setInstrument(instrument(i));
        o.setType(type);
        o.setPrice(price(i, level));
        o.setPositionCode(p.code);
        o.setPositionId(p.code);
        o.setPositionEffect(PositionEffectEnum.CLOSING);
        o.setStatus(OrderStatusEnum.WORKING);
        o.setExpirationEnum(OrderExpirationEnum.GTC);
        o.setCreatedTime(p.openTime);
        return o;
    }

    /** A closed position as the history lists it: open and close price, the quantity closed and its profit. */
    static PositionTO closedPosition(Broker b, Broker.ClosedPosition c) {
        Broker.Instrument i = b.instruments.get(c.symbol);
        PositionTO to = new PositionTO();
        to.setCode(c.code);
        to.setAccountId(c.accountId);
        to.setInstrument(instrument(i));
        to.setQuantity(qty(c.quantity));
        to.setPrice(price(i, c.openPrice));
        to.setCurrentPrice(price(i, c.closePrice));
        to.setFpl(money(c.profit));
        to.setGrossPL(money(c.profit));
        to.setTotalPL(money(c.profit));
        to.setChangeTime(c.closeTime);
        return to;
    }

    /** The order event of a closed trade: the market order that closed it, with its result and the trade's share page. */
    static ClientEventMessageTO closeEvent(Broker b, Broker.ClosedPosition c, String shareLink) {
        Broker.Instrument i = b.instruments.get(c.symbol);
        OrderEventEntityTO o = new OrderEventEntityTO();
        o.setId(c.code);
        o.setPositionCode(c.code);
        o.setSymbol(c.symbol);
        o.setInstrumentName(i.name);
        o.setOrderSide(c.quantity > 0 ? OrderOperationEnum.BUY : OrderOperationEnum.SELL);
        o.setOrderType(OrderTypeEventEnum.MARKET);
        o.setAmount(qty(c.quantity));
        o.setLotName("");
        o.setOpenPrice(price(i, c.openPrice));
        o.setPrice(price(i, c.closePrice));
        o.setOpenTime(c.openTime);
        o.setCloseTime(c.closeTime);
        o.setProfitLoss(money(c.profit));
        o.setShareTradeLink(shareLink);
        ClientEventMessageTO m = new ClientEventMessageTO();
        m.setActionType(ClientEventActionTypeEnum.EXECUTE);
        m.setEntityType(ClientEventEntityTypeEnum.ORDER);
        m.setEntityNew(o);
        // A new execution: the order had no earlier state.
        OrderEventEntityTO before = new OrderEventEntityTO();
        before.setOrderType(OrderTypeEventEnum.UNKNOWN);
        m.setEntityOld(before);
        m.setTime(c.closeTime);
        return m;
    }

    static OrderTO order(Broker b, Broker.Order o) {
        Broker.Instrument i = b.instruments.get(o.symbol);
        OrderTO to = new OrderTO();
        to.setOrderId(o.id);
        to.setAccountId(o.accountId);
        to.setInstrument(instrument(i));
        to.setType("LIMIT".equals(o.type) ? OrderTypeEnum.LIMIT : OrderTypeEnum.STOP);
        to.setPrice(price(i, o.price));
        to.setSize((int) qty(o.quantity));
        to.setRemainingSize(qty(o.quantity));
        to.setPositionEffect(PositionEffectEnum.OPENING);
        to.setStatus(orderStatus(o.status));
        to.setExpirationEnum(OrderExpirationEnum.GTC);
        to.setEditable("WORKING".equals(o.status));
        to.setCreatedTime(o.created);
        to.setClosedTime(o.closed);
        to.setRequiredMargin(money(b.requiredMargin(o.symbol, o.quantity)));
        to.setRequiredMarginInAccQty(money(b.requiredMargin(o.symbol, o.quantity)));
        return to;
    }

    private static OrderStatusEnum orderStatus(String s) {
        switch (s) {
            case "WORKING": return OrderStatusEnum.WORKING;
            case "COMPLETED": return OrderStatusEnum.COMPLETED;
            case "CANCELED": return OrderStatusEnum.CANCELED;
            default: return OrderStatusEnum.REJECTED;
        }
    }

    static CategoryTreeItemTO category(String path, String nameKey, ListTO instruments, ListTO children) {
        CategoryTreeItemTO to = new CategoryTreeItemTO();
        to.setPath(path);
        to.setCategory(path);
        to.setLocalizedNameKey(nameKey);
        to.setInstruments(instruments);
        to.setTreeNodeList(children);
        to.setEmptyCategory(instruments.isEmpty() && children.isEmpty());
        return to;
    }
}
