/*
 * Runs a camera-based heart-rate measurement screen. It opens the camera with the torch on and
 * sends preview frames to CameraPreviewCallback. It then reacts to the MessureHR helper's state,
 * progress, heart-rate and result callbacks by swapping hint views, updating the progress ring and
 * number, showing a retry dialog or passing the reading to AddHeartRateAc. The camera is held only
 * from openCamera to releaseCamera. onPause releases it and sets resumeCameraPending so that
 * onResume opens it again.
 */
package com.eldatix.xyxtzc.ui.heartrate

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.Outline
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import com.eldatix.xyxtzc.R
import com.eldatix.ad.raw.InteractionAdRaw
import com.eldatix.xyxtzc.databinding.ActivityMeasureHrBinding
import com.eldatix.activity.ext.CoroutineUtils
import com.eldatix.activity.ext.Dimensions.dpToPxInt
import com.eldatix.activity.ext.gson
import com.eldatix.activity.ext.hide
import com.eldatix.activity.ext.loadImageResource
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.activity.ext.show
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.xyxtzc.ui.base.BaseActivity
import com.eldatix.xyxtzc.widget.TipDialog
import androidx.core.content.ContextCompat
import kotlin.math.min

// 测量心率
class MeasureHRAc : BaseActivity() {

    /**
     * Built on the first open where the preview view already has a size, then reused on every
     * later reopen.
     */
    private var previewMatrix: Matrix? = null

    private lateinit var cameraParameters: Camera.Parameters
    private var camera: Camera? = null
    private val tipDialog by lazy { TipDialog(this) }
    /**
     * 0 before any hint, 1 while the press-finger hint shows, 2 while the measuring animation
     * shows; each switch returns early when already in its state, so repeated callbacks don't
     * reload views.
     */
    private var measureState = 0

    internal val measureHelper by lazy {
        MessureHR(this).apply {
            // State 1 dismisses any open dialog and shows the finger hint; state 2 swaps to the
            // measuring visuals once; other values change nothing.
            stateListener = {
                if (it == 1) {
                    if (tipDialog.isShowing) tipDialog.dismiss()
                    showPressFingerHint()
                } else if (it == 2) {
                    if (measureState != 2) {
                        measureState = 2
                        binding.tvState.setText(R.string.hold_stabilize)
                        binding.ivPressCamera.hide()
                        binding.ivMeasureHrBg.show()
                        binding.ivMeasureHrGif.show()
                        // The GIF is loaded only the first time, and later entries into state 2
                        // reuse the drawable already set.
                        if (binding.ivMeasureHrGif.drawable == null) {
                            binding.ivMeasureHrGif.loadImageResource(R.mipmap.img_measure_hr_gif)
                        }
                    }
                }
            }
            // first is an outcome code and second an optional value; code 3 carries the heart
            // rate, code 2 a failure kind where 1 is timeout, 2 is failure, and any other value,
            // null included, shows no dialog.
            resultCallback = {
                when (it.first) {
                    1 -> {
                        if (tipDialog.isShowing) tipDialog.dismiss()
                        resetHeartRateDisplay()
                    }

                    3 -> {
                        // Released before the next screen starts so the torch and preview stop;
                        // finish runs even when no heart rate came with the result.
                        releaseCamera()
                        it.second?.let { heartRate ->
                            val intent = Intent(this@MeasureHRAc, AddHeartRateAc::class.java)
                            intent.putExtra("TIME_IN_MILLIS", System.currentTimeMillis())
                            intent.putExtra("HEART_RATE", heartRate)
                            this@MeasureHRAc.startActivity(intent)
                        }
                        finish()
                    }

                    2 -> {
                        resetHeartRateDisplay()
                        when (it.second ?: 0) {
                            1 -> tipDialog.show(
                                R.string.detection_timeout,
                                R.string.detection_failed_content,
                                R.string.retest,
                            )

                            2 -> tipDialog.show(
                                R.string.detection_failed,
                                R.string.detection_failed_content,
                                R.string.retest,
                            )
                        }
                    }
                }
            }
            progressCallback = {
                binding.cpProgress.progress = it
            }
            // "%02d" pads single digits, so 7 shows as "07" while 72 stays "72".
            heartRateCallback = {
                binding.tvMeasureHrNum.text = String.format("%02d", it)
            }
        }
    }
    private val binding by lazy { ActivityMeasureHrBinding.inflate(LayoutInflater.from(this)) }

    private val previewCallback = CameraPreviewCallback(this)

    /**
     * Set only when onPause closed an open camera, so onResume reopens just in that case.
     */
    private var resumeCameraPending = false

    companion object {
        const val ZERO_VALUE = 0
    }

    fun resetHeartRateDisplay() {
        binding.cpProgress.progress = ZERO_VALUE
        binding.tvMeasureHrNum.text = String.format("%02d", ZERO_VALUE)
    }

    fun openCamera() {
        // Repeated calls while a camera is held do nothing. A null result from Camera.open, or a
        // camera that another app holds, leaves camera null and skips all setup.
        if (isCameraOpen) return

        camera = try { Camera.open() } catch (e: RuntimeException) { null }
        camera?.apply {
            binding.tvPreview2.show()
            binding.tvPreview2.keepScreenOn = true
            // 90 degrees turns the sensor's landscape output to match the portrait lock set in
            // onCreate.
            setDisplayOrientation(90)
            cameraParameters = parameters

            // Only preview sizes within 100dp by 100dp in both sides qualify, and the smallest
            // area wins; when none fits, the camera's default preview size stays.
            val targetWidth = dpToPxInt(100)
            val targetHeight = dpToPxInt(100)


            val selectedSize = cameraParameters.supportedPreviewSizes
                .filter { it.width <= targetWidth && it.height <= targetHeight }
                .minWithOrNull(compareBy<Camera.Size> { it.width * it.height })

            selectedSize?.let { size ->
                gson.toJson(size)
                CoroutineUtils.ensureLoaded()
                cameraParameters.setPreviewSize(size.width, size.height)
                if (previewMatrix == null) {
                    val viewWidth = binding.tvPreview2.width
                    val viewHeight = binding.tvPreview2.height
                    CoroutineUtils.ensureLoaded()
                    CoroutineUtils.ensureLoaded()
                    // Skipped while the view has no size yet, leaving the matrix null so the next
                    // open tries again.
                    if (viewWidth > 0 && viewHeight > 0) {
                        val currentWidth = viewWidth.toFloat()
                        val currentHeight = viewHeight.toFloat()
                        // Width and height swap because of the 90-degree display rotation, so the
                        // sensor's height becomes the on-screen width.
                        val previewWidth = cameraParameters.previewSize.height.toFloat()
                        val previewHeight = cameraParameters.previewSize.width.toFloat()
                        val currentRatio = currentWidth / currentHeight
                        val previewRatio = previewWidth / previewHeight
                        var scaleX = 1f
                        var scaleY = 1f
                        // Scales one axis to undo the stretch of filling the view, e.g. a 300x300
                        // view with a 176x144 preview gives previewRatio 144/176 ≈ 0.818 below
                        // currentRatio 1, so scaleY ≈ 1.22 and the overflow is clipped by the oval
                        // outline.
                        if (previewRatio > currentRatio) {
                            scaleX = previewRatio / currentRatio
                        } else {
                            scaleY = currentRatio / previewRatio
                        }
                        previewMatrix = Matrix().apply {
                            setScale(scaleX, scaleY, currentWidth / 2f, currentHeight / 2f)
                        }
                        binding.tvPreview2.setTransform(previewMatrix)
                    }
                }
            }

            // Takes effect only when the parameters are applied in the block below.
            cameraParameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            // A failure to attach the texture is swallowed, and starting the preview is still
            // attempted.
            runCatching { setPreviewTexture(binding.tvPreview2.surfaceTexture) }.getOrElse {
                CoroutineUtils.ensureLoaded()
            }

            // Applying the parameters and starting the preview share one catch, so a rejected size
            // or torch mode releases the camera again.
            runCatching {
                setPreviewCallback(previewCallback)
                parameters = cameraParameters
                startPreview()
                CoroutineUtils.ensureLoaded()
            }.getOrElse {
                CoroutineUtils.ensureLoaded()
                releaseCamera()
            }

        }

    }

    override fun getViewBinding() = binding

    fun showPressFingerHint() {
        if (measureState == 1) return
        measureState = 1
        binding.tvState.setText(R.string.finger_camera)
        binding.ivPressCamera.show()
        binding.ivMeasureHrBg.hide()
        binding.ivMeasureHrGif.hide()
    }

    /**
     * Derived from the camera field alone, so it turns false only after releaseCamera nulls it at
     * the very end.
     */
    val isCameraOpen get() = camera != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission is only checked, not requested; without it the screen closes at once.
        val permissions = arrayListOf(Manifest.permission.CAMERA)
        // Granted only when the list is non-empty and every permission is held
        val allGranted = permissions.isNotEmpty() &&
            permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (!allGranted) {
            finish()
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.ivBg.loadImageResource(R.mipmap.img_measure_hr_bg)
        binding.ivPressCamera.loadImageResource(R.mipmap.img_press_camera)
        binding.ivMeasureHrBg.loadImageResource(R.drawable.bg_circle_red)
        // Combined with clipToOutline, this shows the preview as a circle.
        binding.tvPreview2.outlineProvider = OvalOutline()
        binding.tvPreview2.clipToOutline = true
        binding.ivBack.setOnClickAction { onBackPressed() }
        binding.sllHowMeasure.setOnClickAction {
            startActivity(Intent(this, MeasureHRHelpAc::class.java))
        }
        showPressFingerHint()
        resetHeartRateDisplay()
        // Posted so the TextureView has been laid out before openCamera reads its width and height
        // for the matrix.
        binding.tvPreview2.post { openCamera() }
        // The ad loads only when the stored switch is exactly 1, and a missing value reads as 0.
        if (sp_mao.getInt("health_all_ad_switch", 0) == 1) {
            InteractionAdRaw("xyxtzc_heartrate_cp_code", this).apply {
                loadCallback = {}
                loadAdAndShow()
            }
        }
    }


    override fun onDestroy() {
        // Does nothing when onPause already released the camera.
        releaseCamera()
        super.onDestroy()
    }

    class OvalOutline : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            // The circle uses the shorter side and is anchored at the top-left, so in a non-square
            // view it sits against the left or top edge.
            val size = min(view.width, view.height)
            outline.setOval(0, 0, size, size)
        }


    }

    override fun onPause() {
        super.onPause()
        // Only an open camera sets the pending flag, so a camera that failed to open is not
        // retried on resume.
        if (isCameraOpen) {
            resumeCameraPending = true
            releaseCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeCameraPending) {
            resumeCameraPending = false
            openCamera()
        }
    }

    /**
     * Resets the UI to the finger hint, stops any running measurement, then detaches and frees the
     * camera, nulling the field last so the early-return guard holds during teardown.
     */
    fun releaseCamera() {
        if (!isCameraOpen) return

        CoroutineUtils.ensureLoaded()
        showPressFingerHint()
        resetHeartRateDisplay()
        binding.tvPreview2.run {
            // INVISIBLE keeps the view's measured size, which the next openCamera still reads when
            // it builds the preview matrix.
            if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
        }
        binding.tvPreview2.keepScreenOn = false
        measureHelper.apply {
            if (measuring) {
                // measuring is cleared before reset() runs on the helper.
                measuring = false
                reset()
                CoroutineUtils.ensureLoaded()
            }
        }
        camera?.apply {
            // Wrapped so a failure here doesn't skip stopping and releasing the camera.
            runCatching { setPreviewTexture(null) }
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

}
