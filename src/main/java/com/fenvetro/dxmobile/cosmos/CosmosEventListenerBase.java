/*
 * Turns each batch of trading events into user-facing messages and analytics. onNewEvents first
 * walks the order events from firstEvent: it logs analytics for filled and rejected orders, then
 * picks how to show each one. When a notification helper was supplied it uses in-app
 * notifications; otherwise it uses the dialog handler's popup. It then walks the notification
 * events from firstNotificationEvent, which drive margin-call popups and banners and raise
 * bonus-related UI events. setEventsDialogHandler must be called before any event that reaches the
 * popup, rate-us or margin-call paths arrives, because those paths call the handler directly.
 */
package com.fenvetro.dxmobile.cosmos;

import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.fenvetro.dxmarket.api.events.EventSeverityEnum;
import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.PositionEffectEnum;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.ui.generic.EventListenerBase;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.OpenPositionSourceDataHolder;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageResolver;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProviderImpl;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.TradeEventsMessageBuilder;
import com.fenvetro.dxmobile.cosmos.dialogs.EventsDialogHandler;
import com.fenvetro.dxmobile.cosmos.events.BonusOffersRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingViewController;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Pair;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GARejectOrderEvent;
import ua.ralnorex.cosmos.analytics.events.OldPlaceOrderResult;
import ua.ralnorex.cosmos.analytics.events.TradeFirstOpenSuccessResultEvent;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper;
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationPriority;
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity;
import ua.gartevan.cosmos.utils.DataHolderHelper;
import ua.gartevan.cosmos.utils.TracePerformanceHelper;

public class CosmosEventListenerBase extends EventListenerBase {
  private final CosmosApplication app;
  /**
   * Receives the bonus-offer and pending-bonus UI events; the first constructor uses the activity
   * itself here.
   */
  private final UIEventListener eventListener;
  /**
   * When null, every order event takes the old popup path instead of the in-app notification path.
   */
  @Nullable
  private final InternalNotificationHelper notificationHelper;
  /**
   * Neither constructor assigns this; it stays null until setEventsDialogHandler is called.
   */
  private EventsDialogHandler eventsDialogHandler;
  /**
   * Koin resolves this lazily on the first getValue(), so the dependency need not exist when the
   * listener is built.
   */
  private final Lazy<EventMessageResolver> eventMessageResolver =
          KoinJavaComponent.inject(EventMessageResolver.class);

  private final Lazy<TracePerformanceHelper> tracePerformanceHelper =
          KoinJavaComponent.inject(TracePerformanceHelper.class);
  private final Lazy<BaseAnalyticsManager> baseAnalyticsManager =
          KoinJavaComponent.inject(BaseAnalyticsManager.class);

  /**
   * The activity serves both as the base-class activity and as the UI event listener.
   */
  public CosmosEventListenerBase(UIConnectorActivity activity,
                                 CosmosApplication app,
                                 @Nullable InternalNotificationHelper notificationHelper) {
    super(activity);
    this.app = app;
    this.eventListener = activity;
    this.notificationHelper = notificationHelper;
  }

  /**
   * Use this constructor when UI events should go to a listener other than the activity.
   */
  public CosmosEventListenerBase(CosmosApplication app,
                                 AppCompatActivity activity,
                                 UIEventListener eventListener,
                                 @Nullable InternalNotificationHelper notificationHelper) {
    super(activity);
    this.app = app;
    this.eventListener = eventListener;
    this.notificationHelper = notificationHelper;
  }

  /**
   * Joins the two parts with a plus, e.g. prefix "ORDER_REJECTED_MESSAGE_ID_PREFIX" and id "42"
   * give "ORDER_REJECTED_MESSAGE_ID_PREFIX+42".
   */
  private String buildNotificationId(String prefix, String id) {
    return prefix + "+" + id;
  }

  public void setEventsDialogHandler(EventsDialogHandler eventsDialogHandler) {
    this.eventsDialogHandler = eventsDialogHandler;
  }

  @Override
  public void onNewEvents(EventManager em, ListTO events, int firstEvent,
                          ListTO notificationEvents, int firstNotificationEvent, long currentTime) {
    // Starting at firstEvent skips events already handled in earlier batches; each event gets its
    // own text and header builders.
    for (int i = firstEvent; i < events.size(); i++) {
      DefaultCharSequenceBuilder op = new DefaultCharSequenceBuilder();
      DefaultCharSequenceBuilder header = new DefaultCharSequenceBuilder();
      EventTO event = (EventTO) events.get(i);
      // Every order event in the batch is paired with the batch's last notification event, or
      // EMPTY if there is none, so whether a fill counts as an open or a close depends only on
      // that last action.
      NotificationEventTO notificationEvent =
              notificationEvents.isEmpty() ? NotificationEventTO.EMPTY :
                      (NotificationEventTO) notificationEvents.get(notificationEvents.size() - 1);

      // Analytics go out before any display branch is chosen, whether or not a notification helper
      // exists.
      sendEventsHubEvent(event);

      TradeEventsMessageBuilder builder = new TradeEventsMessageBuilder(app,
              new EventStringProviderImpl(app));

      // The cast requires every entry in events to be an OrderEventTO.
      OrderEventTO orderEvent = (OrderEventTO) event;
      // True only for a closing order whose floating profit/loss converts to a double above zero.
      boolean isFloatingProfitLossPositive = isFloatingProfitLossPositive(orderEvent.getOrder());
      if (notificationHelper != null) {
        // The branches are tested in order: filled open, filled close, rejection, then any order
        // that is not a profitable close; only profitable closes that match none of the first
        // three fall through to the popup.
        if (isPositionOpened(event, notificationEvent)) {
          trackPositionEvent(false);
          String message = eventMessageResolver.getValue().getPositionOpenedMessage(orderEvent);
          String title = eventMessageResolver.getValue().getPositionOpenedTitle(orderEvent);
          // The first-position analytics event is sent only for opens.
          if (orderEvent.isFirstPosition()) {
            baseAnalyticsManager.getValue().trackEvent(TradeFirstOpenSuccessResultEvent.INSTANCE);
          }
          notificationHelper.enqueueTextMessage(title,
                  message,
                  null,
                  getNotificationPriority(event),
                  5000L,
                  buildNotificationId("POSITION_OPENED_MESSAGE_ID_",
                          orderEvent.getOrder().getPositionId()),
                  false,
                  null,
                  new ArrayList<>());
        } else if (isPositionClosed(event, notificationEvent)) {
          trackPositionEvent(true);
          String message = eventMessageResolver.getValue().getPositionClosedMessage(orderEvent);
          String title = eventMessageResolver.getValue().getPositionClosedTitle(orderEvent);
          // Only profitable closes try to trigger the rate-us prompt, and this requires the dialog
          // handler to be set.
          if (isFloatingProfitLossPositive) {
            eventsDialogHandler.trySendRateUsEvent(orderEvent.getOrder(), null);
          }
          notificationHelper.enqueueTextMessage(title,
                  message,
                  null,
                  getNotificationPriority(event),
                  5000L,
                  buildNotificationId("POSITION_REJECTED_MESSAGE_ID_",
                          orderEvent.getOrder().getPositionId()),
                  false,
                  null,
                  new ArrayList<>());
        } else if (isOrderRejected(event)) {
          // Unlike the other titles, the rejection title comes from the resolver without the
          // event.
          String message = eventMessageResolver.getValue().getPositionRejectedMessage(orderEvent);
          String title = eventMessageResolver.getValue().getOrderRejectedTitle();
          notificationHelper.enqueueTextMessage(title,
                  message,
                  null,
                  getNotificationPriority(event),
                  5000L,
                  buildNotificationId("ORDER_REJECTED_MESSAGE_ID_PREFIX",
                          orderEvent.getOrder().getOrderId()),
                  false,
                  null,
                  new ArrayList<>());
        } else if (!isFloatingProfitLossPositive(orderEvent.getOrder())) {
          // The builder produces HTML text, which is parsed in legacy mode into a Spanned and
          // passed as styled text instead of a plain message; the notification id is keyed by
          // instrument symbol rather than by position or order.
          builder.prepareText(op, event, notificationEvent);
          builder.prepareHeader(header, event, notificationEvent);

          Spanned text = HtmlCompat.fromHtml(op.toCharSequence().toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
          String title = header.toCharSequence().toString();
          notificationHelper.enqueueTextMessage(title,
                  null,
                  text,
                  getNotificationPriority(event),
                  5000L,
                  buildNotificationId(
                          "OTHER_ORDER_EVENT_MSG_ID_",
                          orderEvent.getOrder().getInstrument().getSymbol()),
                  false,
                  null,
                  new ArrayList<>());
        } else {
          // Reached only by profitable closes that are neither filled open/close events nor
          // rejections; the popup receives true for the profit flag.
          showOldPopup(builder, op, header, event, notificationEvent, isFloatingProfitLossPositive);
        }
      } else {
        // Without a notification helper, every order event is shown as the old popup.
        showOldPopup(builder, op, header, event, notificationEvent, isFloatingProfitLossPositive);
      }
    }

    // This second pass runs independently of the first, starting at firstNotificationEvent.
    for (int i = firstNotificationEvent; i < notificationEvents.size(); i++) {
      NotificationEventTO notificationEvent = (NotificationEventTO) notificationEvents.get(i);
      // Both params must be present. Otherwise only this event is skipped; later notification
      // events in this batch are still handled.
      if (notificationEvent.getAction().equals(NotificationEventEnum.MARGIN_CALL_EVENT_START)) {
        if (TextUtils.isEmpty(notificationEvent.getParams().lookup("margin_call_start_time"))
                || TextUtils.isEmpty(
                notificationEvent.getParams().lookup("margin_call_grace_period"))) {
          continue;
        }
        // Both values are parsed as longs, so a present but non-numeric value throws
        // NumberFormatException out of onNewEvents.
        long start = Long.parseLong(notificationEvent.getParams().lookup("margin_call_start_time"));
        // End is start plus the grace period, e.g. start 1000 and grace 300 give end 1300.
        long end = Long.parseLong(notificationEvent.getParams()
                .lookup("margin_call_grace_period")) + start;
        // With end 1300: at time 1400 the banner call runs with false; at 1200 the popup gets 100
        // remaining; at exactly 1000 or 1300 nothing happens because both comparisons are strict.
        if (currentTime > end) {
          eventsDialogHandler.showMCBanner(false);
        } else if (currentTime > start && currentTime < end) {
          eventsDialogHandler.showMCPopup(end - currentTime);
        }
      } else if (notificationEvent.getAction()
              .equals(NotificationEventEnum.MARGIN_CALL_EVENT_COMPLETED)) {
        // On completion the countdown timer is stopped first, then the banner call runs with
        // false.
        app.getTimeHandler().finishCountDownTimer();
        eventsDialogHandler.showMCBanner(false);
      } else if (notificationEvent.getAction()
              .equals(NotificationEventEnum.BONUS_OFFERS_REQUEST_EVENT)) {
        eventListener.onEvent(new BonusOffersRequestEvent(this));
      } else if (isRealAccount() && (notificationEvent.getAction()
              .equals(NotificationEventEnum.POSITION_OPEN_EVENT) || notificationEvent.getAction()
              .equals(NotificationEventEnum.POSITION_CLOSE_EVENT))) {
        // Only real accounts turn open or close notifications into a pending-bonus request aimed
        // at MyTradingViewController.
        eventListener.onEvent(new PendingBonusRequestEvent(MyTradingViewController.class));
      }
    }
  }

  /**
   * Maps MINOR to LOW and MAJOR to DEFAULT; any other severity, including null, maps to HIGH.
   */
  private InternalNotificationPriority getNotificationPriority(EventTO event) {
    if (event.getSeverity() == EventSeverityEnum.MINOR) {
      return InternalNotificationPriority.LOW;
    } else if (event.getSeverity() == EventSeverityEnum.MAJOR) {
      return InternalNotificationPriority.DEFAULT;
    } else {
      return InternalNotificationPriority.HIGH;
    }
  }

  /**
   * Non-closing orders and closing orders with zero or negative floating profit/loss both yield
   * false.
   */
  private boolean isFloatingProfitLossPositive(OrderTO order) {
    return order.getPositionEffect().equals(PositionEffectEnum.CLOSING)
            && LongDecimal.toDouble(order.getFloatingProfitLoss()) > 0.0;
  }

  /**
   * Within one enum type, equal ordinals mean the same constant, so this is a plain identity test
   * on both values; both must match.
   */
  private boolean isPositionOpened(EventTO event, NotificationEventTO notificationEvent) {
    return notificationEvent.getAction().ordinal() ==
            NotificationEventEnum.POSITION_OPEN_EVENT.ordinal()
            && EventTypeEnum.FILLED_ORDER_EVENT.ordinal() == event.getEventType().ordinal();
  }

  private boolean isPositionClosed(EventTO event, NotificationEventTO notificationEvent) {
    return notificationEvent.getAction().ordinal() ==
            NotificationEventEnum.POSITION_CLOSE_EVENT.ordinal()
            && EventTypeEnum.FILLED_ORDER_EVENT.ordinal() == event.getEventType().ordinal();
  }

  private boolean isOrderRejected(EventTO event) {
    return event.getEventType().ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal();
  }

  /**
   * Fills op and header with the builder's text and header, then hands them to the dialog handler,
   * which must already be set.
   */
  private void showOldPopup(TradeEventsMessageBuilder builder,
                            DefaultCharSequenceBuilder op,
                            DefaultCharSequenceBuilder header,
                            EventTO event,
                            NotificationEventTO notificationEvent,
                            boolean isFloatingProfitLossPositive) {
    builder.prepareText(op, event, notificationEvent);
    builder.prepareHeader(header, event, notificationEvent);
    eventsDialogHandler.showEventPopup(op, header, (OrderEventTO) event, isFloatingProfitLossPositive);
  }

  /**
   * Chooses one of four names by account type and by open or close, e.g. a demo close gives
   * "demo_trade_close_success". The name goes to Firebase with an empty pair and to AppsFlyer with
   * an empty value.
   */
  private void trackPositionEvent(boolean isClosedEvent) {
    String eventName;

    if (isRealAccount()) {
      eventName = isClosedEvent ? "real_trade_close_success" : "real_trade_open_success";
    } else {
      eventName = isClosedEvent ? "demo_trade_close_success" : "demo_trade_open_success";
    }

    baseAnalyticsManager.getValue().sendFirebaseEventWithPair(eventName, new Pair<>("", ""));
    app.getVendorFactory().getAnalyticsManager().sendAppsFlyerScreenEvent(eventName, "");
  }

  /**
   * Any account type other than REAL_ACCOUNT counts as demo in trackPositionEvent.
   */
  private boolean isRealAccount() {
    return app.getLoginInfo().getCurrentCredentials()
            .getAccountType().equals(AccountTypeEnum.REAL_ACCOUNT);
  }

  /**
   * Only filled and rejected order events are reported; other event types send nothing.
   */
  private void sendEventsHubEvent(EventTO event) {
    if (event.getEventType().ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal() || event.getEventType().ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal()) {
      OrderEventTO orderEventTO = (OrderEventTO) event;
      OrderTO order = orderEventTO.getOrder();

      // The outcome text is picked by event type and then formatted into a wrapper string.
      String result = app.getString(R.string.Qp, (event.getEventType().ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()) ? app.getString(R.string.Pp) : app.getString(R.string.Np));

      OpenPositionSourceDataHolder dataHolder = DataHolderHelper.Companion.getOrCreateOpenPositionSourceDataHolder(app);
      if (event.getEventType().ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()) {
        baseAnalyticsManager.getValue().trackEvent(GARejectOrderEvent.INSTANCE);
      }
      // The position-code entry is null when the order has no position code. The field array is
      // passed through filterNonNull together with the data holder's last order custom fields, to
      // build one category event.
      baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.Wd0, R.string.nP, R.string.V2, baseAnalyticsManager.getValue().filterNonNull(new String[]{
              result,
              app.getString(R.string.Lp, order.getInstrument().getSymbol()),
              app.getString(R.string.Op, order.getOrderId()),
              app.getString(R.string.Tp, LongDecimal.toString(orderEventTO.getOrder().getPrice())),
              !TextUtils.isEmpty(order.getPositionCode()) ? app.getString(R.string.Sp, order.getPositionCode()) : null}, dataHolder.getLastOrderCustomFields()
      )));

      // Both timed events are logged for every filled or rejected order, regardless of whether it
      // opened or closed a position.
      tracePerformanceHelper.getValue().logTimedEvent("performance_position_open");
      tracePerformanceHelper.getValue().logTimedEvent("performance_position_close");

      // The place-order result is true for fills and false for rejections.
      baseAnalyticsManager.getValue().trackEvent(new OldPlaceOrderResult(event.getEventType().ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal()));
    }
  }
}
