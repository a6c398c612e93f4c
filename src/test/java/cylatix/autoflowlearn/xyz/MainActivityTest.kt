/*
 * Exercises MainActivity under Robolectric against the mock backend. It covers the tts request
 * with its saved and opened audio, an error answer, empty-input validation, the file picker, Clear
 * and Logout. Network tests wait on the main looper for the callback; the others assert right
 * after the click.
 */
package cylatix.autoflowlearn.xyz

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : BackendTest() {
    private val main = Robolectric.setupActivity(MainActivity::class.java)
    /**
     * A getter, so each read sees the current status text.
     */
    private val status get() = main.findViewById<TextView>(R.id.tvStatus).text.toString()

    private fun generate(text: String, voice: String) {
        main.findViewById<EditText>(R.id.etInputText).setText(text)
        main.findViewById<EditText>(R.id.etVoiceId).setText(voice)
        main.findViewById<View>(R.id.btnGenerate).performClick()
    }

    @Test
    fun generateSendsThePayloadSavesAndOpensTheAudio() {
        main.findViewById<SeekBar>(R.id.sliderSpeed).progress = 10
        // value() maps progress 10 to (5 + 10) / 10 = 1.5.
        assertEquals("Speed: 1.5", main.findViewById<TextView>(R.id.tvSpeedLabel).text.toString())
        server.enqueue(MockResponse().setBody("RIFF-audio"))
        generate("Hello", "en")
        val request = server.takeRequest()
        assertEquals("/tts", request.path)
        // Pitch 1.0 means its slider starts at progress 5; volume is not passed by MainActivity,
        // so it comes from TTSPayload.
        assertEquals("""{"input":"Hello","voice":"en","speed":1.5,"pitch":1.0,"volume":1}""", request.body.readUtf8())
        // peek leaves the intent in place for the nextStartedActivity read below.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("audio/wav", view.type)
        assertEquals("content://cylatix.autoflowlearn.xyz.provider/cache/speech.wav", view.data.toString())
        // Reading through the content URI shows the body was written to the file behind it.
        assertEquals("RIFF-audio", main.contentResolver.openInputStream(view.data!!)!!.reader().readText())
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun errorAnswerShowsItsMessage() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("Unknown voice"))
        generate("Hello", "zz")
        waitFor { status.isNotEmpty() }
        // The error body text replaces the bare status code.
        assertEquals("Error: Unknown voice", status)
    }

    @Test
    fun emptyTextSendsNothing() {
        generate("", "en")
        assertEquals("Enter a text and a voice id", status)
        // Validation runs before any request, so no waiting is needed.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun chosenFileFillsTheText() {
        main.findViewById<View>(R.id.btnChooseFile).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = File(main.cacheDir, "text.txt").apply { writeText("Read me") }
        // Delivers a file URI as the picker's result, which onActivityResult reads synchronously.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals("Read me", main.findViewById<EditText>(R.id.etInputText).text.toString())
    }

    @Test
    fun clearEmptiesTextAndStatus() {
        // An empty voice id makes the click set a status message, so Clear has something to empty.
        generate("Hello", "")
        main.findViewById<View>(R.id.btnClear).performClick()
        assertEquals("", main.findViewById<EditText>(R.id.etInputText).text.toString())
        assertEquals("", status)
    }

    @Test
    fun logoutReturnsToLogin() {
        main.findViewById<View>(R.id.btnLogout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Logout also closes the main screen.
        assertTrue(main.isFinishing)
    }
}
