/*
 * Runs the store interop AskForReview method the way the host app would, once per setup: no Play
 * Store package, Play Store present, no output wanted, and a finishing activity. Each call gets a
 * fresh ApiAction, so every case keeps its own output and resumed flag.
 */
package com.genexus.android.store.interop

import android.app.Activity
import android.content.pm.PackageInfo
import com.genexus.android.core.actions.ApiAction
import com.genexus.android.core.externalapi.ExternalApiFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Plays the host app.
fun askForReview(activity: Activity, hasOutput: Boolean = true): ApiAction {
    StoreInteropModule().initialize(activity)
    val action = ApiAction(activity, hasOutput)
    // getValue throws if nothing is registered under NAME, so initialize must run first, and the
    // registered class needs a constructor that takes exactly one ApiAction.
    ExternalApiFactory.definitions.getValue(StoreInteropExternalObject.NAME).clazz.getConstructor(ApiAction::class.java).newInstance(action).execute("AskForReview")
    return action
}

@RunWith(RobolectricTestRunner::class)
class StoreInteropTest {

    @Test
    fun askForReviewIsTrueOnlyWhenBothStepsSucceed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val noPlayStore = askForReview(activity)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val granted = askForReview(activity)
        val noOutput = askForReview(activity, false)
        // Finishing comes last so the earlier calls see a live activity, and the Play Store stays
        // installed, so the last false comes from the launch step alone.
        activity.finish()
        val finishing = askForReview(activity)
        val results = listOf(noPlayStore, granted, noOutput, finishing).map { it.output?.value to it.resumed }
        // noOutput expects null because nothing is stored when hasOutput is false, yet every case
        // still expects the action to be resumed.
        assertEquals(listOf(false to true, true to true, null to true, false to true), results)
    }
}
