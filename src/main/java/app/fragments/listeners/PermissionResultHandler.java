/*
 * Kotlin lambda that receives a permission request result, records on the music fragment whether
 * every permission was granted, and reloads the view model's data with that flag. It always
 * returns Unit.
 */
package app.fragments.listeners;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;

import kotlin.Unit;

public final class PermissionResultHandler extends Lambda implements Function1 {

    public final YLMusicFragment fragment;

    public PermissionResultHandler(YLMusicFragment yLMusicFragment) {
        // Arity 1 matches the single result argument that Function1 takes.
        super(1);
        this.fragment = yLMusicFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PermissionManager.PermissionRequestResult permissionRequestResult = (PermissionManager.PermissionRequestResult) obj;
        // A null result throws here, before the fragment is touched.
        Intrinsics.checkNotNullParameter(permissionRequestResult, "result");
        boolean allGranted = permissionRequestResult.getAllGranted();
        YLMusicFragment yLMusicFragment = this.fragment;
        // The flag is stored before reloadData runs, so the fragment's field and the value passed
        // to the view model agree.
        yLMusicFragment.permissionGranted = allGranted;
        yLMusicFragment.getViewModel().reloadData(yLMusicFragment.permissionGranted);
        // Unit.INSTANCE is returned as the unit result of the callback.
        return Unit.INSTANCE;
    }
}
