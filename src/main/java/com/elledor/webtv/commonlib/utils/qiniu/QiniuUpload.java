package com.elledor.webtv.commonlib.utils.qiniu;

import android.os.Handler;
import android.os.Looper;

import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files one after another to the upload server whose address the app's settings
 * hold under "uploadUrl" in AppConfigUtil, as a multipart form (token, key, file) in the way of a
 * form upload to object storage. The key is the prefix plus a random name with the file's
 * extension; the answer's "key" (or the sent key) is the stored name. Callbacks run on the main
 * thread.
 */
public class QiniuUpload {
    private static final QiniuUpload instance = new QiniuUpload();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static QiniuUpload getInstance() {
        return instance;
    }

    /**
     * Uploads each bean's path and sets its url to the stored key.
     */
    public void upload(final List<UploadBean> files, final String token, final String prefix, final UploadResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < files.size(); i++) {
                        UploadBean bean = files.get(i);
                        bean.setUrl(send(new File(bean.getPath()), token, prefix));
                        final double percent = (i + 1) * 100.0 / files.size();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(percent);
                            }
                        });
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(files);
                        }
                    });
                } catch (Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Uploads local paths with the upload token under keys that start with the prefix; the
     * listener gets the stored keys.
     */
    public void upload(final List<String> paths, final String token, final String prefix, final UpImageLoadResultListener listener) {
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> keys = new ArrayList<>();
                for (final String path : paths) {
                    try {
                        keys.add(send(new File(path), token, prefix));
                    } catch (Exception e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(path);
                            }
                        });
                        return;
                    }
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(keys);
                    }
                });
            }
        }).start();
    }

    private String send(File file, String token, String prefix) throws IOException {
        Object url = AppConfigUtil.getInstance().get("uploadUrl");
        if (url == null || url.toString().isEmpty()) {
            throw new IOException("no upload server address");
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String key = (prefix == null ? "" : prefix) + UUID.randomUUID().toString().replace("-", "")
                + (dot >= 0 ? name.substring(dot) : "");
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("key", key);
        if (token != null) {
            body.addFormDataPart("token", token);
        }
        body.addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(url.toString()).post(body.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
            String text = response.body() == null ? "" : response.body().string();
            try {
                return new JSONObject(text).optString("key", key);
            } catch (Exception e) {
                return key;
            }
        }
    }
}
