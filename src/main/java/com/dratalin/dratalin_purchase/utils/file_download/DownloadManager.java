package com.dratalin.dratalin_purchase.utils.file_download;

/**
 * 下载管理器
 * Holds the listener that download progress is reported to (MainActivity sets it for the app
 * update).
 */
public class DownloadManager {
    private ProgressListener progressListener;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface ProgressListener {
        /**
         * @param currentByte bytes read so far
         * @param totalByte   total bytes of the download
         * @param done        true once the download has finished
         */
        void progressChanged(long currentByte, long totalByte, boolean done);
    }
}
