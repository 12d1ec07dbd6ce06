/*
 * Does the model work for the add-scoop screen: it fetches an upload token and submits a new
 * report. Each submit method copies the form fields into one string map. It first uploads any
 * images or video through QiniuUpload, adds the returned URLs to the map, and then hands the map
 * to sendPost. sendPost URL-encodes the map as key=value pairs, encrypts them with DESede under a
 * key built from a millisecond timestamp, and posts the result. Every outcome goes back through
 * the ScoopAddPresenter given to the constructor.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UpImageLoadResultListener;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScoopAddModel implements ScoopAddContract.ScoopAddModel {

    //presenter的引用，用于M层与P层的交互
    private ScoopAddPresenter presenter;
    /**
     * Filled by ARouter through the route path when the constructor calls inject; it stays null
     * until then.
     */
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    public ScoopAddModel(ScoopAddPresenter presenter) {
        this.presenter = presenter;
        ARouter.getInstance().inject(this);
    }

    @Override
    public void getToken(){
        // Seventeen digits down to the millisecond, so two calls in the same millisecond get the
        // same key; the same timestamp goes into both the key and the query string.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "<KEY_PREFIX>" + timestamp + "<KEY_SUFFIX>";
        // Encrypts a fixed request naming the site, the getUpToken method and type 3.
        String encryptString = DESedeUtil.encrypt(key, "siteId="+ CommonUtils.getInstance().getSiteId()+"&method=getUpToken&type=3");
        // The ciphertext is sent as the body and EasyHttp also gets the same key; on success the
        // result is decoded to UpTokenBean and passed on through presenter.onTokenLoaded. On error
        // nothing reaches the presenter.
        EasyHttp.post(CommonUtils.getInstance().getCircleUrl()+
                "?timestamp=" + timestamp)
                .upString(encryptString)
                .setEncrypt(true)// 是否需要加密
                .setEncryptKey(key).execute(new SimpleCallBack<UpTokenBean>() {
            @Override
            public void onSuccess(UpTokenBean upTokenBean) {
                presenter.onTokenLoaded(upTokenBean);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Submits a report with zero or more images. Parameters do not map to keys by name: publiser
     * is sent as creator, authorName as creatorAvatar and sources as audioDuration.
     */
    @Override
    public void addScoopWithImages(final String anonymous, String title, final String content, final String type, final String author,
                                   final String plateId, final String publiser, final String authorName, final String sources, final String phone,
                                   final String addr, final List<String> lists, final int isPrivate, String directroy, String fileType,
                                   final String happenTime, final int borkeType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("siteId", CommonUtils.getInstance().getSiteId() + "");
        map.put("anonymous", anonymous);
        map.put("title", title);
        map.put("content", content);
        map.put("author", author);
        map.put("plateId", plateId);
        map.put("creator", publiser);
        map.put("creatorAvatar", authorName);
        map.put("audioDuration", sources);
        map.put("phone", phone);
        map.put("address", addr);
        map.put("isPrivate", String.valueOf(isPrivate));
        map.put("happenTime", happenTime);       //当时曝光的时间
        map.put("borkeType", borkeType + "");
        // With no images the caller's type is replaced by "0", no imagesStr key is added, and the
        // map is posted at once.
        if (lists == null || lists.isEmpty()) {
            map.put("type", "0");
            sendPost(map);
        } else {
            map.put("type", type);
            // The upload is async, so sendPost runs only from the success callback, after every
            // image URL is known.
            QiniuUpload.getInstance().upload(
                    lists, directroy,
                    fileType, new UpImageLoadResultListener() {

                        @Override
                        public void onSuccess(List<String> lists) {
                            //图片列表
                            StringBuilder stringBuilder = new StringBuilder();
                            if (lists != null) {
                                for (String str : lists) {
                                    stringBuilder.append(str);
                                    stringBuilder.append(",");
                                }
                                // Drops the trailing comma: uploaded URLs a and b build "a,b," and
                                // end as "a,b". If lists is null, imagesStr is sent as an empty
                                // string.
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            map.put("imagesStr", stringBuilder.toString());
                            sendPost(map);
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(double value) {

                        }

                        @Override
                        public void onError(String key) {
                            // An upload failure posts nothing; the view gets a fixed submit-failed
                            // message.
                            presenter.showError("出错啦，提交失败！");
                        }
                    });
        }
    }

    /**
     * 发帖，编码上传内容
     * @param map
     */
    private void sendPost(HashMap<String, String> map) {
        // Each post builds its own timestamp and key, apart from the ones getToken used.
        final String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "<KEY_PREFIX>" + timestamp + "<KEY_SUFFIX>";

        String endUrl = BrokeUrl.brokeAddEncryptUrl + "?timestamp=" + timestamp;
        StringBuffer postMapString = new StringBuffer();
        // Builds "key=value&" for each entry in HashMap order, which is unspecified, so field
        // order can differ between posts; each value is URL-encoded, so a title "a b" becomes
        // "title=a%20b&".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            postMapString.append(entry.getKey() + "=" + (entry.getValue() == null ? null : Uri.encode(entry.getValue())) + "&");
        }
        // The substring cuts the last '&'. The map always holds siteId, so the string is never
        // empty here.
        final String encryptString = DESedeUtil.encrypt(key, postMapString.toString().substring(0,
                postMapString.length() - 1));
        // The encrypted text is the raw request body, even though the declared media type is JSON.
        EasyHttp.post(endUrl)
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),encryptString))
                .setEncrypt(true)
                .setEncryptKey(key).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Only a code of 200 counts as success; the success message says the report now
                // waits for review.
                ApiResult bean = new Gson().fromJson(s, ApiResult.class);
                if (bean.getCode() == 200) {
                    presenter.showSuccess("提交成功，等待审核！");
                } else {
                    presenter.showError("出错啦，提交失败！");
                }
            }

            @Override
            public void onError(ApiException e) {
                // A transport or API failure shows the exception's own message, not the fixed
                // failure text.
                presenter.showError(e.getMessage());
            }
        });
    }

    /**
     * Submits images plus a video in two chained uploads: the image list first, then the video
     * file with its cover. The caller's type is always kept, and the post happens only after both
     * uploads succeed.
     */
    @Override
    public void addScoopWithImagesAndFile(final String anonymous, String title, final String content, final String type, final String author,
                                          final String plateId, final String publiser, final String authorName, final String sources, final String phone,
                                          final String addr, File file, final List<String> lists, final String extWebPath, final int isPrivate,
                                          String directroy, String fileType, final String happenTime, final int borkeType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("siteId", CommonUtils.getInstance().getSiteId() + "");
        map.put("anonymous", anonymous);
        map.put("title", title);
        map.put("content", content);
        map.put("author", author);
        map.put("plateId", plateId);
        map.put("creator", publiser);
        map.put("creatorAvatar", authorName);
        map.put("audioDuration", sources);
        map.put("phone", phone);
        map.put("address", addr);
        map.put("isPrivate", String.valueOf(isPrivate));
        map.put("happenTime", happenTime);
        map.put("borkeType", borkeType + "");
        map.put("type", type);
        QiniuUpload.getInstance().upload(
                lists, directroy,
                fileType, new UpImageLoadResultListener() {

                    @Override
                    public void onSuccess(List<String> lists) {
                        //图片列表
                        StringBuilder stringBuilder = new StringBuilder();
                        if (lists != null) {
                            for (String str : lists) {
                                // An .mp4 URL in the image batch goes to videoUrl rather than
                                // imagesStr; the second upload below can overwrite it.
                                if (str.endsWith(".mp4")) {
                                    map.put("videoUrl", str);
                                } else {
                                    stringBuilder.append(str);
                                    stringBuilder.append(",");
                                }
                            }
                            // Guards the comma removal: when every URL was .mp4, or the list was
                            // empty, the builder is empty and there is nothing to cut.
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                        }
                        map.put("imagesStr", stringBuilder.toString());
                        // Holds the video file's absolute path and extWebPath, so the second
                        // upload sends two entries.
                        List<String> fileList = new ArrayList<>(1);
                        fileList.add(file.getAbsolutePath());
                        fileList.add(extWebPath);
                        QiniuUpload.getInstance().upload(
                                fileList, directroy,
                                fileType, new UpImageLoadResultListener() {

                                    @Override
                                    public void onSuccess(List<String> lists) {
                                        // An .mp4 result becomes videoUrl and any other result
                                        // becomes videoCover; if both results are not .mp4, the
                                        // last one wins.
                                        for (String str : lists) {
                                            if (str.endsWith(".mp4")) {
                                                map.put("videoUrl", str);
                                            } else {
                                                map.put("videoCover", str);
                                            }
                                        }
                                        sendPost(map);
                                    }

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onProgress(double value) {
                                    }

                                    @Override
                                    public void onError(String key) {
                                        // If either upload fails, nothing is posted and the view
                                        // gets the same fixed failure message.
                                        presenter.showError("出错啦，提交失败！");
                                    }
                                });
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(double value) {

                    }

                    @Override
                    public void onError(String key) {
                        presenter.showError("出错啦，提交失败！");
                    }
                });
    }

    /**
     * Submits a report with one optional video and its cover path.
     */
    @Override
    public void addScoopWithVideo(final String anonymous, String title, final String content, final String type, final String author,
                                  final String plateId, final String publiser, final String authorName, final String sources, final String phone,
                                  final String addr, File file, final String extWebPath, final int isPrivate, String directroy,
                                  String fileType, final String happenTime, final int borkeType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("siteId", CommonUtils.getInstance().getSiteId() + "");
        map.put("anonymous", anonymous);
        map.put("title", title);
        map.put("content", content);
        map.put("author", author);
        map.put("plateId", plateId);
        map.put("creator", publiser);
        map.put("creatorAvatar", authorName);
        map.put("audioDuration", sources);
        map.put("phone", phone);
        map.put("address", addr);
        map.put("isPrivate", String.valueOf(isPrivate));
        map.put("happenTime", happenTime);
        map.put("borkeType", borkeType + "");
        // With no file the caller's type is replaced by "0" and the map is posted with no media
        // keys.
        if (file == null) {
            map.put("type", "0");
            sendPost(map);
        } else {
            map.put("type", type);
            final List<String> fileList = new ArrayList<>(1);
            fileList.add(file.getAbsolutePath());
            fileList.add(extWebPath);
            QiniuUpload.getInstance().upload(
                    fileList, directroy,
                    fileType, new UpImageLoadResultListener() {

                        @Override
                        public void onSuccess(List<String> lists) {
                            // Results are sorted by suffix, not by position: only a URL ending in
                            // ".mp4" becomes videoUrl.
                            for (String str : lists) {
                                if (str.endsWith(".mp4")) {
                                    map.put("videoUrl", str);
                                } else {
                                    map.put("videoCover", str);
                                }
                            }
                            sendPost(map);
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(double value) {
                        }

                        @Override
                        public void onError(String key) {
                            presenter.showError("出错啦，提交失败！");
                        }
                    });
        }
    }
}
