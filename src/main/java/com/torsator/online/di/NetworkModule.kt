/*
 * Provides the app-wide network stack: one OkHttpClient carrying the AuthInterceptor, a Retrofit
 * on that client with Gson conversion, and the ApiService built from that Retrofit. Each is a
 * singleton, so every injected ApiService shares the same client and interceptor.
 */
package com.torsator.online.di

import com.torsator.online.data.network.ApiService
import com.torsator.online.data.network.AuthInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * The condominium server's address, read when Retrofit is built: the system property
     * `condominio.api.url`, else the default. It must end with a slash (see ApiService).
     */
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    @Provides
    @Singleton
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(authInterceptor).build()

    /**
     * Retrofit's baseUrl rejects a URL whose path doesn't end in a slash. A value set through
     * condominio.api.url without one therefore fails with an exception here, when Retrofit is
     * first built.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("condominio.api.url", DEFAULT_BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
