/*
 * Captures the arguments of an upload so that it can run later, wherever this Runnable is
 * executed; run passes both callbacks, the timestamp and the flag to runUpload, with null as the
 * last argument.
 */
package app.measurement;

public final class DeferredUpload implements Runnable {
    public final UploadScheduler target;
    public final UploadCallback first;
    public final UploadCallback second;
    public final long timestamp;
    public final boolean flag;

    public DeferredUpload(UploadScheduler target, UploadCallback first, UploadCallback second, long timestamp, boolean flag) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.target.runUpload(this.first, this.second, this.timestamp, this.flag, null);
    }
}
