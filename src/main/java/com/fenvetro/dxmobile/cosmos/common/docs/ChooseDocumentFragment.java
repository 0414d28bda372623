/*
 * Screen where a document file is supplied either through the ChooseMethod.CAMERA intent or
 * through the FILE_BROWSER intent, with a second button pair for the back side when the document
 * is PROOF_OF_ID. A button click records the side in selectedType and sends an analytics event,
 * then launches the camera after a runtime permission check, or launches the file chooser.
 * onActivityResult writes the method, selectedType and file into the shared DocumentsDataHolder
 * from DataHolderHelper, then fires PreviewResultEvent. The holder and selectedType are both saved
 * across recreation, so a result arriving after the fragment is rebuilt still lands on the right
 * side.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.PreviewResultEvent;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fullstory.FS;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GAUploadDocumentsTypeEvent;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class ChooseDocumentFragment extends GenericFragment {
    /**
     * Bundle key for the whole DocumentsDataHolder state; onCreate restores the holder from it
     * before reading the holder's selected document.
     */
    private static final String UPLOAD_DOCUMENT_HOLDER_KEY = "UDDH";
    /**
     * Key under which selectedType is saved to and restored from the instance state bundle.
     */
    private static final String SELECTED_TYPE_KEY = "SELECTED_TYPE";
    /**
     * Request code passed to requestPermissions for the camera permission;
     * onRequestPermissionsResult acts only on this code.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 1986;
    /**
     * Side that the next picked file belongs to. It starts as the holder's selected document. A
     * click narrows it to PROOF_OF_ID_FRONT or PROOF_OF_ID_BACK when that document is PROOF_OF_ID;
     * for other documents it keeps its previous value. onActivityResult copies it into the holder.
     */
    private DocumentTypeEnum selectedType;

    /**
     * Narrows the base return type so calls here get a CosmosApplication directly; any other
     * application class would throw ClassCastException.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Koin lazy injection: the BaseAnalyticsManager is resolved on the first getValue() call, not
     * when the fragment is constructed.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);


    /**
     * Shared by all four buttons and dispatched on the clicked view's id. The R.id.eM and R.id.PL
     * branches end in the camera path, and R.id.bM and R.id.ML end in the file path. Each earlier
     * branch returns, so only one runs per click.
     */
    private final View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The holder's current document; the branches compare it with PROOF_OF_ID and
            // PROOF_OF_RESIDENCE to choose the side and the analytics label.
            DocumentTypeEnum documentToUpload = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).getSelectedDocument();

            // The view initViews binds as btnMakePhoto. For PROOF_OF_ID the front side is
            // selected. For PROOF_OF_RESIDENCE only the event is tracked and selectedType stays as
            // it was. Any other document tracks nothing but still goes on to the permission check.
            if (id == R.id.eM) {
                if (documentToUpload == DocumentTypeEnum.PROOF_OF_ID) {
                    selectedType = DocumentTypeEnum.PROOF_OF_ID_FRONT;
                    baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.Z2));
                } else if (documentToUpload == DocumentTypeEnum.PROOF_OF_RESIDENCE) {
                    baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.a3));
                }
                checkCameraPermission();

                return;
            }

            // The view bound as btnMakePhotoSec, which initViews shows and wires only for
            // PROOF_OF_ID; it selects the back side, and the camera path follows in every case.
            if (id == R.id.PL) {
                if (DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).getSelectedDocument() == DocumentTypeEnum.PROOF_OF_ID) {
                    selectedType = DocumentTypeEnum.PROOF_OF_ID_BACK;
                    baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.Y2));
                }
                checkCameraPermission();

                return;
            }

            // The view bound as btnUploadFromFile: same side selection and tracking pattern as the
            // first camera branch, but it continues with the file chooser, which needs no
            // permission.
            if (id == R.id.bM) {
                if (documentToUpload == DocumentTypeEnum.PROOF_OF_ID) {
                    selectedType = DocumentTypeEnum.PROOF_OF_ID_FRONT;
                    baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.A1));
                } else if (documentToUpload == DocumentTypeEnum.PROOF_OF_RESIDENCE) {
                    baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.B1));
                }
                uploadDocUseFile();

                return;
            }

            // The view bound as btnUploadFromFileSec: back side for PROOF_OF_ID, then the file
            // chooser.
            if (id == R.id.ML) {
                if (DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).getSelectedDocument() == DocumentTypeEnum.PROOF_OF_ID) {
                    selectedType = DocumentTypeEnum.PROOF_OF_ID_BACK;
                    baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.z1));
                }
                uploadDocUseFile();
            }
        }
    };

    /**
     * Launches the camera at once when the permission is already held. Otherwise it only asks for
     * it; the launch happens later in onRequestPermissionsResult if the permission is granted, or
     * not at all if it is denied.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            uploadDocUseCamera();
        }
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.ti0;
    }

    @Override
    public boolean addToBackstack() {
        return false;
    }

    @Override
    protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tracks a per-document category event for PROOF_OF_ID or PROOF_OF_RESIDENCE, then a
        // GAUploadDocumentsTypeEvent for every type, before the view is built.
        DocumentTypeEnum type = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).getSelectedDocument();

        if (DocumentTypeEnum.PROOF_OF_ID.equals(type)) {
            baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.C2));
        } else if (DocumentTypeEnum.PROOF_OF_RESIDENCE.equals(type)) {
            baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.D2));
        }
        baseAnalyticsManager.getValue().trackEvent(new GAUploadDocumentsTypeEvent(type));

        View createDocView = inflater.inflate(R.layout.yi, null);
        initViews(createDocView, type);

        return createDocView;
    }


    /**
     * Fills texts, the icon and the listeners; everything that varies depends only on whether type
     * equals PROOF_OF_ID.
     */
    private void initViews(View view, DocumentTypeEnum type) {
        TextView uploadDocumentsTitle = view.findViewById(R.id.YL);
        // The title is the localized R.string.ze text, a space, and the localized text of the
        // resource that DocumentType.DOC_TYPE_RESOURCES maps type to.
        uploadDocumentsTitle.setText(getApp().getLocalizationManager().getText(R.string.ze)
            + " " + getApp().getLocalizationManager().getText(DocumentType.DOC_TYPE_RESOURCES.get(type)));

        View btnMakePhoto = view.findViewById(R.id.eM);
        View btnUploadFromFile = view.findViewById(R.id.bM);
        View btnMakePhotoSec = view.findViewById(R.id.PL);
        View btnUploadFromFileSec = view.findViewById(R.id.ML);
        TextView selectedFileLabel1 = view.findViewById(R.id.hM);
        TextView selectedFileDesc1 = view.findViewById(R.id.RL);
        TextView selectedFileLabel2 = view.findViewById(R.id.fM);
        TextView selectedFileDesc2 = view.findViewById(R.id.QL);
        TextView selectedFileDesc1Sec = view.findViewById(R.id.dM);
        TextView selectedFileDesc2Sec = view.findViewById(R.id.OL);
        TextView selectedFileLabelBack = view.findViewById(R.id.cM);
        TextView selectedFileLabelFront = view.findViewById(R.id.NL);
        ImageView uploadTemplateIcon = view.findViewById(R.id.gM);

        btnMakePhoto.setOnClickListener(btnClickListener);
        btnUploadFromFile.setOnClickListener(btnClickListener);


        // The second button pair gets the listener only for PROOF_OF_ID, and the visibility lines
        // below set it to GONE for other types, so its click branches are reachable only then.
        if (DocumentTypeEnum.PROOF_OF_ID.equals(type)) {
            btnMakePhotoSec.setOnClickListener(btnClickListener);
            btnUploadFromFileSec.setOnClickListener(btnClickListener);
        }

        selectedFileLabel1.setText(DocumentTypeEnum.PROOF_OF_ID.equals(type) ? getApp().getLocalizationManager().getText(R.string.nf0) : getApp().getLocalizationManager().getText(R.string.rf0));
        selectedFileDesc1.setText(getApp().getLocalizationManager().getText(R.string.jf0));
        selectedFileDesc1Sec.setText(DocumentTypeEnum.PROOF_OF_ID.equals(type) ? getApp().getLocalizationManager().getText(R.string.mf0) : getApp().getLocalizationManager().getText(R.string.kf0));
        selectedFileLabel2.setText(getApp().getLocalizationManager().getText(R.string.rf0));
        selectedFileDesc2.setText(getApp().getLocalizationManager().getText(R.string.rf0));
        selectedFileDesc2Sec.setText(getApp().getLocalizationManager().getText(R.string.jf0));
        selectedFileLabelFront.setText(getApp().getLocalizationManager().getText(R.string.lf0));
        selectedFileLabelBack.setText(getApp().getLocalizationManager().getText(R.string.lf0));
        // One of two drawables, picked by the same PROOF_OF_ID test.
        FS.Resources_setImageResource(uploadTemplateIcon, DocumentTypeEnum.PROOF_OF_ID.equals(type) ? R.drawable.Dc : R.drawable.Cc);

        btnMakePhotoSec.setVisibility(DocumentTypeEnum.PROOF_OF_ID.equals(type) ? View.VISIBLE : View.GONE);
        btnUploadFromFileSec.setVisibility(DocumentTypeEnum.PROOF_OF_ID.equals(type) ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles results from both launch paths. A non-OK result, such as a cancelled chooser,
     * changes nothing. On success the method is derived from the request code, and selectedType
     * overwrites the holder's selected document, so a PROOF_OF_ID upload is stored as its front or
     * back side.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            DocumentsDataHolder uploadDocumentsDataHolder = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp());
            uploadDocumentsDataHolder.setMethodFromRequestCode(requestCode);
            uploadDocumentsDataHolder.setSelectedDocument(selectedType);
            // The camera result takes the file from the holder's picture path rather than from the
            // returned Intent; every other request code reads the Uri from data.getData().
            if (DocumentsDataHolder.ChooseMethod.CAMERA.getRequestCode() == requestCode) {
                uploadDocumentsDataHolder.setFileFromPicturePath();
            } else {
                uploadDocumentsDataHolder.setFilePath(data.getData());
            }

            // Fired only after the holder is fully updated, so whoever handles PreviewResultEvent
            // reads the new file and side.
            getPerformer().fireEvent(new PreviewResultEvent(this));
        }
    }

    /**
     * prepareIntent receives the shared holder. A null intent is answered with a localized
     * R.string.of0 message and no activity is started, so onActivityResult never runs for it.
     */
    private void uploadDocUseCamera() {
        DocumentsDataHolder uploadDocumentsDataHolder = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp());
        DocumentsDataHolder.ChooseMethod chooseCam = DocumentsDataHolder.ChooseMethod.CAMERA;
        Intent intent = chooseCam.prepareIntent(uploadDocumentsDataHolder);

        if (intent == null) {
            getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity()).showMessage(
                    getApp().getLocalizationManager().getText(R.string.of0));
        } else {
            startActivityForResult(intent, chooseCam.getRequestCode());
        }
    }

    /**
     * Launches the FILE_BROWSER intent; its request code sends onActivityResult down the
     * data.getData() branch.
     */
    private void uploadDocUseFile() {
        DocumentsDataHolder uploadDocumentsDataHolder = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp());
        DocumentsDataHolder.ChooseMethod chooseFileBrowser = DocumentsDataHolder.ChooseMethod.FILE_BROWSER;
        Intent intent = chooseFileBrowser.prepareIntent(uploadDocumentsDataHolder);

        startActivityForResult(intent, chooseFileBrowser.getRequestCode());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item behaves like the back button and is consumed; other items go to the
        // base class.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the camera request code is handled. The camera is launched only when a first result
        // exists and is granted. An empty result array, which Android can deliver when the request
        // is interrupted, leads to nothing.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uploadDocUseCamera();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the holder first, so the next line reads the restored selected document rather
        // than a fresh holder's.
        if (savedInstanceState != null && savedInstanceState.containsKey(UPLOAD_DOCUMENT_HOLDER_KEY)) {
            DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).restore(savedInstanceState.getBundle(UPLOAD_DOCUMENT_HOLDER_KEY));
        }
        selectedType = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).getSelectedDocument();
        // The saved selectedType then wins over the holder's value. Example: the holder has
        // PROOF_OF_ID, btnMakePhotoSec set PROOF_OF_ID_BACK and the camera opened. If the fragment
        // is recreated before the result arrives, the holder alone would give PROOF_OF_ID, but the
        // saved value brings back PROOF_OF_ID_BACK for onActivityResult.
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_TYPE_KEY)) {
            selectedType = DocumentTypeEnum.valueOf(savedInstanceState.getInt(SELECTED_TYPE_KEY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The whole holder is saved, and selectedType is saved alongside it for onCreate.
        outState.putBundle(UPLOAD_DOCUMENT_HOLDER_KEY, DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).save());
        // Stored as its ordinal; onCreate turns the int back into a type with
        // DocumentTypeEnum.valueOf(int).
        outState.putInt(SELECTED_TYPE_KEY, selectedType.ordinal());
    }

    @Override
    public void onBeforeFragmentClose() {
        super.onBeforeFragmentClose();
        // On close, one category event is tracked only when the holder's selected document is
        // exactly PROOF_OF_ID.
        DocumentTypeEnum type = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).getSelectedDocument();

        if (DocumentTypeEnum.PROOF_OF_ID.equals(type)) {
            baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.D1));
        }
    }
}
