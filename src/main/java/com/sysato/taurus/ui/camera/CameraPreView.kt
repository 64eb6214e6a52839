/*
 * Shows a live camera preview inside a TextureView and takes still photos. It uses the camera2 API
 * when the selected camera reports a hardware level, and otherwise falls back to the legacy Camera
 * API. openCamera starts the flow, either right away or once the surface texture exists.
 * initCamera then checks permissions, picks the path, sizes the view through setAspectRatio and
 * onMeasure, and opens the device. takePhoto sends the shot down the active path; the frame is
 * decoded and rotated in an RxJava job and handed to TakePhotoCallback. Errors are logged and
 * toasted, and setup errors also finish the host activity; releaseCamera closes the device and its
 * thread.
 */
package com.sysato.taurus.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import com.sysato.taurus.R
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import unnamed.ImageUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.isNull
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * 自定义相机
 */
class CameraPreView : TextureView {

    /**
     * Width and height of the ratio that onMeasure keeps; while either is 0 the view simply takes
     * the size the measure spec gives it.
     */
    private var aspectWidth = 0
    private var aspectHeight = 0

    /**
     * Read from the subscribe callbacks of the save jobs; releaseCamera sets it to null so that a
     * photo still being processed is dropped instead of delivered.
     */
    @Volatile
    private var takeCallback: TakePhotoCallback? = null
    /**
     * Thread that runs camera2 device and session callbacks; it is created only while useCamera2
     * is true when openCamera runs.
     */
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    /**
     * Set in onOpened and cleared on close, disconnect or error; takePhoto ignores calls while it
     * is null.
     */
    private var cameraDevice: CameraDevice? = null
    /**
     * Receives still captures as YUV_420_888 with at most 2 images held at once; its surface is
     * also part of the preview session so that still requests can target it.
     */
    private var imageReader: ImageReader? = null
    /**
     * Kept after the session starts so requestCamera2Focus can change it and resume the preview.
     */
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var previewRequest: CaptureRequest? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Largest supported output size chosen for the active path; it drives the view's aspect ratio,
     * the texture buffer size and, on the legacy path, the preview and picture sizes.
     */
    private var previewSize: Size? = null
    /**
     * At most one save job runs at a time: each new save disposes the previous one before
     * replacing this field.
     */
    private var savePicDisposable: Disposable? = null
    /**
     * Supplies the display rotation and is the activity finished on fatal errors; checkDisposed
     * treats it as gone when ActivityUtils.isNull reports so.
     */
    private var activity: Activity? = null
    private var camera: Camera? = null

    /**
     * Starts as true so the first openCamera starts the background thread before the path is
     * known; setUpCamera2Outputs and setUpCameraOutputs set it, and takePhoto, closeCamera and
     * switchCamera branch on it.
     */
    private var useCamera2 = true
    /**
     * Only "0" and "1" are used; the legacy path parses it with toInt, and the save jobs rotate by
     * 90 for "0" and by 270 with mirroring for any other id.
     */
    private var cameraId = "0"
    /**
     * Single permit shared by opening and closing: setUpCamera2Outputs takes it before openCamera,
     * stateCallback gives it back, and closeCamera waits for it, so a close cannot overlap an open
     * that is still in progress.
     */
    private val cameraOpenCloseLock = Semaphore(1)
    /**
     * Maps display rotation to the JPEG_ORIENTATION value used for camera2 stills; it is filled in
     * setup.
     */
    private val sensorOrientations = SparseIntArray()


    /**
     * Every constructor ends in setup, so the orientation map and CameraManager exist however the
     * view is inflated.
     */
    constructor(context: Context) : super(context) {
        setup(context)

    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setup(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        setup(context)
    }

    private var cameraManager: CameraManager? = null
    /**
     * Runs once per instance: it fills the rotation table and gets the CameraManager that
     * initCamera and switchCamera2 query.
     */
    private fun setup(context: Context) {
        // For example, a device at ROTATION_0 writes 90 as the JPEG orientation, and one at
        // ROTATION_90 writes 0.
        sensorOrientations.append(Surface.ROTATION_0, 90)
        sensorOrientations.append(Surface.ROTATION_90, 0)
        sensorOrientations.append(Surface.ROTATION_180, 270)
        sensorOrientations.append(Surface.ROTATION_270, 180)
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /**
     * Installed only when openCamera finds the texture not yet available; initCamera then runs
     * with the texture's own size. Later size changes and frame updates are ignored.
     */
    private val surfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                initCamera(width, height)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself; the camera is
            // not closed here, so that is left to releaseCamera.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }

    /**
     * Every branch first releases the permit that setUpCamera2Outputs acquired, so a waiting
     * closeCamera or a later open can proceed.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {

        override fun onOpened(camera: CameraDevice) {
            cameraOpenCloseLock.release()
            cameraDevice = camera
            // The preview session needs the device stored on the line above, so the assignment
            // must come first.
            createCameraPreviewSession()
        }

        // A disconnect closes the device quietly and leaves the activity open, while onError below
        // also toasts and finishes it.
        override fun onDisconnected(camera: CameraDevice) {
            cameraOpenCloseLock.release()
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            cameraOpenCloseLock.release()
            camera.close()
            cameraDevice = null
            errorFinish(true, R.string.camera_error, "CameraDevice StateCallback errorCode: $error")
        }
    }

    /**
     * Registered with a null handler, so it runs on the looper of the thread that called
     * setOnImageAvailableListener; the heavy work is moved off that thread by saveCamera2Pic.
     */
    private val onImageAvailableListener =
        ImageReader.OnImageAvailableListener { reader -> saveCamera2Pic(reader) }

    /**
     * Builds a still request that targets only the imageReader, with the same autofocus and
     * auto-flash exposure as the preview. It pauses the repeating preview, captures once, and
     * restarts the preview in onCaptureCompleted. Failures toast but keep the activity open so the
     * user can try again.
     */
    private fun captureCamera2Picture() {
        try {
            val currentDevice = cameraDevice
            if (currentDevice != null) {
                val builder = currentDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                imageReader?.surface?.also {
                    builder.addTarget(it)
                }
                builder.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                )
                builder.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                )

                // When the activity is null no orientation is written, and the image is delivered
                // in the device default orientation.
                val rotation = activity?.windowManager?.defaultDisplay?.rotation
                if (rotation != null) {
                    builder.set(
                        CaptureRequest.JPEG_ORIENTATION,
                        sensorOrientations[rotation]
                    )
                }

                // The preview repeat stops while the still is taken; requestCamera2Focus starts it
                // again once the capture completes.
                captureSession?.stopRepeating()
                captureSession?.capture(builder.build(), object : CameraCaptureSession.CaptureCallback(){
                    override fun onCaptureCompleted(
                        session: CameraCaptureSession,
                        request: CaptureRequest,
                        result: TotalCaptureResult
                    ) {
                        requestCamera2Focus()
                    }
                }, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(false, R.string.take_photo_error, "useCamera2:$useCamera2 ${e.message}")
        }
    }




    /**
     * Does nothing when the active path has no open camera, for example before onOpened has fired.
     */
    fun takePhoto() {
        if (useCamera2) {
            if (cameraDevice == null) return
            captureCamera2Picture()
        } else {
            if (this.camera == null) return
            captureCameraPicture()
        }
    }

    /**
     * The lambda is the JPEG callback of takePicture; the legacy camera stops its preview after
     * taking a picture, so startPreview is called again once the bytes have been handed to
     * saveCameraPic.
     */
    private fun captureCameraPicture() {
        try {
            camera?.takePicture(
                null, null
            ) { bytes, _ ->
                saveCameraPic(bytes)
                camera?.startPreview()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(false, R.string.take_photo_error, "useCamera2:$useCamera2 ${e.message}")
        }
    }


    /**
     * Its handler is passed to openCamera and createCaptureSession, so camera2 state and session
     * callbacks run on this thread instead of the UI thread.
     */
    private fun startBackgroundThreadCamera2() {
        if (useCamera2) {
            backgroundThread = HandlerThread("CameraBackground")
            backgroundThread?.start()
            backgroundHandler = backgroundThread?.looper?.let {
                Handler(it)
            }
        }
    }

    /**
     * quitSafely lets queued messages finish, and join blocks until the thread exits; the fields
     * are cleared only when join returns normally.
     */
    private fun stopBackgroundThreadCamera2() {
        if (useCamera2) {
            backgroundThread?.quitSafely()
            try {
                backgroundThread?.join()
                backgroundThread = null
                backgroundHandler = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化相 调用setUpCamera2Outputs setUpCameraOutputs
     */
    private fun initCamera(width: Int, height: Int) {
        // Finishes the activity without a message if camera or either storage permission is
        // missing. It picks the legacy path when there are no camera2 ids or no characteristics or
        // hardware level for cameraId. It fails when neither id "0" nor "1" exists, and otherwise
        // uses camera2; any exception finishes the activity.
        try {
            // When context is null the permission check is skipped entirely.
            val viewContext = context
            if (viewContext != null && (ActivityCompat.checkSelfPermission(
                    viewContext,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(
                    viewContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(
                    viewContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                activity?.finish()
                return
            }

            if (cameraManager?.cameraIdList.isNullOrEmpty()) {
                setUpCameraOutputs(width, height)
            } else {
                // cameraId only ever holds "0" or "1", so at least one of them must be listed for
                // getCameraCharacteristics below to have a camera.
                if (cameraManager?.cameraIdList?.any { it == "0" || it == "1" } != true) {
                    errorFinish(true, R.string.use_camera_error, "not supportBackFront")
                } else {
                    val characteristics = cameraManager?.getCameraCharacteristics(cameraId)
                    if (characteristics == null) {
                        setUpCameraOutputs(width, height)
                    } else {
                        val level =
                            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                        if (level == null) {
                            setUpCameraOutputs(width, height)
                        } else {
                            setUpCamera2Outputs(width, height, characteristics)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(true, R.string.use_camera_error, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    /**
     * isOpenCamera records that an outcome, either an error or an open request, has already been
     * reported; it stays false only when there is no stream configuration map, which produces the
     * last error. Declared exceptions are caught by initCamera.
     */
    @SuppressLint("MissingPermission")
    @Throws(CameraAccessException::class, InterruptedException::class)
    private fun setUpCamera2Outputs(
        width: Int,
        height: Int,
        characteristics: CameraCharacteristics
    ) {
        useCamera2 = true
        var isOpenCamera = false
        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.also { streamConfigurationMap ->
                val largestSize = getLargestSizeCamera2(streamConfigurationMap)
                if (largestSize == null) {
                    errorFinish(true, R.string.use_camera_error, "largestSize is null")
                    isOpenCamera = true
                } else {
                    // The reader uses the same size as the preview, so a still has the same aspect
                    // ratio as the view; 2 is the most images it holds before some are closed.
                    imageReader = ImageReader.newInstance(
                        largestSize.width, largestSize.height, ImageFormat.YUV_420_888, 2
                    )
                    imageReader?.setOnImageAvailableListener(onImageAvailableListener, null)

                    previewSize = largestSize

                    // Sizes come as width x height; in portrait the view ratio is swapped, so a
                    // 4000x3000 size gives a 3000:4000 view.
                    previewSize?.apply {
                        when (resources.configuration.orientation) {
                            Configuration.ORIENTATION_LANDSCAPE -> {
                                setAspectRatio(this.width, this.height)
                            }
                            Configuration.ORIENTATION_PORTRAIT -> {
                                setAspectRatio(this.height, this.width)
                            }
                        }
                    }

                    // Waits up to 2.5 s for a previous open or close to give back the permit; on
                    // timeout it reports an error instead of opening.
                    if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                        errorFinish(true, R.string.use_camera_error, "open camera time out")
                        isOpenCamera = true
                    } else {
                        cameraManager?.let {
                            try {
                                it.openCamera(cameraId, stateCallback, backgroundHandler)
                            } catch (e: Exception) {
                                cameraOpenCloseLock.release()
                                throw e
                            }
                            isOpenCamera = true
                        }
                    }
                }
            }

        if (!isOpenCamera) {
            errorFinish(true, R.string.use_camera_error, "streamConfigurationMap is null")
        }
    }

    /**
     * stopBackgroundThreadCamera2 must run before useCamera2 becomes false, because it only acts
     * while the flag is true; afterwards the legacy camera is opened only if none is held and the
     * texture exists.
     */
    private fun setUpCameraOutputs(width: Int, height: Int) {
        stopBackgroundThreadCamera2()
        useCamera2 = false
        if (camera == null && surfaceTexture != null) {
            getCameraInstance(width, height)
        } else {
            errorFinish(true, R.string.use_camera_error, "mCamera is null or surfaceTexture is null")
        }
    }

    /**
     * Opens the legacy camera, attaches the view's texture, sets the display rotation and then
     * configures and starts the preview; any failure finishes the activity.
     */
    private fun getCameraInstance(width: Int, height: Int) {
        try {
            camera = Camera.open(cameraId.toInt())
            camera?.setPreviewTexture(surfaceTexture)
            camera?.lock()
            setCameraDisplayOrientation()
            initCameraParameters(width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(true, R.string.use_camera_error, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    /**
     * Focus and flash modes are chosen from the supportedFocusModes and supportedFlashModes lists,
     * so a mode is set only when its constant appears in its list. The largest preview size is used for both preview
     * and picture. Parameters are applied and the preview starts only when such a size exists.
     */
    private fun initCameraParameters(width: Int, height: Int) {
        val parameters = camera?.parameters
        camera?.lock()
        parameters?.also { p ->
            p.supportedFocusModes?.also { focusMode ->
                if (focusMode.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    p.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                }
                if (focusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    p.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
            }
            p.supportedFlashModes?.also { flashMode ->
                if (flashMode.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                    p.flashMode = Camera.Parameters.FLASH_MODE_AUTO
                }
            }
            val supportedPreviewSizes = p.supportedPreviewSizes
            val largestSizeCamera = getLargestSizeCamera(supportedPreviewSizes)
            largestSizeCamera?.apply {
                previewSize = Size(largestSizeCamera.width, largestSizeCamera.height)

                previewSize?.apply {
                    when (resources.configuration.orientation) {
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            setAspectRatio(this.width, this.height)
                        }
                        Configuration.ORIENTATION_PORTRAIT -> {
                            setAspectRatio(this.height, this.width)
                        }
                    }
                    // Using the same size for the picture and the preview makes the saved photo
                    // match the ratio shown on screen.
                    p.setPreviewSize(this.width, this.height)
                    p.setPictureSize(this.width, this.height)
                }
                p.previewFormat = ImageFormat.NV21
                camera?.parameters = p
                camera?.startPreview()
                camera?.cancelAutoFocus()
            }
        }
    }

    /**
     * Standard legacy orientation formula; a null rotation counts as 0. Back camera at 90 with
     * display at 90: (90 - 90 + 360) % 360 = 0. Front camera at 270 with display at 0: (270 + 0) %
     * 360 = 270, mirrored to (360 - 270) % 360 = 90.
     */
    private fun setCameraDisplayOrientation() {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId.toInt(), info)
        val rotation = activity?.windowManager?.defaultDisplay?.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else {
            result = (info.orientation - degrees + 360) % 360
        }
        camera?.setDisplayOrientation(result)
    }


    /**
     * 获取支持的最大尺寸 16：9 4：3
     */
    private fun getLargestSizeCamera2(map: StreamConfigurationMap): Size? {
        val list = map.getOutputSizes(ImageFormat.YUV_420_888).toList()
        val sizes43 =
            list.filter {
                it.width.toFloat().div(it.height) == 4f.div(3f)
            }.maxByOrNull { it.height * it.height }

        val sizes169 = list.filter {
            it.width.toFloat().div(it.height) == 16f.div(9f)
        }.maxByOrNull { it.height * it.height }

        return sizes43 ?: sizes169 ?: list.maxByOrNull { it.width * it.height }
    }

    /**
     * 获取支持的最大尺寸 16：9 4：3
     */
    private fun getLargestSizeCamera(list: MutableList<Camera.Size>): Camera.Size? {
        val sizes43 =
            list.filter {
                it.width.toFloat().div(it.height) == 4f.div(3f)
            }.maxByOrNull { it.height * it.height }

        val sizes169 = list.filter {
            it.width.toFloat().div(it.height) == 16f.div(9f)
        }.maxByOrNull { it.height * it.height }

        return sizes43 ?: sizes169 ?: list.maxByOrNull { it.width * it.height }
    }


    /**
     * 计算合适的预览大小
     */
    private fun chooseOptimalSize(
        choices: Array<Size>, width: Int, height: Int, aspectRatio: Size
    ): Size {
        val w: Int = aspectRatio.width
        val h: Int = aspectRatio.height
        val bigEnough = ArrayList<Size>()
        for (option in choices) {
            if (option.height == option.width * h / w && option.height >= height && option.height >= width) {
                bigEnough.add(option)
            }
        }
        return bigEnough.minByOrNull { it.height * it.width } ?: choices[0]
    }


    /**
     * On camera2 it blocks without a timeout until the open/close permit is free, then closes the
     * session, device and reader in that order and always gives the permit back. On the legacy
     * path it stops and releases the camera. The background thread is left running.
     */
    private fun closeCamera() {
        if (useCamera2) {
            try {
                cameraOpenCloseLock.acquire()

                captureSession?.close()
                captureSession = null

                cameraDevice?.close()
                cameraDevice = null

                imageReader?.close()
                imageReader = null
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cameraOpenCloseLock.release()
            }
        } else {
            try {
                camera?.setPreviewCallback(null)
                camera?.stopPreview()
                camera?.release()
                camera = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 开启预览session
     */
    private fun createCameraPreviewSession() {
        try {
            val texture = surfaceTexture
            previewSize?.also {
                texture?.setDefaultBufferSize(it.width, it.height)

                val surface = Surface(texture)
                previewRequestBuilder = cameraDevice?.createCaptureRequest(
                    CameraDevice.TEMPLATE_PREVIEW
                )
                previewRequestBuilder?.addTarget(surface)
                // Every surface that a later request targets must be a session output, which is
                // why the reader surface used by still captures is included here.
                cameraDevice?.createCaptureSession(
                    mutableListOf(surface, imageReader?.surface),
                    object : CameraCaptureSession.StateCallback() {
                        override fun onConfigured(session: CameraCaptureSession) {
                            // The device can be closed between the session request and this
                            // callback; in that case the session is not kept and no preview
                            // starts.
                            if (cameraDevice == null) {
                                return
                            }
                            captureSession = session
                            try {
                                previewRequestBuilder?.set(
                                    CaptureRequest.CONTROL_AF_MODE,
                                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                                )
                                previewRequestBuilder?.set(
                                    CaptureRequest.CONTROL_AE_MODE,
                                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                                )
                                previewRequest = previewRequestBuilder?.build()
                                previewRequest?.also {
                                    captureSession?.setRepeatingRequest(
                                        it, null, backgroundHandler
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                errorFinish(
                                    true,
                                    R.string.use_camera_error,
                                    "useCamera2:$useCamera2 ${e.message}"
                                )
                            }
                        }

                        override fun onConfigureFailed(session: CameraCaptureSession) {
                            errorFinish(true, R.string.use_camera_error, "onConfigureFailed")
                        }
                    }, backgroundHandler
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(true, R.string.use_camera_error, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    /**
     * 打开相机
     */
    fun openCamera(ac: Activity?, cameraTakeCallback: TakePhotoCallback) {
        activity = ac
        takeCallback = cameraTakeCallback
        startBackgroundThreadCamera2()
        if (this.isAvailable) {
            initCamera(this.width, this.height)
        } else {
            setSurfaceTextureListener(this@CameraPreView.surfaceTextureListener)
        }
    }

    /**
     * 释放
     */
    fun releaseCamera() {
        takeCallback = null
        closeCamera()
        stopBackgroundThreadCamera2()
    }

    /**
     * Cancels the pending save job, if any; each save calls it first so only the latest photo is
     * delivered.
     */
    fun dispose() {
        savePicDisposable?.apply {
            if (!this.isDisposed) this.dispose()
        }
    }

    /**
     * 相机2对焦
     */
    private fun requestCamera2Focus() {
        try {
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
            )
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AE_MODE,
                CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH
            )
            previewRequest?.also {
                captureSession?.setRepeatingRequest(it, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(true, R.string.camera_error, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    /**
     * Clears any earlier job, then converts the latest reader image into a Bitmap inside an RxJava
     * job on Schedulers.io(). It rotates the Bitmap and delivers it to takeCallback through
     * AndroidSchedulers.mainThread(). It emits once unless checkDisposed reports the job or the activity gone,
     * and errors toast without finishing.
     */
    private fun saveCamera2Pic(reader: ImageReader) {
        dispose()
        savePicDisposable = Observable.create<Bitmap> { emitter ->
            var image: Image? = null
            try {
                // If no image is available, reading its width throws, and the catch below turns
                // that into an error emission.
                image = reader.acquireLatestImage()
                val width = image.width
                val height = image.height
                val byteArray = ImageUtils.getDataFromImage(image, 2)
                val rotateBitmap = if (cameraId == "0") {
                    ImageUtils.rotateBitmap(
                        ImageUtils.nv21ToBitmap(byteArray, width, height),
                        90,
                        false
                    )
                } else {
                    ImageUtils.rotateBitmap(
                        ImageUtils.nv21ToBitmap(byteArray, width, height),
                        270,
                        true
                    )
                }
                if (rotateBitmap != null) {
                    if (!checkDisposed()) {
                        emitter.onNext(rotateBitmap)
                        emitter.onComplete()
                    }
                } else {
                    if (!checkDisposed()) {
                        emitter.onError(Throwable("useCamera2:$useCamera2 rotateBitmap is null"))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (!checkDisposed()) {
                    emitter.onError(Throwable("useCamera2:$useCamera2 ${e.message}"))
                }
            } finally {
                // Closing in finally frees the reader's slot on every outcome; with at most 2
                // images held, unclosed images would stop further captures from arriving.
                image?.close()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                takeCallback?.onTakeSuccess(it)
            }, {
                errorFinish(false, R.string.take_photo_error, "useCamera2:$useCamera2 ${it.message}")
            })
    }

    /**
     * Legacy counterpart of saveCamera2Pic: it decodes the JPEG bytes from takePicture, rotates
     * them the same way by cameraId, and reports null bytes or a failed decode as an error.
     */
    private fun saveCameraPic(bytes: ByteArray?) {
        dispose()
        savePicDisposable = Observable.create<Bitmap> { emitter ->
            if (bytes == null) {
                if (!checkDisposed()) {
                    emitter.onError(Throwable("useCamera2:$useCamera2 bytes is null"))
                }
            } else {
                try {
                    val rotateBitmap = if (cameraId == "0") {
                        ImageUtils.rotateBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size), 90, false)
                    } else {
                        ImageUtils.rotateBitmap(
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size),
                            270,
                            true
                        )
                    }
                    if (!checkDisposed()) {
                        rotateBitmap?.let {
                            emitter.onNext(it)
                            emitter.onComplete()
                        } ?: kotlin.run {
                            emitter.onError(Throwable("useCamera2:$useCamera2 rotateBitmap is null"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!checkDisposed()) {
                        emitter.onError(Throwable("useCamera2:$useCamera2 ${e.message}"))
                    }
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                takeCallback?.onTakeSuccess(it)
            }, {
                errorFinish(false, R.string.take_photo_error, "useCamera2:$useCamera2 ${it.message}")
            })
    }

    /**
     * True when the activity counts as null, or when savePicDisposable is disposed or has not been
     * assigned yet; emitters check it so nothing is pushed to a subscriber that is gone.
     */
    private fun checkDisposed(): Boolean {
        return if (ActivityUtils.isNull(activity)) true else savePicDisposable?.isDisposed ?: true
    }

    /**
     * Every failure is logged with its reason and toasted; only setup and session failures pass
     * true and close the activity, while capture and save failures leave it open.
     */
    private fun errorFinish(isFinish: Boolean, @StringRes id: Int, reason: String?) {
        PageTracker.log("take camera error reason: $reason")
        ToastUtils.showToast(id)
        if (isFinish) activity?.finish()
    }


    /**
     * requestLayout makes onMeasure run again with the new ratio.
     */
    private fun setAspectRatio(ratioWidth: Int, ratioHeight: Int) {
        aspectWidth = ratioWidth
        aspectHeight = ratioHeight
        requestLayout()
    }

    /**
     * Fits the largest box of the stored ratio inside the measured size, using integer division.
     * Spec 1080x2340 with ratio 3000:4000 gives 2340 * 3000 / 4000 = 1755; since 1080 < 1755 the
     * view measures 1080 x (1080 * 4000 / 3000) = 1080x1440.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if (0 == aspectWidth || 0 == aspectHeight) {
            setMeasuredDimension(width, height)
        } else {
            if (width < height * aspectWidth / aspectHeight) {
                setMeasuredDimension(width, width * aspectHeight / aspectWidth)
            } else {
                setMeasuredDimension(height * aspectWidth / aspectHeight, height)
            }
        }
    }


    /**
     * Switching follows the API chosen by the last initCamera.
     */
    fun switchCamera() {
        if (useCamera2) {
            switchCamera2()
        } else {
            switchCameraOld()
        }
    }




    /**
     * Needs more than one camera2 id. It walks the ids: from "1", the first front-facing camera
     * sets the id to "0"; from "0", the first back-facing camera sets it to "1". It then closes,
     * cancels any save and reopens with the current callback, returning at once so only one switch
     * happens.
     */
    private fun switchCamera2() {
        if (cameraManager.isNull() || cameraManager?.cameraIdList.isNull() || cameraManager?.cameraIdList?.size == 1) {
            ToastUtils.showToast("Failed to switch camera")
            return
        }
        cameraManager?.cameraIdList?.forEach {
            val characteristics = cameraManager!!.getCameraCharacteristics(it)
            val callback = takeCallback
            if (cameraId == "1") {
                var facing = characteristics[CameraCharacteristics.LENS_FACING]
                if (null != facing) {
                    if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                        cameraId = "0"
                        closeCamera()
                        stopBackgroundThreadCamera2()
                        dispose()
                        openCamera(activity, callback!!)
                        return
                    }
                }
            }
            if (cameraId == "0") {
                var facing = characteristics[CameraCharacteristics.LENS_FACING]
                if (null != facing) {
                    if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraId = "1"
                        closeCamera()
                        stopBackgroundThreadCamera2()
                        dispose()
                        openCamera(activity, callback!!)
                        return
                    }
                }
            }
        }
    }


    /**
     * Legacy counterpart that walks camera infos by index. closeCamera must run before openCamera,
     * because setUpCameraOutputs only opens when no camera is held; closeCamera and dispose do not
     * read cameraId, so setting it between them has no effect on them.
     */
    private fun switchCameraOld() {
        val cameraCount = Camera.getNumberOfCameras()
        if (cameraCount == 0 || cameraCount == 1) {
            ToastUtils.showToast("Failed to switch camera")
            return
        }
        val cameraInfo = Camera.CameraInfo()
        val callback = takeCallback
        for (i in 0 until cameraCount) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraId == "0") {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    closeCamera()
                    dispose()
                    cameraId = "1"
                    openCamera(activity, callback!!)
                    break
                }
            } else if (cameraId == "1") {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    closeCamera()
                    dispose()
                    cameraId = "0"
                    openCamera(activity, callback!!)
                    break
                }

            }
        }
    }
}
