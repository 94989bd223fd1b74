/* Stand-in for Firebase Storage (not served by any registry here): an object is copied from the
 * folder named by the system property "firebase.storage.folder"; without it, or without the object,
 * the download fails. Its task is the project's own tasks task. */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
  private final String path;

  StorageReference(String path) {
    this.path = path;
  }

  public StorageReference child(String name) {
    return new StorageReference(path.isEmpty() ? name : path + "/" + name);
  }

  /** Copies the object to the file of a file: uri; the task completes before this returns. */
  public FileDownloadTask getFile(Uri destination) {
    FileDownloadTask task = new FileDownloadTask();
    String folder = System.getProperty("firebase.storage.folder");
    try {
      if (folder == null) {
        throw new IOException("No storage folder is set");
      }
      File target = new File(destination.getPath());
      Files.copy(new File(folder, path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
      task.completion.setResult(target);
    } catch (IOException e) {
      task.completion.setException(e);
    }
    return task;
  }
}
