/*
 * Declares the backend's Retrofit endpoints, each resolved against the client's base URL. Every
 * call is a suspend function that returns Retrofit's raw Response around the ApiResponse envelope.
 * So non-2xx replies come back without throwing, and callers must check isSuccessful, the envelope
 * status and a possibly null data themselves.
 */
package com.torsator.online.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * Sends the credentials as the request body through the client's converter and expects
     * LoginData inside the envelope.
     */
    @POST("login.php")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponse<LoginData>>

    // ===================== OCORRENCIAS =====================
    @GET("ocorrencias.php")
    suspend fun getIncidents(): Response<ApiResponse<List<IncidentData>>>

    @POST("ocorrencias.php")
    suspend fun createIncident(@Body request: NewIncidentRequest): Response<ApiResponse<Any>>

    // ===================== ATENDIMENTO =====================
    @GET("atendimento.php")
    suspend fun getTickets(): Response<ApiResponse<List<TicketData>>>

    /**
     * createTicket and replyTicket post to the same path with no query, so the server can tell
     * them apart only by the request body's fields.
     */
    @POST("atendimento.php")
    suspend fun createTicket(@Body request: NewTicketRequest): Response<ApiResponse<Any>>

    @POST("atendimento.php")
    suspend fun replyTicket(@Body request: ReplyTicketRequest): Response<ApiResponse<Any>>

    /**
     * The id travels as a query parameter, e.g. deleteTicket(5) requests atendimento.php?id=5.
     */
    @DELETE("atendimento.php")
    suspend fun deleteTicket(@Query("id") id: Int): Response<ApiResponse<Any>>

    // ===================== FINANCEIRO =====================
    @GET("cobrancas.php")
    suspend fun getBillings(): Response<ApiResponse<List<BillingData>>>

    @GET("expenses.php")
    suspend fun getExpenses(): Response<ApiResponse<List<ExpenseData>>>

    // ===================== GALERIA DE SERVIÇOS =====================
    @GET("services_gallery.php")
    suspend fun getServicesGallery(): Response<ApiResponse<List<ServicesGalleryPhoto>>>

    // ===================== CHECKOUT =====================
    @GET("checkout.php")
    suspend fun getCheckoutUrl(@Query("billing_id") billingId: Int): Response<ApiResponse<CheckoutResponse>>

    // ===================== CHAT =====================
    @GET("chat.php")
    suspend fun getChatMessages(): Response<ApiResponse<List<ChatMessage>>>

    @POST("chat.php")
    suspend fun sendChatMessage(@Body request: ChatMessageRequest): Response<ApiResponse<Any>>

    /**
     * Takes no arguments, so which messages get cleared is decided entirely by the server.
     */
    @DELETE("chat.php")
    suspend fun clearChat(): Response<ApiResponse<Any>>

    /**
     * Unlike the list endpoints, this returns a single MuralData object.
     */
    @GET("mural.php")
    suspend fun getMural(): Response<ApiResponse<MuralData>>

    /**
     * The header value is sent exactly as passed, so the caller must include any scheme prefix
     * such as Bearer.
     */
    @GET("notifications.php")
    suspend fun checkNotifications(
        @Header("Authorization") token: String
    ): Response<ApiResponse<NotificationData>>
}
