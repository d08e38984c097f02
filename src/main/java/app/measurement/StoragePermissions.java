/*
 * Supplies one flag value through a shared instance. Each call reads the value from a static
 * accessor chain, and this class keeps no copy of it.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.db_2;
import com.google.android.gms.internal.measurement.eb_2;

import java.util.List;

public final class StoragePermissions implements FlagSupplier {

    public static final StoragePermissions instance = new StoragePermissions();

    @Override // app.measurement.FlagSupplier
    public final Object getFlagValue() {
        List flags = FlagRegistry.flags;
        return ((eb_2) db_2.A.z.zza_3()).zzc();
    }
}
