package com.garvitor.live.ui.file;

import java.io.Serializable;

/**
 * Stored information about the user's uploaded files (kept by AppSettings).
 */
public class FileInfo implements Serializable {
}
