/*
 * Compares a server-supplied VersionBean with the installed version code and, when the server's is
 * newer, prompts for an update. Optional updates get a dialog with a cancel button; forced ones
 * get a non-cancelable dialog with only a confirm button. Confirming starts a worker thread that
 * streams the APK into an rcovery/APK folder on external storage, posts progress to a horizontal
 * ProgressDialog through runOnUiThread, then launches the package installer and finishes the
 * activity. The static progressDialog is shared by both download flows, the failure handler and
 * onDestory.
 */
package com.alritix.rcovery.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alritix.rcovery.R;
import com.alritix.rcovery.model.VersionBean;
import com.thin.downloadmanager.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 检查版本更新
 */
public class CheckVersionUtil {

    /**
     * When set, onDestory cancels all its downloads and clears the field.
     */
    public static DownloadManager manager;

    /**
     * Does nothing for a null bean or when version_num is not greater than AppUtils.packageCode.
     * For example, server 12 against installed 12 shows nothing, while 13 shows a prompt. An
     * is_force of 1 picks the forced flow, and any other value picks the optional one.
     */
    public static void checkVersionUpdate(final Activity activity, VersionBean info) {

        if (info == null || info.getVersion_num() <= AppUtils.packageCode(activity))
            return;
        if (info.getIs_force() == 1) {
            forceDownload(activity, info);
        } else {
            showComfirmDialog(activity, info);
        }

    }

    /**
     * Optional update. The prompt can be dismissed with the cancel button. On confirm it downloads
     * and installs; on failure it passes null to downloadFailed, so it only dismisses the progress
     * dialog and shows a toast, with no retry.
     */
    private static void showComfirmDialog(final Activity activity, final VersionBean versionInfoModel) {

        if (versionInfoModel == null)
            return;

        // The body is the server's replace_message, falling back to a generic new-version text
        // when that is null or empty.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("版本更新")
                .setMessage(TextUtils.isEmpty(versionInfoModel.getReplace_message()) ? "检测到新版本" : versionInfoModel.getReplace_message())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 下载
                        progressDialog = new ProgressDialog(activity);
                        // The new dialog was just stored in the static field, so the worker
                        // thread, downloadFailed and onDestory all reach this same instance.
                        progressDialog.setTitle("更新包下载中");
                        progressDialog.setMessage("玩命下载中...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setProgressDrawable(activity.getResources().getDrawable(R.drawable.load_msg_progress));
                        // Not cancelable, so back presses cannot close the dialog while bytes are
                        // streaming.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // Network and file I/O run off the main thread; every dialog update below
                        // is posted back with runOnUiThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                InputStream inputStream = null;
                                FileOutputStream fos = null;
                                try {
                                    // The target folder is rcovery/APK under the external storage
                                    // root and is created together with any missing parents.
                                    File sdDir = new File(Environment.getExternalStorageDirectory(), "rcovery" + File.separator + "APK");
                                    if (!sdDir.exists())
                                        sdDir.mkdirs();
                                    // A malformed address throws here and ends up in the catch
                                    // block, which reports the failure.
                                    URL url = new URL(versionInfoModel.getReplace_address());
                                    // 创建连接
                                    URLConnection conn = url.openConnection();
                                    conn.connect();
                                    // 开始下载
                                    inputStream = conn.getInputStream();
                                    // The length comes from the response header. Unknown (-1) or
                                    // zero aborts through the catch block, since the progress
                                    // bar's maximum is set from this value.
                                    final int fileSize = conn.getContentLength();
                                    if (fileSize <= 0) {
                                        throw new RuntimeException("无法获知文件大小 ");
                                    }
                                    if (inputStream == null) {
                                        throw new RuntimeException("stream is null");
                                    }
                                    // The file name is taken from the download address through
                                    // PathUtils.getNameByPath. FileOutputStream truncates an
                                    // existing file, so downloading the same URL again overwrites
                                    // the earlier copy.
                                    final File apkFile = new File(sdDir, PathUtils.getNameByPath(versionInfoModel.getReplace_address()));
                                    fos = new FileOutputStream(apkFile);
                                    byte[] readBlock = new byte[3072];// 3KB每次
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.setMax(fileSize);
                                        }
                                    });
                                    int downLoadFileSize = 0;
                                    // Reads until end of stream (-1) and writes only the len bytes
                                    // actually read, because a read can return fewer bytes than
                                    // the buffer holds.
                                    while (true) {
                                        int len = inputStream.read(readBlock);
                                        if (len == -1) {
                                            break;
                                        }
                                        fos.write(readBlock, 0, len);
                                        downLoadFileSize = downLoadFileSize + len;
                                        // Copied into a final local because the posted Runnable
                                        // can only capture an effectively final value, while the
                                        // running total keeps changing.
                                        final int finalDownLoadFileSize = downLoadFileSize;
                                        // One UI post is queued per chunk, so progress advances in
                                        // steps of at most 3072 bytes.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.setProgress(finalDownLoadFileSize);
                                                // Shows megabytes with two decimals; for example,
                                                // 1572864 of 5242880 bytes displays as 1.50M/5.00M.
                                                progressDialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", finalDownLoadFileSize * 1.0f / 1024 / 1024, (fileSize * 1.0f / 1024 / 1024)));
                                            }
                                        });
                                    }
                                    // After the last chunk, and still on the UI thread, the
                                    // installer is launched, the calling activity is finished and
                                    // the progress dialog is dismissed.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            installAPk(activity, apkFile);
                                            activity.finish();
                                            progressDialog.dismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    // Any failure, including the two RuntimeExceptions thrown
                                    // above, reaches downloadFailed with null, so the optional
                                    // flow only reports the error.
                                    e.printStackTrace();
                                    downloadFailed(activity, null);
                                } finally {
                                    // Both streams are closed whether the download succeeded or
                                    // failed; errors while closing are only logged.
                                    try {
                                        if (inputStream != null) inputStream.close();
                                        if (fos != null) fos.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
        // AlertDialog.getButton returns the buttons only once the dialog is shown, so colors are
        // applied after show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.color_yellow));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.color_53));
    }

    /**
     * Hands the downloaded file to the system package installer. A null activity makes it return
     * without doing anything.
     */
    private static void installAPk(final Activity activity, File file) {
        if (activity == null)
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Runs chmod 777 on the file in a child process. The process is not waited on, and an
            // IOException from starting it is ignored.
            String[] commands = {"chmod", "777", file.toString()};
            ProcessBuilder builder = new ProcessBuilder(commands);
            builder.start();
        } catch (IOException ie) {
            //ignore
        }
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(activity.getApplication(), "com.alritix.rcovery.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        // This MIME type is what routes the VIEW intent to the package installer.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Assigned by each confirm handler and set to null by onDestory, so it refers to the dialog of
     * the most recently confirmed download.
     */
    public static ProgressDialog progressDialog;

    /**
     * 下载失败：关闭进度框并提示；强制更新（forceInfo 不为 null）再次询问
     */
    private static void downloadFailed(final Activity activity, final VersionBean forceInfo) {
        // Posted to the UI thread because it is called from the worker thread's catch block.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(activity, "更新包下载失败", Toast.LENGTH_SHORT).show();
                // For forced updates, the non-cancelable prompt opens again, so the only way past
                // it is to confirm and retry.
                if (forceInfo != null)
                    forceDownload(activity, forceInfo);
            }
        });
    }


    /**
     * Forced update. The prompt has no cancel button and cannot be cancelled. The download works
     * like the optional flow, except that the progress dialog keeps its default drawable and a
     * failure reopens this prompt.
     */
    private static void forceDownload(final Activity activity, final VersionBean versionInfoModel) {

        if (versionInfoModel == null)
            return;
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("版本更新")
                .setMessage(TextUtils.isEmpty(versionInfoModel.getReplace_message()) ? "检测到新版本" : versionInfoModel.getReplace_message())
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The prompt is dismissed explicitly before the progress dialog replaces
                        // it.
                        dialog.dismiss();
                        progressDialog = new ProgressDialog(activity);
                        progressDialog.setTitle("更新包下载中");
                        progressDialog.setMessage("玩命下载中...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // The folder is created here on the UI thread and checked again inside the
                        // worker.
                        File sdDir = new File(Environment.getExternalStorageDirectory(), "rcovery" + File.separator + "APK");
                        if (!sdDir.exists()) {
                            sdDir.mkdirs();
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                InputStream inputStream = null;
                                FileOutputStream fos = null;
                                try {
                                    File sdDir = new File(Environment.getExternalStorageDirectory(), "rcovery" + File.separator + "APK");
                                    if (!sdDir.exists())
                                        sdDir.mkdirs();
                                    URL url = new URL(versionInfoModel.getReplace_address());
                                    // 创建连接
                                    URLConnection conn = url.openConnection();
                                    conn.connect();
                                    // 开始下载
                                    inputStream = conn.getInputStream();
                                    final int fileSize = conn.getContentLength();
                                    if (fileSize <= 0) {
                                        throw new RuntimeException("无法获知文件大小 ");
                                    }
                                    if (inputStream == null) {
                                        throw new RuntimeException("stream is null");
                                    }
                                    final File apkFile = new File(sdDir, PathUtils.getNameByPath(versionInfoModel.getReplace_address()));
                                    fos = new FileOutputStream(apkFile);
                                    byte[] readBlock = new byte[3072];// 3KB每次
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.setMax(fileSize);
                                        }
                                    });
                                    int downLoadFileSize = 0;
                                    while (true) {
                                        int len = inputStream.read(readBlock);
                                        if (len == -1) {
                                            break;
                                        }
                                        fos.write(readBlock, 0, len);
                                        downLoadFileSize = downLoadFileSize + len;
                                        final int finalDownLoadFileSize = downLoadFileSize;
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.setProgress(finalDownLoadFileSize);
                                                progressDialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", finalDownLoadFileSize * 1.0f / 1024 / 1024, (fileSize * 1.0f / 1024 / 1024)));
                                            }
                                        });
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            installAPk(activity, apkFile);
                                            activity.finish();
                                            progressDialog.dismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Passing the bean makes downloadFailed call back into
                                    // forceDownload, which shows the prompt again.
                                    downloadFailed(activity, versionInfoModel);
                                } finally {
                                    try {
                                        if (inputStream != null) inputStream.close();
                                        if (fos != null) fos.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                })
                .create();
        alertDialog.show();

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.color_yellow));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.color_53));
    }

    /**
     * Cancels all downloads on the manager and clears it, then dismisses the shared progress
     * dialog if it is showing and drops the reference.
     */
    public static void onDestory() {

        if (manager != null) {
            manager.cancelAll();
            manager = null;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
    }


}
