package cylatix.autoflowlearn.xyz.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    /**
     * Paths are relative to baseUrl, and Gson writes the body as JSON.
     */
    @POST("login")
    fun login(@Body request: LoginRequest): Call<ResponseBody>

    /** Answers the spoken audio as a WAV file. */
    @POST("tts")
    fun tts(@Body payload: TTSPayload): Call<ResponseBody>
}
