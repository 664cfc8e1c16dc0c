package qq;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;

import com.google.firebase.FirebaseCommonRegistrar;

import h5.Bundled;
import h5.BundledImpl;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchMultipleSelectionFragment;

import bh.Marker;
import ca.InstallerNameProvider;
import jb.Logger;
import ld.Providers;
import q.Transformer;
import rb.CursorHolder;

/**
 * One class backing several single-method interfaces; the int given at construction decides what
 * apply and getValue produce.
 */
public final class MultiTypeCallbackHolder implements InstallerNameProvider, Transformer, Bundled.Creator, CursorHolder.Function, Marker.Factory, Providers.Extractor {

    // Selects the behaviour of apply; getValue uses it as the filter color.
    public final int classId;

    public MultiTypeCallbackHolder(int i) {
        this.classId = i;
    }

    @Override
    public final String getInstallerName(Context context) {
        // The installer package name may be null, for example for sideloaded installs; that case
        // yields an empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final Object apply(Object obj) {
        // With 0, apply ignores its argument and returns true; any other value reads the first
        // column of the cursor's next row as a long.
        switch (this.classId) {
            case 0:
                Void ignored = (Void) obj;
                return Boolean.TRUE;
            default:
                Cursor cursor = (Cursor) obj;
                Logger logger = CursorHolder.logger;
                // An exhausted or empty cursor gives 0 rather than failing.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        }
    }

    @Override
    public final Bundled create(Bundle bundle) {
        return new BundledImpl(bundle);
    }

    @Override
    public final PorterDuffColorFilter getValue() {
        YLValviLiaSearchMultipleSelectionFragment.Companion companion = YLValviLiaSearchMultipleSelectionFragment.Companion;
        // classId is used directly as the ARGB filter color, so it must hold a full color value,
        // alpha included; 0 gives a fully transparent color.
        return new PorterDuffColorFilter(this.classId, PorterDuff.Mode.SRC_ATOP);
    }
}
