/*
 * Builds the Retrofit service the activities call, with Gson for JSON bodies.
 */
package cylatix.autoflowlearn.xyz.network

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /** The backend's base address, where stubs/speech_server.py listens by default. */
    var baseUrl = "http://127.0.0.1:8080/"

    /**
     * A getter: each access builds a new client from the current baseUrl, which must end in '/',
     * and posts callbacks to the main looper.
     */
    val service: ApiService
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiService::class.java)
}
