/*
 * Retrofit declarations for storing, fetching and removing images, either among an applicant's
 * resources or among an applicant action's images. Uploads are multipart requests that carry the
 * image part plus a metadata part, with caller-supplied headers and an optional idDocSetType
 * query. Deletes and the fetch address one image by its numeric id.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.remote.ActionImageResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantImageResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("UNUSED")
internal interface ApplicantDocumentApi {

    /**
     * This has no return type, so a non-2xx reply reaches the caller only as an HttpException
     * thrown from the suspend call.
     */
    @DELETE("/resources/applicants/{applicantId}/resources/{imageId}")
    suspend fun deleteIdDocImage(
        @Path("applicantId") applicantId: String,
        @Path("imageId") imageId: Int
    )

    /**
     * Returns the raw Response, so the caller must check the status code itself. A null
     * idDocSetType leaves the query parameter out of the URL.
     */
    @Multipart
    @POST("/resources/applicants/{applicantId}/info/idDoc")
    suspend fun uploadIdDoc(
        @Path("applicantId") applicantId: String,
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String?
    ): Response<ApplicantImageResponse>

    @DELETE("/resources/applicantActions/{actionId}/images/{imageId}")
    suspend fun deleteActionImage(
        @Path("actionId") actionId: String,
        @Path("imageId") imageId: Int
    )

    /**
     * Same multipart shape as uploadIdDoc, but keyed by action id and parsed as
     * ActionImageResponse.
     */
    @Multipart
    @POST("/resources/applicantActions/{actionId}/images")
    suspend fun uploadActionImage(
        @Path("actionId") actionId: String,
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String?
    ): Response<ActionImageResponse>

    /**
     * The raw ResponseBody streams the image bytes; the caller owns the body and must close it to
     * release the connection.
     */
    @GET("/resources/applicants/{applicantId}/resources/{imageId}")
    suspend fun getIdDocImage(
        @Path("applicantId") applicantId: String,
        @Path("imageId") imageId: Int
    ): Response<ResponseBody>

}
