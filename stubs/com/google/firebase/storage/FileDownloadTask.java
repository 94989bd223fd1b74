/* Stand-in for Firebase Storage (not served by any registry here): an object is copied from the
 * folder named by the system property "firebase.storage.folder"; without it, or without the object,
 * the download fails. Its task is the project's own tasks task. */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Executor;

import tasks.TaskCompleteListener;
import tasks.CompletableTask;
import tasks.OnCompleteListener;

public class FileDownloadTask {
  private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

  final CompletableTask<File> completion = new CompletableTask<>();

  /** Tells the listener on the main thread once the download is complete, whatever its outcome. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public FileDownloadTask addOnCompleteListener(OnCompleteListener listener) {
    completion.addOnCompleteListener(new TaskCompleteListener<>(MAIN, listener));
    return this;
  }
}
