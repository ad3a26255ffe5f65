/*
 * Caches downloaded response bodies as files in a "media" folder under the app's files directory,
 * and records each saved file as a boolean flag in SharedPreferences keyed by file name. Every
 * path is built from the last segment of the url, so two urls ending in the same segment share one
 * file and one flag. hasFile reports true only after saveFile has written and committed the flag.
 * clearFiles deletes the folder contents and wipes every preference.
 */
package com.lorrabex.lorrabex.data.file;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import rx.Observable;

public class FileManager implements IFileManager {

    private SharedPreferences mPreferences;

    public FileManager(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    @Override
    public boolean hasFile(String url) {
        File file = getFileForName(url);
        // A file counts as present only when its flag was committed; the file existing on disk is
        // not enough on its own.
        return mPreferences.getBoolean(file.getName(), false);
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    @Override
    public File saveFile(ResponseBody body, String url) {
        try {
            File file = getFileForName(url);
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            try {
                sink.writeAll(body.source());
            } catch (InterruptedIOException e) {
                e.printStackTrace();
                return null;
            } finally {
                sink.close();
            }
            // The flag is written only after the sink closes, so a failed or interrupted write
            // returns null without setting it; commit writes synchronously before the file is
            // returned.
            mPreferences.edit().putBoolean(file.getName(), true).commit();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Observable<File> getFile(String url) {
        return Observable.create(subscriber -> {
            try {
                subscriber.onNext(getFileForName(url));
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    @Override
    public void clearFiles() {
        File mediaFolder = new File(LorrabexApplication.getInstance().getFilesDir().getAbsolutePath() + "/media/");
        File[] files = mediaFolder.listFiles();
        // the media folder may not exist yet
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        // clear() removes every key in these preferences, not only the media flags.
        mPreferences.edit().clear().apply();
    }

    private File getFileForName(String url) {
        File tempDir = new File(LorrabexApplication.getInstance().getFilesDir().getAbsolutePath() + "/media/");
        tempDir.mkdirs();
        int lastIndex = url.lastIndexOf('/');
        return new File(tempDir, url.substring(lastIndex + 1, url.length()));
    }


    @Override
    public String getFilePath(String fileName) {
        return LorrabexApplication.getInstance().getFilesDir().getAbsolutePath() + "/media/" + fileName;
    }
}
