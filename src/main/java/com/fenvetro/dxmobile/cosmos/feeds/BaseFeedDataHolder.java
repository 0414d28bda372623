/*
 * Holds one feed's items, taking a FreeFormResponse in updateDataList, handing it to a
 * FeedListParser and receiving the parsed array through the JsonParseListener callbacks. On
 * success it keeps both a flat list and a map of items grouped by wire, then fires FEED_DATA; on
 * error, no content or a parse failure it empties both. It also tracks the selected item id and
 * source, when the last update ran, and the last response code, which gates further fetches.
 * Subclasses supply the fetch rule and the event name fired when the current item changes.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.FeedListParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseFeedDataHolder extends DataHolder implements JsonParseListener<FeedListItemModel[]> {
    public static final String FEED_DATA = "feed_data_updated";
    /**
     * Status starts at this value and is replaced by the response code on the first
     * updateDataList, which is what fetchAllowed tests.
     */
    private static final int UNDEFINED_CODE = -1;

    public static final long REAL_TIME_UPDATE_PERIOD = TimeUnit.MINUTES.toMillis(1);
    public static final long LONG_UPDATE_PERIOD = TimeUnit.MINUTES.toMillis(15);
    /**
     * A single shared blank item returned when an id is not found, so callers never receive null.
     */
    private static final FeedListItemModel EMPTY_MODEL = new FeedListItemModel();

    private final List<FeedListItemModel> dataList = new ArrayList<>();
    /**
     * Not final because onParseFinish swaps in a fresh map; getDataMap hands out whichever map is
     * current.
     */
    private Map<String, List<FeedListItemModel>> dataMap = new HashMap<>();

    private long lastUpdate;

    private String currentItemId;
    private String currentSource;
    private int status = UNDEFINED_CODE;

    public BaseFeedDataHolder(final DXMarketApplication application) {
        super(application);
        currentItemId = "";
        // The parser field is declared below but its initializer runs before this constructor
        // body, so it is already non-null here.
        parser.setParseListener(this);
    }

    private final FeedListParser parser = new FeedListParser();

    @Override
    public void onParseFinish(final FeedListItemModel[] result) {
        dataList.clear();
        Collections.addAll(dataList, result);

        // Example: items with wires A, B, A give {A: [first, third], B: [second]}, keeping order
        // within each group.
        dataMap = sortFeedBySources(result);
        dataChanged(FEED_DATA);
    }

    private void clearData() {
        dataList.clear();
        dataMap.clear();
    }

    private Map<String, List<FeedListItemModel>> sortFeedBySources(final FeedListItemModel[] result) {
        Map<String, List<FeedListItemModel>> sortedList = new HashMap<>();
        for (FeedListItemModel item : result) {
            String wire = item.getWire();
            // A null wire is a valid HashMap key, so items without a wire are grouped together
            // under null.
            if (!sortedList.containsKey(wire)) {
                sortedList.put(wire, new ArrayList<>());
            }
            sortedList.get(wire).add(item);
        }
        return sortedList;
    }

    protected abstract boolean configuredFetchAllowed();

    public boolean fetchAllowed() {
        // True only while no response has been recorded yet; after the first updateDataList,
        // whatever its code, status is never reset in this class, so this stays false.
        return status == UNDEFINED_CODE &&
                configuredFetchAllowed();
    }

    public List<FeedListItemModel> getAllData() {
        return dataList;
    }

    public FeedListItemModel getCurrentItemById(String itemId) {
        // Linear scan of the flat list; the first item whose id matches wins.
        for (FeedListItemModel item : dataList) {
            if (item.getId().equals(itemId)) {
                return item;
            }
        }

        return EMPTY_MODEL;
    }

    protected abstract String getCurrentItemChangedEventName();

    public String getCurrentItemId() {
        return currentItemId;
    }

    public String getCurrentSource() {
        return currentSource;
    }

    public Map<String, List<FeedListItemModel>> getDataMap() {
        return dataMap;
    }

    public boolean isDataAvailable() {
        // Tests the grouped map, which is filled and cleared together with the flat list.
        return !dataMap.isEmpty();
    }

    public void notifyCurrentItemChanged() {
        dataChanged(getCurrentItemChangedEventName());
    }

    @Override
    public void onActionError() {
        clearData();
    }

    @Override
    public void onNoContent() {
        clearData();
    }

    @Override
    public void onParseException() {
        clearData();
    }

    public boolean requireUpdate(long period) {
        // lastUpdate starts at 0, so the first call is true. Example: with period 60000, a gap of
        // 60001 ms gives true and exactly 60000 gives false.
        return System.currentTimeMillis() - lastUpdate > period;
    }

    public void setCurrentItemId(String currentItemId) {
        this.currentItemId = currentItemId;
    }

    public void setCurrentSource(String currentSource) {
        this.currentSource = currentSource;
    }

    public void updateDataList(final FreeFormResponse freeFormResponse) {
        // The response code is stored before parsing, so fetchAllowed turns false even when
        // parsing fails.
        status = freeFormResponse.getResponseCode();
        // Both collections are emptied first, so a response that never reaches onParseFinish
        // leaves the holder with no data rather than stale items.
        dataList.clear();
        dataMap.clear();

        parser.handleResponse(freeFormResponse);
        // Stamped after the parser is handed the response, whether or not parsing succeeded, so
        // requireUpdate measures from the last attempt.
        lastUpdate = System.currentTimeMillis();
    }
}
