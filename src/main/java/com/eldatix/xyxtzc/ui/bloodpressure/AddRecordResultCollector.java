/*
 * Handles the outcome of adding a blood pressure record each time a flow emits a value. It hides
 * the loading indicator first, so it closes on both outcomes. On success it opens the history
 * screen or shows a full-screen ad, depending on a stored switch. On failure it shows a short
 * toast on the same activity.
 */
package com.eldatix.xyxtzc.ui.bloodpressure;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.eldatix.activity.ext.AppCompatActivityExtKt;
import com.eldatix.activity.ext.ViewExtKt;
import com.eldatix.xyxtzc.http.Mao_apiKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class AddRecordResultCollector implements FlowCollector {
    public final AddBloodPressureAc activity;

    public AddRecordResultCollector(AddBloodPressureAc activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object success, Continuation $completion) {
        // The flow must emit a non-null Boolean, and any other value fails at this cast.
        boolean succeeded = (Boolean) success;
        ViewExtKt.dismissLoading();
        AddBloodPressureAc context = this.activity;
        if (succeeded) {
            context.getClass();
            // Without the ad switch the history opens directly, otherwise a full-screen ad is shown first
            if (Mao_apiKt.getSp_mao().getInt("health_all_ad_switch", 0) != 1) {
                // This branch runs for any stored value other than 1, including a missing key,
                // which reads as 0.
                context.startActivity(new Intent(context, BloodPressureHistoryAc.class));
            } else {
                context.fullAdShow();
            }
        } else {
            Toast.makeText(context, "添加记录失败", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
