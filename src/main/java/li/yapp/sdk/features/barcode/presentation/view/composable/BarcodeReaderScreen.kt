/*
 * Builds a full-screen barcode scanner: a camera preview, a dimmed overlay with a clear square
 * capture frame and corner brackets, controls below the frame, a close button and a loading
 * indicator. BarcodeReaderScreen reads the view model's LiveData and hands plain values and
 * forwarding lambdas to BarcodeReaderScreenStateless. Once the state is BarcodeReaderReady and the
 * preview use case exists, it binds preview and image analysis to the back camera. Each analysed
 * frame goes through ML Kit, and only barcodes whose mapped box lies inside the frame rectangle
 * reach the text provider. A non-empty text turns the torch off and ends the screen through
 * onExit, while torch changes flow back to the view model.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable

import android.graphics.Rect
import android.util.Size
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.extension.zabuton
import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel
import java.util.concurrent.Executors

/**
 * Stateful entry point: it observes the reader state and the light flag, derives the light button
 * colours from the flag, and wires every callback to a view model method. The light LiveData must
 * already hold a value when first observed, because the flag is read with a non-null assertion.
 */
@Composable
internal fun BarcodeReaderScreen(
    barcodeFormats       : Int,
    isShowHistoryButton  : Boolean,
    onClickBarcodeHistory: () -> Unit,
    onFinish             : (String) -> Unit,
    viewModel            : YLBarcodeReaderViewModel,
) {

    val stateLiveData       = viewModel.state.observeAsState()
    val isLightOnState      = viewModel.isOnLightButton().observeAsState()

    val state            = stateLiveData.value
    val isLightOn        = isLightOnState.value!!

    // Recomputed on each recomposition, so the button colours follow the torch state that the
    // camera observer reports through setOnLight.
    val lightButtonInfo = viewModel.getLightButtonInfo(isLightOn)

    BarcodeReaderScreenStateless(
        barcodeFormats        = barcodeFormats,
        isShowHistoryButton   = isShowHistoryButton,
        onClickBarcodeHistory = onClickBarcodeHistory,
        onExit                = onFinish,
        getCreateOptions      = { barcodeFormat -> viewModel.createBarcodeScannerOptions(barcodeFormat) },
        state                 = state,
        isLightOn             = isLightOn,
        onButtonClick         = { onLight -> viewModel.setOnLight(onLight)},
        lightButtonInfo       = lightButtonInfo,
        barcodeTextProvider   = { barcodeFormat, list -> viewModel.detectRequiredBarcode(barcodeFormat, list) }
    )
}
/**
 * Uses the SettingCompleted state, so the camera-binding effect never runs here and only the
 * static layout is drawn.
 */
@Preview
@Composable
private fun PreviewBarcodeReaderScreen(){
    val context = LocalContext.current
    BarcodeReaderScreenStateless(
        barcodeFormats       = Barcode.FORMAT_QR_CODE,
        isShowHistoryButton  = true,
        onClickBarcodeHistory= {},
        onExit               = {},
        state                = YLBarcodeReaderViewModel.State.SettingCompleted,
        isLightOn            = true,
        lightButtonInfo      = LightButtonInfo(
            buttonIconColor         = context.getColor(R.color.barcode_reader_light_off_icon_color),
            buttonIconBackColor     = context.getColor(R.color.barcode_reader_light_off_icon_back_color),
            buttonIconBackColorAlpha= 1.0f),
            getCreateOptions        = { BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_EAN_13).build() },
            barcodeTextProvider     = { _, _ -> "" },
            onButtonClick           = {}
    )
}
/**
 * Holds camera-related state in remembered MutableStates so it survives recomposition: the preview
 * use case comes from CameraPreview, and the control and flash flag come from the bound camera.
 * The screen reports results only through onExit and onButtonClick.
 */
@OptIn(ExperimentalGetImage::class)
@Composable
private fun BarcodeReaderScreenStateless(
    barcodeFormats      : Int,
    isShowHistoryButton : Boolean,
    onClickBarcodeHistory: () -> Unit,
    onExit              : (String) -> Unit,
    state               : YLBarcodeReaderViewModel.State?,
    isLightOn           : Boolean,
    lightButtonInfo     : LightButtonInfo,
    getCreateOptions    : (Int) -> BarcodeScannerOptions,
    barcodeTextProvider : (Int, List<Barcode>) -> String?,
    onButtonClick       : (Boolean) -> Unit
){
    val lifecycleOwner = LocalLifecycleOwner.current
    // Null until a camera is bound and again after dispose; the light and close actions use safe
    // calls, so they leave the torch untouched while it is null.
    val cameraControl     : MutableState<CameraControl?> = remember { mutableStateOf(null) }
    // Filled by CameraPreview's factory; because it is a key of the DisposableEffect, its arrival
    // re-runs the camera binding.
    val previewUseCase    : MutableState<androidx.camera.core.Preview?> = remember { mutableStateOf(null) }
    // Stays false until the bound camera reports a flash unit, which keeps the light button hidden
    // on devices without one.
    val isShowLightButton : MutableState<Boolean> = remember { mutableStateOf(false) }

    val context      = LocalContext.current
    val density      = LocalDensity.current
    val displayMetrics = context.resources.displayMetrics
    // Physical pixel size of the display, used as the target resolution for preview and analysis
    // and as the space that analysed boxes are mapped into.
    val screenSize   = Size(displayMetrics.widthPixels, displayMetrics.heightPixels)

    // The status bar top inset in pixels, converted to dp so the frame and the close button sit
    // below the status bar.
    val statusBarOffset = with(density) {
        WindowInsets.statusBars
            .run {
                getTop(density)
            }
            .toDp()
    }

    // Every exit goes through here, so the torch is switched off before onExit runs; it is
    // remembered per onExit so a new callback replaces it.
    val onDetected: (String) -> Unit = remember(onExit) {
        { result: String ->
            cameraControl.value?.enableTorch(false)
            onExit(result)
        } }

    // The frame starts 80dp below the status bar with 40dp side margins; the overlay, the controls
    // padding and the detection rectangle all use this one layout.
    val layout = CaptureFrameLayout(
        topOffset   = 80.dp + statusBarOffset,
        startOffset = 40.dp,
        endOffset   = 40.dp,
        screenSize  = screenSize)

    // Children are stacked in order: preview at the bottom, then overlay, controls and close
    // button, with the loading indicator on top.
    Box(Modifier.fillMaxSize()){
        CameraPreview(
            Modifier.fillMaxSize(),
            screenSize
        ) { preview ->
            previewUseCase.value = preview
        }

        CaptureFrameOverlay(
            Modifier.fillMaxSize(),
            captureFrameLayout = layout
        )

        // The controls start right under the frame's bottom edge (top offset plus content height)
        // and stay above the navigation bar.
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = layout.topOffset + layout.getContentHeight(density))
                .navigationBarsPadding()
        ) {
            // The click toggles the torch directly on the camera; the view model learns the new
            // value only through the torchState observer set up during binding.
            ReaderControls(
                onLightButtonClick    = { cameraControl.value?.enableTorch(!isLightOn) },
                lightButtonInfo       = lightButtonInfo,
                isShowLightButton     = isShowLightButton.value,
                isShowHistoryButton   = isShowHistoryButton,
                onHistory             = onClickBarcodeHistory
            )
        }

        // Closing sends an empty string through onDetected, so the torch is turned off and onExit
        // receives "" rather than a scanned value.
        CloseButton(
            Modifier
                .align(Alignment.TopEnd)
                .padding(top = statusBarOffset),
            onClick = { onDetected("") }
        )

        // The spinner appears only in the Setting state; other states show the screen without it.
        if (state==YLBarcodeReaderViewModel.State.Setting) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
    }

    // Re-runs whenever the state or the preview use case changes, and binds the camera only when
    // both conditions hold.
    DisposableEffect(state, previewUseCase.value){
        if (state==YLBarcodeReaderViewModel.State.BarcodeReaderReady && previewUseCase.value!=null) {
            // 読み取り枠の画面上の位置(px)
            val rect = with(density) {
                // Frame bounds in screen pixels; for example, at density 3 with a 24dp status bar,
                // left is 40dp = 120px and top is 104dp = 312px.
                Rect(
                    layout.startOffset.toPx().toInt(),
                    layout.topOffset.toPx().toInt(),
                    (layout.startOffset.toPx() + layout.getContentWidth(density).toPx()).toInt(),
                    (layout.topOffset.toPx() + layout.getContentHeight(density).toPx()).toInt()
                )
            }
            // The provider arrives asynchronously; the listener runs on the main executor because
            // CameraX binding must happen on the main thread.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            cameraProviderFuture.addListener({
                // The preview is read again when the listener fires, and binding is skipped if it
                // is gone by then.
                val preview = previewUseCase.value ?: return@addListener
                val cameraProvider = cameraProviderFuture.get()
                // Scanner options are built from the requested barcode formats.
                val barcodeScanner = BarcodeScanning.getClient(getCreateOptions(barcodeFormats))
                // KEEP_ONLY_LATEST drops frames while the analyzer is busy, so scanning always
                // works on the most recent frame.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setTargetResolution(screenSize)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // Analysis runs on its own single-thread executor; a new one is made each time the
                // effect binds.
                imageAnalysis.setAnalyzer(Executors.newSingleThreadExecutor()) { imageProxy ->
                    val mediaImage = imageProxy.image
                    // A proxy without an image is closed at once, since CameraX delivers no
                    // further frames until the current one is closed.
                    if (mediaImage == null) {
                        imageProxy.close()
                        return@setAnalyzer
                    }
                    val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                    val rotation = imageProxy.imageInfo.rotationDegrees
                    // Swaps the sides for 90 and 270 degrees; for example, a 640x480 buffer at
                    // rotation 90 becomes a 480x640 upright image, matching the coordinates ML Kit
                    // reports for a rotated InputImage.
                    val imageWidth = if (rotation % 180 == 0) imageProxy.width else imageProxy.height
                    val imageHeight = if (rotation % 180 == 0) imageProxy.height else imageProxy.width
                    // The proxy is closed only once processing completes, on success or failure,
                    // because the media image backs the InputImage until then.
                    barcodeScanner.process(inputImage)
                        .addOnSuccessListener { barcodes ->
                            // 読み取り枠内のバーコードだけを対象にする
                            val barcodesInFrame = barcodes.filter { barcode ->
                                barcode.boundingBox?.let { rect.contains(mapImageRectToScreen(it, imageWidth, imageHeight, screenSize)) } ?: false
                            }
                            // The provider picks the text from the in-frame barcodes for the
                            // requested formats; null or empty means scanning goes on with later
                            // frames.
                            val text = barcodeTextProvider(barcodeFormats, barcodesInFrame)
                            if (!text.isNullOrEmpty()) {
                                onDetected(text)
                            }
                        }
                        .addOnCompleteListener { imageProxy.close() }
                }
                // Removes earlier use cases so that a re-run of the effect replaces the binding
                // instead of adding to it.
                cameraProvider.unbindAll()
                // Binding to the lifecycle owner starts and stops the camera with that lifecycle.
                val boundCamera = cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    imageAnalysis
                )
                // Stored so the light button and onDetected can reach the torch.
                cameraControl.value = boundCamera.cameraControl
                isShowLightButton.value = boundCamera.cameraInfo.hasFlashUnit()
                // Each torch change is pushed to onButtonClick, which keeps the view model's light
                // flag and the button colours in step with the camera.
                boundCamera.cameraInfo.torchState.observe(lifecycleOwner) { torchState ->
                    onButtonClick(torchState == TorchState.ON)
                }
            }, ContextCompat.getMainExecutor(context))
        }
        // Only the control reference is dropped here, so torch calls become no-ops until the next
        // binding sets it again.
        onDispose { cameraControl.value = null }
    }
}
/**
 * Wraps a PreviewView that fills its bounds; the factory builds the Preview use case once and
 * hands it to onConstruct.
 */
@Composable
private fun CameraPreview(
    modifier    : Modifier,
    previewSize : Size,
    onConstruct : (androidx.camera.core.Preview)->Unit
){
    AndroidView(modifier = modifier, factory = { context ->
        PreviewView(context).apply {
            // FILL_CENTER scales the stream to cover the view and crops the overflow, which is the
            // same mapping that mapImageRectToScreen applies.
            scaleType = PreviewView.ScaleType.FILL_CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            val preview = androidx.camera.core.Preview.Builder()
                .also {
                    it.setTargetResolution(previewSize)
                }
                .build()

            // Connects the use case to the view's surface so frames appear once the use case is
            // bound.
            preview.setSurfaceProvider(surfaceProvider)
            onConstruct(preview)
        }
    })
}

/**
 * Dims everything outside a square capture frame and draws white L-shaped brackets just outside
 * its four corners.
 */
@Composable
fun CaptureFrameOverlay(modifier: Modifier, captureFrameLayout: CaptureFrameLayout) {
    val density = LocalDensity.current

    Canvas(modifier = modifier) {

        val topPx           = density.run { captureFrameLayout.topOffset.toPx() }
        val startPx         = density.run { captureFrameLayout.startOffset.toPx() }
        val captureFramePath= createCaptureFramePath(
            drawScope      = this,
            topPx          = topPx,
            startPx        = startPx,
            endPx          = density.run { captureFrameLayout.endOffset.toPx() })

        // 読み取り枠の外側を半透明で塗りつぶす
        clipPath(captureFramePath, clipOp = ClipOp.Difference) {
            // ClipOp.Difference cuts the frame path out of the clip, so the 50% black fill covers
            // only the area around the frame.
            drawRect(brush = SolidColor(Color.Black.copy(alpha = 0.5f)))
        }

        // 四隅に線を描画する
        val contentWidthPx  = density.run { captureFrameLayout.getContentWidth(density).toPx() }
        val contentHeightPx = density.run { captureFrameLayout.getContentHeight(density).toPx() }
        // Brackets are pushed 5dp outward from the frame edges so they sit on the dimmed area and
        // not over the clear window.
        val xAxisShiftAmount= 5.dp
        val xAxisShiftPx    = density.run { xAxisShiftAmount.toPx() }
        val lineWidth       = density.run { 5.dp.toPx() }
        // Horizontal strokes start half a stroke width past the corner column, so they overlap the
        // vertical stroke's outer edge and the corner is filled.
        val lineWidthHalf   = lineWidth /2
        val lineLength      = density.run { 20.dp.toPx() }

        // With PointMode.Lines each pair of consecutive points is one segment: 16 points make 8
        // segments, one horizontal and one vertical per corner.
        val bracketsPath= arrayListOf<Offset>().apply {
            // Top and bottom bracket rows, also 5dp outside the frame; for example, with topPx 312
            // and a 5dp shift at density 3, topStart is 297.
            val topStart    = topPx - xAxisShiftPx
            val bottomStart = topPx + contentHeightPx + xAxisShiftPx

            // - 四隅線左上
            var lineX = startPx - xAxisShiftPx
            // 左上1
            add(
                Offset(
                    x = lineX - lineWidthHalf,
                    y = topStart,
                )
            )
            // 左上2
            add(
                Offset(x = lineX + lineLength, y = topStart)
            )
            // 左上3
            add(
                Offset(x = lineX, y = topStart)
            )
            // 左上4
            add(
                Offset(x = lineX, y = topStart + lineLength)
            )
            // 左下1
            add(
                Offset(x = lineX - lineWidthHalf, y = bottomStart)
            )
            // 左下2
            add(
                Offset(x = lineX + lineLength, y = bottomStart)
            )
            // 左下3
            add(
                Offset(x = lineX, y = bottomStart)
            )
            // 左下4
            add(
                Offset(x = lineX, y = bottomStart - lineLength)
            )

            // - 四隅線右上
            lineX = startPx + contentWidthPx + xAxisShiftPx
            // 右上1
            add(
                Offset(
                    x = lineX + lineWidthHalf,
                    y = topStart,
                )
            )
            // 右上2
            add(
                Offset(x = lineX - lineLength, y = topStart)
            )
            // 右上3
            add(
                Offset(x = lineX, y = topStart)
            )
            // 右上4
            add(
                Offset(x = lineX, y = topStart + lineLength)
            )
            // 右下1
            add(
                Offset(x = lineX + lineWidthHalf, y = bottomStart)
            )
            // 右下2
            add(
                Offset(x = lineX - lineLength, y = bottomStart)
            )
            // 右下3
            add(
                Offset(x = lineX, y = bottomStart)
            )
            // 右下4
            add(
                Offset(x = lineX, y = bottomStart - lineLength)
            )
        }

        // White segments of 5dp stroke width, drawn over the dimmed layer.
        drawPoints(
            points = bracketsPath,
            pointMode = PointMode.Lines,
            color = Color.White,
            strokeWidth = lineWidth
        )
    }
}

/**
 * Places the explanation text at the top and pushes the optional light button and history footer
 * to the bottom of the available area.
 */
@Composable
fun ReaderControls(
    onLightButtonClick: () -> Unit,
    lightButtonInfo   : LightButtonInfo,
    isShowLightButton : Boolean,
    isShowHistoryButton : Boolean,
    onHistory         : () -> Unit,
){
    Text(modifier = Modifier
        .fillMaxWidth()
        .padding(
            start= 30.dp,
            top  = 40.dp,
            end  = 30.dp
        ),
        text= stringResource(R.string.barcode_reader_explanation),
        color = Color.White
    )

    // Fills the area with bottom arrangement, so the buttons sit at the bottom edge while the text
    // above keeps its 40dp top padding.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The light button and its 32dp gap appear only when the camera reported a flash unit.
        if (isShowLightButton) {
            LightButton(lightButtonInfo= lightButtonInfo, onClick= onLightButtonClick)
            Spacer(Modifier.fillMaxWidth().height(32.dp))
        }

        if (isShowHistoryButton) {
            BarcodeHistoryFooter(Modifier.padding(start = 24.dp, end = 24.dp, bottom = 20.dp), onHistory)
        }
    }
}

/**
 * A 48dp-high, full-width clickable bar with a history icon and label centred in a row.
 */
@Composable
internal fun BarcodeHistoryFooter(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(true, onClick = onClick)
            .background(colorResource(id = R.color.barcode_reader_footer_background), RoundedCornerShape(2))
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier      = Modifier
                    .width(20.dp)
                    .height(20.dp),
                painter       = painterResource(id = R.drawable.icon_history),
                contentDescription = "history",
                tint          = Color.White)
            Text(
                modifier = Modifier
                    .padding(start = 8.dp),
                text  = stringResource(id = R.string.barcode_reader_footer_text),
                color = colorResource(id = R.color.barcode_reader_footer_text_color),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * A clickable box with a centred white close icon, sized and styled by zabuton.
 */
@Composable
private fun CloseButton(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier =
            modifier
                .zabuton(0f)
                .clickable(onClick = { onClick() })) {

        Icon(
            modifier = Modifier.align(Alignment.Center),
            painter  = painterResource(id = R.drawable.ic_close),
            contentDescription = "close",
            tint = Color.White
        )
    }
}
/**
 * Icon and background colours come from lightButtonInfo as ARGB ints, and the background alpha is
 * passed to zabuton along with a 56dp size.
 */
@Composable
private fun LightButton(
    lightButtonInfo  : LightButtonInfo,
    onClick          : () -> Unit
){
    Box(modifier =
    Modifier
        .zabuton(
            lightButtonInfo.buttonIconBackColorAlpha,
            56.dp,
            Color(lightButtonInfo.buttonIconBackColor)
        )
        .clickable(
            onClick = {
                onClick()
            }))
    {
        Icon(
            modifier = Modifier
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.ic_light),
            contentDescription = "light",
            tint = Color(lightButtonInfo.buttonIconColor)
        )
    }
}


/**
 * A centred spinner with a progress message under it.
 */
@Composable
fun LoadingIndicator(modifier: Modifier){
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        Text(
            modifier  = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
            text = stringResource(id = R.string.barcode_reader_progress_message),
            color = colorResource(id = R.color.barcode_reader_progress_message_text_color),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

// 解析画像上の矩形を、FILL_CENTER で表示された画面上の位置(px)に変換する
private fun mapImageRectToScreen(box: Rect, imageWidth: Int, imageHeight: Int, screenSize: Size): Rect {
    // The larger scale factor makes the image cover the screen as FILL_CENTER does; for example, a
    // 1080x2340 screen and a 480x640 image give scale 3.656, offsetX -337.5, offsetY 0, so
    // box.left 100 maps to 28.
    val scale = maxOf(screenSize.width.toFloat() / imageWidth, screenSize.height.toFloat() / imageHeight)
    val offsetX = (screenSize.width - imageWidth * scale) / 2
    val offsetY = (screenSize.height - imageHeight * scale) / 2
    return Rect(
        (box.left * scale + offsetX).toInt(),
        (box.top * scale + offsetY).toInt(),
        (box.right * scale + offsetX).toInt(),
        (box.bottom * scale + offsetY).toInt()
    )
}

/**
 * The frame is a square whose side is the canvas width minus both margins; for example, a 1080px
 * canvas with 120px margins gives an 840px square at (120, topPx) with sharp corners.
 */
private fun createCaptureFramePath(drawScope: DrawScope, topPx: Float, startPx: Float, endPx: Float): Path {
    return Path().apply {
        // Padding を除いたサイズ
        val actualSize = drawScope.size.width - startPx - endPx
        addRoundRect(
            RoundRect(
                androidx.compose.ui.geometry.Rect(
                    Offset(startPx, topPx),
                    androidx.compose.ui.geometry.Size(actualSize, actualSize)
                ),
                CornerRadius.Zero
            )
        )
    }
}


/**
 * Shows only the overlay on a fixed 1080x2060 size without a status bar offset.
 */
@Preview
@Composable
private fun PreviewCaptureFrame(){
    val screenSize = Size(1080, 2060)
    val captureFrameLayout = CaptureFrameLayout(
        topOffset   = 80.dp,
        startOffset = 40.dp,
        endOffset   = 40.dp,
        screenSize  = screenSize)

    CaptureFrameOverlay(modifier = Modifier.fillMaxSize(), captureFrameLayout= captureFrameLayout)
}
/**
 * Shows the history footer on its own with a no-op click.
 */
@Preview
@Composable
private fun PreviewBarcodeHistoryButton(){
    BarcodeHistoryFooter(
        modifier = Modifier,
        onClick={}
    )
}
