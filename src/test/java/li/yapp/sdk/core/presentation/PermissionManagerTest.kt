/*
 * Tests PermissionManager with a FakeCaller in place of the platform's permission request. The
 * fake records each permission list that is launched and replays a grant map as the result when
 * the test asks. A Robolectric FragmentActivity supplies the lifecycle and the permission checks.
 * The tests cover checking without asking, asking only for what is missing, queuing a second
 * request until the first is answered, and the static and per-manager flags around the pause and
 * resume caused by the dialog.
 */
package li.yapp.sdk.core.presentation

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {

    /**
     * Stands in for the platform's permission dialog: keeps what was asked and answers on demand.
     */
    private class FakeCaller : ActivityResultCaller {
        /**
         * One entry per launch, holding the permissions asked for, in launch order.
         */
        val asked = mutableListOf<List<String>>()
        /**
         * Only the most recently registered callback is kept, and answer goes to it.
         */
        private var callback: ActivityResultCallback<Any?>? = null

        /**
         * Throws if nothing has registered yet. The map is delivered as the result of the launched
         * request, keyed by permission string.
         */
        fun answer(grants: Map<String, Boolean>) {
            callback!!.onActivityResult(grants)
        }

        @Suppress("UNCHECKED_CAST")
        override fun <I, O> registerForActivityResult(
            contract: ActivityResultContract<I, O>,
            callback: ActivityResultCallback<O>,
        ): ActivityResultLauncher<I> {
            // The callback is stored untyped so answer can pass the grant map for any output type.
            this.callback = callback as ActivityResultCallback<Any?>
            return object : ActivityResultLauncher<I>() {
                override fun launch(input: I, options: ActivityOptionsCompat?) {
                    // Treats the launch input as an array of permission strings.
                    asked.add((input as Array<String>).toList())
                }

                override fun unregister() = Unit

                override fun getContract(): ActivityResultContract<I, *> = contract
            }
        }

        /**
         * The registry is ignored; this overload behaves the same as the other one.
         */
        override fun <I, O> registerForActivityResult(
            contract: ActivityResultContract<I, O>,
            registry: ActivityResultRegistry,
            callback: ActivityResultCallback<O>,
        ): ActivityResultLauncher<I> = registerForActivityResult(contract, callback)
    }

    /**
     * setup() leaves the activity resumed, so the pause and resume in the last test are real state
     * changes.
     */
    private val controller: ActivityController<FragmentActivity> =
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val caller = FakeCaller()
    /**
     * The manager gets the fake as its caller, so any launcher it registers records into asked and
     * is answered through answer.
     */
    private val manager = PermissionManager(caller, activity.lifecycle) { activity }

    private val camera = PermissionManager.Permission.CAMERA
    private val fine = PermissionManager.Permission.ACCESS_FINE_LOCATION

    @Test
    fun checkSeparatesGrantedPermissionsFromTheOnesToRequest() {
        // Only CAMERA is granted on the shadow application; location stays denied.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        val states = manager.checkPermissionStates(listOf(camera, fine))

        assertEquals(listOf(camera), states.grantedPermissions)
        assertEquals(listOf(fine), states.requireRequestPermissions)
        assertFalse(states.allGranted)
    }

    @Test
    fun requestIfNeedAsksOnlyForMissingPermissionsAndCountsTheGrantedOnes() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var result: PermissionManager.PermissionRequestResult? = null

        manager.requestPermissionsIfNeed(listOf(camera, fine)) { result = it }
        // CAMERA is already granted, so only fine location is launched.
        assertEquals(listOf(listOf(Manifest.permission.ACCESS_FINE_LOCATION)), caller.asked)
        // No result until the request is answered.
        assertNull(result)

        // Fine location is denied; the result still lists CAMERA as granted, from the earlier
        // check.
        caller.answer(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to false))
        assertEquals(listOf(camera), result!!.grantedPermissions)
        assertEquals(listOf(fine), result!!.deniedPermissions)
        assertFalse(result!!.allGranted)
    }

    @Test
    fun requestIfNeedDoesNotAskWhenEverythingIsGranted() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var result: PermissionManager.PermissionRequestResult? = null

        // Everything is granted, so nothing is launched and the callback runs before this call
        // returns.
        manager.requestPermissionsIfNeed(listOf(camera)) { result = it }

        assertTrue(caller.asked.isEmpty())
        assertTrue(result!!.allGranted)
    }

    @Test
    fun aSecondRequestWaitsForTheAnswerToTheFirst() {
        val answered = mutableListOf<String>()
        manager.requestPermissions(listOf(camera)) { answered.add("camera") }
        manager.requestPermissions(listOf(fine)) { answered.add("fine") }
        // The second request is held back while the first is open.
        assertEquals(1, caller.asked.size)

        caller.answer(mapOf(Manifest.permission.CAMERA to true))
        assertEquals(listOf("camera"), answered)
        // The held request is launched only after the first answer.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), caller.asked[1])

        caller.answer(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to true))
        assertEquals(listOf("camera", "fine"), answered)
    }

    @Test
    fun theResumeAfterAnAnswerIsMarkedUntilTheNextPause() {
        // The flag is static and shared across tests, so it is reset first.
        PermissionManager.isRequestingPermission = false
        manager.requestPermissions(listOf(camera)) {}
        assertTrue(PermissionManager.isRequestingPermission)
        // The dialog pauses the screen while it is shown.
        controller.pause()
        // Before any answer, the pause leaves the flag unset.
        assertFalse(manager.resumeFromRequestPermission)

        caller.answer(mapOf(Manifest.permission.CAMERA to true))
        // The first resume after the answer sets the flag.
        controller.resume()
        assertTrue(manager.resumeFromRequestPermission)

        controller.pause()
        // The next pause clears it.
        assertFalse(manager.resumeFromRequestPermission)
    }
}
