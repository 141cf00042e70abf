/*
 * Declares the app's HTTP contract with its ERP server as a Retrofit service interface, covering
 * login and user profile, accounts and roles, brands, car types, clients, suppliers, parts and
 * part stock, design and purchasing, production plans and processes, car stock, bookings, order
 * grabbing, operators, permissions and reports. Every path is relative, so Retrofit resolves it
 * against the base URL of whatever Retrofit instance creates the implementation. Each method
 * returns an RxJava Flowable that emits the response body, converted into the named bean type by
 * the instance's converter. In RxJava 2 the request is sent only when that Flowable is subscribed.
 * Callers fill a String map with the server's parameter names: GET and DELETE methods put it in
 * the query string, and methods marked @FormUrlEncoded send it as a form body.
 */
package com.dranorio.zyerp.retrofit;

import com.dranorio.zyerp.allversion.account.AccountItemDataBean;
import com.dranorio.zyerp.allversion.account.AccountListBean;
import com.dranorio.zyerp.allversion.account.AccountSelectRoleBean;
import com.dranorio.zyerp.allversion.aftersales.details.AfterSaleDetailsListBean;
import com.dranorio.zyerp.allversion.aftersales.main.AfterSaleListBean;
import com.dranorio.zyerp.allversion.aftersales.ssuper.AfterSaleSuperBean;
import com.dranorio.zyerp.allversion.carbrand.model.BrandInfo;
import com.dranorio.zyerp.allversion.carbrand.model.BrandListInfo;
import com.dranorio.zyerp.allversion.carhouse.bean.NotCarListBean;
import com.dranorio.zyerp.allversion.carhouse.bean.PutCarListBean;
import com.dranorio.zyerp.allversion.carhouse.bean.PutCarManagerBean;
import com.dranorio.zyerp.allversion.cartype.CarTypeAddBean;
import com.dranorio.zyerp.allversion.cartype.CarTypeBean;
import com.dranorio.zyerp.allversion.cartype.CarTypeItemData;
import com.dranorio.zyerp.allversion.chart.ChartBean;
import com.dranorio.zyerp.allversion.cityselect.model.CityInfo;
import com.dranorio.zyerp.allversion.client.model.ClientConsultBean;
import com.dranorio.zyerp.allversion.client.model.ClientInfo;
import com.dranorio.zyerp.allversion.client.model.ClientListInfo;
import com.dranorio.zyerp.allversion.czr.CzrBean;
import com.dranorio.zyerp.allversion.early.Early;
import com.dranorio.zyerp.allversion.library.entity.DatailLibrary;
import com.dranorio.zyerp.allversion.library.entity.Library;
import com.dranorio.zyerp.allversion.library.entity.Purchase;
import com.dranorio.zyerp.allversion.material.entity.DataMaterial;
import com.dranorio.zyerp.allversion.material.entity.Material;
import com.dranorio.zyerp.allversion.ordesystem.entity.AddInventory;
import com.dranorio.zyerp.allversion.ordesystem.entity.Booking;
import com.dranorio.zyerp.allversion.ordesystem.entity.DataBooking;
import com.dranorio.zyerp.allversion.ordesystem.entity.DataSingle;
import com.dranorio.zyerp.allversion.ordesystem.entity.Inventory;
import com.dranorio.zyerp.allversion.ordesystem.entity.JieBean;
import com.dranorio.zyerp.allversion.ordesystem.entity.MeBooking;
import com.dranorio.zyerp.allversion.ordesystem.entity.Order;
import com.dranorio.zyerp.allversion.ordesystem.entity.OrderForm;
import com.dranorio.zyerp.allversion.ordesystem.entity.PartsIndexListInfo1;
import com.dranorio.zyerp.allversion.ordesystem.entity.QiangBean;
import com.dranorio.zyerp.allversion.ordesystem.entity.Single;
import com.dranorio.zyerp.allversion.ordesystem.entity.Vehicle;
import com.dranorio.zyerp.allversion.ordesystem.entity.WuLiao;
import com.dranorio.zyerp.allversion.parts.model.PartsInfo;
import com.dranorio.zyerp.allversion.parts.model.PartsListInfo;
import com.dranorio.zyerp.allversion.parts.model.PartsListInfo1;
import com.dranorio.zyerp.allversion.produce.ProduceListSheBean;
import com.dranorio.zyerp.allversion.produce.list.ProduceListBean;
import com.dranorio.zyerp.allversion.produce.list.SheLiao;
import com.dranorio.zyerp.allversion.produce.process.ProcessItemDataBean;
import com.dranorio.zyerp.allversion.produce.process.ProcessListBean;
import com.dranorio.zyerp.allversion.produce.sale.SeeSaleBean;
import com.dranorio.zyerp.allversion.produce.schedule.ProduceScheduleManageBean;
import com.dranorio.zyerp.allversion.purchase.AddPurchase;
import com.dranorio.zyerp.allversion.purchase.DataPurchase;
import com.dranorio.zyerp.allversion.purchase.MoPurchase;
import com.dranorio.zyerp.allversion.purchase.TongList;
import com.dranorio.zyerp.allversion.role.RoleAccountBean;
import com.dranorio.zyerp.allversion.role.RoleItemDataBean;
import com.dranorio.zyerp.allversion.role.RoleListBean;
import com.dranorio.zyerp.allversion.sale.model.SaleInfo;
import com.dranorio.zyerp.allversion.sale.model.SaleListInfo;
import com.dranorio.zyerp.allversion.sale.model.SaleNumberInfo;
import com.dranorio.zyerp.allversion.set.model.InitInfo;
import com.dranorio.zyerp.allversion.supplier.model.SupplierInfo;
import com.dranorio.zyerp.allversion.supplier.model.SupplierListInfo;
import com.dranorio.zyerp.easy.home.BannerBean;
import com.dranorio.zyerp.easy.home.model.SaleDetailInfo;
import com.dranorio.zyerp.easy.produce.CountPlanBean;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsStorageInfo;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsStorageListInfo;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.HistoryDetailInfo;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsOperationInfo;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsStorageListInfo1;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.ProcessCarListInfo;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PutPartsInfo;
import com.dranorio.zyerp.entrance.UserDataBean;
import com.dranorio.zyerp.entrance.login.model.CompanyInfo;
import com.dranorio.zyerp.entrance.login.model.LoginBean;
import com.dranorio.zyerp.utils.IurisdictionBean;
import com.dranorio.zyerp.utils.upload.UpLoadImageResultBean;
import com.dranorio.zyerp.utils.upload.UpLoadMultiImageBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ZyErpApi {

    //用户 接口
    /**
     * 获取短信验证码
     *
     * @param mobile phone
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/user/verification_code/send")
    Flowable<UnifiedBean> getRandomCode(@Field("username") String mobile);

    /**
     * 密码登录
     *
     * @param map 。。。
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/user/public/login")
    Flowable<LoginBean> getLogin(@FieldMap Map<String, String> map);

    /**
     * 微信登录
     *
     * @param map 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/user/wechat/wxlogin")
    Flowable<LoginBean> setWechat(@FieldMap Map<String, String> map);

    /***
     * 短信登录
     *
     * @param map 。。。
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/user/public/register")
    Flowable<UnifiedBean> setRegister(@FieldMap Map<String, String> map);

    /**
     * 登出
     *
     * @return 结果
     */
    @POST("api/user/public/logout")
    Flowable<UnifiedBean> getLogout();

    /**
     * 获取banner
     *
     * @return 结果
     */
    @GET("api/home/slides/{id}")
    Flowable<BannerBean> getBanner(@Path("id") String id);

    /**
     * 获取初始化信息
     *
     * @param map 参数
     * @return 可用图库 已有图库
     */
    @GET("api/")
    Flowable<InitInfo> getInit(@QueryMap Map<String, String> map);

    /**
     * 在线反馈
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/user/usersurges/save")
    Flowable<UnifiedBean> userFeedBack(@FieldMap Map<String, String> params);


    /**
     * 上传单张图片
     *
     * @return 结果
     */
    @Multipart
    @POST("api/user/upload/one")
    Flowable<UpLoadImageResultBean> uploadImage(@Part MultipartBody.Part images);

    /**
     * 上传多张图片
     *
     * @return 结果
     */
    @Multipart
    @POST("api/user/upload/multi")
    Flowable<UpLoadMultiImageBean> uploadMultiImage(@Part List<MultipartBody.Part> images);


    /**
     * 获取城市信息
     *
     * @param map 参数
     * @return 结果
     */
    @GET("api/citys")
    Flowable<CityInfo> getCity(@QueryMap Map<String, String> map);

    //账户管理

    /**
     * 获取账户列表
     *
     * @return 结果
     */
    @GET("api/rbac/apiaccount/search")
    Flowable<AccountListBean> accountList(@QueryMap Map<String, String> map);

    /**
     * 获取账户详情
     *
     * @return 结果
     */
    @GET("api/rbac/apiaccount/{roleid}")
    Flowable<AccountItemDataBean> accountGetData(@Path("roleid") String Id, @QueryMap Map<String, String> map);


    /**
     * 更新账户
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/rbac/apiaccount/{roleid}")
    Flowable<UnifiedBean> accountUpdate(@Path("roleid") String Id, @FieldMap Map<String, String> map);


    /**
     * 账户新增
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/rbac/apiaccount/save")
    Flowable<UnifiedBean> accountAdd(@FieldMap Map<String, String> map);

    /**
     * 获取账户可选角色
     *
     * @return 结果
     */
    @GET("api/rbac/apiaccount/roles")
    Flowable<AccountSelectRoleBean> accountSelectRole(@QueryMap Map<String, String> map);

    /**
     * 删除账户
     *
     * @return 结果
     */
    @DELETE("api/rbac/apiaccount/{roleid}")
    Flowable<UnifiedBean> accountDelete(@Path("roleid") String Id, @Query("companyid") String companyId);

    //用户信息

    /**
     * 获取用户信息
     *
     * @return 结果
     */
    @GET("api/user/profile/userInfo")
    Flowable<UserDataBean> getUserData();

    /**
     * 修改用户信息
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/user/profile/userInfo")
    Flowable<UnifiedBean> userUpData(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/user/profile/changePassword")
    Flowable<UnifiedBean> changePassword(@FieldMap Map<String, String> map);

    /**
     * 绑定手机号
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/user/profile/bindingMobile")
    Flowable<UnifiedBean> userUpMobile(@FieldMap Map<String, String> map);

    /**
     * 忘记密码
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/user/public/passwordReset")
    Flowable<UnifiedBean> forgetPassword(@FieldMap Map<String, String> map);


    //品牌管理

    /**
     * 获取品牌列表
     *
     * @return 结果
     */
    @GET("api/erp/apihlabelmodel/search")
    Flowable<BrandListInfo> brandList(@QueryMap Map<String, String> map);

    /**
     * 获取品牌数据
     *
     * @return 结果
     */
    @GET("api/erp/apihlabelmodel/{brandid}")
    Flowable<BrandInfo> getBrand(@Path("brandid") String Id, @QueryMap Map<String, String> map);

    /**
     * 编辑品牌
     *
     * @return 结果
     */
    @POST("api/erp/apihlabelmodel/{brandid}")
    Flowable<UnifiedBean> editBrand(@Path("brandid") String id, @QueryMap Map<String, String> RN);

    /**
     * 根据公司ID新增品牌
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apihlabelmodel/save")
    Flowable<UnifiedBean> addBrand(@FieldMap Map<String, String> map);

    /**
     * 根据品牌id删除品牌
     *
     * @return 结果
     */
    @DELETE("api/erp/apihlabelmodel/{brandid}")
    Flowable<UnifiedBean> brandDelete(@Path("brandid") String id, @QueryMap Map<String, String> map);

    //公司管理

    /**
     * 根据公司ID获取公司列表
     *
     * @return 结果
     */
    @GET("api/rbac/apicompany/search")
    Flowable<CompanyInfo> companyList(@QueryMap Map<String, String> map);


    /**
     * 根据公司ID新增公司
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/rbac/apicompany/save")
    Flowable<UnifiedBean> addCompany(@FieldMap Map<String, String> map);

    //车型管理

    /**
     * 获取车型列表
     *
     * @return 结果
     */
    @GET("api/erp/apicartype/search")
    Flowable<CarTypeBean> getCarTypeList(@QueryMap Map<String, String> map);

    /**
     * 车型数据
     *
     * @return 结果
     */
    @GET("api/erp/apicartype/{ctid}")
    Flowable<CarTypeItemData> getCarTypeData(@Path("ctid") String ctid, @Query("companyid") String companyid);

    /**
     * 车型更新
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicartype/{ctid}")
    Flowable<UnifiedBean> updateCarType(@Path("ctid") String ctid, @FieldMap Map<String, String> map);

    /**
     * 车型删除
     *
     * @return 结果
     */
    @DELETE("api/erp/apicartype/{ctid}")
    Flowable<UnifiedBean> carTypeDelete(@Path("ctid") String ctid, @Query("companyid") String companyid);

    /**
     * 新增车型
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicartype/save")
    Flowable<CarTypeAddBean> addCarType(@FieldMap Map<String, String> map);

    /**
     * 添加图纸
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apisalespact/uploadrawing")
    Flowable<UnifiedBean> addTu(@FieldMap Map<String, String> map);

    //角色管理

    /**
     * 权限修改--保存
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/rbac/apirbac/updateauthorize")
    Flowable<UnifiedBean> roleAccountSave(@FieldMap Map<String, String> map);

    /**
     * 添加角色
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/rbac/apirbac/save")
    Flowable<UnifiedBean> roleAdd(@FieldMap Map<String, String> map);

    /**
     * 角色列表
     *
     * @return 结果
     */
    @GET("api/rbac/apirbac/search")
    Flowable<RoleListBean> roleList(@QueryMap Map<String, String> map);

    /**
     * 角色权限详情
     *
     * @return 结果
     */
    @GET("api/rbac/apirbac/authorize")
    Flowable<RoleAccountBean> roleAccountList(@QueryMap Map<String, String> map);

    /**
     * 角色编辑详情
     *
     * @return 结果
     */
    @GET("api/rbac/apirbac/{roleid}")
    Flowable<RoleItemDataBean> roleData(@Path("roleid") String roleid, @Query("companyid") String companyid);

    /**
     * 角色更新
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/rbac/apirbac/{roleid}")
    Flowable<UnifiedBean> roleUpDate(@Path("roleid") String roleid, @FieldMap Map<String, String> map);

    /**
     * 角色删除
     *
     * @return 结果
     */
    @DELETE("api/rbac/apirbac/{roleid}")
    Flowable<UnifiedBean> roleDelete(@Path("roleid") String roleid, @Query("companyid") String companyid);

    //客户管理

    /**
     * 客户查询
     *
     * @return 结果
     */
    @GET("api/erp/apicustomer/search")
    Flowable<ClientListInfo> clientList(@QueryMap Map<String, String> map);

    /**
     * 客户新增
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicustomer/save")
    Flowable<UnifiedBean> clientAdd(@FieldMap Map<String, String> map);

    /**
     * 客户获取
     *
     * @return 结果
     */
    @GET("api/erp/apicustomer/{client}")
    Flowable<ClientInfo> clientGet(@Path("client") String client, @QueryMap Map<String, String> map);

    /**
     * 客户删除
     *
     * @return 结果
     */
    @DELETE("api/erp/apicustomer/{client}")
    Flowable<UnifiedBean> clientDelete(@Path("client") String client, @QueryMap Map<String, String> map);

    /**
     * 客户修改
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicustomer/{client}")
    Flowable<UnifiedBean> clientEdit(@Path("client") String client, @FieldMap Map<String, String> map);

    /**
     * 客户查询
     *
     * @param map map
     * @return 结果
     */
    @GET("api/erp/apicustomer/search")
    Flowable<ClientListInfo> clientSearch(@QueryMap Map<String, String> map);

    /**
     * 客户咨询提交
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicustomer/consultadd")
    Flowable<UnifiedBean> consultSave(@FieldMap Map<String, String> map);

    /**
     * 客户咨询列表
     *
     * @param map map
     * @return 结果
     */
    @GET("api/erp/apicustomer/consults")
    Flowable<ClientConsultBean> consultList(@QueryMap Map<String, String> map);

    //供应商管理

    /**
     * 供应商列表
     *
     * @param map 参数
     * @return 结果
     */
    @GET("api/erp/apisupplier/search")
    Flowable<SupplierListInfo> supplierList(@QueryMap Map<String, String> map);

    /**
     * 供应商新增
     *
     * @param map 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apisupplier/save")
    Flowable<UnifiedBean> supplierAdd(@FieldMap Map<String, String> map);

    /**
     * 供应商详情
     *
     * @param supplier id
     * @param map      参数
     * @return 结果
     */
    @GET("api/erp/apisupplier/{supplier}")
    Flowable<SupplierInfo> supplierGet(@Path("supplier") String supplier, @QueryMap Map<String, String> map);

    /**
     * 供应商删除
     *
     * @param supplier id
     * @param map      参数
     * @return 结果
     */
    @DELETE("api/erp/apisupplier/{supplier}")
    Flowable<UnifiedBean> supplierDelete(@Path("supplier") String supplier, @QueryMap Map<String, String> map);

    /**
     * 供应商修改
     *
     * @param supplier id
     * @param map      参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apisupplier/{supplier}")
    Flowable<UnifiedBean> supplierEdit(@Path("supplier") String supplier, @FieldMap Map<String, String> map);

    /**
     * 供应商查询
     *
     * @param map 参数
     * @return 结果
     */
    @GET("api/erp/apisupplier/search")
    Flowable<SupplierListInfo> supplierSearch(@QueryMap Map<String, String> map);

    //物料座

    /**
     * 物料座列表
     *
     * @param map map
     * @return 结果
     */
    @GET("api/erp/apicartype/list")
    Flowable<WuLiao> partsWuGet(@QueryMap Map<String, String> map);

    /**
     * 物料座新增设良列表
     *
     * @param map map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicartype/parts")
    Flowable<JieBean> presrWuSheLiao(@FieldMap Map<String, String> map);

    //零件管理

    /**
     * 零件新增
     *
     * @param map 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apispareparts/save")
    Flowable<UnifiedBean> partsAdd(@FieldMap Map<String, String> map);

    /**
     * 零件查询
     *
     * @param map 参数
     * @return 结果
     */
    @GET("api/erp/apispareparts/search")
    Flowable<PartsListInfo> partsList(@QueryMap Map<String, String> map);

    /**
     * 零件详细信息
     *
     * @param partsId id
     * @param map     参数
     * @return 结果
     */
    @GET("api/erp/apispareparts/{parts}")
    Flowable<PartsInfo> partsGet(@Path("parts") String partsId, @QueryMap Map<String, String> map);

    /**
     * 零件编辑
     *
     * @param map 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apispareparts/{parts}")
    Flowable<UnifiedBean> partsEdit(@Path("parts") String companyId, @FieldMap Map<String, String> map);

    /**
     * 零搜索
     *
     * @param map 参数
     * @return 结果
     */
    @GET("api/erp/apispareparts/search")
    Flowable<PartsListInfo> partsSearch(@QueryMap Map<String, String> map);

    /**
     * 删除零件
     *
     * @return 结果
     */
    @DELETE("api/erp/apispareparts/{parts}")
    Flowable<UnifiedBean> partsDelete(@Path("parts") String companyId, @QueryMap Map<String, String> map);

    //料号资料

    @GET("api/erp/apispareparts/search")
    Flowable<PartsListInfo1> partsList1(@QueryMap Map<String, String> map);

    //零件仓管理

    /**
     * 零件仓列表
     *
     * @return 结果
     */
    @GET("api/erp/apipartsstock/search")
    Flowable<PartsStorageListInfo> partsStorageList(@QueryMap Map<String, String> map);

    /**
     * 零件仓首页列表
     *
     * @return 结果
     */
    @GET("api//erp/apipartsstock/index")
    Flowable<PartsIndexListInfo1> partsIndexSearch(@QueryMap Map<String, String> map);

    /**
     * 零件仓详情
     *
     * @return 结果
     */
    @GET("api/erp/apipartsstock/{partsStorage}")
    Flowable<PartsStorageInfo> partsStorageGet(@Path("partsStorage") String companyId, @QueryMap Map<String, String> map);

    /**
     * 零件库存预警
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apipartsstock/partsstockwarning")
    Flowable<Early> partsEarly(@FieldMap Map<String, String> map);

    /**
     * 零件仓盘点
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apipartsstockop/opinventorystock")
    Flowable<UnifiedBean> partsStorageCheck(@FieldMap Map<String, String> map);

    /**
     * 零件仓入库
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apipartsstockop/openterstock")
    Flowable<UnifiedBean> partsStoragePut(@FieldMap Map<String, String> map);


    //以下零件特殊接口 零件出库
    @GET("api/erp/apispareparts/getsecond")
    Flowable<PutPartsInfo> partsSecondList(@QueryMap Map<String, String> map);

    /**
     * 零件仓出库
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apipartsstockop/opoutstock")
    Flowable<UnifiedBean> partsStorageOut(@FieldMap Map<String, String> map);

    /**
     * 盘点历史列表查询
     *
     * @return 结果
     */
    @GET("api/erp/apipartsstockop/inventorystocks")
    Flowable<PartsOperationInfo> checkOperationSearch(@QueryMap Map<String, String> map);

    /**
     * 盘点历史详情
     *
     * @return 结果
     */
    @GET("api/erp/apipartsstockvice/index")
    Flowable<HistoryDetailInfo> getHisDetail(@QueryMap Map<String, String> map);

    /**
     * 入库历史列表查询
     *
     * @return 结果
     */
    @GET("api/erp/apipartsstockop/enterstocks")
    Flowable<PartsOperationInfo> putOperationSearch(@QueryMap Map<String, String> map);

    /**
     * 入库库存详情
     *
     * @return 结果
     */
    @GET("api/erp/apipartsstock/search")
    Flowable<PartsStorageListInfo1> partsStorageSearch(@QueryMap Map<String, String> map);


    /**
     * 出库历史列表查询
     *
     * @return 结果
     */
    @GET("api/erp/apipartsstockop/outstocks")
    Flowable<PartsOperationInfo> outOperationSearch(@QueryMap Map<String, String> map);

    //零件仓出库历史
    /**
     * 零件仓出库历史
     *
     * @return 结果
     */
    @GET("api/erp/apicompanyTruck/trucklist")
    Flowable<Inventory> partsInventory(@QueryMap Map<String, String> map);

    /**
     * 通过磅
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicompanytruck/truckhandle")
    Flowable<JieBean> partsYI(@FieldMap Map<String, String> map);

    /**
     * 添加车辆预约
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicompanytruck/newTruck")
    Flowable<Vehicle> partsVehicle(@FieldMap Map<String, String> map);

    /**
     * 出库盘点逻辑
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicarstockvice/notLiftCar")
    Flowable<AddInventory> partsAddInventory(@FieldMap Map<String, String> map);

    /**
     * 获取下票据查询车辆信息
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicarstockvice/addTruck")
    Flowable<JieBean> partsEditInventory(@FieldMap Map<String, String> map);

    /**
     * 获取下票据查询车辆信息
     *
     * @return 结果
     */
    @GET("api/erp/apicarstockvice/addTruck")
    Flowable<JieBean> partsBiaoInventory(@QueryMap Map<String, String> map);

    //车辆预约

    /**
     * 新增车辆预约
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicompanytruck/addNewTruck")
    Flowable<JieBean> partsAddVehicle(@FieldMap Map<String, String> map);


    //设计

    /**
     * 料号资料查询物料座
     *
     * @return 结果
     */
    @GET("api/erp/apipartsdesign/designlist")
    Flowable<Material> partsMaterial(@QueryMap Map<String, String> map);

    /**
     * 设计操作详情
     *
     * @return 结果
     */
    @GET("api/erp/apipartsdesign/designoperation")
    Flowable<DataMaterial> partsDataMaterial(@QueryMap Map<String, String> map);

    /**
     * 单删除物料
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apipartsdesign/deletedesign")
    Flowable<AddPurchase> partsDeteSheLiao(@FieldMap Map<String, String> map);

    /**
     * 查询设良
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apipartsdesign/lookdesign")
    Flowable<SheLiao> partsSheLiao(@FieldMap Map<String, String> map);

    //入库新增

    /**
     * 保存入库
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apipartsdesign/designoperationlist")
    Flowable<AddPurchase> presrMaterial(@FieldMap Map<String, String> map);

    /**
     * 料号资料超链接列表
     *
     * @return 结果
     */
    @GET("api/erp/apipartsdesign/matterbacklist")
    Flowable<Library> partsLibrary(@QueryMap Map<String, String> map);

    /**
     * 料号资料超链接零件列表
     *
     * @return 结果
     */
    @GET("api/erp/apipartsdesign/matterbackpartlist")
    Flowable<DatailLibrary> partsDatailLibrary(@QueryMap Map<String, String> map);

    /**
     * 料号资料超链接保存
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apipartsdesign/matterback")
    Flowable<AddPurchase> presrLibrary(@FieldMap Map<String, String> map);

    //采购单

    /**
     * 采购单新增
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apierppurchasemain/addpurchase")
    Flowable<JieBean> presrAddPurchase(@FieldMap Map<String, String> map);

    /**
     * 采购单默认料号
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apierppurchasemain/purchaselist")
    Flowable<Purchase> partsPurchase(@FieldMap Map<String, String> map);

    /**
     * 采购单默认物料单
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apierppurchasemain/defaultpurchase")
    Flowable<MoPurchase> partsMoPurchase(@FieldMap Map<String, String> map);

    /**
     * 采购单查询
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apierppurchasemain/purchaseinfo")
    Flowable<DataPurchase> partsDataPurchase(@FieldMap Map<String, String> map);

    /**
     * 审核采购单
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apierppurchasemain/examinepurchase")
    Flowable<AddPurchase> partsShenPurchase(@FieldMap Map<String, String> map);

    //采购物料单

    /**
     * 保存添加采购物料单
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apipartsdesign/designmateriel")
    Flowable<AddPurchase> presrAddSheLiao(@FieldMap Map<String, String> map);

    //加工

    /**
     * 加工单列表查询
     *
     * @return 结果
     */
    @GET("api/erp/apimakeplan/search")
    Flowable<ProduceListBean> getProduceList(@QueryMap Map<String, String> map);

    /**
     * 获取设计状态加工单列表
     *
     * @return 结果
     */
    @GET("api/erp/apisalespact/search")
    Flowable<ProduceListSheBean> getSheProduceList(@QueryMap Map<String, String> map);

    /**
     * 新增加工单
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeplan/save")
    Flowable<UnifiedBean> setProducePlan(@FieldMap Map<String, String> map);


    /**
     * 开始加工
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeplan/start")
    Flowable<UnifiedBean> startProducePlan(@FieldMap Map<String, String> map);

    /**
     * 加工单开工
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeplan/makestart")
    Flowable<UnifiedBean> makeStartProducePlan(@FieldMap Map<String, String> map);

    /**
     * 统计加工单
     *
     * @return 结果
     */
    @GET("api/erp/apimakeplan/countplan")
    Flowable<CountPlanBean> getCountPlan(@QueryMap Map<String, String> map);

    /**
     * 查询加工单进度
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeplan/inprocesscar")
    Flowable<ProcessCarListInfo> getProcessCar(@FieldMap Map<String, String> map);

    /**
     * 更改加工单进度
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeprocess/updatespeedstatus")
    Flowable<UnifiedBean> produceProcessType(@FieldMap Map<String, String> map);

    /**
     * 编辑保存加工单
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeplan/{id}")
    Flowable<UnifiedBean> updateProducePlan(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 开始/完工加工单
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeplan/end")
    Flowable<UnifiedBean> produceProcessEnd(@FieldMap Map<String, String> map);

    /**
     * 删除加工单
     *
     * @return 结果
     */
    @DELETE("api/erp/apimakeplan/{id}")
    Flowable<UnifiedBean> deleteProducePlan(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 添加售卖
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apisalespact/save")
    Flowable<UnifiedBean> addSale(@FieldMap Map<String, String> map);

    /**
     * 车天详情
     *
     * @return 结果
     */
    @GET("api/erp/apicarstock/carstocklooksale")
    Flowable<SeeSaleBean> carStockLookSale(@QueryMap Map<String, String> map);

    /**
     * 加工单详情
     *
     * @return 结果
     */
    @GET("api/erp/apimakeplan/productlooksale")
    Flowable<SeeSaleBean> productLookSale(@QueryMap Map<String, String> map);

    /**
     * 售后提交记录
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/carserver/index")
    Flowable<AfterSaleSuperBean> afterSaleSrecord(@QueryMap Map<String, String> map);


    /**
     * 加工单列表查询
     *
     * @return 结果
     */
    @GET("api/erp/apimakeplan/search")
    Flowable<ProduceListBean> searchProduceList(@QueryMap Map<String, String> map);

    /**
     * 提交售后状态
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/carserver/{id}")
    Flowable<UnifiedBean> afterSaleEdit(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 车辆类型查不到车加工处修
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/carserver/consultsave")
    Flowable<UnifiedBean> afterSaleConsultSave(@FieldMap Map<String, String> map);

    /**
     * 查看已有处理单列表
     *
     * @return 结果
     */
    @GET("api/erp/carserver/consults")
    Flowable<AfterSaleDetailsListBean> afterSaleConsultList(@QueryMap Map<String, String> map);

    /**
     * 待处理列表查询已经处理过的单 待处理单
     *
     * @return 结果
     */
    @GET("api/erp/carserver/saleservercar")
    Flowable<AfterSaleListBean> saleServerCar(@QueryMap Map<String, String> map);

    /**
     * 售卖列表查询
     *
     * @return 结果
     */
    @GET("api/erp/apisalespact/search")
    Flowable<SaleListInfo> searchSaleList(@QueryMap Map<String, String> map);

    /**
     * 售卖列表
     *
     * @return 结果
     */
    @GET("api/erp/apisalespact/search")
    Flowable<SaleListInfo> saleList(@QueryMap Map<String, String> map);

    /**
     * 售卖获取单据编号
     *
     * @return 结果
     */
    @GET("api/erp/apisalespact/getNo")
    Flowable<SaleNumberInfo> getSaleNumber(@QueryMap Map<String, String> map);

    /**
     * 售卖明细列表查询
     *
     * @return 结果
     */
    @GET("api/erp/apisalespact/indexsearch")
    Flowable<SaleDetailInfo> saleDetailSearch(@QueryMap Map<String, String> map);

    /**
     * 售卖详情
     *
     * @return 结果
     */
    @GET("api/erp/apisalespact/{saleid}")
    Flowable<SaleInfo> saleDetail(@Path("saleid") String id, @QueryMap Map<String, String> map);

    /**
     * 售卖编辑
     *
     * @return 结果
     */
    @POST("api/erp/apisalespact/{saleid}")
    Flowable<UnifiedBean> saleEdit(@Path("saleid") String id, @QueryMap Map<String, String> map);

    /**
     * 售卖删除
     *
     * @return 结果
     */
    @DELETE("api/erp/apisalespact/{saleid}")
    Flowable<UnifiedBean> saleDelete(@Path("saleid") String id, @QueryMap Map<String, String> map);

    /**
     * 售卖修改
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apisalespact/change")
    Flowable<UnifiedBean> saleChange(@FieldMap Map<String, String> map);

    /**
     * 售卖转加工
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeplan/salemakestart")
    Flowable<UnifiedBean> saleManufacture(@FieldMap Map<String, String> map);

    /**
     * 售卖转加工，返回列表
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeplan/salemakestart")
    Flowable<TongList> getTongList(@FieldMap Map<String, String> map);

    //加工

    /**
     * 加工单据查询
     *
     * @param id
     * @param map
     * @return 结果
     */
    @GET("api/erp/apimakeprocess/{processid}")
    Flowable<ProcessItemDataBean> produceProcessData(@Path("processid") String id, @QueryMap Map<String, String> map);


    /**
     * 删除加工单据
     *
     * @param id
     * @param map
     * @return 结果
     */
    @DELETE("api//erp/apimakeprocess/{id}")
    Flowable<UnifiedBean> deleteProduceProcess(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 修改保存加工
     *
     * @param id
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeprocess/{processid}")
    Flowable<UnifiedBean> produceProcessUpdate(@Path("processid") String id, @FieldMap Map<String, String> map);

    /**
     * 保存新增加工
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeprocess/save")
    Flowable<UnifiedBean> produceProcessSaveadd(@FieldMap Map<String, String> map);

    /**
     * 加工单新增处理单列表
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apimakeprocess/listorder")
    Flowable<UnifiedBean> produceProcessListOrder(@FieldMap Map<String, String> map);

    /**
     * 加工处理单列表
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apimakeprocess/search")
    Flowable<ProduceScheduleManageBean> getProduceProcessList(@QueryMap Map<String, String> map);


    //加工

    /**
     * 保存新增加工
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apiprocess/save")
    Flowable<UnifiedBean> processSaveadd(@FieldMap Map<String, String> map);

    /**
     * 加工处理单列表
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apiprocess/search")
    Flowable<ProcessListBean> processList(@QueryMap Map<String, String> map);

    /**
     * 加工处理单详情
     *
     * @param processId
     * @param map
     * @return 结果
     */
    @GET("api/erp/apiprocess/{processid}")
    Flowable<ProcessItemDataBean> getProcessData(@Path("processid") String processId, @QueryMap Map<String, String> map);


    /**
     * 删除加工单据
     *
     * @param id
     * @param map
     * @return 结果
     */
    @DELETE("api/erp/apiprocess/{processid}")
    Flowable<UnifiedBean> processDelete(@Path("processid") String id, @QueryMap Map<String, String> map);

    /**
     * 修改保存加工
     *
     * @param id
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apiprocess/{processid}")
    Flowable<UnifiedBean> processUpdate(@Path("processid") String id, @FieldMap Map<String, String> map);

    /**
     * 加工单新增处理单列表
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apiprocess/listorder")
    Flowable<UnifiedBean> setListOrder(@FieldMap Map<String, String> map);

    /**
     * 库存
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apicarstockvice/search")
    Flowable<PutCarManagerBean> getHouseCarExtendList(@QueryMap Map<String, String> map);

    /**
     * 查询库存车
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apicarstock/search")
    Flowable<PutCarListBean> getHouseCarList(@QueryMap Map<String, String> map);


    /**
     * 库存入库
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicarstock/save")
    Flowable<UnifiedBean> putHouse(@FieldMap Map<String, String> map);

    /**
     * 库存出库
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicarstockvice/outcars")
    Flowable<UnifiedBean> setGetCar(@FieldMap Map<String, String> map);

    /**
     * 获取未出厂的加工车
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apicarstock/nocars")
    Flowable<NotCarListBean> noCars(@QueryMap Map<String, String> map);

    /**
     * 零件预约
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apisinglesystem/grouplists")
    Flowable<Booking> partsBooking(@QueryMap Map<String, String> map);

    /**
     * 创建预约零件列表
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apicustomerorder/orderlist")
    Flowable<OrderForm> partsOrderForm(@QueryMap Map<String, String> map);

    /**
     * 审核销售合同
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apisalespact/examinecontract")
    Flowable<JieBean> partsSaleFrag(@FieldMap Map<String, String> map);

    /**
     * 接受预约
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apisinglesystem/acceptgroup")
    Flowable<JieBean> partsJieBooking(@FieldMap Map<String, String> map);

    /**
     * 客户订单详情
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicustomerorder/orderinfo")
    Flowable<Order> partsOrder(@FieldMap Map<String, String> map);

    /**
     * 抢单列表
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apirobsystem/roblists")
    Flowable<Single> partsSingle(@QueryMap Map<String, String> map);

    /**
     * 预约详情
     *
     * @param id
     * @return 结果
     */
    @GET("api/sale/apigroupbuytruck/{id}")
    Flowable<DataBooking> partsDataBooking(@Path("id") String id);

    /**
     * 客户订单具体信息
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apirobsystem/{id}")
    Flowable<DataSingle> partsDataSingle(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 我的预约列表
     *
     * @param map
     * @return 结果
     */
    @GET("api/erp/apisinglesystem/mygroup")
    Flowable<MeBooking> partsMeBooking(@QueryMap Map<String, String> map);

    /**
     * 客户订单/我的预约更改状态
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apicustomerorder/orderhandle")
    Flowable<JieBean> partsJieOrde(@FieldMap Map<String, String> map);

    /**
     * 抢单接口
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apirobsystem/robhandle")
    Flowable<QiangBean> partsQiang(@FieldMap Map<String, String> map);


    /**
     * 客户抢单/我的预约取消
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apisinglesystem/endgroup")
    Flowable<JieBean> partsNoBooking(@FieldMap Map<String, String> map);

    /**
     * 零件预约/我的预约添加
     *
     * @param map
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/sale/apigroupbuytruck/save")
    Flowable<JieBean> partsAddBooking(@FieldMap Map<String, String> map);

    /**
     * 删除操作人
     *
     * @return 结果
     */
    @DELETE("api/erp/apiEoperation/delete")
    Flowable<CzrBean> delCzr(@QueryMap Map<String, String> map);

    /**
     * 操作人列表
     *
     * @return 结果
     */
    @GET("api/erp/apiEoperation/index")
    Flowable<CzrBean> getCzrList(@QueryMap Map<String, String> map);

    /**
     * 添加操作人
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apiEoperation/save")
    Flowable<UnifiedBean> czrAdd(@FieldMap Map<String, String> map);

    /**
     * 编辑操作人
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apiEoperation/update")
    Flowable<UnifiedBean> czrEdit(@FieldMap Map<String, String> map);

    /**
     * 权限列表
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/rbac/apirbac/permissionslist")
    Flowable<IurisdictionBean> partsIurisdiction(@FieldMap Map<String, String> map);

    /**
     * 日报
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apireport/dayreport")
    Flowable<ChartBean> getDayChart(@FieldMap Map<String, String> map);

    /**
     * 周报
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apireport/getweekreport")
    Flowable<ChartBean> getWeekChart(@FieldMap Map<String, String> map);

    /**
     * 月报
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apireport/getmonthreport")
    Flowable<ChartBean> getMonthChart(@FieldMap Map<String, String> map);

    /**
     * 全部
     *
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/erp/apireport/alldayreport")
    Flowable<ChartBean> getAllChart(@FieldMap Map<String, String> map);


}
