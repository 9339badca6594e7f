/*
 * Reads every drama row, ordered by id, from a read-only SQLite file. Before that,
 * openDatabaseFile copies the asset of the same name into the databases folder when no copy exists
 * there yet. App.getContext must be available for both steps.
 */
package korea.station.tv.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import korea.station.tv.App;
import korea.station.tv.entity.DataModel;

/**
 * The home database that ships in assets, copied once into the app's databases folder.
 */
public class SQLdm {
    private static final String DB_NAME = "drama.db";

    public static List<DataModel> queryData() {
        List<DataModel> list = new ArrayList<>();
        // Both resources close at the end, the cursor before the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(openDatabaseFile(App.getContext()).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT title, image, zhuyan, score, content FROM drama ORDER BY id", null)) {
            // Columns are read by index in the order of the SELECT above, from title to content.
            while (cursor.moveToNext()) {
                DataModel model = new DataModel();
                model.title = cursor.getString(0);
                model.image = cursor.getString(1);
                model.zhuyan = cursor.getString(2);
                model.score = cursor.getString(3);
                model.content = cursor.getString(4);
                list.add(model);
            }
        }
        return list;
    }

    private static File openDatabaseFile(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Each write sends only the len bytes just read, so a 20000-byte file goes out as
                // 8192, 8192 and 3616.
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                // Removing the partial copy makes the next call retry the copy instead of opening
                // a truncated file.
                file.delete();
                throw new IllegalStateException("can't copy " + DB_NAME, e);
            }
        }
        return file;
    }
}
