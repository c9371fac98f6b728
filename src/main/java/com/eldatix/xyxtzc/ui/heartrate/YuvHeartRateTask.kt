package com.eldatix.xyxtzc.ui.heartrate

/**
 * Turns one YUV420SP frame into an average red level, which drives the heart-rate state and the
 * samples.
 */
class YuvHeartRateTask(
    val hrMeasure: MessureHR,
    val yuvClone: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int
) : Runnable {

    override fun run() {
        // skip the first 10 frames before analysing the red value
        if (hrMeasure.frameCount >= 10) {
            // YUV420SP: Y[W*H], UV 交错 [W*H/2]
            val w = frameWidth
            val h = frameHeight
            val ySize = w * h
            // Stays within Int range for frames up to 8,421,504 pixels, at 255 per pixel.
            var redSum = 0
            var yPos = 0
            rows@ for (yy in 0 until h) {
                var uvPos = ySize + (yy shr 1) * w // start of the chroma row shared by two pixel rows
                for (xx in 0 until w) {
                    try {
                        // Y value
                        val y = (yuvClone[yPos].toInt() and 0xFF) - 16
                        val yNorm = if (y < 0) 0 else y
                        // U,V value (each 2x2)
                        var u: Int
                        var v: Int
                        if ((xx and 1) == 0) {
                            // start of a new 2-wide block: read U then V
                            u = (yuvClone[uvPos++].toInt() and 0xFF) - 128
                            v = (yuvClone[uvPos++].toInt() and 0xFF) - 128
                        } else {
                            // odd x: reuse previous U,V
                            u = (yuvClone[uvPos - 2].toInt() and 0xFF) - 128
                            v = (yuvClone[uvPos - 1].toInt() and 0xFF) - 128
                        }
                        // YUV to RGB (save clamp)
                        val y1192 = 1192 * yNorm
                        var r = (y1192 + 1634 * u)
                        var g = (y1192 - 833 * u - 400 * v)
                        var b = (y1192 + 2066 * v)
                        // 262143 shr 10 is 255, so this clamp keeps each channel within 8 bits.
                        r = if (r < 0) 0 else if (r > 262143) 262143 else r
                        g = if (g < 0) 0 else if (g > 262143) 262143 else g
                        b = if (b < 0) 0 else if (b > 262143) 262143 else b
                        // >> 10 -> 8-bit; pack as 0xAARRGGBB
                        val rr = (r shr 10) and 0xFF
                        val gg = (g shr 10) and 0xFF
                        val bb = (b shr 10) and 0xFF
                        val pixelColor: Int = (0xFF shl 24) or (rr shl 16) or (gg shl 8) or bb
                        val red = (pixelColor shr 16) and 0xFF
                        redSum += red
                        yPos++
                    } catch (e: Throwable) {
                        // stop summing when the buffer is shorter than the frame
                        break@rows
                    }
                }
            }
            // Divides by the full frame size even after an early stop, so a short buffer lowers
            // the average.
            val averageRedValue = redSum / ySize
            // Passes only for averages from 150 to 254.
            if (averageRedValue > 0 && averageRedValue < 255 && averageRedValue >= 150) {
                // frame detected; reset missed-frame counter
                if (hrMeasure.missedFrameCount != 0) hrMeasure.missedFrameCount = 0
                hrMeasure.setState(2)
                // A repeat of the previous average is not recorded again.
                if (hrMeasure.lastRedValue != averageRedValue && hrMeasure.measuring) {
                    hrMeasure.lastRedValue = averageRedValue
                    HeartRateCalculator.samples.add(
                        Pair(
                            System.currentTimeMillis(),
                            averageRedValue
                        )
                    )
                }
            } else {
                // frame may be invalid; switch state once the missed-frame counter reaches 8
                hrMeasure.missedFrameCount += 1
                // Fires once per run of misses. Later misses keep counting without changing the
                // state.
                if (hrMeasure.missedFrameCount == 8) {
                    hrMeasure.setState(1)
                }
            }
        } else {
            // Only the first 10 calls reach this line. After that, frameCount stops changing.
            hrMeasure.frameCount += 1
        }
    }
}
