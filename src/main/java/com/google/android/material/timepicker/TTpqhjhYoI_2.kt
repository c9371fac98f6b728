package com.google.android.material.timepicker

import com.eldatix.xyxtzc.ui.settings.FeedbackHistoryActivity

class TTpqhjhYoI_2(val PQIahRHUkCMpp: Int, val dgBFGCSkPf: Any) : Runnable
{
    // 0 runs the time picker action, any other value scrolls the feedback history to its last item
    override fun run()
    {
        // The expected type of dgBFGCSkPf depends on the tag, so a mismatched pair fails at the
        // cast with ClassCastException.
        when (PQIahRHUkCMpp)
        {
            0 -> {
                val picker = dgBFGCSkPf as MaterialTimePicker
                MaterialTimePicker.AluCUgXy(picker)
            }
            else -> {
                val activity = dgBFGCSkPf as FeedbackHistoryActivity
                val binding = activity.getViewBinding()
                val adapter = activity.adapter
                // With an empty adapter the target position is -1.
                binding.historyRv.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
    }
}
