/*
 * Base dialog fragment that makes its window background transparent once the activity exists and
 * shows itself by adding itself through a fragment transaction. Final overrides keep subclasses
 * from changing dismiss, destroy and show.
 */
package com.eldatix.xyxtzc.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.lazy

abstract class AbsDialog : DialogFragment() {

    private val loading by lazy { Loading() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * commitAllowingStateLoss lets show run after the host has saved its state without throwing,
     * but the add may not survive a state restore.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    final override fun onDestroy() {
        super.onDestroy()
    }
}
