// Stand-in for ThinDownloadManager (com.thin.downloadmanager.DownloadManager), written for this project:
// only the member the app calls.
package com.thin.downloadmanager;

public interface DownloadManager {
    void cancelAll();
}
