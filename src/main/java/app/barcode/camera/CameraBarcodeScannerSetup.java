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

import cn.l_2;
import cn.p_2;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import dn.k_2;

import e0.b_2;

import h1.u1_2;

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

import sf.ListenableFuture;

import z.b0_2;
import z.g_2;

/**
 * Builds the barcode analysis use case, binds it with the preview to the lifecycle, and publishes
 * camera control, torch state and flash availability.
 */
public final class CameraBarcodeScannerSetup implements Runnable {


    public CameraBarcodeScannerSetup(
        final l_2 scannerOptionsProvider,
        final int index,
        final Size size,
        final b_2 providedCameraFuture,
        final LifecycleOwner lifecycleOwner,
        final Rect bounds,
        final p_2 detectBarcodeProvider,
        final l_2 finishScanner,
        final u1_2 useCaseDelegate,
        final u1_2 controlDelegate,
        final l_2 lightSetter,
        final u1_2 flashDelegate) {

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

    public final l_2 barcodeOptionsProvider;

    public final int screenId;

    public final Size previewSize;

    public final ListenableFuture cameraProviderFuture;

    public final LifecycleOwner lifecycleOwner;

    public final Rect detectArea;

    public final p_2 requiredBarcodeProvider;

    public final l_2 onFinishScreen;

    public final u1_2 previewUseCaseDelegate;

    public final u1_2 cameraControlDelegate;

    public final l_2 setOnLight;

    public final u1_2 hasFlashUnitDelegate;

    @Override
    public final void run() {
        try {
            final l_2 getBarcodeScannerOptions = this.barcodeOptionsProvider;
            final int screenIdentifier = this.screenId;
            final Size previewSize = this.previewSize;
            final Future cameraProviderFuture = this.cameraProviderFuture;
            final LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            final Rect detectArea = this.detectArea;
            final p_2 getDetectRequiredBarcode = this.requiredBarcodeProvider;
            final l_2 onFinishScreen = this.onFinishScreen;
            final u1_2 previewUseCaseDelegate = this.previewUseCaseDelegate;
            final u1_2 cameraControlDelegate = this.cameraControlDelegate;
            final l_2 setOnLight = this.setOnLight;
            final u1_2 hasFlashUnitDelegate = this.hasFlashUnitDelegate;
            k_2.f(getBarcodeScannerOptions, "$getBarcodeScannerOptions");
            k_2.f(previewSize, "$previewSize");
            k_2.f(cameraProviderFuture, "$cameraProviderFuture");
            k_2.f(lifecycleOwner, "$lifecycleOwner");
            k_2.f(detectArea, "$detectArea");
            k_2.f(getDetectRequiredBarcode, "$getDetectRequiredBarcode");
            k_2.f(onFinishScreen, "$onFinishScreen");
            k_2.f(previewUseCaseDelegate, "$previewUseCase$delegate");
            k_2.f(cameraControlDelegate, "$cameraControl$delegate");
            k_2.f(setOnLight, "$setOnLight");
            k_2.f(hasFlashUnitDelegate, "$hasFlashUnit$delegate");
            // The options depend on the screen id, so each screen can scan for its own barcode
            // formats.
            final nh.b_2 options = (nh.b_2) getBarcodeScannerOptions.invoke(screenIdentifier);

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
            final g_2 lifecycleCamera = cameraProvider.bindToLifecycle(lifecycleOwner, z.o_2.c,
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
