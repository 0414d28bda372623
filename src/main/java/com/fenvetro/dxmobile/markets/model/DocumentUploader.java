/*
 * Uploads a document in chunks, one UploadDocumentAction at a time: sendDocument resets the
 * per-upload fields and sends chunk 0, and each dataChanged response either reports an error,
 * finishes, or sends the next chunk. A state field (idle, in progress, canceled) gates starting
 * and cancelling, and every ending path calls clear to return to idle and clear the provider.
 * Progress and outcomes go to the DocumentUploaderListener, and disconnects arrive through
 * onDisconnectDetected.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionResponseTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class DocumentUploader implements LiveObjectListener, DisconnectDetectionListener {

    private final int STATE_IDLE = 0;
    private final int STATE_IN_PROGRESS = 1;
    private final int STATE_CANCELED = 2;

    private final AtomicRequestContext context;
    private final DocumentUploaderListener listener;
    private DocumentChunkProvider provider;

    private int state;

    private String fileName;
    /**
     * File name plus the current time in milliseconds, e.g. "a.pdf" at 12345 gives "a.pdf12345";
     * cancel sends the same value to name the upload.
     */
    private String uniqueId;
    /**
     * Index of the chunk to send next; once a chunk goes out it equals the number sent so far.
     */
    private int nextChunk = 0;
    private DocumentTypeEnum typeEnum = DocumentTypeEnum.UNKNOWN;
    private String documentId;
    private boolean manual = false;


    public DocumentUploader(AtomicRequestContext context, DocumentUploaderListener listener) {
        this.context = context;
        this.listener = listener;
        state = STATE_IDLE;
    }


    /**
     * Send document
     *
     * @return {@code true} if at least 1 chunk was sent successfully
     */
    public boolean sendDocument(String fileName, DocumentChunkProvider provider,
                                DocumentTypeEnum documentType, String documentId) {
        return sendDocument(fileName, provider, documentType, documentId, false);
    }

    /**
     * Send document
     *
     * @param manual flag for use in Upload Document Action
     * @return {@code true} if the first chunk was sent successfully
     */
    public boolean sendDocument(String fileName, DocumentChunkProvider provider,
                                DocumentTypeEnum documentType, String documentId, boolean manual) {
        // Refuses a second upload while one is running or a cancel is pending.
        if(state != STATE_IDLE) {
            return false;
        }
        this.provider = provider;
        this.typeEnum = documentType;
        this.documentId = documentId;
        this.fileName = fileName;
        this.uniqueId = fileName + System.currentTimeMillis();
        // Reset here because clear leaves the chunk counter untouched.
        this.nextChunk = 0;
        this.state = STATE_IN_PROGRESS;
        this.manual = manual;

        // If the first chunk cannot be sent, the uploader is reset and onChunkSendFailed fires
        // instead of onUploadStarted.
        boolean successStart = performNextAction();
        if(successStart) {
            listener.onUploadStarted();
        } else {
            chunkSendFailed();
        }
        return successStart;
    }

    private void chunkSendFailed() {
        clear();
        listener.onChunkSendFailed();
    }

    /**
     * Returns to idle; nextChunk and manual keep their values until the next sendDocument
     * overwrites them.
     */
    private void clear() {
        state = STATE_IDLE;
        typeEnum = DocumentTypeEnum.UNKNOWN;
        documentId = "";
        uniqueId = null;
        fileName = null;
        if (provider != null)
            provider.clear();
    }

    /**
     * Sends the next chunk
     *
     * @return {@code true} if action has run successfully, opposite in other cases
     */
    private boolean performNextAction() {
        String nextChunk = provider.nextChunk();
        if (nextChunk == null) {
            return false;
        }
        // Post-increment passes the current index and then advances it, so the first call sends
        // index 0 and leaves nextChunk at 1; this object is passed as both the live-object
        // listener and the disconnect listener.
        UploadDocumentAction uploadDocumentAction = new UploadDocumentAction(context, this, nextChunk,
                typeEnum.name(), uniqueId, fileName, typeEnum, documentId, this.nextChunk++, provider.getChunksAmount(), manual, this);
        boolean actionIsSuccess = uploadDocumentAction.execute();
        return actionIsSuccess;
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // nop
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        // nop
    }

    @Override
    public void becomeUpToDate(LiveObject liveObject) {
        // nop
    }

    /**
     * @return {@code true} if action has been successfully canceled, opposite in other cases
     */
    public boolean cancel() {
        if (state != STATE_IN_PROGRESS) {
            return false;
        }
        // The cancel request reuses the upload id; its outcome arrives later through dataChanged.
        UploadDocumentAction.cancel(context, this, uniqueId, typeEnum, documentId, this).execute();
        state = STATE_CANCELED;
        return true;
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        // While canceled, the next response is taken as the cancel result whatever it contains.
        if (state == STATE_CANCELED) {
            clear();
            listener.onUploadCanceled();
        } else if (state == STATE_IN_PROGRESS) {
            ErrorTO error = ((UploadDocumentActionResponseTO) liveObject.getCurrent()).getError();
            if (!error.isEmpty()) {
                clear();
                listener.onUploadErrorOccurred(error);
            } else if (nextChunk == provider.getChunksAmount()) {
                clear();
                listener.onUploadFinished(((UploadDocumentActionResponseTO) liveObject.getCurrent()).getDocumentId());
            } else {
                listener.onChunkUploaded(nextChunk - 1, provider.getChunksAmount());
                boolean success = performNextAction();
                if (!success) {
                    chunkSendFailed();
                }
            }
        }
    }

    @Override
    public void onDisconnectDetected(boolean isStop) {
        // A disconnect with isStop false resets the uploader and reports a failed send; isStop
        // true is ignored.
        if (!isStop)
            chunkSendFailed();
    }

}
