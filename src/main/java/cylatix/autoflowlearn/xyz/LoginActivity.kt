/*
 * Sends the entered username and password to the backend's login endpoint and acts on the answer.
 * Callbacks arrive on the main thread through ApiClient, so they can update views directly. Any
 * 2xx status opens MainActivity with the username and closes this screen, without reading the
 * body. A 401 and all other outcomes only show a toast and leave the user here.
 */
package cylatix.autoflowlearn.xyz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import cylatix.autoflowlearn.xyz.network.ApiClient
import cylatix.autoflowlearn.xyz.network.LoginRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            val username = findViewById<EditText>(R.id.etUsername).text.toString()
            val password = findViewById<EditText>(R.id.etPassword).text.toString()
            // Either field being empty stops here with a toast and sends no request;
            // whitespace-only input counts as filled.
            if (username.isEmpty() || password.isEmpty()) {
                show("Enter username and password")
                return@setOnClickListener
            }
            progressBar.visibility = View.VISIBLE
            ApiClient.service.login(LoginRequest(username, password)).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    progressBar.visibility = View.GONE
                    when {
                        // isSuccessful covers every 2xx code; finish() keeps Back from returning
                        // to the login screen.
                        response.isSuccessful -> {
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java).putExtra(EXTRA_USERNAME, username))
                            finish()
                        }
                        // Other codes show their number, e.g. a 500 gives "Login failed: HTTP
                        // 500".
                        response.code() == 401 -> show("Wrong username or password")
                        else -> show("Login failed: HTTP ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    // t.message may be null, which prints as "Network error: null".
                    show("Network error: ${t.message}")
                }
            })
        }
    }

    private fun show(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    companion object {
        // Extra key that MainActivity reads for its username label.
        const val EXTRA_USERNAME = "username"
    }
}
