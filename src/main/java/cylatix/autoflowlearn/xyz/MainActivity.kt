/*
 * Turns typed or loaded text into speech. It posts the text, a voice id and two slider values to
 * the backend's tts endpoint, saves the returned audio to a cache file and opens it in a player.
 * Slider values are read at click time from the SeekBars that slider() returns, mapped by value().
 * Results and errors go to the status line, while log() keeps a running history that Clear leaves
 * untouched. The file picker's result comes back through onActivityResult, matched by PICK_TEXT.
 */
package cylatix.autoflowlearn.xyz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.FileProvider
import cylatix.autoflowlearn.xyz.network.ApiClient
import cylatix.autoflowlearn.xyz.network.TTSPayload
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class MainActivity : Activity() {
    private lateinit var etInputText: EditText
    private lateinit var tvStatus: TextView
    private lateinit var tvLogs: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        etInputText = findViewById(R.id.etInputText)
        tvStatus = findViewById(R.id.tvStatus)
        tvLogs = findViewById(R.id.tvLogs)
        // Null when the activity starts without the extra, which leaves the label empty.
        findViewById<TextView>(R.id.tvUsername).text = intent.getStringExtra(LoginActivity.EXTRA_USERNAME)
        findViewById<Button>(R.id.btnLogout).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        val speed = slider(R.id.sliderSpeed, R.id.tvSpeedLabel, "Speed")
        val pitch = slider(R.id.sliderPitch, R.id.tvPitchLabel, "Pitch")
        findViewById<Button>(R.id.btnChooseFile).setOnClickListener {
            // PICK_TEXT tags this request so onActivityResult can tell its result apart.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("text/plain"), PICK_TEXT)
        }
        findViewById<Button>(R.id.btnClear).setOnClickListener {
            etInputText.setText("")
            tvStatus.text = ""
        }
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        findViewById<Button>(R.id.btnGenerate).setOnClickListener {
            val text = etInputText.text.toString()
            val voice = findViewById<EditText>(R.id.etVoiceId).text.toString()
            if (text.isEmpty() || voice.isEmpty()) {
                tvStatus.text = "Enter a text and a voice id"
                return@setOnClickListener
            }
            progressBar.visibility = View.VISIBLE
            log("Request sent")
            ApiClient.service.tts(TTSPayload(text, voice, value(speed), value(pitch))).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    progressBar.visibility = View.GONE
                    // Retrofit gives a null body for non-2xx answers. The error text is then the
                    // error body, or the status when there is none, e.g. a 400 with body "Unknown
                    // voice" shows "Error: Unknown voice".
                    val body = response.body() ?: return error(response.errorBody()?.string() ?: "HTTP ${response.code()}")
                    // A fixed name, so each successful answer replaces the previous file.
                    val file = File(cacheDir, "speech.wav")
                    file.writeBytes(body.bytes())
                    tvStatus.text = "Saved to ${file.path}"
                    log("File saved: ${file.path}")
                    // The authority must match a FileProvider declared for this package, and
                    // cacheDir must be among its shared paths, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(this@MainActivity, "$packageName.provider", file)
                    // The grant flag lets the chosen player read the content URI.
                    startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/wav").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    error(t.message)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        // Ignores other request codes, cancelled picks and results without a URI.
        if (requestCode != PICK_TEXT || resultCode != RESULT_OK || uri == null) return
        // A null stream leaves the text unchanged, yet the load is still logged; readText decodes
        // the whole file as UTF-8.
        contentResolver.openInputStream(uri)?.use { etInputText.setText(it.reader().readText()) }
        log("File loaded: $uri")
    }

    /** Shows the slider's value, 0.5 to 2.0 in steps of 0.1, on its label as it moves. */
    private fun slider(sliderId: Int, labelId: Int, name: String): SeekBar {
        val slider = findViewById<SeekBar>(sliderId)
        val label = findViewById<TextView>(labelId)
        // Set once up front so the label shows the starting value before the slider moves.
        label.text = "$name: ${value(slider)}"
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                label.text = "$name: ${value(slider)}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        return slider
    }

    /**
     * Maps progress to a factor: 0 gives 0.5, 10 gives 1.5.
     */
    private fun value(slider: SeekBar) = (5 + slider.progress) / 10f

    private fun error(message: String?) {
        // A null message prints as "Error: null".
        tvStatus.text = "Error: $message"
        log("Error: $message")
    }

    private fun log(line: String) = tvLogs.append("$line\n")

    companion object {
        const val PICK_TEXT = 1
    }
}
