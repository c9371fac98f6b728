package com.eldatix.xyxtzc.ui.bloodsugar;

import android.content.Intent;
import android.widget.Toast;

import com.eldatix.activity.ext.ViewExtKt;
import com.eldatix.xyxtzc.R;
import com.eldatix.xyxtzc.http.Mao_apiKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Receives the save result, closes the loading indicator, then opens the history (after the
 * full-screen ad when the ad switch is on) or reports failure.
 */
public final class SaveResultCollector implements FlowCollector {
    public final AddBloodSugarAc activity;

    public SaveResultCollector(AddBloodSugarAc activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object success, Continuation $completion) {
        ViewExtKt.dismissLoading();
        AddBloodSugarAc context = this.activity;
        if ((Boolean) success) {
            if (Mao_apiKt.getSp_mao().getInt("health_all_ad_switch", 0) != 1) {
                context.startActivity(new Intent(context, BloodSugarHistoryAc.class));
            } else {
                context.fullAdShow();
            }
        } else {
            Toast.makeText(context, R.string.add_data_fail, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
