package cylatix.autoflowlearn.xyz

import android.os.Looper
import cylatix.autoflowlearn.xyz.network.ApiClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** Points the app at a MockWebServer that stands in for the backend. */
abstract class BackendTest {
    val server = MockWebServer()

    @Before
    fun pointAtServer() {
        // url() starts the server, and this runs before each test, before any click reads
        // ApiClient.service.
        ApiClient.baseUrl = server.url("/").toString()
    }

    @After
    fun stopServer() = server.shutdown()

    /** Runs the main looper until [done] holds, while the backend's answer arrives on another thread. */
    fun waitFor(done: () -> Boolean) {
        // At most 100 rounds of 50 ms, about 5 seconds, before failing.
        repeat(100) {
            // Runs the callbacks that ApiClient's executor posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }
}
