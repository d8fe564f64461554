/*
 * Downloads a file named by an advert into the app's private files directory. startDownload puts
 * the advert's url and an "<id>.apk" name into an intent. onStartCommand resolves the target file,
 * runs download on a new thread, then stops the service for that start id. The url is resolved
 * against the business server url. Data goes to a ".part" file that is renamed to the final name
 * only after the whole stream has been copied, so a file under the final name is always a complete
 * copy.
 */
package com.belnorex.miyu.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.belnorex.miyu.model.AdvertsModel;
import com.belnorex.miyu.request.BaseRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an install advert's file (its url, relative to the server url) into the app's files,
 * as download/&lt;advert id&gt;.apk, on a worker thread.
 */
public class DownloadService extends Service {

    public static void startDownload(AdvertsModel advert, Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", advert.getUrl());
        intent.putExtra("name", advert.getId() + ".apk");
        context.startService(intent);
    }

    /**
     * For example, advert id 42 gives download/42.apk under getFilesDir().
     */
    public static File getFile(Context context, String name) {
        return new File(new File(context.getFilesDir(), "download"), name);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra("url");
        final File file = getFile(this, intent.getStringExtra("name"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, file);
                // stopSelf(startId) stops the service only if no newer start has arrived, so one
                // finished download does not cut short another still running.
                stopSelf(startId);
            }
        }).start();
        // START_NOT_STICKY: a download whose process is killed is not restarted.
        return START_NOT_STICKY;
    }

    private void download(String url, File file) {
        File part = new File(file.getPath() + ".part");
        // Creates the download directory on first use.
        file.getParentFile().mkdirs();
        // new URL(base, url) resolves a relative path against the server url; an absolute url
        // replaces the base.
        try (InputStream in = new URL(new URL(BaseRequest.serverUrl(this)), url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Log.e("TAG", "download failed: " + url, e);
            // A failed copy removes the partial file, so no stale .part is left behind.
            part.delete();
            return;
        }
        part.renameTo(file);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
