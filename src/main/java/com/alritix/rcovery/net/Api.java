/*
 * Retrofit declaration of the backend calls. Every call except fileUpload posts a form built from
 * a caller-supplied map and returns an RxJava Observable of BaseResult wrapping the typed payload;
 * fileUpload sends a single multipart part instead. The interface is obtained from
 * RetrofitUtils.getApi, which adds the login_token header when a token exists. RxObservable
 * provides the thread switch and ErrorDisposableObserver the result handling.
 */
package com.alritix.rcovery.net;

import com.alritix.rcovery.model.AddressBean;
import com.alritix.rcovery.model.GoldInfoBean;
import com.alritix.rcovery.model.GoodsBean;
import com.alritix.rcovery.model.LogisticsInfoBean;
import com.alritix.rcovery.model.MsgBean;
import com.alritix.rcovery.model.RecordBean;
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.model.VersionBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 接口：每个请求以表单提交，路径为 api/app/方法名，登录后的请求头带 login_token
 */
public interface Api {

    /**
     * Login and register both answer with UserInfoBean, which holds the token and the user
     * profile.
     */
    @FormUrlEncoded
    @POST("api/app/login")
    Observable<BaseResult<UserInfoBean>> login(@FieldMap Map<String, Object> map);

    /**
     * The update check's payload is VersionBean.
     */
    @FormUrlEncoded
    @POST("api/app/isReplaceApp")
    Observable<BaseResult<VersionBean>> isReplaceApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/sendCoder")
    Observable<BaseResult<String>> sendCoder(@FieldMap Map<String, Object> map);

    /**
     * The map's keys and values become form fields exactly as given; nothing is added or checked
     * here.
     */
    @FormUrlEncoded
    @POST("api/app/register")
    Observable<BaseResult<UserInfoBean>> register(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/alterPasswordByPhone")
    Observable<BaseResult<String>> alterPasswordByPhone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/logout")
    Observable<BaseResult<String>> logout(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/comparisonPhone")
    Observable<BaseResult<String>> comparisonPhone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/alterPasswordByPassword")
    Observable<BaseResult<String>> alterPasswordByPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/updatePhone")
    Observable<BaseResult<String>> updatePhone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/insertSite")
    Observable<BaseResult<String>> insertSite(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/selelctOneSite")
    Observable<BaseResult<AddressBean.RowsBean>> selelctOneSite(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/updateSite")
    Observable<BaseResult<String>> updateSite(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/deleteSite")
    Observable<BaseResult<String>> deleteSite(@FieldMap Map<String, Object> map);

    /**
     * A paged address list: BaseResult wraps AddressBean with its records and page count.
     */
    @FormUrlEncoded
    @POST("api/app/selelctSite")
    Observable<BaseResult<AddressBean>> selelctSite(@FieldMap Map<String, Object> map);

    /**
     * Returns a single goods row rather than a page.
     */
    @FormUrlEncoded
    @POST("api/app/selectOneGoods")
    Observable<BaseResult<GoodsBean.RowsBean>> selectOneGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/conversionOrder")
    Observable<BaseResult<String>> conversionOrder(@FieldMap Map<String, Object> map);

    /**
     * One page mixing recycling orders and exchanges, told apart by a null or non-null goodsDO.
     */
    @FormUrlEncoded
    @POST("api/app/findOrder")
    Observable<BaseResult<RecordBean>> findOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/confirmReceipt")
    Observable<BaseResult<String>> confirmReceipt(@FieldMap Map<String, Object> map);

    /**
     * Returns one order row, with its embedded goods and address rows where present.
     */
    @FormUrlEncoded
    @POST("api/app/findOrderById")
    Observable<BaseResult<RecordBean.RowsBean>> findOrderById(@FieldMap Map<String, Object> map);

    /**
     * The ledger page; each entry's integral may be positive or negative.
     */
    @FormUrlEncoded
    @POST("api/app/integralRecord")
    Observable<BaseResult<GoldInfoBean>> integralRecord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/personalCenter")
    Observable<BaseResult<UserInfoBean.UserBean>> personalCenter(@FieldMap Map<String, Object> map);

    /**
     * The payload is a boxed Integer, and BaseResult data may be null, so unboxing it needs a null
     * check.
     */
    @FormUrlEncoded
    @POST("api/app/getMsgNumber")
    Observable<BaseResult<Integer>> getMsgNumber(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/selelctGoods")
    Observable<BaseResult<GoodsBean>> selelctGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/updateName")
    Observable<BaseResult<String>> updateName(@FieldMap Map<String, Object> map);

    /**
     * The tracking payload is a single object whose step list sits inside it.
     */
    @FormUrlEncoded
    @POST("api/app/logisticsInformation")
    Observable<BaseResult<LogisticsInfoBean>> logisticsInformation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/seeNotice")
    Observable<BaseResult<MsgBean>> seeNotice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/seeOneNotice")
    Observable<BaseResult<MsgBean.RowsBean>> seeOneNotice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/app/recycleOrder")
    Observable<BaseResult<String>> recycleOrder(@FieldMap Map<String, Object> map);

    /**
     * Multipart rather than a form: the single part is the file, and no map fields go with it.
     */
    @Multipart
    @POST("api/app/fileUpload")
    Observable<BaseResult<String>> fileUpload(@Part MultipartBody.Part file);
}
