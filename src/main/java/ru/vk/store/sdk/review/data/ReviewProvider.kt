/*
 * Wraps the store's review service and review screen as suspend functions. getReviewFlow binds to
 * the store service to obtain a ReviewInfo. launchReviewFlow first checks that ReviewInfo over a
 * second binding, then opens the review screen through a wrapper activity. Both bindings go
 * through connectToService, which reports a missing or outdated store before any bind is
 * attempted. Errors from the connection callbacks, or thrown while setting up, reach the caller as
 * exceptions.
 */
package ru.vk.store.sdk.review.data

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.presentation.OnReceiveResultCallback
import ru.rustore.sdk.core.presentation.RuStoreCoreDialogWrapperActivity
import ru.rustore.sdk.core.util.RuStoreUtils
import ru.rustore.sdk.core.util.findRuStoreServiceComponentName
import ru.rustore.sdk.core.util.resumeIfActive
import ru.rustore.sdk.core.util.resumeWithExceptionIfActive
import ru.vk.store.sdk.review.model.ReviewInfo

internal class ReviewProvider(
    private val context: Context,
) {

    private companion object {

        private const val ACTION = "ru.vk.store.provider.review.RemoteReviewFlowProvider"
        private const val REQUEST_APP_REVIEW_ACTION = "ru.vk.store.RequestAppReview"

        private const val KEY_APPLICATION_ID = "KEY_APPLICATION_ID"
    }

    /**
     * The calling app's own package name, sent with every service request and with the review
     * screen intent.
     */
    private val applicationId = context.packageName

    suspend fun getReviewFlow() = suspendCancellableCoroutine<ReviewInfo> { cont ->
        try {
            val connection = RequestReviewFlowServiceConnection(
                context = context,
                applicationId = applicationId,
                onSuccess = { cont.resumeIfActive(it) },
                onError = cont::resumeWithExceptionIfActive,
            )
            // A pre-check failure resumes the continuation with an exception. Otherwise the
            // connection's onSuccess or onError callback resumes it.
            context.connectToService(cont::resumeWithExceptionIfActive, connection)
        } catch (ex: Throwable) {
            // Exceptions thrown while building the connection or binding end the call as a
            // failure, so the coroutine does not stay suspended.
            cont.resumeWithExceptionIfActive(ex)
        }
    }

    suspend fun launchReviewFlow(reviewInfo: ReviewInfo) {
        // If the check fails, its exception propagates from here and the review activity is never
        // started.
        checkReviewInfo(reviewInfo)
        launchReviewActivity(reviewInfo)
    }

    private suspend fun checkReviewInfo(reviewInfo: ReviewInfo) =
        suspendCancellableCoroutine<Unit> { cont ->
            try {
                val connection = CheckReviewInfoServiceConnection(
                    context = context,
                    reviewInfo = reviewInfo,
                    applicationId = applicationId,
                    onSuccess = { cont.resumeIfActive(Unit) },
                    onError = cont::resumeWithExceptionIfActive,
                )
                context.connectToService(cont::resumeWithExceptionIfActive, connection)
            } catch (ex: Throwable) {
                cont.resumeWithExceptionIfActive(ex)
            }
        }

    private suspend fun launchReviewActivity(reviewInfo: ReviewInfo) =
        suspendCancellableCoroutine<Unit> { cont ->
            try {
                context.startActivity(
                    RuStoreCoreDialogWrapperActivity.getIntent(
                        context = context,
                        onReceiveResultCallback = OnReceiveResultCallback { _, _ -> cont.resumeIfActive(Unit) },
                        intent = Intent(REQUEST_APP_REVIEW_ACTION).apply {
                            putExtra(KEY_APPLICATION_ID, applicationId)
                            putExtras(reviewInfo.toBundle())
                        }
                    )
                )
            } catch (ex: Throwable) {
                cont.resumeWithExceptionIfActive(ex)
            }
        }

    private fun Context.connectToService(
        onPreChecksError: (RuStoreException) -> Unit,
        serviceConnection: ServiceConnection,
    ) {
        // This runs before the service query, so a missing store yields
        // RuStoreNotInstalledException rather than an outdated error.
        if (!RuStoreUtils.isRuStoreInstalled(this)) {
            onPreChecksError(RuStoreNotInstalledException())
            return
        }

        val intent = Intent(ACTION)
        val services = packageManager.queryIntentServices(
            intent,
            0,
        )

        // An installed store with no matching service for ACTION is reported as outdated.
        val component = services.findRuStoreServiceComponentName()
        if (component == null) {
            onPreChecksError(RuStoreOutdatedException())
            return
        }
        intent.component = component
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }
}
