package localsave;

import android.database.Cursor;

import com.google.android.gms.internal.ads.y31;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.x_2;
import y1.z_2;

public final class LocalSaveDaoImpl implements LocalSaveDao {
    public final x_2 database;
    public final LocalSaveInsertAdapter insertAdapter;

    public LocalSaveDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new LocalSaveInsertAdapter(database);
        new LocalSaveDeleteAdapter(database);
        new LocalSaveUpdateAdapter(database);
        new LocalSaveDeleteByTagQuery(database);
    }

    @Override
    public final void insert(LocalSaveEntity localSaveEntity) {
        x_2 db = this.database;
        db.b();
        db.c();
        try {
            this.insertAdapter.e(localSaveEntity);
            // m() is reached only if the insert did not throw. j() runs in every case.
            db.m();
        } finally {
            db.j();
        }
    }

    @Override
    public final LocalSaveEntity findByTagAndType(String timeTag, String type) {
        // The 2 is the placeholder count. timeTag binds to 1 and type to 2.
        z_2 query = z_2.e("SELECT * FROM sp_local_save WHERE timeTag=? AND type=?", 2);
        query.H(timeTag, 1);
        query.H(type, 2);
        x_2 db = this.database;
        db.b();
        db.c();
        try {
            Cursor cursor = y31.e(db, query, false);
            try {
                // Columns are found by name, so the mapping does not depend on the column order of
                // SELECT *.
                int timestampIndex = a2.a_2.d(cursor, "timestamp");
                int timeTagIndex = a2.a_2.d(cursor, "timeTag");
                int typeIndex = a2.a_2.d(cursor, "type");
                int vipEffectCountIndex = a2.a_2.d(cursor, "showVipEffectCount");
                int adWhenParsingIndex = a2.a_2.d(cursor, "showAdWhenParsing");
                LocalSaveEntity localSaveEntity = null;
                String typeValue = null;
                // Only the first matching row is read. With no match, null is returned.
                if (cursor.moveToFirst()) {
                    long timestamp = cursor.getLong(timestampIndex);
                    // Nullable text columns are checked before reading, so a NULL stays null.
                    String timeTagValue = cursor.isNull(timeTagIndex) ? null : cursor.getString(timeTagIndex);
                    if (!cursor.isNull(typeIndex)) {
                        typeValue = cursor.getString(typeIndex);
                    }
                    localSaveEntity = new LocalSaveEntity(timestamp, timeTagValue, typeValue, cursor.getInt(vipEffectCountIndex), cursor.getInt(adWhenParsingIndex));
                }
                // m() runs only after the cursor was read without error.
                db.m();
                return localSaveEntity;
            } finally {
                // The cursor and the query are released before the outer j() runs.
                cursor.close();
                query.k();
            }
        } finally {
            db.j();
        }
    }
}
