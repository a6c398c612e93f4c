/*
 * Shows the splash layout, then after SPLASH_DELAY_MS posts a switch to LoginActivity on the main
 * looper and finishes itself so Back skips the splash.
 */
package cylatix.autoflowlearn.xyz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class SplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }, SPLASH_DELAY_MS)
    }

    companion object {
        const val SPLASH_DELAY_MS = 1500L
    }
}
