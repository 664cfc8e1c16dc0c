package app.fragments.listeners;

import cn.l_2;

import dn.k_2;
import dn.m_2;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;

import om.r_2;

/**
 * Stores whether every requested permission was granted, then reloads music data with that result.
 */
public final class PermissionResultHandler extends m_2 implements l_2 {

    public final YLMusicFragment fragment;

    public PermissionResultHandler(YLMusicFragment yLMusicFragment) {
        super(1);
        this.fragment = yLMusicFragment;
    }

    @Override // cn.l_2
    public final Object invoke(Object obj) {
        PermissionManager.PermissionRequestResult permissionRequestResult = (PermissionManager.PermissionRequestResult) obj;
        k_2.f(permissionRequestResult, "result");
        boolean allGranted = permissionRequestResult.getAllGranted();
        YLMusicFragment yLMusicFragment = this.fragment;
        yLMusicFragment.permissionGranted = allGranted;
        // The flag is stored before reloading, so the reload and any later reads of the field see
        // the same value.
        yLMusicFragment.getViewModel().reloadData(yLMusicFragment.permissionGranted);
        // r_2.a is returned as the unit result of the callback.
        return r_2.a;
    }
}
