/*
 * Checks the splash timing and that every generated R field matches a resource packaged in the
 * app.
 */
package cylatix.autoflowlearn.xyz

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensLoginAfterItsDelay() {
        val splash = Robolectric.setupActivity(SplashActivity::class.java)
        // Nothing starts before the delay elapses.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Advances the main looper's clock by exactly the delay, which runs the posted switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assert(splash.isFinishing)
    }

    @Test
    fun everyRFieldNamesThePackagedResource() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Walks each nested R class and its fields; every id must resolve to a resource of that
        // type whose name, with dots turned into underscores, equals the field name.
        for (type in R::class.java.declaredClasses) for (field in type.declaredFields) {
            val id = field.getInt(null)
            assertEquals(type.simpleName, resources.getResourceTypeName(id))
            assertEquals(field.name, resources.getResourceEntryName(id).replace('.', '_'))
        }
    }
}
