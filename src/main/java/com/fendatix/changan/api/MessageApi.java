package com.fendatix.changan.api;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MessageBean;
import com.fendatix.changan.bean.MessageCountBean;

import rx.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述：关于消息相关的api
 */

public interface MessageApi {
    //获取消息列表
    @POST("https://service.example/carshare/getMessageContent.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<MessageBean>>> getMessageContent(@Body HashMap<String, Object> params);



    //获取消息服务状态
    @POST("https://service.example/carshare/getMessageModule?appVersion=android5.5.1")
    Observable<BaseResult<MessageCountBean>> getMessageModule(@Body HashMap<String, Object> params);


    //按消息类别阅读消息
    @POST("https://service.example/carshare/readMsgByType?appVersion=android5.5.1")
    Observable<CommonResultBean> readMsgByType(@Body HashMap<String, Object> params);
}
