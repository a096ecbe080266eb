package com.melvania.driver.network

import android.content.Context
import com.melvania.driver.config.EnvManager
import com.melvania.driver.features.auth.SessionCredentialsStore
import com.melvania.driver.features.auth.data.AuthApi
import com.melvania.driver.features.auth.data.AuthRepositoryImpl
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * [Module] in charge of injecting required elements to communicate with the API
 */
@Module
class NetworkModule {


    /**
     * Gives the [EnvManager] to know what endpoints to point to
     *
     * @return Instance of [EnvManager]
     */
    @Provides
    fun provideEnvManager(context: Context) = EnvManager(context)

    /**
     * Builds an intercept Authenticator designed to provide a token refresh when needed
     */
    @Provides
    fun provideJWTAuthenticator(
        retrofitBuilder: Retrofit.Builder,
        defaultOkHttpBuilder: OkHttpClient.Builder,
        scheduler: Scheduler,
        sessionStore: SessionCredentialsStore,
        disconnectTrigger: PublishSubject<Unit>,
        gson: Gson
    ): JWTAuthenticator {
        // The refresh API gets a client built without the authenticator, so a 401 on the refresh
        // call cannot start another refresh. Both interceptors still apply to it.
        return JWTAuthenticator(
            AuthRepositoryImpl(
                retrofitBuilder.client(defaultOkHttpBuilder.build())
                    .build()
                    .create(AuthApi::class.java),
                scheduler
            ),
            sessionStore,
            gson,
            disconnectTrigger
        )
    }

    @Provides
    fun provideOkHttpClientBuilder(context: Context, gson: Gson): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            // Application interceptor: runs once per call and sees only the final response, after
            // any authenticator retries.
            addInterceptor(ErrorInterceptor(gson))
            // Network interceptor: runs on every network attempt, including retries from
            // JWTAuthenticator. It overwrites Authorization with the token SessionManager holds at
            // that time.
            addNetworkInterceptor(AuthInterceptor(context))
        }
    }

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        jwtAuthenticator: JWTAuthenticator
    ): Retrofit {
        // authenticator() is set on the injected builder; of the clients built here, only this one
        // refreshes tokens.
        return retrofitBuilder.client(
            okHttpClient
                .authenticator(jwtAuthenticator)
                .build()
        )
            .build()
    }

    /**
     * Builds the retrofit builder with the API endpoint, the Gson converter and the RxJava2 call adapter
     */
    @Provides
    fun provideRetrofitBuilder(envManager: EnvManager, gson: Gson): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(envManager.apiEndpoint)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

}
