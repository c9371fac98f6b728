/*
 * View helpers plus one process-wide loading dialog. showLoading creates the dialog on first call,
 * registers a shared lifecycle observer on the calling activity, and shows it. dismissLoading,
 * called directly or by that observer on ON_DESTROY, dismisses the dialog and clears it, so the
 * next showLoading builds a new one.
 */
package com.eldatix.activity.ext

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleEventObserver
import com.eldatix.xyxtzc.widget.LoadingDialog

/**
 * The static dialog keeps the activity that created it referenced until dismissLoading clears it.
 */
@SuppressLint("StaticFieldLeak")
private var loadingDialog: LoadingDialog? = null
private var lastLoadTime: Long = 0
private val hideLoadLifecycle: Lazy<LifecycleEventObserver> = lazy { LoadDismissObserver() }
fun View.hide() {
    if (visibility != View.GONE)
        visibility = View.GONE
}
fun View.show() {
    if (visibility != View.VISIBLE)
        visibility = View.VISIBLE
}
fun View.visible() = show()
fun setTopMargin(topMargin: Int, view: View) {
    try {
        // A null or non-margin layoutParams makes this cast throw, which ends in the catch below
        // without changing the view.
        var params = view.layoutParams as ViewGroup.MarginLayoutParams
        val isEmpty = when (params) {
            is List<*> -> params.isEmpty()
            is Map<*, *> -> params.isEmpty()
            else -> false
        }
        if (isEmpty) {
            params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT
            )
        }
        // Layout params are reassigned only when the top margin actually changes, so an equal
        // value triggers no relayout.
        if (params.topMargin != topMargin) {
            params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
            view.layoutParams = params
        }
    } catch (e: Throwable) {
        CoroutineUtils.ensureLoaded()
    }

}
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener {
        action()
    }
}
/**
 * 指定 AppCompatActivity 显示加载框
 */
fun AppCompatActivity.showLoading() {
    if (!isFinishing) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            // Removing before adding keeps the single shared observer registered at most once on
            // this lifecycle.
            lifecycle.removeObserver(hideLoadLifecycle.value)
            lifecycle.addObserver(hideLoadLifecycle.value)
        }
        loadingDialog?.show()
        loadingDialog?.setLoadingText("加载中...")

    }

}
/**
 * 隐藏加载框
 */
fun dismissLoading() {
    loadingDialog?.dismiss()
    // Clearing the reference makes the next showLoading create a fresh dialog.
    loadingDialog = null
}
fun ImageView.loadImageResource(imgId: Int) {
    val context = when (val viewContext = context) {
        null -> throw NullPointerException(
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() " + "returns null " +
                "(which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment " +
                "is destroyed)."
        )

        else -> viewContext
    }
    com.bumptech.glide.Glide.with(context).load(imgId).into(this)
}
