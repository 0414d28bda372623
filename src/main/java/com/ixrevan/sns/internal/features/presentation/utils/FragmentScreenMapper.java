/*
 * Maps a fragment to the analytics Screen it reports as. The checks run in a fixed order, and the
 * first instanceof match wins. Several fragments share a screen: three preview fragments give
 * PreviewScreen, the selfie and document cameras give CameraScreen, and both liveness fragments
 * give LivenessScreen.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPickerDialog;
import com.ixrevan.sns.internal.features.presentation.prooface.SNSDefaultLiveness3dFaceFragment;
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;

public abstract class FragmentScreenMapper {

    public static final Screen screenOf(Fragment fragment) {
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.intro.IntroFragment) return Screen.InstructionsScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.status.StatusFragment) return Screen.StatusScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.dialogs.bottomsheet.AgreementBottomSheetFragment) return Screen.AgreementScreen;
        if (fragment instanceof CountryPickerDialog) return Screen.CountriesScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPreviewFragment) return Screen.PreviewScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdPreviewFragment) return Screen.MrtdScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewFragment) return Screen.PreviewScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataFragment) return Screen.ApplicantDataScreen;
        // This check runs after the identity and MRTD preview checks, so a fragment that is both
        // one of those and a PhotoPreviewFragment keeps its earlier screen, for example
        // MrtdScreen.
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.photo.common.PhotoPreviewFragment) return Screen.PreviewScreen;
        if (fragment instanceof SNSDefaultLiveness3dFaceFragment || fragment instanceof SNSLiveness3dFaceFragment) return Screen.LivenessScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.verification.VerificationFragment) return Screen.ConfirmationContactScreen;
        if (fragment instanceof SNSQuestionnaireFragment) return Screen.QuestionnaireScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment) return Screen.ExitSurveyScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.support.SupportFragment) return Screen.SupportScreen;
        // This check runs before the selfie and document camera checks, so any fragment that is
        // also a PhotoCameraFragment reports DocTypeSelectorScreen and never reaches them.
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.camera.photo.PhotoCameraFragment) return Screen.DocTypeSelectorScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.SelfieCameraFragment) return Screen.CameraScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraFragment) return Screen.CameraScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.camera.video.VideoCameraFragment) return Screen.VideoScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.consent.ConsentFragment) return Screen.AgreementSelectorScreen;
        if (fragment instanceof com.ixrevan.sns.internal.features.presentation.restrictions.RestrictionsFragment) return Screen.RestrictionsScreen;
        // A null fragment fails every instanceof test, so it lands here along with any unlisted
        // fragment.
        return Screen.Other;
    }

}
