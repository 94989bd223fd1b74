package app.measurement;

/** Told that an upload ran. */
public interface UploadCallback {
  void onUpload(long timestamp, boolean flag);
}
