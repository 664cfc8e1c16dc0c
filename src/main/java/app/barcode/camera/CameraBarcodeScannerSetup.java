package app.barcode.camera;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisAbstractAnalyzer;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import b0.d_2;
import b0.f1_2;
import b0.o0;
import b0.s0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import kotlin.jvm.internal.Intrinsics;

import e0.b_2;

import androidx.compose.runtime.MutableState;

import hc.o_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.mlkit.internal.h_2;

import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.FunctionObserver;
import li.yapp.sdk.features.barcode.presentation.view.composable.IntToBooleanCallback;
import li.yapp.sdk.features.barcode.presentation.view.composable.SuggestionSelectionHandler;

import qh.c_2;

import com.google.common.util.concurrent.ListenableFuture;

import z.b0_2;
import androidx.camera.core.Camera;

/**
 * Builds the barcode analysis use case, binds it with the preview to the lifecycle, and publishes
 * camera control, torch state and flash availability.
 */
public final class CameraBarcodeScannerSetup implements Runnable {


    public CameraBarcodeScannerSetup(
        final Function1 scannerOptionsProvider,
        final int index,
        final Size size,
        final b_2 providedCameraFuture,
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
            // The options depend on the screen id, so each screen can scan for its own barcode
            // formats.
            final com.google.mlkit.vision.barcode.BarcodeScannerOptions options = (com.google.mlkit.vision.barcode.BarcodeScannerOptions) getBarcodeScannerOptions.invoke(screenIdentifier);

            // Build the analysis use case for the preview size
            final ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
            final d_2 targetResolutionOption = s0_2.h;
            builder.a.H(targetResolutionOption, previewSize);
            // Analysis option set to 0; it is recorded before the config is frozen below.
            final d_2 analysisOption = o0.z;
            final Integer analysisOptionValue = 0;
            builder.a.H(analysisOption, analysisOptionValue);
            final d_2 targetAspectRatioOption = s0_2.e;
            final f1_2 config = builder.a;
            Object resolution = null;
            Object aspectRatio = null;
            // Reading an option that was never set throws IllegalArgumentException, so an empty
            // catch means "absent".
            try {
                aspectRatio = config.b(targetAspectRatioOption);
            } catch (IllegalArgumentException ignored) {
                // option not set
            }
            if (aspectRatio != null) {
                final d_2 resolutionOption = s0_2.h;
                try {
                    resolution = config.b(resolutionOption);
                } catch (IllegalArgumentException ignored) {
                    // option not set
                }
                // Target resolution and target aspect ratio cannot both be set; this repeats the
                // builder's own check before the config is built.
                if (resolution != null) {
                    throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                }
            }
            final Object defaultConfig = ImageAnalysis.p;
            final f1_2 bundle = f1_2.D(builder.a);
            final o0 analysisConfig = new o0(bundle);
            final ImageAnalysis imageAnalysis = new ImageAnalysis(analysisConfig);

            // One thread handles analysis, so frames reach the analyzer one at a time and in
            // order.
            final ExecutorService service = Executors.newSingleThreadExecutor();

            // Fails early with this message when the provider returns null options.
            o_2.j(options, "You must provide a valid BarcodeScannerOptions.");

            final BarcodeScannerImpl scanner = h_2.c().a(c_2.class).a(options);

            final SuggestionSelectionHandler detectionHandler =
                new SuggestionSelectionHandler(getDetectRequiredBarcode, screenIdentifier, onFinishScreen);

            final CodeAnalyzer codeAnalyzer = new CodeAnalyzer(scanner, null, previewSize, detectArea, detectionHandler, 2, null);

            // Attach the analyzer on the single-thread executor and activate analysis
            synchronized (imageAnalysis.m) {
                final ImageAnalysisAbstractAnalyzer abstractAnalyzer = imageAnalysis.l;
                final b0_2 analyzerWrapper = new b0_2(codeAnalyzer);
                synchronized (abstractAnalyzer.u) {
                    abstractAnalyzer.d = analyzerWrapper;
                    abstractAnalyzer.j = service;
                }
                // Analysis is activated only the first time an analyzer is set; later calls just
                // replace the analyzer.
                if (imageAnalysis.n == null) {
                    imageAnalysis.c = 1;
                    imageAnalysis.l();
                }
                imageAnalysis.n = codeAnalyzer;
            }

            // Blocks until the camera provider is ready, so this must not run where waiting is not
            // allowed.
            final ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();

            // Removes all existing use cases before binding, so running setup again does not bind
            // the camera twice.
            cameraProvider.b();

            // Preview and analysis are bound together to the lifecycle, so both stop and resume
            // with the owner.
            final Camera lifecycleCamera = cameraProvider.bindToLifecycle(lifecycleOwner, androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA,
                    BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$5(previewUseCaseDelegate), imageAnalysis);

            BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$3(cameraControlDelegate, lifecycleCamera.a());

            // Torch state is observed under the lifecycle owner, so updates stop once the screen
            // is destroyed.
            final LiveData lightState = lifecycleCamera.b().b();
            final IntToBooleanCallback lightCallback = new IntToBooleanCallback(setOnLight);
            lightState.observe(lifecycleOwner, new FunctionObserver(lightCallback));

            BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$9(hasFlashUnitDelegate,
                    lifecycleCamera.b().g());
        } catch (Throwable thrown) {
            // Checked exceptions from the future, such as interruption or execution failure, reach
            // the caller unwrapped as they were thrown.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the camera provider future without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
