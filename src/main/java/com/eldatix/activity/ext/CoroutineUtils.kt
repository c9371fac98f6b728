// Uses kotlinx.coroutines internals that are not visible to application code
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.eldatix.activity.ext

import crypto.CoroutineLauncher

import android.text.TextUtils

import info.Info

import invocation.Wrapper

import expression.Lookup

import functions.LogSink

import config.ConfigHolder

import java.util.Locale
import java.util.UUID

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.withContinuationContext

import org.json.JSONObject

object CoroutineUtils {

     @JvmField
     val EMPTY = Symbol("EMPTY")

     @JvmField
     val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")

     @JvmField
     val OFFER_FAILED = Symbol("OFFER_FAILED")

     @JvmField
     val POLL_FAILED = Symbol("POLL_FAILED")

     @JvmField
     val ENQUEUE_FAILED = Symbol("ENQUEUE_FAILED")

     @JvmField
     val ON_CLOSE_HANDLER_INVOKED = Symbol("ON_CLOSE_HANDLER_INVOKED")

     @JvmField
     val UNDEFINED = Symbol("UNDEFINED")

     @JvmField
     val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

     @JvmStatic
     fun createUuidTimestamp(): String {
         val uuid = UUID.randomUUID()
         // Seconds since the epoch, placed before the UUID and a comma.
         val timestamp = System.currentTimeMillis() / 1000
         val uuidTimestamp = "$timestamp,$uuid"
         return uuidTimestamp.lowercase()
     }

     @JvmStatic
     fun decrementRange(startValue :Int ,endValue :Int) = if (endValue > Int.MIN_VALUE) startValue..(endValue - 1) else IntRange.EMPTY

     /**
      * Resolves a "${path}" placeholder against the given JSON; returns the input unchanged otherwise.
      */
     @JvmStatic
     fun String?.resolvePlaceholder(json: JSONObject?): String? {
         // Null or empty input, or a null JSON, comes back unchanged.
         if (this == null || TextUtils.isEmpty(this) || json == null) {
             return this
         }
         return try {
             // Only a whole-string placeholder is resolved: "${a.b}" looks up "a.b", and text
             // around a placeholder is never substituted.
             if (this.startsWith("\${") && this.endsWith("}")) {
                 if(ConfigHolder.instance().provider == null){
                     return this
                 }
                 val value = Lookup(this.substring(2, this.length - 1))[json]
                 return if (value is String) {
                     value
                 } else if (value is Wrapper) {
                     (LogSink.find(value.key)?.call(null, value.args)).toString()
                 } else {
                     value.toString()
                 }
             } else {
                 return this
             }
         } catch (t: Throwable) {
             // Any failure in the lookup or call falls back to the raw input.
             t.printStackTrace()
             return this
         }
     }

     @JvmStatic
     infix fun IntProgression.step(step: Int): IntProgression {
         if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
         // The direction of the receiver is kept, so (10 downTo 1) step 3 gives 10, 7, 4, 1.
         val newStep = if (this.step > 0) step else -step
         return IntProgression.fromClosedRange(first, last, newStep)
     }

     @JvmStatic
     fun String.signLowerCase(): String {
         return CoroutineLauncher.decrypt(this.lowercase(Locale.getDefault()) + CoroutineLauncher.decrypt("SIGN_SECRET_PLACEHOLDER"))
     }

     @JvmStatic
     fun resumeDirect(outcome: DispatchedTask<*>, continuation: Continuation<Any?>, useMode: Boolean) {
         val state = outcome.takeState()
         val result = outcome.getExceptionalResult(state)?.let { Result.failure<Any?>(it) } ?: Result.success(outcome.getSuccessfulResult<Any?>(state))
         // With useMode, the continuation must be a DispatchedContinuation or the cast throws.
         if (useMode) {
             @Suppress("UNCHECKED_CAST")
             val dispatchedDelegate = continuation as DispatchedContinuation<Any?>
             val delegate = dispatchedDelegate.continuation

             withContinuationContext(delegate, dispatchedDelegate.countOrElement) {
                 delegate.resumeWith(result)
             }
         } else {
             continuation.resumeWith(result)
         }
     }

     /**
      * Resumes the continuation, dispatching it when needed and honouring cancellation of its job.
      */
     @JvmStatic
     @OptIn(InternalCoroutinesApi::class)
     fun <T> Continuation<T>.resumeCancellableWith(
         result: Result<T>,
         onCancellation: ((Throwable) -> Unit)?) = when (this@resumeCancellableWith) {
         is DispatchedContinuation ->{
             val delegate: Continuation<T> = this.continuation
             val exception = result.exceptionOrNull()
             val state =  if (exception==null)
                 // CompletedWithCancellation keeps the handler so it can still run if the job is
                 // cancelled before resumption.
                 if (onCancellation != null) CompletedWithCancellation(result.getOrNull(), onCancellation) else  result.getOrNull()
             else CompletedExceptionally(exception, false)
             val dispatcher = this.dispatcher
             val context = this.context

             if (dispatcher.isDispatchNeeded(context)) {
                 // State and mode are set before dispatch because the task reads them when it
                 // runs.
                 this._state = state
                 this.resumeMode = MODE_CANCELLABLE
                 dispatcher.dispatch(context, this)
             } else {
                 var eventLoop = ThreadLocalEventLoop.eventLoop

                 val yieldUndispatched = eventLoop.isUnconfinedLoopActive

                 // A nested unconfined resume is queued on the event loop instead of recursing, so
                 // the stack does not grow.
                 if (yieldUndispatched) {
                     this._state = state
                     resumeMode = MODE_CANCELLABLE
                     eventLoop.dispatchUnconfined(this)
                 } else {
                     // The use count is raised while resuming and is always lowered in finally.
                     eventLoop.incrementUseCount(true)
                     try {
                         var cancelled =  false
                         val job = context[Job]
                         // If the job is already inactive, the cancellation cause replaces the
                         // result.
                         if (job != null && !job.isActive) {
                             val cause = job.getCancellationException()
                             cancelled = true
                             this.cancelCompletedResult(state , cause)
                             this.resumeWith(Result.failure(cause))
                         }

                         if(!cancelled){
                             withContinuationContext(delegate, this.countOrElement) {
                                 delegate.resumeWith(result)
                             }
                         }

                         // Events queued by nested resumes are drained before returning.
                         while (true) {
                             if (!eventLoop.processUnconfinedEvent()) break
                         }
                     } catch (e: Throwable) {
                         this.handleFatalException(e, null)
                     } finally {
                         eventLoop.decrementUseCount(true)
                     }
                 }
             }
         }

         else ->this.resumeWith(result)
        }

    // Touches the shared instance so that its class is initialised
    @JvmStatic
    fun ensureLoaded() {
        val c = Info.instance.javaClass
    }

}
