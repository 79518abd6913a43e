package com.vallanex.kcdlan.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.vallanex.kcdlan.bean.Result;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.xutils.http.RequestParams;

/**
 * 网络请求：服务器接口与网页资源
 */
public class NetWorkHelper {

    private static final NetWorkHelper INSTANCE = new NetWorkHelper();

    private final OkHttpClient webClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * Every call to the app's server goes through this client, and so through serverUrl.
     */
    private final OkHttpClient serverClient = webClient.newBuilder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(serverUrl(chain.request().url().toString())).build()))
            .build();

    /**
     * A server address as the app calls it: with the preference server_root set (for example
     * http://127.0.0.1:8080), its scheme, host and port replace those of the address.
     */
    public static String serverUrl(String url) {
        HttpUrl root = HttpUrl.parse(SPUtils.getData("server_root", ""));
        HttpUrl address = HttpUrl.parse(url);
        if (root == null || address == null) {
            return url;
        }
        return address.newBuilder().scheme(root.scheme()).host(root.host()).port(root.port()).build().toString();
    }

    public static NetWorkHelper getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getServerClient() {
        return serverClient;
    }

    public RequestParams getXParams(String url) {
        return new RequestParams(url);
    }

    public interface NetCallBack {
        void onResult(Result result);
    }

    /**
     * Posts the parameters to the server in the background; the answer reaches the callback on that
     * background thread, or null when the call fails.
     */
    public void requestByXutilString(RequestParams params, NetCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.getBodyParams().entrySet()) {
            body.add(entry.getKey(), StringUtils.defaultString(entry.getValue()));
        }
        Request request = new Request.Builder().url(params.getUri()).post(body.build()).build();
        serverClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Result result = null;
                try {
                    result = new Gson().fromJson(response.body().string(), Result.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                callBack.onResult(result);
            }
        });
    }

    /**
     * Same as requestByXutilString, with the answer on the activity's main thread; a failed call
     * answers an empty Result (code 0).
     */
    public void requestByNetwork(Activity activity, RequestParams params, NetCallBack callBack) {
        requestByXutilString(params, result -> activity.runOnUiThread(
                () -> callBack.onResult(result == null ? new Result<String>() : result)));
    }

    /**
     * The page at a web address as text, or null when it can't be had.
     */
    public String requestNetByOkhttpGet(String url) {
        try (Response response = webClient.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The body at a web address, or null when it can't be had.
     */
    public InputStream requestInByOkhttpGet(String url) {
        try (Response response = webClient.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? new ByteArrayInputStream(response.body().bytes()) : null;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * xUtils is not served here: the one web client answers.
     */
    public InputStream requestInByXutilsGet(String url) {
        return requestInByOkhttpGet(url);
    }
}
