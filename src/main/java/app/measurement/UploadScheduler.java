package app.measurement;

/** Runs an upload and tells both of its callbacks. */
public class UploadScheduler {
  public void runUpload(UploadCallback first, UploadCallback second, long timestamp, boolean flag, Object extra) {
    if (first != null) {
      first.onUpload(timestamp, flag);
    }
    if (second != null) {
      second.onUpload(timestamp, flag);
    }
  }
}
