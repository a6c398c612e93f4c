/*
 * Drives LoginActivity under Robolectric against the mock backend, covering a 2xx answer, a 401
 * and an empty field. Each test fills the fields and clicks, checks what reached the server, then
 * waits for the main-thread callback before asserting.
 */
package cylatix.autoflowlearn.xyz

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : BackendTest() {
    /**
     * Built before the base class points ApiClient at the server. This works because the service
     * reads baseUrl only when the button is clicked.
     */
    private val login = Robolectric.setupActivity(LoginActivity::class.java)

    private fun signIn(username: String, password: String) {
        login.findViewById<EditText>(R.id.etUsername).setText(username)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
    }

    @Test
    fun rightAccountOpensMainShowingTheUsername() {
        server.enqueue(MockResponse())
        signIn("ann", "secret")
        // Blocks until the request arrives, which is sent off the main thread.
        val request = server.takeRequest()
        assertEquals("/login", request.path)
        assertEquals("""{"username":"ann","password":"secret"}""", request.body.readUtf8())
        waitFor { login.isFinishing }
        val intent = shadowOf(login).nextStartedActivity
        // Starting MainActivity from the captured intent checks that the username extra carries
        // over.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals("ann", main.findViewById<TextView>(R.id.tvUsername).text.toString())
    }

    @Test
    fun refusedAccountShowsTheFailureAndStays() {
        server.enqueue(MockResponse().setResponseCode(401))
        signIn("ann", "wrong")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // Hidden again by onResponse.
        assertEquals(View.GONE, login.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun emptyFieldSendsNothing() {
        signIn("ann", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Enter username and password", ShadowToast.getTextOfLatestToast())
        // No request reached the server, so validation stopped first.
        assertEquals(0, server.requestCount)
    }
}
