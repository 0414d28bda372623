/*
 * Shows a preview of the document chosen for upload, with send and retake buttons. On construction
 * it binds its views from the shared documents data holder. The title comes from the selected
 * document type and the retake label from the selected method, and then the preview is filled.
 * Image files are decoded, downsampled and shown, while other files show an icon and the file
 * name. The send button forwards an UploadDocumentEvent to the listener, the retake button fires a
 * RetakeFileEvent, and data-holder changes named file_path and upload_complete refresh or clear
 * the preview.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.RetakeFileEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.io.InputStream;

import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class DocumentPreviewViewHolder extends SimpleViewHolder {
    private TextView fileNameView;
    private ImageView previewImageView;
    private View fileIconView;
    private final View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Send button: analytics are tracked only for types other than the three proof-of-ID
            // types and proof of residence, and the upload event is forwarded in every case.
            if (id == R.id.ZL) {
                DocumentTypeEnum selectedDocument = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp())
                        .getSelectedDocument();
                if (!(DocumentTypeEnum.PROOF_OF_ID.equals(selectedDocument)
                        || DocumentTypeEnum.PROOF_OF_ID_FRONT.equals(selectedDocument)
                        || DocumentTypeEnum.PROOF_OF_ID_BACK.equals(selectedDocument)
                        || DocumentTypeEnum.PROOF_OF_RESIDENCE.equals(selectedDocument))) {
                    getApp().getVendorFactory().getBaseAnalyticsManager()
                            .trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.JN, R.string.qg0, R.string.I1,
                                    List.of(getContext().getString(R.string.pw, false))));
                }
                getPerformer().forwardEvent(DocumentPreviewViewHolder.this,
                        new UploadDocumentEvent(DocumentPreviewViewHolder.this));
            } else if (id == R.id.WL) {
                // Retake button: the event carries the choose method currently stored in the data
                // holder.
                getPerformer().fireEvent(new RetakeFileEvent(DocumentPreviewViewHolder.this,
                        DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).getMethod()));
            }
        }
    };

    private final UIEventProcessor processor = new DefaultMarketsUIEventProcessor() {
        @Override
        public boolean process(DataHolderChangedEvent event) {
            // On upload completion the preview is cleared by setting resource 0, and a new file
            // path reruns the preview setup.
            if (event.getDataName().equals("upload_complete")) {
                FS.Resources_setImageResource(previewImageView, 0);
                return true;
            } else if (event.getDataName().equals("file_path")) {
                updatePreviewVisibility();
                return true;
            }
            // Other data names are left to super.onEvent.
            return false;
        }
    };

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public DocumentPreviewViewHolder(Context context, View parentView, UIEventListener listener) {
        super(context, parentView, listener);
        initViews(parentView);
        initListeners(parentView);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    /**
     * Decodes in two passes: a bounds-only pass picks a power-of-two sample size, then the real
     * decode runs. Any exception is logged and yields null, which leaves the image view empty.
     */
    private Bitmap decode(ContentResolver cr, Uri path) {

        try {
            InputStream in;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            int scale = 1;
            in = cr.openInputStream(path);
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            // Downsample by powers of two while the image still exceeds the screen size
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // Whether or not the image is wider than tall, minWidth ends up as the shorter side
            // and minHeight as the longer one. Wider images are also rotated 90 degrees below.
            boolean portrait = o.outWidth > o.outHeight;
            int minWidth = portrait ? o.outHeight : o.outWidth;
            int minHeight = portrait? o.outWidth : o.outHeight;
            // Example: a 4000x3000 photo on a 1080x2340 screen gives minWidth 3000 and minHeight
            // 4000. Scale 1 passes, and scale 2 gives 1500 and 2000. Since 2000 is below 2340, the
            // loop stops at 2.
            while (minWidth / scale >= metrics.widthPixels && minHeight / scale >= metrics.heightPixels) {
                scale *= 2;
            }

            in = cr.openInputStream(path);
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            Bitmap originBitmap = BitmapFactory.decodeStream(in, null, o2);
            in.close();
            // In that example, sample size 2 decodes about 2000x1500, and the rotation turns it
            // into 1500x2000.
            if (portrait) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                return Bitmap.createBitmap(originBitmap, 0, 0,
                        originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
            } else {
                return originBitmap;
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.logThrowable(e, "DXM-DATA");
            return null;
        }
    }

    private void initListeners(View parentView) {
        // Both buttons share btnClickListener, which tells them apart by view id.
        parentView.findViewById(R.id.ZL).setOnClickListener(btnClickListener);
        parentView.findViewById(R.id.WL).setOnClickListener(btnClickListener);
    }

    private void initViews(View parentView) {
        DocumentsDataHolder dataHolder = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp());
        dataHolder.addListener(this);
        DocumentTypeEnum selectedDocument = dataHolder.getSelectedDocument();

        TextView documentTitleView = parentView.findViewById(R.id.XL);
        // The selected document type must have an entry in DOC_TYPE_RESOURCES; a missing one makes
        // intValue() throw.
        documentTitleView.setText(getApp().getLocalizationManager().getText(R.string.ze)
                + " " + getApp().getLocalizationManager().getText(
                DocumentType.DOC_TYPE_RESOURCES.get(selectedDocument).intValue()));
        fileNameView = parentView.findViewById(R.id.UL);
        previewImageView = parentView.findViewById(R.id.VL);
        fileIconView = parentView.findViewById(R.id.TL);

        Button buttonReTakePhoto = parentView.findViewById(R.id.WL);
        DocumentsDataHolder.ChooseMethod selectedMethod = dataHolder.getMethod();
        buttonReTakePhoto.setText(getApp().getLocalizationManager().getText(selectedMethod.getTextId()));
        // Must run after fileNameView, previewImageView and fileIconView are bound above, because
        // it uses them.
        updatePreviewVisibility();
        Button sendButton = parentView.findViewById(R.id.ZL);
        sendButton.setText(getApp().getLocalizationManager().getText(R.string.ze));
    }

    private void updatePreviewVisibility() {
        DocumentsDataHolder documentsDataHolder = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp());

        final Context context = getContext();

        Uri filePath = documentsDataHolder.getFilePath();

        String mimeType = DocumentUtils.getUriMimeType(context, filePath);
        // Any image MIME type gets a decoded preview. A null or non-image type falls back to the
        // icon plus the URI's last path segment.
        if (mimeType != null && mimeType.startsWith("image")) {
            fileIconView.setVisibility(View.GONE);
            fileNameView.setVisibility(View.GONE);

            previewImageView.setVisibility(View.VISIBLE);
            // Decoding runs on the calling thread, and a null result leaves the preview empty.
            previewImageView.setImageBitmap(decode(context.getContentResolver(), filePath));
        } else {
            previewImageView.setVisibility(View.GONE);
            fileIconView.setVisibility(View.VISIBLE);
            fileNameView.setVisibility(View.VISIBLE);
            fileNameView.setText(filePath.getLastPathSegment());
        }
    }
}
