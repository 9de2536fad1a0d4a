// Stand-in for the Play Store's in-app review service.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context

class ReviewInfo

class Task<T>(val isSuccessful: Boolean, val result: T) {
    /**
     * Runs the listener at once on the calling thread and returns this task, while Play Core's
     * review tasks complete asynchronously and call listeners later.
     */
    fun addOnCompleteListener(listener: (Task<T>) -> Unit) = apply { listener(this) }
}

class ReviewManager(private val context: Context) {
    /**
     * Succeeds only if a package named com.android.vending is installed, yet the task carries a
     * ReviewInfo either way.
     */
    fun requestReviewFlow() = Task(context.packageManager.getInstalledPackages(0).any { it.packageName == "com.android.vending" }, ReviewInfo())

    /**
     * Fails only when the activity is finishing.
     */
    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) = Task(!activity.isFinishing, reviewInfo)
}

object ReviewManagerFactory { fun create(context: Context) = ReviewManager(context) }
