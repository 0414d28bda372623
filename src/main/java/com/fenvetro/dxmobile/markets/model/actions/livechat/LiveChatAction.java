/*
 * Builds a live chat request for one group. withGroupId stores the group and returns the action
 * for chaining, and constructLiveObject looks up a LiveChatLO by key. constructActionRequest casts
 * the live object's generic change request to LiveChatRequest and adds the group and a timestamp.
 */
package com.fenvetro.dxmobile.markets.model.actions.livechat;

import com.fenvetro.dxmarket.api.livechat.LiveChatRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.livechat.LiveChatLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LiveChatAction extends AbstractAtomicRequestPerformer {
	/**
	 * Stays 0 unless withGroupId is called before the request is built.
	 */
	private int groupId;

	public LiveChatAction(final AtomicRequestContext context, final LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(final LiveObject liveObject) {
		// Throws ClassCastException if the live object's change request is not a LiveChatRequest.
		LiveChatRequest request = (LiveChatRequest) liveObject.newChangeRequest();
		request.setGroupId(groupId);
		// The timestamp is the wall-clock time in milliseconds at the moment the request is built,
		// not when the group was set.
		request.setTimestamp(System.currentTimeMillis());
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(final String key, final LiveObjectRegistry registry) {
		return LiveChatLO.getInstance(registry, key);
	}

	public LiveChatAction withGroupId(final int groupId) {
		this.groupId = groupId;
		return this;
	}
}
