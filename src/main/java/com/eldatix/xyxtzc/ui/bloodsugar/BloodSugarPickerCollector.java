package com.eldatix.xyxtzc.ui.bloodsugar;

import com.eldatix.xyxtzc.room.bean.BloodSugar;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Moves the mmol/L picker to the last saved reading. A null emission (no reading yet) leaves the
 * picker at its default.
 */
public final class BloodSugarPickerCollector implements FlowCollector {
    public final AddBloodSugarAc activity;

    public BloodSugarPickerCollector(AddBloodSugarAc activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object bs, Continuation $completion) {
        BloodSugar bloodSugar = (BloodSugar) bs;
        if (bloodSugar != null) {
            AddBloodSugarAc context = this.activity;
            // The first entry is the lowest value; entries step by 0.1, e.g. 5.6 with a first
            // entry of 1.0 scrolls to position 46.
            Pair pair = CollectionsKt.firstOrNull(context.getMmolList());
            double minValue = pair != null ? ((Number) pair.getSecond()).doubleValue() : 0.0;
            context.getBinding().pvDiastolic.scrollToPosition((int) Math.round((bloodSugar.getMmol() - minValue) * 10));
            context.refreshRating();
        }
        return Unit.INSTANCE;
    }
}
