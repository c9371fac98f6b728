/*
 * Passes each camera preview frame and its preview height and width to the activity's measure
 * helper, but only while the activity reports the camera as open.
 */
package com.eldatix.xyxtzc.ui.heartrate

import android.hardware.Camera

class CameraPreviewCallback(private val activity: MeasureHRAc) : Camera.PreviewCallback {
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (activity.isCameraOpen) {
            val size = camera.parameters.previewSize
            activity.measureHelper.processFrame(data, size.height, size.width)
        }
    }
}
