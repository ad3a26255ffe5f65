package com.lorrabex.lorrabex.data.repository.attachment.model;

import java.io.File;

/**
 * One download update: the progress in percent, and the file once it is saved (null before).
 */
public class FileResponse {
    private int progress;
    private File file;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public static class Builder {
        private final FileResponse mResponse = new FileResponse();

        public Builder setFile(File file) {
            mResponse.setFile(file);
            return this;
        }

        public FileResponse build() {
            return mResponse;
        }
    }
}
