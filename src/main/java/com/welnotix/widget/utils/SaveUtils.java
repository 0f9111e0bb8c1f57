/*
 * Writes bitmaps, encoded image bytes, video and audio into shared device storage, and copies data
 * between content URIs and files. Each save method branches on the Android version. From Q on, it
 * inserts a MediaStore record under a relative path, streams into the URI the resolver returns,
 * and deletes that record if writing fails. Below Q, it builds a path in a public external
 * directory, writes a File directly and, in every save method except saveBitmapStr, passes the
 * file to the media scanner. The methods share no state and can be called in any order.
 */
package com.welnotix.widget.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveUtils {

    /**
     * Returns where the bitmap went as text: the content URI string from Q on, or the file path
     * below Q. Unlike saveBitmap, the older branch stores under DCIM rather than Pictures and does
     * not call the media scanner.
     */
    public static String saveBitmapStr(final Context context, final Bitmap bitmap, final Bitmap.CompressFormat format, final String mimeType,
                                       final String folder, final String folderName) throws IOException {
        String fullUrl = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // With folder "Widget" this becomes "DCIM/Widget"; an empty folder puts the picture
            // directly in DCIM.
            String relativePath = Environment.DIRECTORY_DCIM;
            if (!folder.isEmpty()) {
                relativePath += File.separator + folder;
            }
            ContentValues values = new ContentValues();
            // folderName goes in unchanged as the display name; this branch appends no extension,
            // unlike the pre-Q branch.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, folderName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = null;
            try {
                // The record is created first so there is a URI to stream into; a null result is
                // turned into an IOException so callers see a single failure type.
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                try (final OutputStream stream = resolver.openOutputStream(uri)) {
                    if (stream == null) {
                        throw new IOException("Failed to get output stream.");
                    }
                    // Quality 95 applies to lossy formats such as JPEG; PNG is lossless and
                    // ignores it. A false return is raised as an error so it reaches the cleanup
                    // below.
                    if (!bitmap.compress(format, 95, stream)) {
                        throw new IOException("Failed to save bitmap.");
                    }
                }
                fullUrl = String.valueOf(uri);
                return fullUrl;
            } catch (IOException e) {
                // Removes the record inserted above so a failed write leaves no empty entry
                // behind; when insert itself returned null there is nothing to remove. The
                // original exception is rethrown.
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                throw e;
            }
        } else {
            String store = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).toString();
            if (!folder.isEmpty()) {
                store += File.separator + folder;
            }
            File dir = new File(store);
            // The mkdirs result is not checked; if the folder still doesn't exist, createNewFile
            // below throws IOException.
            if (!dir.exists()) dir.mkdirs();
            // Only PNG maps to ".png"; every other format gets ".jpg", so name "shot" with WEBP
            // gives "shot.jpg".
            String imgSaved = (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
            File b = new File(dir, folderName + imgSaved);
            // createNewFile returns false for an existing file, and that result is ignored;
            // FileOutputStream then truncates the file, so saving under the same name overwrites
            // the earlier image.
            b.createNewFile();
            try (OutputStream out = new FileOutputStream(b)) {
                if (!bitmap.compress(format, 95, out)) {
                    throw new IOException("Failed to save bitmap.");
                }
            }
            fullUrl = b.getPath();
            return fullUrl;
        }
    }

    /**
     * Uses the same write path as saveBitmapStr but returns a Uri: the MediaStore content URI from
     * Q on, or a file URI below Q. In the older branch the file goes to Pictures instead of DCIM
     * and is then passed to the media scanner.
     */
    public static Uri saveBitmap(final Context context, final Bitmap bitmap, final Bitmap.CompressFormat format, final String mimeType,
                                 final String folder, final String folderName) throws IOException {
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            String relativePath = Environment.DIRECTORY_DCIM;
            if (!folder.isEmpty()) {
                relativePath += File.separator + folder;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, folderName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            ContentResolver resolver = context.getContentResolver();
            try {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                try (final OutputStream stream = resolver.openOutputStream(uri)) {
                    if (stream == null) {
                        throw new IOException("Failed to get output stream.");
                    }
                    if (!bitmap.compress(format, 95, stream)) {
                        throw new IOException("Failed to save bitmap.");
                    }
                }
            } catch (IOException e) {
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                throw e;
            }
        } else {
            String store = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();
            if (!folder.isEmpty()) {
                store += File.separator + folder;
            }
            File dir = new File(store);
            if (!dir.exists()) dir.mkdirs();
            String imgSaved = (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
            File b = new File(dir, folderName + imgSaved);
            b.createNewFile();
            try (OutputStream out = new FileOutputStream(b)) {
                if (!bitmap.compress(format, 95, out)) {
                    throw new IOException("Failed to save bitmap.");
                }
            }
            // Queues the new file for indexing so gallery apps can see it; the scan runs
            // asynchronously with no callback, so this method returns before it finishes.
            MediaScannerConnection.scanFile(context, new String[]{b.getPath()}, null, null);
            return Uri.fromFile(b);
        }
        // Reached only on the Q-and-later branch; a null insert result throws, so the uri returned
        // here is never null.
        return uri;
    }

    /**
     * Writes already-encoded image bytes without decoding them. type supplies both the MIME
     * subtype and, below Q, the extension: "png" gives "image/png" and "name.png".
     */
    public static Uri saveImage(final Context context, final byte[] image,
                                final String folder, final String folderName, final String type) throws IOException {
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            String relativePath = Environment.DIRECTORY_DCIM;
            if (!folder.isEmpty()) {
                relativePath += File.separator + folder;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, folderName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + type);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            ContentResolver resolver = context.getContentResolver();
            try {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                try (final OutputStream stream = resolver.openOutputStream(uri)) {
                    if (stream == null) {
                        throw new IOException("Failed to get output stream.");
                    }
                    // The whole array is written in one call; an empty array throws nothing, so
                    // the empty record is kept.
                    stream.write(image);
                }
            } catch (IOException e) {
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                throw e;
            }
        } else {
            String store = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();
            if (!folder.isEmpty()) {
                store += File.separator + folder;
            }
            File dir = new File(store);
            if (!dir.exists()) dir.mkdirs();

            File b = new File(dir, folderName + "." + type);
            b.createNewFile();
            try (OutputStream out = new FileOutputStream(b)) {
                out.write(image);
            }
            MediaScannerConnection.scanFile(context, new String[]{b.getPath()}, null, null);
            return Uri.fromFile(b);
        }
        return uri;
    }

    /**
     * Video counterpart of saveImage. From Q on, the record goes into the video collection under
     * DCIM; below Q, the file is written to Pictures. For example, type "mp4" yields "video/mp4"
     * and, below Q, "name.mp4".
     */
    public static Uri saveVideo(final Context context, final byte[] video,
                                final String folder, final String folderName, final String type) throws IOException {
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            String relativePath = Environment.DIRECTORY_DCIM;
            if (!folder.isEmpty()) {
                relativePath += File.separator + folder;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, folderName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/" + type);
            values.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);
            ContentResolver resolver = context.getContentResolver();
            try {
                uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                try (final OutputStream stream = resolver.openOutputStream(uri)) {
                    if (stream == null) {
                        throw new IOException("Failed to get output stream.");
                    }
                    stream.write(video);
                }
            } catch (IOException e) {
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                throw e;
            }
        } else {
            String store = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();
            if (!folder.isEmpty()) {
                store += File.separator + folder;
            }
            File dir = new File(store);
            if (!dir.exists()) dir.mkdirs();

            File b = new File(dir, folderName + "." + type);
            b.createNewFile();
            try (OutputStream out = new FileOutputStream(b)) {
                out.write(video);
            }
            MediaScannerConnection.scanFile(context, new String[]{b.getPath()}, null, null);
            return Uri.fromFile(b);
        }
        return uri;
    }

    /**
     * Saves audio to Music and takes no subfolder. The Q branch names the entry folderName plus
     * "." plus type, while the pre-Q branch always appends ".mp3". So type "wav" gives "clip.wav"
     * from Q on and "clip.mp3" below it.
     */
    public static Uri saveSound(final Context context, final byte[] sound,
                                final String folderName, final String type) throws IOException {
        Uri uri = null;
        String file = folderName + "." + type;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            String relativePath = Environment.DIRECTORY_MUSIC;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, file);
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/" + type);
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativePath);
            ContentResolver resolver = context.getContentResolver();
            try {
                uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                try (final OutputStream stream = resolver.openOutputStream(uri)) {
                    if (stream == null) {
                        throw new IOException("Failed to get output stream.");
                    }
                    stream.write(sound);
                }
            } catch (IOException e) {
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                throw e;
            }
        } else {
            String store = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MUSIC).toString();
            File dir = new File(store);
            if (!dir.exists()) dir.mkdirs();

            File b = new File(dir, folderName + ".mp3");
            b.createNewFile();
            try (OutputStream out = new FileOutputStream(b)) {
                out.write(sound);
            }
            MediaScannerConnection.scanFile(context, new String[]{b.getPath()}, null, null);
            return Uri.fromFile(b);
        }
        return uri;
    }

    /**
     * Decodes the image behind a content URI into a Bitmap. Returns null for a null URI, when the
     * resolver gives no stream, when opening or reading throws IOException, or when BitmapFactory
     * cannot decode the data.
     */
    public static Bitmap getBmContentUri(Context context, Uri uri) {
        if (uri == null) return null;
        try {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) return null;
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the bytes behind contentUri into destinationFile and reports the outcome as a boolean
     * instead of throwing; any exception, including a SecurityException, yields false.
     */
    public static boolean writeToFileFromContentUri(Context context, File destinationFile, Uri contentUri) {
        if (destinationFile == null || contentUri == null) return false;
        // Both resources are opened before the null check below, so the destination file is
        // created or truncated even when the resolver returns no stream.
        try (InputStream in = context.getContentResolver().openInputStream(contentUri);
             OutputStream os = new FileOutputStream(destinationFile)) {
            byte[] buffer = new byte[4096];
            if (in == null) return false;
            int lengthOfFile;
            // Copies chunks of up to 4096 bytes until read returns -1 at end of stream. Only the
            // count actually read is written, so a short final chunk adds no stale buffer bytes.
            while ((lengthOfFile = in.read(buffer)) != -1) {
                os.write(buffer, 0, lengthOfFile);
            }
            os.flush();
            os.close();
            in.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * File-to-file copy using the same chunked loop. Unlike the URI version, failures propagate as
     * IOException, and an existing destination is overwritten.
     */
    public static void writeToFileFromFile(File sourceFile, File destinationFile) throws IOException {
        try (InputStream in = new FileInputStream(sourceFile);
             OutputStream out = new FileOutputStream(destinationFile)) {
            int lengthOfFile;
            byte[] buffer = new byte[4096];
            while ((lengthOfFile = in.read(buffer)) != -1) {
                out.write(buffer, 0, lengthOfFile);
            }
            out.flush();
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 90 into the given path. A return inside try or catch
     * fixes the result before finally runs, so a false compress or an exception yields false even
     * though finally later sets b. Only a normal finish followed by a successful close returns
     * true.
     */
    public static boolean saveFileJPG(String mPathJpg, Bitmap mBitmap) {
        boolean b = false;
        FileOutputStream fOut = null;
        try {// 构造一个写入器
            fOut = new FileOutputStream(mPathJpg);
            if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)) return b;
        } catch (Exception e) {
            return b;
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                    // Set after close, so a failing close leaves the result false.
                    b = true;
                } catch (IOException e) {

                }
            }
        }
        return b;
    }

    /**
     * PNG version of saveFileJPG with the same result rules. Quality 90 has no effect on lossless
     * PNG, and the path is used as given, with no extension added.
     */
    public static boolean saveFile(String mPathPng, Bitmap mBitmap) {
        boolean isB = false;
        FileOutputStream fOut = null;
        try {// 构造一个写入器
            fOut = new FileOutputStream(mPathPng);
            if (!mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut)) return isB;
        } catch (Exception e) {
            return isB;
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                    isB = true;
                } catch (IOException e) {

                }
            }
        }
        return isB;
    }

}
