package com.fenvetro.dxmobile.cosmos.rest.model;

/**
 * One commentary entry with its full text, as mapped by Gson from the details response. It has the
 * fields of a feed list entry.
 */
public class FeedItemDetailsModel extends FeedListItemModel {
}
