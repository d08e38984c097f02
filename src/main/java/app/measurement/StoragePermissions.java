package app.measurement;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.internal.measurement.db_2;
import com.google.android.gms.internal.measurement.eb_2;

import app.permissions.PermissionUtils;
import app.support.EventDispatcher;
import ig.ins.saver.video.downloader.app.main.HomeActivity;

import java.util.Arrays;
import java.util.List;

public final class StoragePermissions implements FlagSupplier {

    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final void requestStoragePermission(HomeActivity homeActivity) {
        EventDispatcher.checkNotNullParameter("<this>", homeActivity);
        // When both permissions are already held, true is published directly because no request
        // dialog is shown.
        if (PermissionUtils.hasPermissions(homeActivity, Arrays.copyOf(STORAGE_PERMISSIONS, 2))) {
            homeActivity.getViewModel().storagePermissionGranted.setValue(Boolean.TRUE);
        } else {
            // Request code 0 identifies this request when the permission result comes back.
            ActivityCompat.requestPermissions(homeActivity, STORAGE_PERMISSIONS, 0);
        }
    }

    public static final StoragePermissions instance = new StoragePermissions();

    @Override // app.measurement.FlagSupplier
    public final Object getFlagValue() {
        List flags = FlagRegistry.flags;
        return ((eb_2) db_2.A.z.zza_3()).zzc();
    }
}
