package com.vallanex.kcdlan.http;

import com.vallanex.kcdlan.bean.Result;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 服务器接口
 */
public interface APIService {

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST
    Observable<Result<String>> subFaq(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 反馈列表
     */
    @FormUrlEncoded
    @POST("feedback/query")
    Observable<Result<String>> subGetFeedBack(@FieldMap Map<String, String> params);
}
