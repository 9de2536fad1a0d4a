/*
 * Adds an AskForReview method to the app's action runtime that shows the Google Play in-app rating
 * prompt. The handler starts an asynchronous chain: it requests the flow info, then launches the
 * flow on the current activity. It returns SUCCESS_WAIT at once, so the action stays paused. Every
 * completion path ends in setResultAndContinue, which stores a boolean output and resumes the
 * action.
 */
package com.genexus.android.store.interop

import com.genexus.android.core.actions.ActionExecution
import com.genexus.android.core.actions.ApiAction
import com.genexus.android.core.base.metadata.expressions.Expression
import com.genexus.android.core.base.services.Services
import com.genexus.android.core.externalapi.ExternalApi
import com.genexus.android.core.externalapi.ExternalApiResult
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class StoreInteropExternalObject(action: ApiAction) : ExternalApi(action) {

    /**
     * Created lazily, so the context is read on first use rather than during construction.
     */
    private val manager: ReviewManager by lazy {
        ReviewManagerFactory.create(this.context)
    }

    private val methodAskForReview: ExternalApi.IMethodInvoker =
            ExternalApi.IMethodInvoker {
                activateReviewInfo()
                // The runtime waits here; only the listeners' call to continueCurrent resumes the
                // action.
                ExternalApiResult.SUCCESS_WAIT
            }

    init {
        // Registered with zero parameters.
        addMethodHandler(METHOD_ASK_FOR_REVIEW, 0, methodAskForReview)
    }

    private fun activateReviewInfo() {
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Services.Log.debug("Review successfully activated")
                startReviewFlow(task.result)
            } else {
                // If the flow info cannot be obtained, the flow is never launched and the output
                // is false.
                setResultAndContinue("Review failed start", false)
            }
        }
    }

    private fun startReviewFlow(reviewInfo: ReviewInfo){
        manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
            if (it.isSuccessful) {
                setResultAndContinue("AskForReview Completed", true)
            }
            else{
                setResultAndContinue("AskForReview Failed", false)
            }
        }
    }

    /**
     * Only saveResult reaches the action; msg is only logged.
     */
    private fun setResultAndContinue(msg: String, saveResult: Boolean){
        Services.Log.debug(msg)

        if (action != null && action.hasOutput()) {
            action.setOutputValue(Expression.Value.newBoolean(saveResult))
        }

        // This must run on every path, or the paused action never resumes.
        ActionExecution.continueCurrent(activity, false, action)
    }


    companion object {
        const val NAME = "GeneXus.SD.Store.StoreInterop"
        private const val METHOD_ASK_FOR_REVIEW = "AskForReview"
    }

}
