/*
 * Combines Hilt's activity-level component with the injector interfaces of the app's activities
 * into one abstract type. Through the interfaces it implements, it acts as the activity component.
 * It also exposes the entry point activities use for their default view model factories, and the
 * one fragments use to build their own component from it. The class body is empty, so an instance
 * always comes from a concrete subclass.
 */
package app.di;

import li.yapp.sdk.YLSplashActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.YLMainActivity_GeneratedInjector;
import li.yapp.sdk.di.preview.ForPreviewHiltFragmentActivity_GeneratedInjector;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity_GeneratedInjector;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity_GeneratedInjector;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity_GeneratedInjector;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity_GeneratedInjector;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity_GeneratedInjector;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameActivity_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity_GeneratedInjector;

/**
 * Each *_GeneratedInjector interface covers one activity class, so an activity injected through
 * this component has its injector interface listed here.
 */
public abstract class ActivityInjectorImpl implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, YLSplashActivity_GeneratedInjector, FullScreenFragmentActivity_GeneratedInjector, YLFragmentBaseActivity_GeneratedInjector, YLMainActivity_GeneratedInjector, ForPreviewHiltFragmentActivity_GeneratedInjector, YLARCoreActivity_GeneratedInjector, YLAuthActivity_GeneratedInjector, YLBarcodeReaderActivity_GeneratedInjector, YLBookReaderActivity_GeneratedInjector, YLPdfJsReaderActivity_GeneratedInjector, YLWelcomeActivity_GeneratedInjector, YLPrSearchActivity_GeneratedInjector, YLPhotoFrameActivity_GeneratedInjector, YLPointCardFullScreenActivity_GeneratedInjector {
}
