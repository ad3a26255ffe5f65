/*
 * Holds a single path string, set once at construction and read back.
 */
package com.lorrabex.lorrabex.presentation.base.attachment;

public class DataSource {

    private String path;

    public DataSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

}
