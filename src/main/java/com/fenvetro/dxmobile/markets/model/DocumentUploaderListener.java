/*
 * Receives DocumentUploader events; for finish, error, cancel and send failure the uploader has
 * already reset to idle before the call.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.ErrorTO;

public interface DocumentUploaderListener {

    public void onChunkUploaded(int uploadedChunkIndex, int chunksAmount);

    public void onUploadFinished(String documentId);

    public void onUploadErrorOccurred(ErrorTO error);

    public void onUploadStarted();

    public void onUploadCanceled();

    public void onChunkSendFailed();

}
