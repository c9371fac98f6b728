/*
 * Loading dialog that inflates the network loading layout and, once the activity exists, gives its
 * window a transparent background with no dimming, so only the layout itself shows over the
 * screen.
 */
package com.eldatix.xyxtzc.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldatix.xyxtzc.R

class Loading : AbsDialog() {

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}

	final override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		dialog?.window?.let {
			it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			// A dim amount of zero leaves the content behind the dialog at full brightness instead
			// of darkened.
			it.setDimAmount(0f)
		}
	}

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToRoot is false because the dialog fragment attaches the returned view itself.
		return inflater.inflate(R.layout.dialog_network_loading, container, false)
	}

	final override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
	}


}
