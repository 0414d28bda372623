/*
 * Holds the orders and positions of one symbol, rebuilt from server responses, and exposes them as
 * a single indexed list of chart portfolio items. Each update call replaces one list with the
 * entries that match the current symbol and pass the filter, so setSymbol must come before the
 * updates for its items to be picked up. Positions take the low indices and orders follow them.
 * Each item is built fresh on every getItem call.
 */
package com.fenvetro.dxmarket.client.model.chart.impl.portfolio;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItem;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;

public class SymbolPortfolioDataSource implements PortfolioDataSource {

    private final PortfolioFilter portfolioFilter;

    private String symbol = "";
    /**
     * Both lists stay List.EMPTY until the first update, so getSize returns zero before then.
     */
    private List orders = List.EMPTY;

    private List positions = List.EMPTY;

    public SymbolPortfolioDataSource(PortfolioFilter portfolioFilter) {
        this.portfolioFilter = portfolioFilter;
    }

    @Override
    public PortfolioItem getItem(int ind) {
        // Example: with 2 positions and 3 orders, indices 0 and 1 are positions and index 4 is
        // orders element 2.
        int positionsSize = positions.size();
        return ind >= positionsSize ? toPortfolioItem((OrderTO) orders.getElement(ind - positionsSize)) :
                toPortfolioItem((PositionTO) positions.getElement(ind));
    }

    @Override
    public int getSize() {
        return positions.size() + orders.size();
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @SuppressWarnings("unchecked")
    public void updateOrders(OrdersResponseTO response) {
        ListTO orders = response.getOrders();
        // The capacity is the total count over all nested lists, which is an upper bound on the
        // number of matches kept.
        this.orders = new ArrayList(size(orders));
        for (int i = 0; i < orders.size(); i++) {
            ListTO orderList = (ListTO) orders.get(i);
            for (int j = 0; j < orderList.size(); j++) {
                OrderTO order = (OrderTO) orderList.get(j);
                // The symbol comparison ignores case, and an order must both match it and pass the
                // filter to be kept.
                if (order.getInstrument().getSymbol().equalsIgnoreCase(symbol) && portfolioFilter.acceptable(order)) {
                    this.orders.addElement(order);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void updatePositions(PositionsResponseTO response) {
        ListTO positions = response.getPositions();
        this.positions = new ArrayList(size(positions));
        for (int i = 0; i < positions.size(); i++) {
            ListTO positionList = (ListTO) positions.get(i);
            for (int j = 0; j < positionList.size(); j++) {
                PositionTO position = (PositionTO) positionList.get(j);
                // Positions follow the same rule as orders: a case-insensitive symbol match plus
                // the filter's position check.
                if (position.getInstrument().getSymbol().equalsIgnoreCase(symbol) && portfolioFilter.acceptable(position)) {
                    this.positions.addElement(position);
                }
            }
        }
    }

    /**
     * Sums the sizes of the nested lists. Every element of the outer list must itself be a ListTO.
     */
    private int size(ListTO orders) {
        int result = 0;
        for (int i = 0; i < orders.size(); i++) {
            result += ((ListTO) orders.get(i)).size();
        }
        return result;
    }

    // item type 1 is an order; direction 1 is up, 2 is down
    private PortfolioItem toPortfolioItem(OrderTO order) {
        int orderSize = order.getSize();
        // The id joins the account id and the order id with "&".
        String id = order.getAccountId() + "&" + order.getOrderId();
        // A positive size gives direction 1 and a zero or negative size gives 2.
        return new PortfolioItem(1, LongDecimal.toDouble(order.getPrice()), orderSize, Decimal.sign(orderSize) > 0 ? 1 : 2, order.getCreatedTime(), id, order);
    }

    // item type 2 is a position; direction 1 is up, 2 is down
    private PortfolioItem toPortfolioItem(PositionTO position) {
        long quantity = position.getQuantity();
        // A position id places the symbol between the account id and the code, all joined with
        // "&".
        String id = position.getAccountId() + "&" + position.getInstrument().getSymbol() + "&" + position.getCode();
        return new PortfolioItem(2, LongDecimal.toDouble(position.getPrice()), quantity, (LongDecimal.sign(quantity) > 0) ? 1 : 2, position.getChangeTime(), id, position);
    }
}
