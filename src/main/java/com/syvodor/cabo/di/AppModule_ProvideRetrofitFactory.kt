/*
 * Supplies a Retrofit client built from the injected OkHttpClient and Moshi, with its base URL
 * taken from the build configuration. As a side effect, each build creates a SyvodorTokenService
 * from that client and stores it on the shared RetrofitObjHolder, which the repository factory
 * also writes to.
 */
package com.syvodor.cabo.di

import com.syvodor.cabo.BuildConfig
import com.syvodor.cabo.data.remote.network.NetworkResponseAdapterFactory
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenService
import com.syvodor.cabo.data.remote.network.token.RetrofitObjHolder
import com.squareup.moshi.Moshi

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class AppModule_ProvideRetrofitFactory(
    private val okHttpClient: Provider<OkHttpClient>,
    private val moshi: Provider<Moshi>,
    private val retrofitObjHolder: Provider<RetrofitObjHolder>
) : Provider<Retrofit> {
    /**
     * The three providers are resolved on every call, so each call yields a new Retrofit and
     * overwrites the holder's token service.
     */
    override fun get(): Retrofit {
        return provideRetrofit(okHttpClient.get(), moshi.get(), retrofitObjHolder.get())
    }

    companion object {
        // Builds the Retrofit instance and hands a token service created from it to the holder
        @JvmStatic
        fun provideRetrofit(
            okHttpClient: OkHttpClient,
            moshi: Moshi,
            retrofitObjHolder: RetrofitObjHolder
        ): Retrofit {
            val retrofit = Retrofit.Builder()
                    .baseUrl(BuildConfig.CABO_BASE_URL)
                    .client(okHttpClient)
                    .addCallAdapterFactory(NetworkResponseAdapterFactory())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()
            val tokenService =
                    retrofit.create(SyvodorTokenService::class.java)
            retrofitObjHolder.tokenService = tokenService
            return retrofit
        }
    }
}
