/*
 * Collects trailer details (type, brand/model, length, width, height, price) and up to four
 * photos, then submits them in two chained requests. Type and brand/model are chosen on picker
 * screens whose replies, under request codes 4 and 3, fill the visible text and the ids typeId and
 * brand_id. Photo paths live in mUris, which also backs the grid adapter, and a trailing null in
 * it acts as the add tile while fewer than four photos are held. The top bar's right button
 * validates the form, uploads the photos first, and posts the form fields only after the upload
 * reports success.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carbrand.activity.CarBrandActivity;
import com.dranorio.zyerp.allversion.cartype.CarTypeActivity;
import com.dranorio.zyerp.allversion.sale.adapter.SaleImageAdapter;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Activity_Vehicle_Add extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.edittext_comm_chang)
    TextView edittext_comm_chang;
    @BindView(R.id.edittext_comm_kuan)
    TextView edittext_comm_kuan;
    @BindView(R.id.edittext_comm_gao)
    TextView edittext_comm_gao;
    @BindView(R.id.edittext_comm_da)
    TextView edittext_comm_da;
    @BindView(R.id.text_enter_xinghao)
    TextView text_enter_xinghao;
    @BindView(R.id.text_enter_province)
    TextView text_enter_province;
    @BindView(R.id.linear_xinghao)
    LinearLayout linear_xinghao;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private SaleImageAdapter mAdapter;
    /**
     * Picked paths are Strings and the add tile is a null kept at the end, so the size is photo
     * count plus one until four photos fill it: two photos give [p1, p2, null], size 3.
     */
    private List<Object> mUris = new ArrayList<>();//第二个Object代替了String。是为了适应 add

    @Override
    protected int getLayout() {
        return R.layout.activity_vehicle_add;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("添加挂车信息");
        // The right button does not post directly; it starts validation, which leads to the upload
        // chain.
        topbar.addRightTextButton("添加", R.id.add).setOnClickListener(v -> initJieTu());
        initList();
    }

    /**
     * Puts the add tile into the list, then sets up a four-column grid whose cell click handler
     * chooses between opening the picker and previewing photos.
     */
    private void initList() {
        // mUris starts empty, so this adds the lone add tile and the grid first shows just [null].
        if (mUris.size() < 4) {
            mUris.add(null);
        }
        RecyclerView.ItemDecoration mDivider = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each cell a 3-pixel inset on every side.
                outRect.set(3, 3, 3, 3);
            }
        };
        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(mDivider);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ii_img:
                    // The picker opens only for the trailing null add tile; a tap on a real photo
                    // goes to the preview instead.
                    if (mUris.size() <= 4 && position == mUris.size() - 1 && mUris.get(position) == null) {
                        // The picker limit is the number of free slots: with [p1, p2, null] the
                        // size is 3, so 4 - (3 - 1) = 2 more images can be picked.
                        Matisse.from(mContext)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(4 - (mUris.size() - 1))
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))//拍照的图片路径
                                .imageEngine(new GlideEngine())
                                .forResult(101);
                    } else {
                        // The preview gets only the real paths. The tapped position still matches
                        // them because the null can only sit at the end.
                        List<String> strings = new ArrayList<>();
                        for (Object u : mUris) {
                            if (u != null) {
                                strings.add((String) u);
                            }
                        }
                        Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                        startActivity(intent);
                    }
                    break;
                case R.id.ii_delete:
                    // A full list of four photos has no add tile, so one is appended before the
                    // removal. [a,b,c,d] becomes [a,b,c,d,null], and removing b leaves
                    // [a,c,d,null] with the tile back.
                    if (mUris.size()==4&&mUris.get(mUris.size() - 1) != null) {
                        mAdapter.getData().add(null);
                    }
                    mAdapter.remove(position);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Set from the type picker's reply (code 4) and sent as ctid.
     */
    private String typeId;        //车辆类型ID
    /**
     * Set from the brand picker's reply (code 3) and sent as hlabel_model_id.
     */
    private String brand_id;      //车辆型号对应ID
    private String xinghao;       //型号
    private String chang;         //长
    private String kuan;          //宽
    private String gao;           //高
    private String pice;          //价格
    private String province;      //类型
    /**
     * Holds the upload response's data as text and is sent as "more" with the form.
     */
    private String moreImage;            //图片地址


    /**
     * Both entries open a picker for a result with the "return" extra set to "true". Replies
     * arrive in onActivityResult: code 4 for the type, code 3 for the brand/model.
     */
    @OnClick({R.id.text_enter_province, R.id.linear_xinghao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_enter_province:
                startActivityForResult(new Intent(mContext, CarTypeActivity.class).putExtra("return","true"), 4);
                break;
            case R.id.linear_xinghao:
                startActivityForResult(new Intent(mContext, CarBrandActivity.class).putExtra("return","true"), 3);
                break;
        }
    }

    /**
     * Reads every field and stops at the first empty one with a prompt, in the order type, length,
     * width, height, model, price, photos. Only a fully filled form reaches commitImage.
     */
    private void initJieTu() {
        province = text_enter_province.getText().toString().trim();
        xinghao = text_enter_xinghao.getText().toString().trim();
        chang = edittext_comm_chang.getText().toString();
        kuan = edittext_comm_kuan.getText().toString();
        gao = edittext_comm_gao.getText().toString().trim();
        pice = edittext_comm_da.getText().toString().trim();
        if (StringUtils.isEmpty(province)) {
            showMsg("请输入车辆类型");
            return;
        }
        if (StringUtils.isEmpty(chang)) {
            showMsg("请输入长");
            return;
        }
        if (StringUtils.isEmpty(kuan)) {
            showMsg("请输入宽");
            return;
        }
        if (StringUtils.isEmpty(gao)) {
            showMsg("请输入高");
            return;
        }
        if (StringUtils.isEmpty(xinghao)) {
            showMsg("请输入厂牌型号");
            return;
        }
        if (StringUtils.isEmpty(pice)) {
            showMsg("请输入价格");
            return;
        }
        // A size of 1 or less means only the null add tile is left, so no photo was picked.
        if (mUris.size() <= 1) {
            showMsg("请添加图片");
            return;
        }
        //先传图片
        commitImage();
    }

    /**
     * *****************************************************************************
     * ************************************上传图片*****************************************
     */
    private void commitImage() {

        // Builds one multipart part per real path, all under the same field name "file[]", and
        // sends them in a single request.
        List<MultipartBody.Part> fileMap = new ArrayList<>();
        for (Object aBitmap : mUris) {
            if (aBitmap != null) {
                File file = new File("" + aBitmap);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part aFile = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                fileMap.add(aFile);
            }
        }
        addSubscribe(RetrofitClient.getInstance().gService.uploadMultiImage(fileMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(upLoadMultiImageBean -> {
                    // Code 1 means success. Only then does the form post start, so the form is
                    // never sent before the images are stored; any other code goes to httpError.
                    if (upLoadMultiImageBean.getCode() == 1) {
                        moreImage = upLoadMultiImageBean.getData().toString();
                        //再传基本数据
                        commitSale();

                    } else {
                        httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    /**
     * *****************************************************************************
     * ************************************提交基本数据**************************************
     */
    private void commitSale() {
        // Posts the form as string pairs. The company id comes from the int stored under
        // "companyId", and the ids come from the picker replies.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("ctid", "" + typeId);
        map.put("car_type_name", "" + province);
        map.put("hlabel_model_id", "" + brand_id);
        map.put("hmname", "" + xinghao);
        map.put("length", "" + chang);
        map.put("width", "" + kuan);
        map.put("height", "" + gao);
        map.put("price", "" + pice);
        // Because initJieTu requires at least one photo, this sends moreImage whenever the chain
        // gets here.
        map.put("more", mUris.size() > 1 ? moreImage : "");
        addSubscribe(RetrofitClient.getInstance().gService.partsAddVehicle(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    hideProgress();
                    // On success, shows the server message, returns RESULT_OK with a "refresh"
                    // extra, and closes the screen.
                    if (bean.getCode() == 1) {
                        showMsg(bean.getMsg());
                        Intent intent = new Intent();
                        intent.putExtra("refresh", "refresh");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        httpError(bean.getCode(), bean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled, so a cancelled picker leaves the fields unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) { // 根据返回的不同码分别执行相应的操作

                case 3: // 厂牌型号
                    brand_id = data.getStringExtra("brandId");
                    text_enter_xinghao.setText(data.getStringExtra("brandName"));
                    break;
                case 4:
                    typeId = data.getStringExtra("typeId");
                    text_enter_province.setText(data.getStringExtra("typeName"));
                    break;
                case 101://图片选择
                    // The picker is reachable only from the trailing null tile, so the last entry
                    // here is that tile and is dropped before the new paths are appended. For
                    // example, [p1,null] plus two picks becomes [p1,q1,q2], and the tile is added
                    // back because 3 < 4.
                    if (mUris.size() <= 4) {
                        mUris.remove(mUris.size() - 1);
                    }
                    mUris.addAll(Matisse.obtainPathResult(data));
                    // If the picks fill all four slots, no tile is added, so the grid offers no
                    // further add cell until a photo is deleted.
                    if (mUris.size() < 4) {
                        mUris.add(null);
                    }
                    mAdapter.setNewData(mUris);
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }

    }

}
