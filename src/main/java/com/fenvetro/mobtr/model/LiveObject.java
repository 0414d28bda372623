package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

/**
 * Live objects are managed through this layer.
 */
public abstract class LiveObject {
	/**
	 * Static, so it is shared by all live objects. When true, every applyUpdate writes the current
	 * state to the cache storer.
	 */
	public static boolean STORE_EACH_RESPONSE = true;

	private ChangeRequestListener cr_listener;

	protected boolean cacheEnabled = true;

	//////////////// Live object state fields ////////////////

	private boolean active = true;
	private Listeners ur_listeners = new Listeners();
	private Listeners lo_listeners = new Listeners();
	private SessionResetListener sessionResetListener;

	//////////////// Change request and update response management fields ////////////////

	/**
	 * This update response is created and owned by the live object.
	 * It is a read-only copy of the update response from constructor, with the id of this live object.
	 * It is used when no stored response state is available.
	 */
	private final UpdateResponse empty_sample;

	/**
	 * The current update response.
	 */
	private UpdateResponse current;

	/**
	 * The last (newest) update response received for the current change request -- fields may be missing.
	 * It is equal to 'current' as soon as update with the right request version is received.
	 */
	private UpdateResponse last_update;

	/**
	 * The change request that is currently being formed by updates via request interface.
	 * It does not necessarily increment request version, compared to the request used to fetch response
	 * for 'current'. It has to be used to group together consistent modifications.
	 */
	private ChangeRequest pending_request;

	/**
	 * Request that was sent last to the server.
	 * This object is in readonly state after call to #retrievePendingDiff.
	 */
	private ChangeRequest sent_request;

	/**
	 * Request version that is currently being sent to the server (used in formed request).
	 */
	private int waiting_version;

	/**
	 * True when this live object has to ask for full change request (not a pending diff)
	 * to reset session at next poll requests batch.
	 */
	private boolean reset_session;

	//////////////// Management methods ////////////////

	protected LiveObject(String id, UpdateResponse sample) {
		// Cloned because the else branch below makes sample itself current and read-only, so
		// empty_sample stays a separate instance.
		empty_sample = (UpdateResponse) sample.clone();
		empty_sample.changeRequest().setId(id);
		empty_sample.setReadOnly();

		// CacheStorerFactory must be initialized before any live object is built. cacheEnabled
		// here always holds its initializer value true, because setCacheEnabled cannot run before
		// the constructor. isStoredResponseValid is overridable and runs before subclass fields
		// are initialized.
		UpdateResponse stored = (UpdateResponse) CacheStorerFactory.getCacheStorer().loadObject(id);
		if (cacheEnabled && stored != null && isStoredResponseValid(stored)) {
			// Responses are stored as a diff against the empty instance; patchEmpty rebuilds the
			// full response.
			stored.patchEmpty(); //reconstruct full current object from stored diff
			current = stored;
		} else {
			//use supplied sample
			current = sample;
			current.changeRequest().setId(id);
			current.setReadOnly();
		}
		// current and last_update start as the same response, so the object starts up to date.
		last_update = current;

		pending_request = last_update.getChangeRequest();
		sent_request = last_update.getChangeRequest();
		// A non-empty initial request must be sent in full at the next poll.
		reset_session = !pending_request.isEmpty(); //any non-empty initial request means session reset
	}

	protected boolean isStoredResponseValid(UpdateResponse stored) {
		return true;
	}

	public void setCacheEnabled(boolean flag) {
		cacheEnabled = flag;
	}

	/**
	 * Method to be called in the transfer stream implementation to process update responses.
	 */
	public void applyUpdate(UpdateResponse r) {
		// Captured before applying, so UPTODATE or NOTUPTODATE fires only on an actual transition.
		boolean up_to_date = isUpToDate();
		// Listeners are told about data only when the update answered the pending request version.
		if (applyUpdateImpl(r)) {
			fireUpdateReceived();
			fireLiveObjectEvent(LiveObjectEvent.DATACHANGED);
		}
		fireChangeRequestedIfNeeded();
		if (STORE_EACH_RESPONSE) {
			storeResponse();
		}
		// Going from up to date to not fires NOTUPTODATE; the reverse fires UPTODATE.
		if (up_to_date != isUpToDate()) {
			fireLiveObjectEvent(up_to_date ? LiveObjectEvent.NOTUPTODATE : LiveObjectEvent.UPTODATE);
		}
	}

	//////////////// Helper methods ////////////////

	/**
	 * Changes request state on behalf of remote UI element.
	 * Change reaction matrix:
	 * new state   | sent state  | pending state | reaction
	 * same        | same        | same          | nothing
	 * new         | same        | same          | change pending to new
	 * same        | new         | send           | =send= change pending to new, copy to sent
	 * new         | new         | same          | (pending==sent)->nothing, else (change pending to sent)
	 * new         | same        | new           | change pending to new
	 * same        | new         | new           | (pending==new)->nothing (??? pending "node" sync), else (change pending to sent)
	 * new         | new         | new           | same as change pending to new
	 */
	public void requestChange(ChangeRequest req) {
		requestChange(req, false);
	}

	public void requestChange(ChangeRequest req, boolean force) {
		if (requestChangeImpl(req, force)) {
			fireChangeRequestedIfNeeded();
		}
	}

	public static void setStoreEachResponse(boolean flag) {
		STORE_EACH_RESPONSE = flag;
	}

	//////////////// Internal methods that must be used only in LiveObjects ////////////////

	private synchronized boolean applyUpdateImpl(UpdateResponse r) {
		// The update must carry this object's id and a version no newer than waiting_version.
		if (!getId().equals(r.getChangeRequest().getId())) {
			throw new IllegalArgumentException("Update with wrong id: " + getId() + " != " +r.getChangeRequest().getId());
		}
		if (waiting_version < r.getChangeRequest().getRequestVersion()) {
			throw new IllegalStateException("Update for unexpected version: " + waiting_version + " != " + r.getChangeRequest().getRequestVersion());
		}

		// r inherits fields it lacks from last_update. It becomes last_update even when its
		// version is stale, so later partial updates patch onto it.
		r.patch(last_update);
		last_update = r;

		// Only a response to the newest pending version replaces current.
		if (last_update.getChangeRequest().getRequestVersion() != pending_request.getRequestVersion()) {
			// This response does not align with latest request, so do not process it.
			return false;
		}
		processUpdate(current, last_update);
		current = last_update;
		return true;
	}

	/**
	 * This virtual method is overridden by subclasses and allows them
	 * to process their additional fields that are present in UpdateResponse.
	 * @param current the current update response
	 * @param last_update the last update response (that is not equal the current one)
	 */
	protected void processUpdate(UpdateResponse current, UpdateResponse last_update) {
	}

	private void fireLiveObjectEvent(int type) {
		lo_listeners.fireEvent(new LiveObjectEvent(this, type));
	}

	private void fireUpdateReceived() {
		ur_listeners.fireEvent(this);
	}

	private boolean hasPendingDiffImpl() {
		// Inactive objects never report a pending diff.
		if (!isActive()) {
			return false;
		}
		if (reset_session) {
			// During a session reset, action or empty requests are sent only when not up to date;
			// any other request is always sent in full.
			return pending_request.isActionRequest() || pending_request.isEmpty() ?
				!isUpToDate() : true;
		}
		// Otherwise a diff is due only after the last sent version has been answered and pending
		// has moved past current.
		return waiting_version == last_update.getChangeRequest().getRequestVersion() && !isUpToDate();
	}
	
	private synchronized boolean requestChangeImpl(ChangeRequest req, boolean force) {
		// req must be complete and carry this object's id.
		if (!req.isComplete()) {
			throw new IllegalStateException("must be complete");
		}
		if (!getId().equals(req.getId())) {
			throw new IllegalArgumentException("Request with wrong id: " + getId() + " != " +req.getId());
		}
		// An equal request is ignored only for active objects, so repeating it reactivates an
		// inactive object; force skips this check.
		if (!force && active && compareRequests(req, pending_request)) {
			// ignore equal for active objects unless forced
			return false;
		}

		// Asking again for the sent request drops pending edits and reuses sent_request with its
		// version, so no new version is issued.
		if (!force && req.equals(sent_request)) {
			//throw away pending_request and return back to sent_request
			pending_request = sent_request;
		} else {
			// req itself is changed: pending version 4 gives req version 5, and req becomes
			// read-only.
			req.setRequestVersion(pending_request.getRequestVersion() + 1);
			pending_request = req;
			req.setReadOnly();
		}
		active = true;
		// Fired on every accepted request, even when the state did not change.
		fireLiveObjectEvent(isUpToDate() ? LiveObjectEvent.UPTODATE : LiveObjectEvent.NOTUPTODATE);
		return true;
	}

	protected boolean compareRequests(ChangeRequest req, ChangeRequest lastRequest) {
		return req.equals(lastRequest);
	}

	private synchronized void storeResponse() {
		// Stored as a diff from the empty instance, made on a clone rather than on current;
		// restoring reverses it with patchEmpty.
		UpdateResponse storedResponse = (UpdateResponse) ((UpdateResponse) current.clone()).diffEmpty();
		if (cacheEnabled && isStoreResponseEnabled()) {
			CacheStorerFactory.getCacheStorer().storeObject(storedResponse, current.getChangeRequest().getId());
		}
	}

	protected boolean isStoreResponseEnabled() {
		return true;
	}

	/**
	 * Stores current as is, unlike storeResponseFinal, which stores a diff from empty.
	 */
	synchronized void storeResponseState(CacheStorer storer) {
		if (isStoreResponseEnabled()) {
			storer.storeObject(current, getId());
		}
	}

	synchronized void storeResponseFinal(CacheStorer storer) {
		if (isStoreResponseEnabled()) {
			storer.storeObject((UpdateResponse) ((UpdateResponse) current.clone()).diffEmpty(), getId());
		}
	}

	//////////////// Public live objects API ////////////////

	public void addLiveObjectListener(LiveObjectListener lo_l) {
		lo_listeners.add(new LiveObjectListenerAdapter(lo_l));
	}

	public void addUpdateResponseListener(UpdateResponseListener ur_l) {
		ur_listeners.add(new UpdateResponseListenerAdapter(ur_l));
	}

	synchronized void applyResponseState(CacheStorer storer) {
		UpdateResponse stored = (UpdateResponse) storer.loadObject(getId());
		// With nothing stored, the object falls back to the empty sample.
		if (stored != null) {
			stored.patchEmpty(); // reconstruct full current object from stored diff
		} else {
			stored = empty_sample;
		}

		// Must run before the fields below are overwritten, because it reads the old current, sent
		// and pending requests.
		ChangeRequest cach_pending = reconcileRequest(stored);

		current = stored;
		last_update = stored;
		pending_request = stored.getChangeRequest();
		sent_request = stored.getChangeRequest();
		// Aligning waiting_version with the restored version means no answer is awaited.
		waiting_version = pending_request.getRequestVersion();

		// Pending non-action changes are replayed on top of the restored state; action requests
		// are dropped.
		if (cach_pending != null && !cach_pending.isActionRequest()) {
			requestChange(cach_pending);
		}

		// Runs after requestChange, which sets active to true, so the overridable result has the
		// final say.
		active = isActiveAfterResponseStateChanged();

		// Forces a full request at the next poll.
		resetSession();

		fireLiveObjectEvent(active ? (isUpToDate() ? LiveObjectEvent.UPTODATE : LiveObjectEvent.NOTUPTODATE) : LiveObjectEvent.INACTIVE);
	}

	protected boolean isActiveAfterResponseStateChanged() {
		return true;
	}

	void fireChangeRequestedIfNeeded() {
		// The field is read once into a local. The listener runs outside this object's lock.
		ChangeRequestListener listener = cr_listener;
		if (listener != null && hasPendingDiff()) {
			listener.changeRequested(this);
		}
	}

	public synchronized UpdateResponse getCurrent() {
		return current;
	}

	protected Listeners getCurrentLiveObjectListeners() {
		return lo_listeners;
	}

	protected Listeners getCurrentUpdateResponseListeners() {
		return ur_listeners;
	}

	public synchronized String getId() {
		return current.getChangeRequest().getId();
	}

	public synchronized ChangeRequest getLastRequest() {
		return pending_request;
	}

	public synchronized boolean hasPendingDiff() {
		return hasPendingDiffImpl();
	}

	public synchronized boolean isActive() {
		return active;
	}

	public synchronized boolean isUpToDate() {
		// The object is up to date when current answers the pending request's version.
		return current.getChangeRequest().getRequestVersion() == pending_request.getRequestVersion();
	}

	public synchronized ChangeRequest newChangeRequest() {
		// Returns a copy so the caller can edit it without touching the read-only pending request.
		return (ChangeRequest) pending_request.clone();
	}

	/**
	 * Makes necessary adjustments to pending request, so that it could be used in conjunction with new response
	 * @param current
	 */
	protected ChangeRequest reconcileRequest(UpdateResponse current) {
		// The base is the old current's request when it is non-empty and equals sent_request,
		// otherwise sent_request. pending_request wins when it differs. The result is a changeable
		// copy carrying the version of the given response.
		ChangeRequest cls_request = getCurrent().getChangeRequest();
		if (cls_request.isEmpty() || !sent_request.equals(cls_request)) {
			cls_request = sent_request;
		}

		ChangeRequest req = cls_request;
		if (cls_request.isEmpty() || !pending_request.equals(cls_request)) {
			req = pending_request;
		}
		req = (ChangeRequest) req.change();
		req.setRequestVersion(current.getChangeRequest().getRequestVersion());
		return req;
	}

	public void removeLiveObjectListener(LiveObjectListener lo_l) {
		// Removal works because a new adapter equals the registered one when both wrap the same
		// listener.
		lo_listeners.remove(new LiveObjectListenerAdapter(lo_l));
	}

	public void removeUpdateResponseListener(UpdateResponseListener ur_l) {
		ur_listeners.remove(new UpdateResponseListenerAdapter(ur_l));
	}

	public void resetSession() {
		resetSessionImpl();
		fireChangeRequestedIfNeeded();
		SessionResetListener handler = sessionResetListener;
		if (handler != null) {
			handler.onSessionReset(this);
		}
	}

	protected synchronized void resetSessionImpl() {
		// Only sets the flag; the full resend happens in the next retrievePendingDiff.
		reset_session = true;
	}

	public synchronized ChangeRequest retrievePendingDiff() {
		// prepare and return pending request diff
		if (!hasPendingDiffImpl()) {
			// nothing to send
			return null;
		}

		// Clearing last_update and sent_request to empty makes the diff below produce the full
		// request.
		if (reset_session) {
			reset_session = false;
			last_update = (UpdateResponse) last_update.getEmptyInstance();
			sent_request = (ChangeRequest) pending_request.getEmptyInstance();
			// For example, an up-to-date pending version 7 becomes 8, so the server must answer
			// again.
			if (isUpToDate()) {
				//we need to reset session even though pending request already agrees with current state on the client side
				//so we must increase pending request version to force data retransmission from server
				pending_request = (ChangeRequest) pending_request.clone();
				pending_request.setRequestVersion(pending_request.getRequestVersion() + 1);
				pending_request.setReadOnly();
			}
		} else {
			// Invariant: waiting_version >= last_update version. If it is greater, the sent
			// request is still unanswered.
			if (waiting_version < last_update.getChangeRequest().getRequestVersion()) {
				throw new IllegalStateException("This cannot happen: " + waiting_version + " < " + current.getChangeRequest().getRequestVersion());
			}
			if (waiting_version > last_update.getChangeRequest().getRequestVersion()) {
				return null;
			}
			// Invariant: pending version >= waiting_version. If they are equal, pending has
			// already been sent.
			if (pending_request.getRequestVersion() < waiting_version) {
				throw new IllegalStateException("This cannot happen: " + pending_request.getRequestVersion() + " < " + waiting_version);
			}
			if (pending_request.getRequestVersion() == waiting_version) {
				// pending request has already been sent
				return null;
			}
		}

		ChangeRequest request_to_send = (ChangeRequest) pending_request.clone();

		// Carries only the changes made since the last send.
		request_to_send.diff(sent_request);

		sent_request = pending_request; // thus made sure that the same diff is not sent twice
		// Updates newer than this version are rejected until the next send.
		waiting_version = request_to_send.getRequestVersion();

		return request_to_send;
	}

	synchronized void setChangeRequestListener(ChangeRequestListener cr_listener) {
		this.cr_listener = cr_listener;
	}

	public void setSessionResetListener(SessionResetListener handler) {
		sessionResetListener = handler;
	}
}
