/*
 * Shows the warehouse management home screen: an image banner and a set of entries that open
 * parts, vehicle, supplier, material and history screens. lazyLoad starts two independent
 * requests, one filling the banner and one storing the user's permission data in iurisdictiondata.
 * For most entries, onViewClicked passes that field and a server path to
 * Iurisdiction.iurisdiction. When the check returns false it shows a no-permission toast instead
 * of opening the screen. Parts out, parts check, parts put and the two vehicle entries open
 * without that check.
 */
package com.dranorio.zyerp.easy.warehouse;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.PutCarAddActivity;
import com.dranorio.zyerp.allversion.carhouse.listp.PutCarListActivity;
import com.dranorio.zyerp.allversion.early.Activity_Early_List;
import com.dranorio.zyerp.allversion.library.Activity_Library_List;
import com.dranorio.zyerp.allversion.material.Activity_Material_List;
import com.dranorio.zyerp.allversion.parts.activity.PartsActivity;
import com.dranorio.zyerp.allversion.purchase.Activity_Purchase_List;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierActivity;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.CheckHistoryActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.OutHistoryActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PartsCheckActivity1;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PartsPutActivity1;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PartsStorageActivity1;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PutHistoryActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.out.PartsOutActivity1;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.Iurisdiction;
import com.dranorio.zyerp.utils.IurisdictionBean;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function : 仓库管理主界面
 */
public class EasyWarehouseFragment extends BaseFragment {
    @BindView(R.id.home_add)
    ImageView mHomeAdd;
    @BindView(R.id.home_title_tv)
    TextView mHomeTitleTv;
    @BindView(R.id.parts_put)
    LinearLayout mPartsPut;
    @BindView(R.id.parts_storage)
    LinearLayout mPartsStorage;
    @BindView(R.id.car_put)
    TextView mCarPut;
    @BindView(R.id.car_storage)
    TextView mCarStorage;
    @BindView(R.id.peijian)
    TextView mPeijian;
    @BindView(R.id.gys)
    TextView mGys;
    @BindView(R.id.root_title)
    View mRootTitle;
    @BindView(R.id.parts_out)
    TextView partsOut;
    @BindView(R.id.parts_check)
    TextView partsCheck;
    @BindView(R.id.parts_check_history)
    TextView partsCheckHistory;
    @BindView(R.id.parts_out_history)
    TextView partsOutHistory;
    @BindView(R.id.parts_put_history)
    TextView partsPutHistory;
    @BindView(R.id.parts_caigou)
    LinearLayout parts_caigou;
    @BindView(R.id.button_huiku)
    TextView button_huiku;
    @BindView(R.id.button_wuliao)
    LinearLayout button_wuliao;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.text_huiku)
    TextView text_huiku;
    @BindView(R.id.text_yujing)
    TextView text_yujing;
    /**
     * Stays null until initConteol receives a response with code 1. A failed or non-1 response
     * leaves the value unchanged, and each click check reads whatever is held at the moment of the
     * tap.
     */
    private IurisdictionBean iurisdictiondata;
    @Override
    protected int getLayout() {
        return R.layout.fragment_easy_warehouse;
    }

    @Override
    protected void initEventAndData() {
        mHomeTitleTv.setText("仓存管理");

        // The title bar root is visible only on API 21 and above.
        if (Build.VERSION.SDK_INT < 21) {
            mRootTitle.setVisibility(View.GONE);
        } else {
            mRootTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Both requests start each time lazyLoad fires, and neither waits for the other, so a tap
        // may be checked before the permission data arrives.
        initBanner();
        initConteol();
    }

    /**
     * Sets a circle indicator in the centre, the default page transition and autoplay with 2000 ms
     * per image, then requests the banner data with the argument "2".
     */
    private void initBanner() {
        // Both callbacks capture this list, so the banner starts in every outcome, with an empty
        // list when the request fails or returns a code other than 1.
        List<String> images = new ArrayList<>();
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        addSubscribe(RetrofitClient.getInstance().gService
                .getBanner("2")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        bannerBean -> {
                            hideProgress();
                            if (bannerBean.getCode() == 1) {
                                // Only the first data group is read. For example, three items
                                // there give three image URLs, shown in that order.
                                for (int i = 0; i < bannerBean.getData().get(0).getItems().size(); i++) {
                                    images.add(bannerBean.getData().get(0).getItems().get(i).getImage());
                                }
                            } else {
                                httpError(bannerBean.getCode(), bannerBean.getMsg());
                            }
                            mBanner.setImages(images);
                            mBanner.start();
                        },
                        throwable -> {
                            httpError();
                            mBanner.setImages(images);
                            mBanner.start();
                        }

                )

        );
    }

    /**
     * Supplies image loading for the banner: Glide loads each path, an image URL taken from the
     * banner data, center-cropped into the ImageView the banner provides.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).centerCrop().into(imageView);
        }
    }
    /**
     * Sends an empty parameter map. Only a code 1 response is kept, whole, in iurisdictiondata for
     * the click checks.
     */
    private void initConteol(){
        Map<String, String> search = new HashMap<>();
        addSubscribe(RetrofitClient.getInstance().gService
                .partsIurisdiction(search)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        iurisdiction -> {
                            if (iurisdiction.getCode() == 1) {
                                iurisdictiondata=iurisdiction;

                            } else {
                                httpError(iurisdiction.getCode(), iurisdiction.getMsg());
                            }
                        },
                        throwable -> httpError()));
    }
    /**
     * One handler serves all sixteen ids listed here, and each id has its own case. Every case
     * either opens a screen directly or first checks a permission path against iurisdictiondata.
     */
    @OnClick({R.id.parts_put_history,R.id.parts_out_history,R.id.button_huiku,R.id.parts_put, R.id.parts_check,R.id.parts_check_history, R.id.parts_caigou, R.id.parts_storage, R.id.car_put, R.id.car_storage, R.id.peijian, R.id.gys, R.id.text_huiku,R.id.text_yujing,R.id.button_wuliao,R.id.parts_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Parts out and parts check open their screens with no permission check.
            case R.id.parts_out:
                startActivity(new Intent(mContext, PartsOutActivity1.class));
                break;

            case R.id.parts_check:
                startActivity(new Intent(mContext, PartsCheckActivity1.class));
                break;
            case R.id.button_wuliao:
                // The material list needs the designlist path; without it the tap only shows the
                // no-permission toast.
                boolean iurisdictiona = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsdesign/designlist");
                if(!iurisdictiona){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, Activity_Material_List.class));
                }
                break;

            /**
             * 配件入库
             */
            case R.id.parts_put:
                startActivity(new Intent(mContext, PartsPutActivity1.class));
                break;
            case R.id.parts_caigou:
                // The purchase list needs the purchaselist path.
                boolean iurisdictionA = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apierppurchasemain/purchaselist");
                if(!iurisdictionA){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, Activity_Purchase_List.class));
                }
                break;

            case R.id.parts_storage:
                // Parts stock needs the parts stock search path.
                boolean iurisdictionB = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsstock/search");
                if(!iurisdictionB){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, PartsStorageActivity1.class));
                }

                break;
            case R.id.car_put:
                // The vehicle entry opens the add screen with an int extra type set to 1. Vehicle
                // storage opens the list screen. Neither is checked against permissions.
                Intent intent = new Intent(mContext, PutCarAddActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.car_storage:
                Intent intent1 = new Intent(mContext, PutCarListActivity.class);
                startActivity(intent1);
                break;
            /**
             * 预警
             */
            case R.id.text_yujing:
                // The warning list needs the partsstockwarning path.
                boolean iurisdictionC = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsstock/partsstockwarning");
                if(!iurisdictionC){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, Activity_Early_List.class));
                }
                break;

            case R.id.peijian:
                // The parts list and the supplier list each need their own search path.
                boolean iurisdictionD = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apispareparts/search");
                if(!iurisdictionD){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, PartsActivity.class));
                }
                break;
            case R.id.gys:
                boolean iurisdictionE = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apisupplier/search");
                if(!iurisdictionE){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, SupplierActivity.class));
                }
                break;
            //回库
            case R.id.text_huiku:
                // Uses the same enterstocks path and the same PutHistoryActivity as the put
                // history entry below. Only the status extra 回库 tells the two apart.
                boolean iurisdictionF = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsstockop/enterstocks");
                if(!iurisdictionF){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, PutHistoryActivity.class).putExtra("status", "回库"));
                }
                break;
            //配件入库历史
            case R.id.parts_put_history:
                boolean iurisdictionG = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsstockop/enterstocks");
                if(!iurisdictionG){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, PutHistoryActivity.class));
                }
                break;
            //配件出库历史
            case R.id.parts_out_history:
                // Out history needs the outstocks path rather than enterstocks.
                boolean iurisdictionH = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsstockop/outstocks");
                if(!iurisdictionH){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, OutHistoryActivity.class));
                }
                break;
            //物料回库
            case R.id.button_huiku:
                // Material return needs the matterbacklist path.
                boolean iurisdictionI = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsdesign/matterbacklist");
                if(!iurisdictionI){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, Activity_Library_List.class));
                }
                break;

            case R.id.parts_check_history:
                // Check history needs the inventorystocks path.
                boolean iurisdictionJ = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsstockop/inventorystocks");
                if(!iurisdictionJ){
                    Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(mContext, CheckHistoryActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
