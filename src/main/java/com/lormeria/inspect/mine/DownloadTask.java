/*
 * Runs the download on a background thread. onPreExecute raises MyApplication.flag_version_down
 * and shows the progress dialog. doInBackground streams the URL into inspect.apk in the external
 * cache and publishes bytes done and the total as it goes, which onProgressUpdate moves onto the
 * dialog. onPostExecute clears the flag, closes the dialog and, given a file, starts the package
 * installer through the FileProvider. A null result from a non-200 reply or an IOException ends in
 * a failure toast instead.
 */
package com.lormeria.inspect.mine;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.dialog.CommonProgressDialog;
import com.lormeria.inspect.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包，CommonProgressDialog 显示进度，下载完成后打开安装界面。
 */
public class DownloadTask extends AsyncTask<String, Integer, File> {
    private Context context;
    private CommonProgressDialog progressDialog;

    public DownloadTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        MyApplication.flag_version_down = true;
        progressDialog = new CommonProgressDialog(context);
        progressDialog.setMessage("正在下载");
        progressDialog.showDialog();
    }

    @Override
    protected File doInBackground(String... urls) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Any status other than 200 counts as failure: returning null makes onPostExecute show
            // the toast.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // This is -1 when the server sends no length, and onProgressUpdate then leaves the
            // dialog's maximum unchanged.
            int total = conn.getContentLength();
            // The fixed name means each download overwrites the previous file.
            File file = new File(context.getExternalCacheDir(), "inspect.apk");
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int done = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // Passes bytes so far and the total, e.g. (8192, 5000000) after the first full
                // buffer of a 5000000-byte file.
                publishProgress(done, total);
            }
            out.close();
            in.close();
            conn.disconnect();
            return file;
        } catch (IOException e) {
            L.i("下载失败：" + e);
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Sets the maximum only from a real total, skipping the unknown length of -1.
        if (values[1] > 0) {
            progressDialog.setMax(values[1]);
        }
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        MyApplication.flag_version_down = false;
        progressDialog.dialog.dismiss();
        if (file == null) {
            Toast.makeText(context, "下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.lormeria.inspect.fileProvider", file),
                "application/vnd.android.package-archive");
        // Read permission lets the installer open the content URI, and NEW_TASK allows starting
        // from a context that may not be an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
