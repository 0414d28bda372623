/*
 * Retrofit declarations for the applicant workflow: reading and patching an applicant,
 * questionnaires, e-signature, video identification, identifier code confirmation, agreements, NFC
 * data, proof-of-address step settings, location and eKYC. Several operations come in an applicant
 * form and an applicant-action form that differ in the path prefix. Each call returns a parsed
 * body rather than a Response, so a non-2xx reply surfaces to callers as an exception instead of a
 * value to inspect.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.ActionUpdateRequest
import com.ixrevan.sns.internal.features.data.model.common.QuestionnaireRequest2
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantUpdateRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.AvailableLanguagesResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.CodeRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycSubmitRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EmptyResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.NfcRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.PoaStepSettingsResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.QuestionnaireResponse2
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VideoIdentApplyResponse
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignProvideDataRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("UNUSED")
internal interface ApplicantRemoteApi {

    @GET("resources/applicants/{applicantId}/one")
    suspend fun getApplicant(
        @Path("applicantId") applicantId: String
    ): ApplicantResponse

    @PATCH("/resources/applicantActions")
    suspend fun updateApplicantAction(
        @Body data: ActionUpdateRequest
    ): QuestionnaireResponse2

    /**
     * A null unsetFields leaves the query parameter out entirely, so calling with the default
     * sends only the body.
     */
    @PATCH("/resources/applicants")
    suspend fun updateApplicant(
        @Body data: ApplicantUpdateRequest,
        @Query("unsetFields") unsetFields: String? = null,
    ): ApplicantResponse

    @POST("/resources/sdk/applicant/questionnaires")
    suspend fun submitQuestionnaires(
        @Body data: QuestionnaireRequest2,
    ): QuestionnaireResponse2

    /**
     * The segment -;id= is sent literally with the id substituted after it. Path values are
     * URL-encoded by default, so reserved characters in the id are escaped.
     */
    @GET("/resources/questionnaires/-;id={questionnaireId}/one")
    suspend fun getQuestionnaire(
        @Path("questionnaireId") questionnaireId: String,
    ): QuestionnaireResponse2

    /**
     * The e-sign endpoints (init, request, provideData, confirm) all answer with
     * ESignSubmissionResponse, so callers read progress from the same model at every step.
     */
    @POST("/resources/applicants/{applicantId}/esign/request")
    suspend fun requestESign(
        @Path("applicantId") applicantId: String,
        @Body request: ESignSubmissionRequest,
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/provideData")
    suspend fun provideESignData(
        @Path("applicantId") applicantId: String,
        @Body request: ESignProvideDataRequest,
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/confirm")
    suspend fun confirmESign(
        @Path("applicantId") applicantId: String,
        @Body request: ESignConfirmRequest,
    ): ESignSubmissionResponse

    @POST("/resources/videoIdent/applicant/{applicantId}/confirm")
    suspend fun confirmVideoIdent(
        @Path("applicantId") applicantId: String,
    ): EmptyResponse

    @POST("/resources/videoIdent/applicant/{applicantId}/apply")
    suspend fun applyVideoIdent(
        @Path("applicantId") applicantId: String,
    ): VideoIdentApplyResponse

    /**
     * Each identifier flow pairs a request call, which sends a CodeRequest, with a verify call
     * that passes the verificationId in the path and the user's code as a query parameter.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/-/request")
    suspend fun requestActionIdentifierCode(
        @Path("actionId") actionId: String,
        @Body requestCode: CodeRequest
    ): IdentifierResponse

    @POST("resources/applicants/{applicantId}/identifierConfirmation/-/request")
    suspend fun requestIdentifierCode(
        @Path("applicantId") applicantId: String,
        @Body data: CodeRequest
    ): IdentifierResponse

    /**
     * The parameter named applicantId fills the {actionId} segment, so callers must pass an action
     * id here.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyActionIdentifier(
        @Path("actionId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierResponse

    @POST("resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyIdentifier(
        @Path("applicantId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierResponse

    /**
     * The action and applicant agreement variants both return the applicant model.
     */
    @POST("resources/applicantActions/{actionId}/agreement")
    suspend fun submitActionAgreement(
        @Path("actionId") actionId: String,
        @Body agreement: AgreementRequest
    ): ApplicantResponse

    @POST("resources/applicants/{applicantId}/agreement")
    suspend fun submitAgreement(
        @Path("applicantId") applicantId: String,
        @Body agreement: AgreementRequest
    ): ApplicantResponse

    @POST("/resources/sdk/applicant/nfc")
    suspend fun submitNfcData(
        @Body data: NfcRequest
    ): EmptyResponse

    @GET("/resources/sdk/poaStepSettings/{poaStepSettingId}")
    suspend fun getPoaStepSettings(
        @Path("poaStepSettingId") poaStepSettingId: String
    ): PoaStepSettingsResponse

    /**
     * The body is a prebuilt RequestBody and the reply is parsed as Any, so callers get no typed
     * result. A null unsetFields drops the query parameter.
     */
    @PATCH("/resources/sdk/applicant/fixedInfo")
    suspend fun updateFixedInfo(
        @Body data: RequestBody,
        @Query("unsetFields") unsetFields: String?,
    ): Any

    /**
     * Targets resources/applicants relative to the base URL with an opaque prebuilt body, unlike
     * updateApplicant's typed request and absolute path.
     */
    @PATCH("resources/applicants")
    suspend fun updateApplicantLanguage(
        @Body applicantAndLanguage: RequestBody
    ): Any

    /**
     * The reply is read into a loose string-keyed map rather than a model class.
     */
    @POST("/resources/applicants/{applicantId}/info/location")
    suspend fun submitLocation(
        @Path("applicantId") applicantId: String,
        @Body data: RequestBody,
    ): Map<String, Any>

    /**
     * Carries no applicant id in the path or the body.
     */
    @POST("/resources/applicants/info/location/skip")
    suspend fun skipLocation(): EmptyResponse

    /**
     * idDocSetType is non-null here and always sent, unlike the nullable query on the image
     * uploads.
     */
    @POST("resources/applicants/{applicantId}/ekyc/submit")
    suspend fun submitEkyc(
        @Path("applicantId") applicantId: String,
        @Query("idDocSetType") idDocSetType: String,
        @Body data: EkycSubmitRequest,
    ): EkycResponse

    @POST("resources/applicants/{applicantId}/ekyc/confirm/{confirmationId}")
    suspend fun confirmEkyc(
        @Path("applicantId") applicantId: String,
        @Path("confirmationId") confirmationId: String,
        @Body data: EkycConfirmRequest,
    ): EkycResponse

    @GET("resources/videoIdent/-/availableLanguages")
    suspend fun getVideoIdentLanguages(): AvailableLanguagesResponse

    @POST("resources/applicants/{applicantId}/ekyc/skip")
    suspend fun skipEkyc(
        @Path("applicantId") applicantId: String,
    ): EkycSkipResponse

    @POST("/resources/applicants/{applicantId}/esign/init")
    suspend fun initESign(
        @Path("applicantId") applicantId: String,
    ): ESignSubmissionResponse

    /**
     * The applicant variant returns an empty body, while the action variant below returns the
     * applicant model.
     */
    @POST("/resources/applicants/{applicantId}/status/pending")
    suspend fun setApplicantPending(
        @Path("applicantId") applicantId: String,
    ): EmptyResponse

    @POST("/resources/applicantActions/{actionId}/review/status/pending")
    suspend fun setActionReviewPending(
        @Path("actionId") actionId: String,
    ): ApplicantResponse

}
