package com.fenvetro.mobtr.model.atomic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.SessionResetListener;
import com.fenvetro.mobtr.model.Synchronizer;

/**
 * Class performs the logic of an atomic request and provides an API to it.<p>
 * The atomic request actually represents a three steps logic:
 * <ol>
 * <li> pre-execution step, which is performed right after the {@link #performRequest(String)} invocation
 * <li> execution step from which the atomic request itself starts
 * <li> post-execution step - is executed when the atomic request finishes the execution
 * </ol>
 * It's considered that only one request can be executed by one {@link AtomicRequestPerformer} instance
 * at a moment.
 * So the correct way of interaction with methods:<br>
 * <code>{@link #performRequest(String)} -> {@link #stopAction()}</code><br>
 * should be strictly maintained.
 */
public abstract class AtomicRequestPerformer implements SessionResetListener {

    private final LiveObjectRegistry registry;
    private final LiveObjectListener listener;
    
    private final Synchronizer synchronizer;
    
    private LiveObject liveObject;
    private PerformerListenerWrapper listenerWrapper;
    /**
     * Request prepared during pre-exucution step,
     * i.e. in time interval between {@link #performRequest(String)} and {@link #performRequestImpl()} calls.
     * It's nullified in post-execution step (in {@link #stopAction()} method).
     */
    private ChangeRequest preparedRequest;


    /**
     * True from a successful performRequest until stopAction; guards against overlapping requests.
     */
    private boolean inExecution;


    /**
     * @param registry can be <code>null</code>
     */
    public AtomicRequestPerformer(LiveObjectRegistry registry, LiveObjectListener listener, Synchronizer synchronizer) {
        this.registry = registry;
        this.listener = listener;
        this.synchronizer = synchronizer;
    }    
    
    /**
     * Default confirms at once, so the execution step runs inside performRequest; overrides may
     * confirm or reject later.
     */
    protected void confirmAction(ChangeRequest request, RequestConfirmation requestConfirmation) {
        requestConfirmation.confirm();
    }
    
    /**
     * The override of this method is responsible for
     * construction of the request, which will be <b>prepared</b> for performing.
     * @param liveObject is the {@link LiveObject} on server for which request is prepared
     * @return request <b>prepared</b> for performing
     */
    protected abstract ChangeRequest constructActionRequest(LiveObject liveObject);
    /**
     * Constructs {@link LiveObject} instance for further performing request on
     * <code>liveObjectId</code> provided.
     * @param liveObjectId is used as an identifier for the {@link LiveObject} to be constructed
     * @param liveObjectRegistry is the registry within which the {@link LiveObject} is constructed
     * @return <code>liveObject</code> which can be further used in the corresponding instance of {@link ChangeRequest}
     */
    protected abstract LiveObject constructLiveObject(String liveObjectId, LiveObjectRegistry liveObjectRegistry);
    
    protected abstract boolean isConnected();

    public boolean isExecuting() {
        return inExecution;
    }
    
    /**
     * Hook. True when no connection is found before execution starts, false after a session reset
     * of the current object.
     */
    protected void onDisconnectDetection(boolean isBefore) {
    }

    public void onSessionReset(LiveObject object) {
        // Identity check: resets of any other LiveObject are ignored.
        if (object == liveObject) {
            // re-run through the synchronizer
            synchronizer.invokeAndWait(new AtomicRequestDisconnectRunnable(this));
        }
    }

    /**
     * Only one request (i.e. atomic request) can be executed by the performer at a moment.
     * It's not allowed to perform the next request before the previous has finished.
     * @param liveObjectId the identifier for the {@link LiveObject} constructed in {@link #constructLiveObject(String, LiveObjectRegistry)}
     * @return <code>false</code> it the request can't be executed because of abscence of connection
     * or because {@link #preExecute()} rejected it
     */
    public boolean performRequest(String liveObjectId) {
        if (inExecution) {
            throw new IllegalStateException("Previous request is still executing");
        } else if (!isConnected()) {
            // Reported without touching any state, so no stopAction is needed.
            onDisconnectDetection(true);
            return false;
        } else if(!preExecute()) {
            return false;
        }
        
        // Set before confirmAction: a synchronous reject runs stopAction, which must find and
        // clear it.
        inExecution = true;
        
        AtomicRequestStopRunnable stopActionRunnable = new AtomicRequestStopRunnable(this);
        // The same stop runnable ends the request on reject and on the first data change.
        listenerWrapper = new PerformerListenerWrapper(stopActionRunnable, listener);
        
        // liveObject and preparedRequest must exist before confirmAction, since performRequestImpl
        // uses both.
        liveObject = constructLiveObject(liveObjectId, registry);
        liveObject.addLiveObjectListener(listenerWrapper);
        // Registers this performer, so a session reset of this object ends the request.
        liveObject.setSessionResetListener(this);
        preparedRequest = constructActionRequest(liveObject);
        RequestConfirmation requestConfirmation = new RequestConfirmation(
                new AtomicRequestExecuteRunnable(this),
                stopActionRunnable);
        confirmAction(preparedRequest, requestConfirmation);
        
        return true;
    }

    /**
     * Starts the execution step of the atomic request.
     * If the connection is lost, performs {@link #stopAction()} instead.
     */
    void performRequestImpl() {
        if (!isConnected()) {
            // State is cleared before the hook runs, so the hook sees no request in execution.
            stopAction();
            onDisconnectDetection(true);
            return;
        }
        
        liveObject.requestChange(preparedRequest, preparedRequest.isActionRequest());
    }

    /**
     * Performs some checks for stopping the request and returns whether
     * the request can be executed.<br>
     * Performs in {@link #performRequest(String)}, which is the beginning of
     * actual request execution's cycle 
     * @return <code>true</code> if the further request execution can be performed, 
     * <code>false</code> in other case
     */
    protected boolean preExecute() {
        return true;
    }

    /**
     * Performs the completion step of the atomic request and nullifies it's
     * outgoing context, so the new request can be executed in further {@link #performRequest(String)}'s invocations.
     */
    public void stopAction() {
        // Works with no request running: liveObject is null then, and only the fields reset.
        if (liveObject != null) {
            if (listenerWrapper != null) {
                // guaranteed that this LiveObject will never be called since now
                listenerWrapper.becomeInactive(liveObject);
                // Removed after the inactive notice, so the outer listener still hears it.
                liveObject.removeLiveObjectListener(listenerWrapper);
                listenerWrapper = null;
            }
            // Registry may be null, as the constructor allows.
            if (registry != null) {
                registry.unregister(liveObject.getId());
            }
            // Detached so later resets of this object no longer reach the performer.
            liveObject.setSessionResetListener(null);
            liveObject = null;
        }
        preparedRequest = null;
        // Cleared last, which frees the performer for the next performRequest.
        inExecution = false;
    }
}
