/*
 * Holds the state of one document upload flow: the chosen document type, how the file is obtained
 * (camera or file browser), the resulting file URI and temporary picture path, plus ids used by
 * screens. ChooseMethod builds the Intent to launch. The camera path creates a temporary JPEG and
 * remembers its path, so setFileFromPicturePath can turn it into the upload URI after the capture
 * returns. save and restore carry this flow state through a Bundle. The set of uploaded document
 * types is persisted per login in shared preferences and reloaded whenever the authentication
 * state changes. uploadComplete records the upload and reports it through dataChanged.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DocumentsDataHolder extends DataHolder implements ApplicationStateListener {

	public static final String UPLOAD_COMPLETE = "upload_complete";
	public static final String WITHDRAWAL_DOCUMENT_UPLOAD_COMPLETE = "withdrawal_document_upload_complete";
	public static final String FILE_PATH = "file_path";

	private static final int BROWSE_FILES_ACTIVITY_REQUEST_CODE = 101;
	private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;

	private static final String DOCUMENTS_FILE_PATH = ".documents_file_path";
	private static final String DOCUMENTS_PICTURE_PATH = ".documents_picture_path";
	private static final String DOCUMENTS_SELECTED_DOCUMENT_TYPE = ".documents_selected_document_type";
	private static final String DOCUMENTS_CHOOSE_METHOD = ".documents_choose_method";
	private static final String DOCUMENTS_SELECTED_DOCUMENT_ID = ".documents_selected_document_id";


	private static final String DOCUMENT_UPLOADED_STATE_PREFIX = "document.upload.state.";
	private static final String DIVIDER = ",";

	/**
	 * Document types the current login has finished uploading; filled from preferences and grown
	 * by uploadComplete.
	 */
	private final Set<DocumentTypeEnum> uploadedState = new HashSet<>();

	private final static String[] mimeTypes = {"image/*", "text/plain", "application/rtf", "application/x-rtf", "text/rtf",
			"text/richtext", "application/doc", "application/x-soffice", "application/pdf", "application/msword",
			"application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint",
			"application/vnd.openxmlformats-officedocument.presentationml.presentation",
			"application/vnd.oasis.opendocument.text"};

	/**
	 * Stays null until setLastUploadedDocumentId is called.
	 */
	private String lastUploadedDocumentId;

	/**
	 * Ways to obtain a document; each constant carries the request code to launch with and a label
	 * resource.
	 */
	public enum ChooseMethod {

		CAMERA(CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE, R.string.O10) {

			private File createImageFile(DocumentsDataHolder holder) throws IOException {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

				String timeStamp = sdf.format(new Date());
				String imageFileName = "JPEG_" + timeStamp + "_";
				File storageDir = holder.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
				// createTempFile inserts generated characters between prefix and suffix, so
				// repeated captures within the same second still get distinct files.
				return File.createTempFile(imageFileName, /* prefix */ ".jpg", /* suffix */ storageDir /* directory */);
			}

			@Override
			public Intent prepareIntent(DocumentsDataHolder holder) {
				// Returns null when the device has no camera or no app handles the capture intent;
				// callers must treat null as unavailable.
				if (!holder.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
					return null;
				}
				Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				if (takePictureIntent.resolveActivity(holder.getApp().getPackageManager()) != null) {
					File imgFile = null;
					try {
						imgFile = createImageFile(holder);
					} catch (IOException ex) {
						ex.printStackTrace();
						return null;
					}
					if (imgFile != null) {
						// The camera app writes the photo into this content URI; getUriForFile
						// throws IllegalArgumentException if no FileProvider with this authority
						// covers the directory.
						Uri imgUri = FileProvider.getUriForFile(holder.getApp().getApplicationContext(), holder.getApp().getPackageName() + ".fileprovider", imgFile);
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
						// Recorded before launch so setFileFromPicturePath can locate the photo
						// after the result arrives, and so save keeps it if the activity is
						// recreated.
						holder.setPicturePath(imgFile.getAbsolutePath());
						List<ResolveInfo> resInfoList =
								holder.getApp().getApplicationContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
						// Every activity able to handle the capture gets read and write access,
						// since which app the user picks is not known in advance.
						for (ResolveInfo resolveInfo : resInfoList) {
							String packageName = resolveInfo.activityInfo.packageName;
							holder.getApp().getApplicationContext().grantUriPermission(packageName, imgUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
									| Intent.FLAG_GRANT_READ_URI_PERMISSION);
						}

					} else {
						return null;
					}
					return takePictureIntent;
				} else {
					return null;
				}
			}

		},
		FILE_BROWSER(BROWSE_FILES_ACTIVITY_REQUEST_CODE, R.string.tg0) {
			@Override
			public Intent prepareIntent(DocumentsDataHolder holder) {
				Intent filesIntent = new Intent(Intent.ACTION_GET_CONTENT);
				filesIntent.addCategory(Intent.CATEGORY_OPENABLE);
				filesIntent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
				if (mimeTypes.length > 0) {
					filesIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
				}
				return Intent.createChooser(filesIntent, "Pick a file");
			}
		};

		private final int requestCode;
		private final int textId;

		ChooseMethod(int requestCode, int textId) {
			this.requestCode = requestCode;
			this.textId = textId;
		}

		public int getRequestCode() {
			return requestCode;
		}

		public int getTextId() {
			return textId;
		}

		/**
		 * Both constants override this, so the base version is reached only by a constant without
		 * its own implementation.
		 */
		public Intent prepareIntent(DocumentsDataHolder activity) {
			throw new IllegalStateException();
		}
	}

	/** Id of document that is set for restore on Documents screen fragments views */
	private String documentId = "";

	/** Parent fragment for selecting documents */
	private String parentFragment;

	private Uri filePath;
	private String picturePath;
	/**
	 * Starts as UNKNOWN so save can take its ordinal before any type is chosen.
	 */
	private DocumentTypeEnum selectedDocument = DocumentTypeEnum.UNKNOWN;
	private ChooseMethod method;
	private String data = "";
	private boolean manual = false;

	/**
	 * Registers for application state changes before loading, so a later login or logout reloads
	 * the uploaded set.
	 */
	public DocumentsDataHolder(DXMarketApplication app) {
		super(app);
		getApp().getState().addStateListener(this);
		loadFromPrefs();
	}

	static String[] getMimeTypes() {
		return mimeTypes;
	}

	private void loadFromPrefs() {
		uploadedState.clear();
		// The preference key includes the login, e.g. login "user1" gives
		// "document.upload.state.user1", so each account keeps its own uploaded set; an empty
		// stored value leaves the set empty.
		String login = getApp().getLoginInfo().getCurrentCredentials().getLogin();
		String value = getApp().getDefaultSharedPreferences().getString(DOCUMENT_UPLOADED_STATE_PREFIX + login, "");
		if (value.length() > 0) {
			for (String dteOrd : value.split(DIVIDER)) {
				// Each comma-separated entry is an integer written by saveToPrefs and mapped back
				// to a type through dynValueOf.
				uploadedState.add((DocumentTypeEnum) DocumentTypeEnum.UNKNOWN.dynValueOf(Integer.valueOf(dteOrd)));
			}
		}
	}

	private void saveToPrefs() {
		String login = getApp().getLoginInfo().getCurrentCredentials().getLogin();
		StringBuilder sb = new StringBuilder();
		for (DocumentTypeEnum dte : uploadedState) {
			if (sb.length() > 0) {
				sb.append(DIVIDER);
			}
			// Types are stored as ordinals; for example, two uploaded types give a string like
			// "3,7", in whatever order the HashSet yields them.
			sb.append(dte.ordinal());
		}
		// commit writes synchronously before returning.
		getApp().getDefaultSharedPreferences().edit().putString(DOCUMENT_UPLOADED_STATE_PREFIX + login, sb.toString()).commit();
	}

	public String getData() {
		return data;
	}

	/**
	 * @return document id, or "" if not set
	 */
	public String getDocumentId() {
		return documentId;
	}

	public Uri getFilePath() {
		return filePath;
	}

	/**
	 * @return document id or null if not set
	 */
	public String getLastUploadedDocumentId() {
		return lastUploadedDocumentId;
	}

	public ChooseMethod getMethod() {
		return method;
	}

	/** Parent fragment for selecting documents */
	public String getParentFragment() {
		return parentFragment;
	}

	public DocumentTypeEnum getSelectedDocument() {
		return selectedDocument;
	}

	public boolean isAlreadyUploaded(DocumentTypeEnum dte) {
		return uploadedState.contains(dte);
	}

	public boolean isManual() {
		return manual;
	}

	@Override
	public void restore(Bundle source) {
		super.restore(source);
		// If filePath was null, save() has put an empty string, so an empty string maps back to null
		String path = source.getString(DOCUMENTS_FILE_PATH);
		filePath = path == null || path.isEmpty() ? null : Uri.parse(path);
		selectedDocument = DocumentTypeEnum.valueOf(source.getInt(DOCUMENTS_SELECTED_DOCUMENT_TYPE));
		int index = source.getInt(DOCUMENTS_CHOOSE_METHOD);
		// -1 is what save writes when no method is set, so it maps back to null; other values
		// index ChooseMethod by ordinal.
		method = index >= 0 ? ChooseMethod.values()[index] : null;
		picturePath = source.getString(DOCUMENTS_PICTURE_PATH);
		// If getDocumentId() was null (not set), save() has put an empty string
		setDocumentId(source.getString(DOCUMENTS_SELECTED_DOCUMENT_ID));
	}

	/** getDocumentId() can be not set (null) */
	@Override
	public Bundle save() {
		Bundle result = super.save();
		// If empty string -> filePath wasn't set
		result.putString(DOCUMENTS_FILE_PATH, filePath != null ? filePath.toString() : "");
		result.putInt(DOCUMENTS_SELECTED_DOCUMENT_TYPE, selectedDocument.ordinal());
		result.putInt(DOCUMENTS_CHOOSE_METHOD, method == null ? -1 : method.ordinal());
		result.putString(DOCUMENTS_PICTURE_PATH, picturePath);
		// If getDocumentId() is null (not set) -> put empty string
		result.putString(DOCUMENTS_SELECTED_DOCUMENT_ID, getDocumentId() != null ? getDocumentId() : "");
		return result;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	/**
	 * Precondition: picturePath is set, normally by CAMERA.prepareIntent or restore; the resulting
	 * file URI then goes through setFilePath, which reports FILE_PATH.
	 */
	public void setFileFromPicturePath() {
		setFilePath(Uri.fromFile(new File(picturePath)));
	}

	public void setFilePath(Uri filePath) {
		this.filePath = filePath;
		dataChanged(FILE_PATH);
	}

	public void setLastUploadedDocumentId(String lastUploadedDocumentId) {
		this.lastUploadedDocumentId = lastUploadedDocumentId;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}

	public void setMethod(ChooseMethod method) {
		this.method = method;
	}

	public void setMethodFromRequestCode(int requestCode) {
		// Request codes 100 and 101 are distinct, so at most one method matches; an unknown code
		// leaves method unchanged.
		for (ChooseMethod m : ChooseMethod.values()) {
			if (m.getRequestCode() == requestCode) {
				setMethod(m);
			}
		}
	}

	public void setParentFragment(String parentFragment) {
		this.parentFragment = parentFragment;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public void setSelectedDocument(DocumentTypeEnum selectedDocument) {
		this.selectedDocument = selectedDocument;
	}

	@Override
	public void stateChanged(int oldState, int newState) {
		// Only a change in authentication state triggers a reload, so the uploaded set follows
		// whichever login is now current.
		if (ApplicationStateHolder.getAuthState(oldState) != ApplicationStateHolder.getAuthState(newState)) {
			loadFromPrefs();
		}
	}

	public void uploadComplete() {
		// Proof-of-ID front and proof of residence send analytics events. The two payment-method
		// types fire WITHDRAWAL_DOCUMENT_UPLOAD_COMPLETE before the type is added to
		// uploadedState, so code reacting to that event still sees isAlreadyUploaded false for it.
		if (selectedDocument == DocumentTypeEnum.PROOF_OF_ID_FRONT) {
			getApp().getVendorFactory().getAnalyticsManager().trackUploadDocumentsScreenProofOfIdUploadedEvent();
		} else if (selectedDocument == DocumentTypeEnum.PROOF_OF_RESIDENCE) {
			getApp().getVendorFactory().getAnalyticsManager().trackUploadDocumentsScreenProofOfAddressUploadedEvent();
		} else if (selectedDocument == DocumentTypeEnum.PAYMENT_METHOD_OWNERSHIP) {
			dataChanged(WITHDRAWAL_DOCUMENT_UPLOAD_COMPLETE);
		} else if (selectedDocument == DocumentTypeEnum.PAYMENT_METHOD_CANCELLATION) {
			dataChanged(WITHDRAWAL_DOCUMENT_UPLOAD_COMPLETE);
		}
		// The type is recorded and persisted before UPLOAD_COMPLETE fires, so code reacting to
		// that event sees it as uploaded.
		uploadedState.add(selectedDocument);
		saveToPrefs();
		dataChanged(UPLOAD_COMPLETE);
	}
}
