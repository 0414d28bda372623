/*
 * Fragment hosting a DocumentPreviewViewController and reacting to RetakeFileEvent. It launches
 * the intent of the event's ChooseMethod and writes the result back into the shared
 * DocumentsDataHolder. Unlike ChooseDocumentFragment, a result here only replaces the file: the
 * holder's method and selected document are left as they were, and no event is fired.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.RetakeFileEvent;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class DocumentPreviewFragment extends ViewControllerFragment {


    @Override
    protected ViewController newViewController() {
        return new DocumentPreviewViewController(getActivity());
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result updates the holder. The camera request code uses the holder's
        // picture path; any other code reads the Uri from the returned Intent.
        if (resultCode == Activity.RESULT_OK) {
            DocumentsDataHolder uploadDocumentsDataHolder = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder((MarketsApplication) getApp());

            if (DocumentsDataHolder.ChooseMethod.CAMERA.getRequestCode() == requestCode) {
                uploadDocumentsDataHolder.setFileFromPicturePath();
            } else {
                uploadDocumentsDataHolder.setFilePath(data.getData());
            }
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Launches the intent that the event's method prepares from the shared holder, using that
        // method's request code so onActivityResult takes the matching branch; the event still
        // goes on to super.onEvent.
        if (event instanceof RetakeFileEvent) {
            DocumentsDataHolder.ChooseMethod method = ((RetakeFileEvent) event).getMethod();
            Intent intent = method.prepareIntent(DataHolderHelper.Companion.getOrCreateDocumentsDataHolder((MarketsApplication) getApp()));

            startActivityForResult(intent,  method.getRequestCode());
        }
        return super.onEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
