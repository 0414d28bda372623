/*
 * Checks a picked document and uploads it as Base64 chunks, reporting progress and outcomes
 * through a modal indicator and error dialogs. An UploadDocumentEvent reaching onEvent runs the
 * processor. The processor reads the file URI and document type from the shared documents data
 * holder, rejects files over the size limit or images with an extreme aspect ratio, and hands a
 * DocumentChunkProviderImpl to the DocumentUploader. The uploader then calls the listener methods
 * here. Start shows the indication, and chunk callbacks pass a percentage to setProgress. Finish
 * stores the returned id and closes the parent fragment, while error, chunk failure or cancel hide
 * the indication and show a message. Cancelling the modal progress or stopping the controller
 * cancels the upload.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider;
import com.fenvetro.dxmobile.markets.model.DocumentUploader;
import com.fenvetro.dxmobile.markets.model.DocumentUploaderListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class DocumentPreviewViewController extends DetailsViewController implements DocumentUploaderListener,
        ModalProgressViewHolder.OnModalProgressCanceledListener {

    /**
     * Kept as a single instance so that every hide call names the same indication that show was
     * given.
     */
    private final UploadDocumentIndication uploadDocumentIndication = new UploadDocumentIndication();
    private final DocumentUploader documentUploader;
    /**
     * Modal progress view whose cancel action reaches onModalProgressCanceled, because the
     * constructor passes this controller as its listener.
     */
    private final ModalProgressViewHolder viewProvider;
    private final IndicationModel indicationModel;


    /**
     * Handles UploadDocumentEvent. Every path returns true, including validation rejections and
     * I/O errors, so the event never falls through to super.onEvent.
     */
    private final UIEventProcessor processor = new DefaultMarketsUIEventProcessor() {
        @Override
        public boolean process(UploadDocumentEvent event) {
            Context context = getContext();
            DocumentsDataHolder dataHolder =
                    DataHolderHelper.Companion.getOrCreateDocumentsDataHolder((MarketsApplication) getApp());
            ContentResolver resolver = context.getContentResolver();

            ParcelFileDescriptor pfd = null;
            try {
                Uri filePath = dataHolder.getFilePath();
                // The descriptor is opened only to read the file size, which is used for the limit
                // check and the chunk count.
                pfd = resolver.openFileDescriptor(filePath, "r");

                String uriMimeType = DocumentUtils.getUriMimeType(context, filePath);
                // Falls back to jpg when the MIME type cannot be found. "image/jpg" is rewritten
                // to the standard "image/jpeg" so MimeTypeMap can map it to an extension.
                String extension = "jpg";
                if (uriMimeType != null) {
                    uriMimeType = uriMimeType.equals("image/jpg") ? "image/jpeg" : uriMimeType;
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(uriMimeType);
                }

                // One localized message serves both the size rejection and the aspect-ratio
                // rejection.
                String errorMessage = getApp().getLocalizationManager().getText(R.string.Ag0);
                // MAX_FILE_SIZE is 10 MiB (10,485,760 bytes), so a file one byte larger is
                // rejected before any decoding.
                if (pfd.getStatSize() > DocumentChunkProviderImpl.MAX_FILE_SIZE) {
                    showError(errorMessage);
                    return true;
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels. It
                // consumes the stream, which is why the provider below gets a freshly opened one.
                options.inJustDecodeBounds = true;

                InputStream decodedStream = resolver.openInputStream(filePath);
                BitmapFactory.decodeStream(decodedStream, null, options);
                if (decodedStream != null) {
                    decodedStream.close();
                }

                int outWidth = options.outWidth;
                int outHeight = options.outHeight;

                // Reject images that are too narrow or too elongated
                final float aspectRatio = (float) Math.min(outWidth, outHeight) / Math.max(outWidth, outHeight);

                // Example: 1000x2000 gives 0.5 and passes, while 1000x4000 gives 0.25, below 1/3,
                // and is rejected. If BitmapFactory cannot decode the file, both bounds are -1,
                // the ratio is 1 and the check passes.
                if (DocumentChunkProviderImpl.MAX_IMAGE_ASPECT_RATION > aspectRatio) {
                    showError(errorMessage);
                    return true;
                }

                // The provider gets its own newly opened stream, which its clear() closes, plus
                // the descriptor's size for computing the chunk count.
                DocumentChunkProvider chunkProvider = new DocumentChunkProviderImpl(resolver.openInputStream(filePath),
                        pfd.getStatSize());
                pfd.close();

                // The upload name is the document type's enum name plus the extension, e.g.
                // PROOF_OF_RESIDENCE.jpg when the MIME type is unknown.
                String externalDocumentId = dataHolder.getSelectedDocument().name() + "." + extension;
                DocumentTypeEnum selectedDocument = dataHolder.getSelectedDocument();

                documentUploader.sendDocument(externalDocumentId, chunkProvider, selectedDocument,
                        dataHolder.getDocumentId(), dataHolder.isManual());
            } catch (FileNotFoundException e) {
                // I/O failures are logged under the DXM-DATA tag and shown in the error dialog,
                // and no upload is started.
                ErrorLogger.INSTANCE.logThrowable(e, "DXM-DATA");
                showError("File doesn't exist");
            } catch (IOException e) {
                ErrorLogger.INSTANCE.logThrowable(e, "DXM-DATA");
                showError("Couldn't open the file");
            } finally {
                // Runs on every path, including the early returns after the size and aspect-ratio
                // checks; a failure while closing is ignored.
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return true;
        }
    };

    public DocumentPreviewViewController(Context context) {
        super(context);
        // The uploader reports back through this controller's DocumentUploaderListener methods.
        this.documentUploader = new DocumentUploader(new AndroidActionData(context, getPerformer()), this);
        this.viewProvider = getApp().getVendorFactory()
                .newModalProgressViewHolder(context, this, false);
        // Indications are drawn in the modal progress holder, so viewProvider must be created
        // before this line.
        indicationModel = new IndicationModel(getApp(), viewProvider);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zi;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View contentView) {
        return new GenericViewHolder[]{new DocumentPreviewViewHolder(getContext(), contentView, this)};
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor gets the first chance, and anything it does not handle goes to the
        // base controller.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onUploadStarted() {
        setProgress(0);
        indicationModel.show(getDefaultIndicationType());
    }

    @Override
    public void onUploadFinished(String documentId) {
        setProgress(100);
        // Stores the returned id and marks the upload complete on the shared data holder. It then
        // hides the progress and closes the fragment that the holder names as parent.
        DocumentsDataHolder documentsDataHolder =
                DataHolderHelper.Companion.getOrCreateDocumentsDataHolder((MarketsApplication) getApp());
        documentsDataHolder.setLastUploadedDocumentId(documentId);
        DataHolderHelper.Companion.getOrCreateDocumentsDataHolder((MarketsApplication) getApp()).uploadComplete();
        indicationModel.hide(getDefaultIndicationType());
        getPerformer().fireEvent(new CloseFragmentEvent(this,
                DataHolderHelper.Companion.getOrCreateDocumentsDataHolder((MarketsApplication) getApp())
                        .getParentFragment()));
    }

    @Override
    public void onUploadErrorOccurred(ErrorTO error) {
        indicationModel.hide(getDefaultIndicationType());
        showError(getApp().getLocalizationManager().getText(R.string.cj0));
    }

    @Override
    public void onUploadCanceled() {
        indicationModel.hide(getDefaultIndicationType());
        // Cancellation is reported as a plain message instead of the error dialog.
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                .showMessage(getApp().getLocalizationManager().getText(R.string.qf0));
    }

    @Override
    public void onChunkUploaded(int chunkNumber, int totalChunksNumber) {
        // Example: with 5 chunks, chunk 2 gives round(100 / 4 * 2) = 50 and chunk 4 gives 100.
        int percentage = (int) Math.round(100d / (totalChunksNumber - 1) * chunkNumber);
        setProgress(percentage);
    }

    /**
     * Does nothing in this class. It receives 0 on start, each per-chunk percentage, and 100 on
     * finish.
     */
    protected void setProgress(int progress) {

    }

    @Override
    public void onChunkSendFailed() {
        indicationModel.hide(getDefaultIndicationType());
        // A chunk-send failure shows the same localized message as an upload error.
        showError(getApp().getLocalizationManager().getText(R.string.cj0));
    }

    /**
     * Shows at most one dialog at a time, so while one is open later messages are dropped. The
     * dismiss listener clears the field so that the next error can appear.
     */
    private void showError(String message) {
        if (dialog != null) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(R.string.gw);

        builder.setMessage(message);
        builder.setPositiveButton(getApp().getLocalizationManager().getText(R.string.HN), null);
        dialog = builder.show();
        dialog.setOnDismissListener(dialogInterface -> dialog = null);
    }

    /**
     * The error dialog currently shown, or null when none is open.
     */
    private AlertDialog dialog;

    @Override
    public void onModalProgressCanceled() {
        documentUploader.cancel();
    }

    @Override
    public IndicationType getDefaultIndicationType() {
        return uploadDocumentIndication;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen also cancels any upload in progress.
        documentUploader.cancel();
    }

    /**
     * Upload indication: the pf0 message with a progress bar, at priority 1.
     */
    private static class UploadDocumentIndication implements IndicationType {

        @Override
        public int getMessageId() {
            return R.string.pf0;
        }

        @Override
        public boolean isShowProgress() {
            return true;
        }

        @Override
        public int getPriority() {
            return 1;
        }
    }

    /**
     * Supplies the file as Base64 text, reading CHUNK_SIZE raw bytes per call. All chunks go
     * through one Base64OutputStream, so their texts join into one continuous encoding.
     */
    private static class DocumentChunkProviderImpl implements DocumentChunkProvider {

        /**
         * 0x40000 is 262,144 bytes (256 KiB) of raw input per chunk, before Base64 expansion.
         */
        private static final int CHUNK_SIZE = 0x40000;
        public static final float MAX_IMAGE_ASPECT_RATION = 1.0f / 3.0f;
        public static final int MAX_IMAGE_PIXELS = 1536;
        public static final int MAX_FILE_SIZE = 10 * 1024 * 1024;
        private static final int QUALITY = 90;

        private final InputStream inputStream;
        /**
         * Receives the encoder's output. nextChunk resets it before each read, so a returned
         * string holds only that chunk's text, and Base64.DEFAULT inserts line breaks into it.
         */
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final Base64OutputStream base64 =
                new Base64OutputStream(bytes, Base64.DEFAULT);
        /**
         * A count of chunks, not of bytes.
         */
        private final int totalSize;
        /**
         * Counts readBytesForBase64 calls; when it reaches totalSize the encoder is closed to
         * flush its held-back bytes.
         */
        private int chunksRead;

        public DocumentChunkProviderImpl(InputStream inputStream, long sizeInBytes) {
            InputStream result = inputStream;
            long resultSize = sizeInBytes;

            if (sizeInBytes > MAX_FILE_SIZE) {
                Bitmap bitmap = scaleBitmap(BitmapFactory.decodeStream(inputStream), MAX_IMAGE_PIXELS);
                result = compressBitmap(bitmap);
                resultSize = byteSizeOf(BitmapFactory.decodeStream(result));
                try {
                    // ByteArrayInputStream supports reset, so the stream consumed by the size
                    // decode is rewound to its start.
                    result.reset();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            this.inputStream = result;
            // This is the number of whole chunks plus one. For example, 600,000 bytes give 2 + 1 =
            // 3. Exactly 524,288 bytes also give 3, and the last call then reads nothing and only
            // flushes the encoder.
            totalSize = (int) (resultSize / CHUNK_SIZE) + 1;
        }

        private int byteSizeOf(Bitmap bitmap) {
            return bitmap.getAllocationByteCount();
        }

        /**
         * Encodes the bitmap as JPEG at quality 90 entirely in memory; the returned stream
         * supports mark and reset.
         */
        private InputStream compressBitmap(Bitmap bitmap) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            byte[] byteArray = stream.toByteArray();
            return new ByteArrayInputStream(byteArray);
        }

        @Override
        public int getChunksAmount() {
            return totalSize;
        }


        @Nullable
        @Override
        public String nextChunk() {
            bytes.reset();
            try {
                return readBytesForBase64();
            } catch (IOException e) {
                e.printStackTrace();
                // A read error yields null instead of a chunk.
                return null;
            }
        }

        @Override
        public void clear() {
            try {
                base64.close();
                inputStream.close();
            } catch (IOException ignored) {
            }
        }

        private String readBytesForBase64() throws IOException {
            final byte[] buffer = new byte[CHUNK_SIZE];
            int read = inputStream.read(buffer);

            // At end of stream no new bytes are written; only bytes the encoder still holds may be returned.
            if (read != -1) {
                base64.write(buffer, 0, read);
            }

            // The encoder holds back up to two trailing bytes until it is closed.
            if (++chunksRead == totalSize) {
                base64.close();
            }

            // ByteArrayOutputStream.toString(Charset) exists only from API 33, so older devices
            // copy the bytes into a String. Base64 output is pure ASCII.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? bytes.toString(StandardCharsets.US_ASCII)
                    : new String(bytes.toByteArray(), StandardCharsets.US_ASCII);
        }

        /**
         * Uses the smaller of the two factors so that the longer side becomes max_size and the
         * aspect ratio is kept. For example, 3072x2048 with 1536 gives 0.5 and 1536x1024. Smaller
         * images are enlarged the same way.
         */
        private Bitmap scaleBitmap(Bitmap m, int max_size) {
            int height = m.getHeight();
            int width = m.getWidth();

            float xScale = (float) max_size / (float) width;
            float yScale = (float) max_size / (float) height;

            float finalScale = xScale < yScale ? xScale : yScale;

            return Bitmap.createScaledBitmap(m, (int) (width * finalScale),
                    (int) (height * finalScale), false);
        }
    }
}
