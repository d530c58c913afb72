/*
 * Resolves a Uri to a file system path by its kind. Document Uris are split by their provider
 * authority, content Uris are queried for their DATA column, file Uris give their path, and Uris
 * without a scheme are returned as they are. Each branch that needs a database lookup goes through
 * getDataColumn. That method returns null when there is no row, no DATA column or any query
 * exception, so callers get null rather than an exception for each of these cases.
 */
package com.selrirex.videotools.Constants;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a document, MediaStore or file Uri into a file system path.
 */
public class FileUtils {

    /**
     * Returns the absolute path behind uri, or null when it can't be resolved. A Uri without a
     * scheme is taken as a path already.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            // Only ids on the primary volume resolve. An id on any other volume, or one without a
            // colon, gives null.
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:Movies/a.mp4"
                String[] split = docId.split(":", 2);
                // The split limit of 2 keeps any later colons inside the path part. split.length
                // is checked because an id without a colon leaves only one element.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Download ids with the "raw:" prefix already carry the absolute path, so the four
                // prefix characters are cut off, e.g. "raw:/storage/x.mp4" gives "/storage/x.mp4".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // The document Uri is queried directly first. Only when that gives no path is the
                // id read as a numeric download row id and looked up in the public downloads
                // table.
                String path = getDataColumn(context, uri, null, null);
                if (path == null) {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        path = getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        // A non-numeric id can't name a download row, so the lookup ends with
                        // null.
                        return null;
                    }
                }
                return path;
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "video:42"
                String[] split = docId.split(":", 2);
                Uri contentUri;
                // The type prefix picks the MediaStore collection, and an unknown type falls back
                // to the generic external files collection. The row is then matched on _id with
                // the part after the colon.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                // An id without a colon has no row id to match, so nothing is queried.
                if (split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            // Documents from any other provider are queried for DATA as they are.
            return getDataColumn(context, uri, null, null);
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        } else if (uri.getScheme() == null) {
            // Without a scheme, the text is taken to be a path already.
            return uri.toString();
        }
        return null;
    }

    /**
     * Reads the DATA column of the first matching row, or null when there is none.
     */
    static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor on every path, including the early return inside
        // it.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex gives -1 when the provider doesn't expose DATA, and that is
                // treated like a missing row.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
