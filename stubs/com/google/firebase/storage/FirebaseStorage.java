/* Stand-in for Firebase Storage (not served by any registry here): an object is copied from the
 * folder named by the system property "firebase.storage.folder"; without it, or without the object,
 * the download fails. Its task is the project's own tasks task. */
package com.google.firebase.storage;

public class FirebaseStorage {
  private static final FirebaseStorage instance = new FirebaseStorage();
  private long maxDownloadRetryTimeMillis = 600000L;

  public static FirebaseStorage getInstance() {
    return instance;
  }

  public long getMaxDownloadRetryTimeMillis() {
    return maxDownloadRetryTimeMillis;
  }

  public void setMaxDownloadRetryTimeMillis(long maxDownloadRetryTimeMillis) {
    this.maxDownloadRetryTimeMillis = maxDownloadRetryTimeMillis;
  }

  public StorageReference getReference() {
    return new StorageReference("");
  }
}
