/*
 * Builds and starts the camera side of a barcode screen when run. It creates an ML Kit barcode
 * scanner from per-screen options and wraps it in a CodeAnalyzer that a CameraX ImageAnalysis use
 * case feeds. It binds that analysis use case, together with a preview use case, to the back
 * camera for the given lifecycle owner. The bound camera's control, its flash-unit availability
 * and its torch state are then pushed out through the MutableState delegates and the setOnLight
 * callback, so the surrounding UI state is filled in as a side effect instead of being returned.
 */
package app.barcode.camera;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import kotlin.jvm.internal.Intrinsics;


import androidx.compose.runtime.MutableState;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;


import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.FunctionObserver;
import li.yapp.sdk.features.barcode.presentation.view.composable.IntToBooleanCallback;
import li.yapp.sdk.features.barcode.presentation.view.composable.SuggestionSelectionHandler;


import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.Camera;

public final class CameraBarcodeScannerSetup implements Runnable {


    /**
     * Only stores the twelve arguments; nothing is checked or started until run, where every
     * reference argument is null-checked.
     */
    public CameraBarcodeScannerSetup(
        final Function1 scannerOptionsProvider,
        final int index,
        final Size size,
        final ListenableFuture providedCameraFuture,
        final LifecycleOwner lifecycleOwner,
        final Rect bounds,
        final Function2 detectBarcodeProvider,
        final Function1 finishScanner,
        final MutableState useCaseDelegate,
        final MutableState controlDelegate,
        final Function1 lightSetter,
        final MutableState flashDelegate) {

        this.barcodeOptionsProvider = scannerOptionsProvider;

        this.screenId = index;

        this.previewSize = size;

        this.cameraProviderFuture = providedCameraFuture;

        this.lifecycleOwner = lifecycleOwner;

        this.detectArea = bounds;

        this.requiredBarcodeProvider = detectBarcodeProvider;

        this.onFinishScreen = finishScanner;

        this.previewUseCaseDelegate = useCaseDelegate;

        this.cameraControlDelegate = controlDelegate;

        this.setOnLight = lightSetter;

        this.hasFlashUnitDelegate = flashDelegate;
    }

    public final Function1 barcodeOptionsProvider;

    /**
     * The same number is passed both to the options provider and to SuggestionSelectionHandler.
     */
    public final int screenId;

    public final Size previewSize;

    public final ListenableFuture cameraProviderFuture;

    public final LifecycleOwner lifecycleOwner;

    public final Rect detectArea;

    public final Function2 requiredBarcodeProvider;

    public final Function1 onFinishScreen;

    public final MutableState previewUseCaseDelegate;

    public final MutableState cameraControlDelegate;

    public final Function1 setOnLight;

    public final MutableState hasFlashUnitDelegate;

    @Override
    public final void run() {
        try {
            final Function1 getBarcodeScannerOptions = this.barcodeOptionsProvider;
            final int screenIdentifier = this.screenId;
            final Size previewSize = this.previewSize;
            final Future cameraProviderFuture = this.cameraProviderFuture;
            final LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            final Rect detectArea = this.detectArea;
            final Function2 getDetectRequiredBarcode = this.requiredBarcodeProvider;
            final Function1 onFinishScreen = this.onFinishScreen;
            final MutableState previewUseCaseDelegate = this.previewUseCaseDelegate;
            final MutableState cameraControlDelegate = this.cameraControlDelegate;
            final Function1 setOnLight = this.setOnLight;
            final MutableState hasFlashUnitDelegate = this.hasFlashUnitDelegate;
            // Each check throws before any camera object is created if its reference is null;
            // screenId is a primitive and needs no check.
            Intrinsics.checkNotNullParameter(getBarcodeScannerOptions, "$getBarcodeScannerOptions");
            Intrinsics.checkNotNullParameter(previewSize, "$previewSize");
            Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
            Intrinsics.checkNotNullParameter(detectArea, "$detectArea");
            Intrinsics.checkNotNullParameter(getDetectRequiredBarcode, "$getDetectRequiredBarcode");
            Intrinsics.checkNotNullParameter(onFinishScreen, "$onFinishScreen");
            Intrinsics.checkNotNullParameter(previewUseCaseDelegate, "$previewUseCase$delegate");
            Intrinsics.checkNotNullParameter(cameraControlDelegate, "$cameraControl$delegate");
            Intrinsics.checkNotNullParameter(setOnLight, "$setOnLight");
            Intrinsics.checkNotNullParameter(hasFlashUnitDelegate, "$hasFlashUnit$delegate");
            // The provider is called with the boxed screen id and its result is cast, so a result
            // of any other type fails here with ClassCastException.
            final com.google.mlkit.vision.barcode.BarcodeScannerOptions options = (com.google.mlkit.vision.barcode.BarcodeScannerOptions) getBarcodeScannerOptions.invoke(screenIdentifier);

            // Build the analysis use case for the preview size; only the latest frame is kept.
            final ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetResolution(previewSize)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();

            // Analysis runs on this dedicated thread, so frames reach the analyzer one at a time
            // and off the thread that called run.
            final ExecutorService service = Executors.newSingleThreadExecutor();

            final com.google.mlkit.vision.barcode.BarcodeScanner scanner = com.google.mlkit.vision.barcode.BarcodeScanning.getClient(options);

            final SuggestionSelectionHandler detectionHandler =
                new SuggestionSelectionHandler(getDetectRequiredBarcode, screenIdentifier, onFinishScreen);

            final CodeAnalyzer codeAnalyzer = new CodeAnalyzer(scanner, null, previewSize, detectArea, detectionHandler, 2, null);

            // Attach the analyzer on the single-thread executor and activate analysis
            imageAnalysis.setAnalyzer(service, codeAnalyzer);

            // Blocks until the provider future completes; an ExecutionException or
            // InterruptedException from get reaches the catch below and is rethrown unchanged.
            final ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();

            // Clearing earlier bindings first means a repeated run replaces the use cases bound to
            // the camera instead of adding to them.
            cameraProvider.unbindAll();

            // Binds the preview use case held in previewUseCaseDelegate and the analysis use case
            // to the back camera, starting and stopping with lifecycleOwner; like LiveData.observe
            // below, this must be called on the main thread.
            final Camera lifecycleCamera = cameraProvider.bindToLifecycle(lifecycleOwner, androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA,
                    BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$5(previewUseCaseDelegate), imageAnalysis);

            // Publishes the bound camera's CameraControl into cameraControlDelegate.
            BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$3(cameraControlDelegate, lifecycleCamera.getCameraControl());

            final LiveData lightState = lifecycleCamera.getCameraInfo().getTorchState();
            final IntToBooleanCallback lightCallback = new IntToBooleanCallback(setOnLight);
            // Torch state changes are delivered while lifecycleOwner is active, each passing
            // through IntToBooleanCallback to setOnLight.
            lightState.observe(lifecycleOwner, new FunctionObserver(lightCallback));

            // Whether the camera has a flash unit is read once, at bind time.
            BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$9(hasFlashUnitDelegate,
                    lifecycleCamera.getCameraInfo().hasFlashUnit());
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that this branch
            // ends, while the original Throwable propagates with its own type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the camera provider future without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted at runtime and checked
        // exceptions pass through without a throws clause on run.
        throw (T) thrown;
    }
}
