package com.selrirex.videotools;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.MediaColumns;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Android's media provider (authority "media") over real files: rows keyed by _id, each row's _data its file.
 * Insert places the row's file under external storage at RELATIVE_PATH; rename renames the file, delete deletes it.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Every listed row in insertion order; query keeps this order unless a sortOrder is given.
     */
    final List<ContentValues> rows = new ArrayList<>();
    /** What the app inserted, each with the collection it inserted into. */
    final List<ContentValues> inserted = new ArrayList<>();
    /** What openFile serves for a row in place of its _data (a row whose _data is a pipe). */
    final Map<Long, File> content = new HashMap<>();
    /**
     * Shared _id counter for add and insert, so ids start at 1 and are not reused after a delete.
     */
    private long lastId;

    /** Installs the provider; external storage and its public folders become one root, as on a device. */
    static TestMediaStore install() {
        // Points the public folders at the storage root, so a path the app builds from a public
        // folder (for example root/Download/...) and a row inserted with that RELATIVE_PATH land
        // in the same tree.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        return Robolectric.setupContentProvider(TestMediaStore.class, android.provider.MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Lists a file the test made (a file at the storage root has no bucket, as on a device); returns its _id. */
    long add(File file, String mimeType, Long durationMs, long date) {
        // The trailing slash lets the root be compared as a prefix of a parent path, and keeps a
        // folder such as root2 from counting as inside it.
        String root = Environment.getExternalStorageDirectory().getPath() + "/";
        ContentValues row = new ContentValues();
        row.put(MediaColumns._ID, ++lastId);
        row.put(MediaColumns.DATA, file.getPath());
        row.put(MediaColumns.DISPLAY_NAME, file.getName());
        // For root/Movies/clip.mp4 the bucket is "Movies", and a file directly under root gets
        // null.
        row.put(MediaColumns.BUCKET_DISPLAY_NAME, (file.getParent() + "/").equals(root) ? null : file.getParentFile().getName());
        // For the same file this gives "Movies/", which is the slash-ended form the insert call
        // joins back onto the root; a file outside external storage has no relative path.
        row.put(MediaColumns.RELATIVE_PATH, file.getParent().startsWith(root) ? file.getParent().substring(root.length()) + "/" : null);
        row.put(MediaColumns.MIME_TYPE, mimeType);
        row.put(MediaColumns.DURATION, durationMs);
        row.put(MediaColumns.DATE_ADDED, date);
        row.put(MediaColumns.DATE_MODIFIED, date);
        rows.add(row);
        return lastId;
    }

    /** The Uri's one row, or its collection's rows (video/audio by MIME type; file: all) that the selection takes. */
    private List<ContentValues> rows(Uri uri, String selection, String[] args) {
        String collection = uri.getPathSegments().get(1);
        String id = uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment() : null;
        // Each term must hold exactly one placeholder, because term i is matched against args[i]
        // by position.
        String[] terms = selection == null ? new String[0] : selection.split("(?i)\\s+(and|or)\\s+");
        // A selection containing any OR is evaluated entirely as OR; one without is evaluated as
        // AND.
        boolean any = selection != null && selection.toLowerCase().contains(" or ");
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            boolean match = !any;
            for (int i = 0; i < terms.length; i++) {
                // The column is the term's first word, before any space or '='; a column the row
                // lacks reads as null.
                String value = row.getAsString(terms[i].split("[\\s=]+")[0]);
                // LIKE is case-insensitive: '%' becomes .* and '_' becomes one character, with the
                // rest quoted literally, so "%clip%" matches "My Clip.mp4". Any other operator is
                // taken as equality, and a null column never matches.
                boolean term = terms[i].toLowerCase().contains(" like ") ? value != null && value.matches("(?is)"
                        + Pattern.quote(args[i]).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q")) : args[i].equals(value);
                match = any ? match || term : match && term;
            }
            // An item Uri matches on _id alone, whatever its collection. A collection Uri matches
            // on the MIME prefix, so a row with no MIME type (read as "null") appears only under
            // file.
            if ((terms.length == 0 || match) && (id != null ? id.equals(row.getAsString(MediaColumns._ID))
                    : collection.equals("file") || String.valueOf(row.getAsString(MediaColumns.MIME_TYPE)).startsWith(collection))) {
                found.add(row);
            }
        }
        return found;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<ContentValues> found = rows(uri, selection, args);
        // Only the "column [DESC]" form is read, and the column is compared as a long, for example
        // "date_added DESC" gives newest first.
        if (sortOrder != null) {
            String[] order = sortOrder.split(" ");
            Comparator<ContentValues> by = Comparator.comparingLong(row -> row.getAsLong(order[0]));
            found.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Rows hold no size, so SIZE is the file's current length and reflects later
                // writes or renames; any other missing column comes out null.
                values[i] = projection[i].equals(MediaColumns.SIZE) ? new File(row.getAsString(MediaColumns.DATA)).length() : row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** A name without extension gets the MIME type's, as MediaStore names the file. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The app's values are recorded before the name is completed, together with the Uri it
        // inserted into.
        ContentValues call = new ContentValues(values);
        call.put("collection", uri.toString());
        inserted.add(call);
        String name = values.getAsString(MediaColumns.DISPLAY_NAME);
        String mimeType = values.getAsString(MediaColumns.MIME_TYPE);
        if (!name.contains(".") && !mimeType.endsWith("*")) {
            name += "." + mimeType.substring(mimeType.indexOf('/') + 1);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaColumns.RELATIVE_PATH));
        // Only the folder is made; the file itself appears once the app writes through openFile.
        dir.mkdirs();
        // The row gets no duration, and its date is in seconds like MediaStore's DATE_ADDED; the
        // result is the collection Uri with the new id appended.
        return ContentUris.withAppendedId(uri, add(new File(dir, name), mimeType, null, System.currentTimeMillis() / 1000));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<ContentValues> found = rows(uri, selection, args);
        for (ContentValues row : found) {
            File file = new File(row.getAsString(MediaColumns.DATA));
            // Only DISPLAY_NAME is applied, as a rename within the same folder; other updated
            // columns are ignored.
            File renamed = new File(file.getParentFile(), values.getAsString(MediaColumns.DISPLAY_NAME));
            // An existing target makes the update throw instead of overwriting it, and so does a
            // failed rename.
            if (renamed.exists() || !file.renameTo(renamed)) {
                throw new IllegalStateException("Failed to rename " + file);
            }
            row.put(MediaColumns.DATA, renamed.getPath());
            row.put(MediaColumns.DISPLAY_NAME, renamed.getName());
        }
        return found.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> found = rows(uri, selection, args);
        for (ContentValues row : found) {
            // Whether the file delete succeeds is not checked, and the row is dropped either way.
            new File(row.getAsString(MediaColumns.DATA)).delete();
        }
        rows.removeAll(found);
        return found.size();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<ContentValues> found = rows(uri, null, null);
        if (found.isEmpty()) {
            throw new FileNotFoundException(uri.toString());
        }
        // A file registered in content for this id is opened in place of _data. This lets a row
        // point at one path while readers of the Uri get other bytes.
        File file = content.getOrDefault(ContentUris.parseId(uri), new File(found.get(0).getAsString(MediaColumns.DATA)));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        List<ContentValues> found = rows(uri, null, null);
        // Only an item Uri whose row exists has a type; collection Uris give null.
        return uri.getLastPathSegment().matches("\\d+") && !found.isEmpty() ? found.get(0).getAsString(MediaColumns.MIME_TYPE) : null;
    }
}
