// Stands for EasyHttp's DownloadRequest (not served by any registry): fetches a URL into a file, checks its MD5.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyUtils;
import com.hjq.http.body.JsonBody;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest extends HttpRequest<DownloadRequest> {
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private String mMd5;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest md5(String md5) {
        mMd5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * This stub always downloads, even when the file already exists with the given MD5, unlike
     * EasyHttp, which then skips the download.
     */
    public DownloadRequest start() {
        Request.Builder builder = new Request.Builder().url(mUrl);
        if (mMethod == HttpMethod.POST) {
            builder.post(new JsonBody("{}"));
        }
        Call call = EasyConfig.getInstance().getClient().newCall(builder.build());
        post(0, -1, null);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                post(2, -1, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new HttpException("HTTP " + response.code() + " for " + mUrl);
                    }
                    save(response.body());
                    if (mMd5 != null && !mMd5.isEmpty() && !mMd5.equalsIgnoreCase(md5Of(mFile))) {
                        throw new HttpException("MD5 of " + mFile + " does not match " + mMd5);
                    }
                    post(1, -1, null);
                } catch (Exception e) {
                    post(2, -1, e);
                } finally {
                    response.close();
                }
            }
        });
        return this;
    }

    private void save(ResponseBody body) throws IOException {
        File parent = mFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    post(3, progress, null);
                }
            }
        }
    }

    private static String md5Of(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }

    /** Calls the listener on the main thread: 0 start, 1 complete then end, 2 error then end, 3 progress. */
    private void post(final int event, final int progress, final Exception error) {
        EasyUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mListener == null || !isLifecycleActive()) {
                    return;
                }
                if (event == 0) {
                    mListener.onStart(mFile);
                } else if (event == 3) {
                    mListener.onProgress(mFile, progress);
                } else {
                    if (event == 1) {
                        mListener.onComplete(mFile);
                    } else {
                        mListener.onError(mFile, error);
                    }
                    mListener.onEnd(mFile);
                }
            }
        });
    }
}
