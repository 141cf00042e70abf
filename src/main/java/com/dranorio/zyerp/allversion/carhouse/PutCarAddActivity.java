/*
 * Records a car entering stock. The screen fills sale details from a server lookup, lets the user
 * set an entry date and attach up to 12 photos, then uploads the photos and posts the entry. The
 * type extra chooses the mode. In type 1 the user picks a sale on a selection screen, flag becomes
 * false and mSaleId holds the pick. Otherwise the sale, plan and car number come from the
 * launching intent and are loaded at start. The top bar button runs commitImage, which uploads any
 * photos first and passes the server's data text to commit as the more field. Date, photo and sale
 * picks return through onActivityResult as 101, 102 and 103.
 */
package com.dranorio.zyerp.allversion.carhouse;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.produce.SaleSelectListActivity;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.UploadImage2Adapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PutCarAddActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.sale_no)
    TextView mSaleNo;
    @BindView(R.id.sale_no2)
    TextView mSaleNo2;
    @BindView(R.id.car_type)
    TextView mCarType;
    @BindView(R.id.car_long)
    TextView mCarLong;
    @BindView(R.id.car_width)
    TextView mCarWidth;
    @BindView(R.id.car_height)
    TextView mCarHeight;
    @BindView(R.id.car_num)
    TextView mCarNum;
    @BindView(R.id.get_date)
    TextView mGetDate;
    @BindView(R.id.put_date)
    TextView mPutDate;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.car_no)
    TextView mCarNo;
    @BindView(R.id.lin_car_no)
    LinearLayout mLinCarNo;
    /**
     * Photo paths shown in the grid. A trailing null entry is the add-photo slot, and it is kept
     * until 12 photos are chosen.
     */
    List<String> mImages = new ArrayList<>();
    private UploadImage2Adapter mUploadImageAdapter;
    /**
     * The sale id chosen on the selection screen. commit uses it only when flag is false.
     */
    private String mSaleId;
    /**
     * True when the sale comes from the launching intent. False in type 1 mode, where the user
     * picks the sale.
     */
    private boolean flag = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_put_house;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        // The entry date defaults to today in yyyy-MM-dd form, the same form commit sends as
        // enter_stock_date.
        String currentDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
        mPutDate.setText(currentDate);
    }

    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle("车辆入库");
        mTopbar.addRightTextButton("入库", R.id.add).setOnClickListener(view -> {

            commitImage();
        });

        // A missing type extra reads as -1, which takes the intent mode.
        if (getIntent().getIntExtra("type", -1) == 1) {
            mSaleNo.setVisibility(View.GONE);
            mSaleNo2.setVisibility(View.VISIBLE);
            flag = false;
        } else {
            String saleid = getIntent().getStringExtra("saleid");
            // Concatenating with the empty string turns a missing extra into the text "null"
            // rather than a null reference.
            initOrderData("" + saleid);
            mLinCarNo.setVisibility(View.VISIBLE);
        }
        initList();
    }

    private void commitImage() {
        List<MultipartBody.Part> fileMap = new ArrayList<>();
        for (String path : mImages) {
            // Skips the null add slot. Every other path becomes one file[] part.
            if (path != null) {
                File file = new File("" + path);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part file1 = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                fileMap.add(file1);
            }
        }
        if (fileMap.size() == 0) {
            // With no photos, commit runs directly with an empty more value, and no progress
            // indicator is shown first.
            commit("");
        } else {
            showProgress();
            addSubscribe(RetrofitClient.getInstance().gService
                    .uploadMultiImage(fileMap)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(upLoadMultiImageBean -> {
                        if (upLoadMultiImageBean.getCode() == 1) {
                            // The upload's data is passed on as text. The progress indicator stays
                            // on until commit's request finishes.
                            commit(upLoadMultiImageBean.getData().toString());
                        } else {
                            httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                        }
                    }, throwable -> {
                        httpError();
                    }));
        }
    }

    private void commit(String more) {
        Map<String, String> map = new HashMap<>();
        // companyid is read from stored preferences as an int and sent as text.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));

        if (flag) {
            // In intent mode, saleid and planid come straight from the launching extras.
            map.put("saleid", getIntent().getStringExtra("saleid"));
            map.put("planid", getIntent().getStringExtra("planid"));
        } else {
            map.put("saleid", mSaleId);
            // A picked sale has no plan, so planid is sent as 0.
            map.put("planid", "0");
        }
        map.put("enter_stock_date", mPutDate.getText().toString());
        map.put("remark", mEtNote.getText().toString());
        map.put("car_number", mCarNum.getText().toString());

        map.put("more", more);

        // Only saleid is checked, and it is null when neither the extra nor a pick supplied one.
        // Progress is hidden here because commitImage may have shown it before calling commit.
        if (map.get("saleid") == null) {
            hideProgress();
            showMsg("请确认您输入的信息是否正确");
        } else {
            addSubscribe(RetrofitClient.getInstance().gService.putHouse(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(unifiedBean -> {
                        hideProgress();
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            hideProgress();
                            finish();
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }
                    }, throwable -> httpError()));
        }

    }

    /**
     * Fetches one sale and fills the read-only fields. It runs at start in intent mode and again
     * after each sale pick in type 1 mode.
     */
    private void initOrderData(String orderId) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        // 根据订单id 查询订单
        addSubscribe(RetrofitClient.getInstance().gService.saleDetail(orderId, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(saleInfo -> {
                    hideProgress();
                    if (saleInfo.getCode() == 1) {
                        mCarType.setText(saleInfo.getData().getCar_type());
                        mGetDate.setText(saleInfo.getData().getTo_cargo_date());


                        if (flag) {
                            // In intent mode the count is fixed at 1, and commit sends this text
                            // as car_number.
                            mCarNum.setText("1");
                            mSaleNo.setText(saleInfo.getData().getContract_no());
                        } else {
                            mCarNum.setText("" + saleInfo.getData().getCar_number());
                            mSaleNo2.setText(saleInfo.getData().getContract_no());
                        }

                        // The carno extra is read in both modes. Its row is only made visible in
                        // intent mode.
                        mCarNo.setText(getIntent().getStringExtra("carno"));

                        // 规格：长，宽，高
                        String specification = saleInfo.getData().getSpecification();

                        try {
                            // Expects three comma-separated parts; for example, "4,2,1.5" sets 4,
                            // 2 and 1.5. A null specification or fewer than three parts throws,
                            // and the exception is only logged, so the dimensions set before the
                            // failure stay in place.
                            String[] split = specification.split(",");
                            mCarLong.setText(split[0]);
                            mCarWidth.setText(split[1]);
                            mCarHeight.setText(split[2]);

                        } catch (Exception e) {
                            LogUtils.e(e);
                        }

                    } else httpError(saleInfo.getCode(), saleInfo.getMsg());
                }, throwable -> {
                    httpError();
                    LogUtils.e(throwable);
                }));

    }

    private void initList() {
        // Four photos per row, with 3 pixels of spacing on every side of each cell.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(3, 3, 3, 3);
            }
        };

        if (mImages.size() == 0) {
            // Starts the grid with just the add slot.
            mImages.add(null);
        }
        mUploadImageAdapter = new UploadImage2Adapter(R.layout.item_upload_img2, mImages);
        mRecycler.addItemDecoration(decoration);
        mRecycler.setAdapter(mUploadImageAdapter);
        mUploadImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.ii_img:

                    // Tapping the null slot opens the picker. maxSelectable is 12 minus the photos
                    // already chosen; for example, 3 photos plus the slot give size 4, so up to 9
                    // more can be picked. Tapping a photo opens the preview instead.
                    if (mImages.size() <= 12 && mImages.get(position) == null) {
                        Matisse.from(mContext)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(12 - (mImages.size() - 1))
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp" +
                                        ".fileprovider"))
                                .imageEngine(new GlideEngine())
                                .forResult(102);
                    } else {
                        // 预览大图
                        Intent intent = ShowImageActivity.newInstance(mContext, mImages, position);
                        startActivity(intent);

                    }
                    break;
                case R.id.ii_del:

                    // A full grid has no slot. Appending a null slot before removing a photo keeps
                    // the grid ending with the add slot.
                    if (mImages.size() == 12 && mImages.get(mImages.size() - 1) != null) {
                        mUploadImageAdapter.getData().add(null);
                    }

                    mUploadImageAdapter.remove(position);
                    mUploadImageAdapter.notifyDataSetChanged();

                    break;
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return other result codes and leave the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://日期选择
                    String date = data.getStringExtra("date");
                    mPutDate.setText(date);
                    break;

                case 102:
                    if (mImages.size() <= 12) {
                        // The picker only opens from the trailing slot, so the entry removed here
                        // is that slot, not a photo.
                        mImages.remove(mImages.size() - 1);
                    }
                    List<String> paths = Matisse.obtainPathResult(data);
                    mImages.addAll(paths);
                    // The slot is added back only below 12 entries; for example, 3 photos plus 9
                    // picked make 12, so no slot is added.
                    if (mImages.size() < 12) {
                        mImages.add(null);
                    }
                    mUploadImageAdapter.setNewData(mImages);
                    break;

                case 103:

                    // Stores the picked sale for commit and reloads the sale details for it.
                    mSaleId = data.getStringExtra("id");
                    initOrderData(mSaleId);

                    break;
            }
        }
    }

    @OnClick({R.id.put_date, R.id.sale_no2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_date:
                // The picked date comes back under request code 101 and replaces mPutDate.
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 101);
                break;
            case R.id.sale_no2:
                Intent intent = new Intent(mContext, SaleSelectListActivity.class);
                startActivityForResult(intent, 103);
                break;
        }
    }
}
