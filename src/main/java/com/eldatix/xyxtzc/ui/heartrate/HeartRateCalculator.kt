/*
 * Estimates a heart rate by counting local maxima in a series of samples. Each maximum is first
 * paired with a local minimum, and pairs with a small amplitude are dropped. Each pair holds a
 * time in first, compared as a long, and a value in second, compared as an int. Callers pass
 * either samples or a copy of it in buffer.
 */
package com.eldatix.xyxtzc.ui.heartrate

import com.eldatix.activity.ext.CoroutineUtils

object HeartRateCalculator {
    @JvmField
    val samples: ArrayList<Pair<Number, Number>> = ArrayList()

    @JvmField
    val buffer: ArrayList<Pair<Number, Number>> = ArrayList()

    // Collects local maxima (peaks) and local minima (valleys) of the sample values.
    @JvmStatic
    fun splitPeaksAndValleys(data: ArrayList<Pair<Number, Number>>): Pair<ArrayList<Pair<Number, Number>>, ArrayList<Pair<Number, Number>>> {
        val peaks = ArrayList<Pair<Number, Number>>()
        val valleys = ArrayList<Pair<Number, Number>>()
        val last = data.size - 1
        // Endpoints are never classified, and a sample equal to a neighbour counts as neither a
        // peak nor a valley, so fewer than three samples give two empty lists.
        for (i in 1..<last) {
            if (data[i].second.toInt() > data[i - 1].second.toInt() && data[i].second.toInt() > data[i + 1].second.toInt()) {
                peaks.add(data[i])
            } else if (data[i].second.toInt() < data[i - 1].second.toInt() && data[i].second.toInt() < data[i + 1].second.toInt()) {
                valleys.add(data[i])
            }
        }
        return Pair(peaks, valleys)
    }

    @JvmStatic
    fun computeHeartRate(seconds: Int, samples: ArrayList<Pair<Number, Number>>): Int {
        return try {
            val split = splitPeaksAndValleys(samples)
            // Balance the peak and valley counts before pairing them up.
            if (split.first.size - split.second.size == 1) {
                // If the first peak comes after the first valley, the trailing peak is dropped;
                // otherwise the leading one is. If the valley list is empty, indexing it throws
                // here, and the method returns 0.
                if (split.first[0].first.toLong() > split.second[0].first.toLong()) {
                    split.first.removeLast()
                } else {
                    split.first.removeFirst()
                }
            } else if (split.second.size - split.first.size == 1) {
                if (split.second[0].first.toLong() > split.first[0].first.toLong()) {
                    split.second.removeFirst()
                } else {
                    split.second.removeLast()
                }
            }
            // Drop peak/valley pairs whose amplitude is too small.
            if (split.first.size == split.second.size) {
                // This walks backwards so that removeAt never shifts entries not yet checked.
                // Peaks and valleys are paired by index.
                var index = split.first.lastIndex
                while (index >= 0) {
                    if (split.first[index].second.toInt() - split.second[index].second.toInt() < 2) {
                        split.first.removeAt(index)
                        split.second.removeAt(index)
                    }
                    index--
                }
            }
            // Peaks per second are scaled to a minute: for example, 15 peaks in 30 seconds gives
            // 15 × 2 = 30.
            val heartRate = ((1.0f * split.first.size) * (60f / seconds)).toInt()
            CoroutineUtils.ensureLoaded()
            CoroutineUtils.ensureLoaded()
            heartRate
        } catch (t: Throwable) {
            0
        }
    }
}
