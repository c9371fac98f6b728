/*
 * Moves the systolic, diastolic and pulse pickers of the add-record screen to a reading that a
 * flow emits, then refreshes the rating; a null reading leaves the screen unchanged.
 */
package com.eldatix.xyxtzc.ui.bloodpressure;

import com.eldatix.xyxtzc.room.bean.BloodPressure;
import com.eldatix.xyxtzc.widget.picker.PickerView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class BloodPressurePickerCollector implements FlowCollector {
    public final AddBloodPressureAc activity;

    public BloodPressurePickerCollector(AddBloodPressureAc activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object bp, Continuation $completion) {
        BloodPressure bloodPressure = (BloodPressure) bp;
        if (bloodPressure != null) {
            AddBloodPressureAc context = this.activity;
            // The first picker entry holds the lowest value, used as the offset for picker positions
            Pair pair = CollectionsKt.firstOrNull(context.getSystolicList());
            double minValue = pair != null ? ((Number) pair.getSecond()).doubleValue() : 0.0;
            PickerView pvSystolic = context.getViewBinding().pvSystolic;
            int systolic = bloodPressure.getSystolic();
            // The cast truncates, so a minimum of 60.9 gives an offset of 60.
            int offset = (int) minValue;
            // A picker position is the value minus the offset: with a first entry of 60 and a
            // systolic of 120, the picker scrolls to position 60. An empty list makes the offset
            // 0, so the position equals the value.
            pvSystolic.scrollToPosition(systolic - offset);
            // The systolic list's minimum also sets the diastolic and pulse positions, so those
            // pickers line up only when their lists start at that same value.
            context.getViewBinding().pvDiastolic.scrollToPosition(bloodPressure.getDiastolic() - offset);
            context.getViewBinding().pvPulse.scrollToPosition(bloodPressure.getPulse() - offset);
            context.updateRating();
        }
        return Unit.INSTANCE;
    }
}
