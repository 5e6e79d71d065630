package com.dortanor.study.mvp.model.entity.response;

/**
 * An uploaded file: the folder it went to (may be empty) and its name.
 */
public class FileResponse {

    /**
     * Build the full name from both fields. With an empty path, only file_name remains.
     */
    private String path;
    private String file_name;

    public String getPath() {
        return path;
    }

    public String getFile_name() {
        return file_name;
    }
}
