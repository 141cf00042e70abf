/*
 * Screen for starting a group booking. The user picks a vehicle type, a brand model and an end
 * date through other screens, types the dimensions, price, headcount, contact and remark, and
 * attaches up to four images. Tapping the top bar's right button checks the fields in a fixed
 * order, then uploads the images in one multipart request. Only when that upload returns code 1
 * does it post all fields plus the upload's returned data in a second request. The image list
 * mUris is shared by the grid adapter, the picker result handler and both submit steps, and a
 * trailing null in it stands for the add tile. On success the screen returns RESULT_OK with a
 * "refresh" extra and closes.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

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
import com.dranorio.zyerp.utils.date.DatePickActivity;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Activity_MeBooking_Add extends BaseActivity {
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
    @BindView(R.id.text_enter_province)
    TextView text_enter_province;
    @BindView(R.id.text_enter_xinghao)
    TextView text_enter_xinghao;
    @BindView(R.id.linear_xinghao)
    LinearLayout linear_xinghao;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.text_comm_sup_unm)
    EditText text_comm_sup_unm;
    @BindView(R.id.text_comm_name)
    TextView text_comm_name;
    @BindView(R.id.text_comm_morest)
    TextView text_comm_morest;
    @BindView(R.id.linear_location_notime)
    LinearLayout linear_location_notime;
    @BindView(R.id.text_enter_notime)
    TextView text_enter_notime;
    @BindView(R.id.text_comm_me)
    TextView text_comm_me;
    /**
     * Ids returned by the type picker (code 4) and the brand picker (code 3); they are sent with
     * the booking alongside the names shown on screen.
     */
    private String typeId,brand_id;

    private SaleImageAdapter mAdapter;

    //图片集合
    private List<Object> mUris = new ArrayList<>();

    /**
     * Values read from the form by initJieTu; commitSale reads them only after the upload
     * finishes, so they hold what was on screen at the tap. moreImage is filled from the upload
     * response.
     */
    private String province, xinghao, chang, kuan, gao, pice, unm, moreImage, name, mores, notime, me;

    @Override
    protected int getLayout() {
        return R.layout.activity_booking_add;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("发起拼团");
        // The right button starts the whole submit chain: validate, upload the images, then create
        // the booking.
        topbar.addRightTextButton("开团", R.id.add).setOnClickListener(v -> {
            initJieTu();
        });
        initList();
    }
    //初始化 图片
    private void initList() {
        // Seeds the null add tile. The list holds at most four entries, and it ends in a null only
        // while fewer than four images are chosen.
        if (mUris.size() < 4) {
            mUris.add(null);
        }
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 3-pixel gap on every side of each grid cell.
                outRect.set(3, 3, 3, 3);
            }
        };
        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);
        recycler.setAdapter(mAdapter);
        // Four columns, so four images, or three images plus the add tile, fill exactly one row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(decoration);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ii_img:
                    //图片
                    if (mUris.size() <= 4 && position == mUris.size() - 1 && mUris.get(position) == null) {
                        // Only the trailing null tile opens the picker, and the limit is the
                        // number of free slots. For example, two images plus the tile give size 3,
                        // so maxSelectable is 4 - 2 = 2. The picks come back under code 101.
                        Matisse.from(mContext)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))//选择类型
                                .countable(true)//显示选中的数字
                                .maxSelectable(4 - (mUris.size() - 1))//最大选择数
                                .capture(true)//是否开启拍照
                                .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                .imageEngine(new GlideEngine())
                                .forResult(101);
                    } else {
                        //跳转大图
                        List<String> strings = new ArrayList<>();
                        // The viewer gets only real paths. The position still indexes mUris, which
                        // lines up because the null tile only ever sits at the end.
                        for (Object o : mUris) {
                            if (o != null) {
                                strings.add((String) o);
                            }
                        }
                        Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                        startActivity(intent);
                    }
                    break;
                case R.id.ii_delete:
                    // When all four slots hold images there is no add tile, so one is appended to
                    // the adapter's data before the removal. For example, four images become five
                    // entries, then three images plus the tile.
                    if (mUris.size() == 4 && mUris.get(mUris.size() - 1) != null) {
                        mAdapter.getData().add(null);
                    }
                    mAdapter.remove(position);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * Opens the brand picker (code 3), the type picker (code 4) or the date picker (code 6) for a
     * result; each result is applied in onActivityResult.
     */
    @OnClick({R.id.text_enter_province, R.id.linear_xinghao,R.id.linear_location_notime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_xinghao:
                startActivityForResult(new Intent(mContext, CarBrandActivity.class).putExtra("return","true"), 3);
                break;
            case R.id.text_enter_province:
                startActivityForResult(new Intent(mContext, CarTypeActivity.class).putExtra("return","true"), 4);
                break;
            case R.id.linear_location_notime:
                //选择时间
                Intent intent = new Intent(mContext, DatePickActivity.class);
                startActivityForResult(intent,6);
                break;
        }
    }

    //开团
    private void initJieTu() {
        province = text_enter_province.getText().toString().trim();
        xinghao = text_enter_xinghao.getText().toString().trim();
        chang = edittext_comm_chang.getText().toString();
        kuan = edittext_comm_kuan.getText().toString();
        gao = edittext_comm_gao.getText().toString().trim();
        pice = edittext_comm_da.getText().toString().trim();
        unm = text_comm_sup_unm.getText().toString().trim();
        name = text_comm_name.getText().toString().trim();
        mores = text_comm_morest.getText().toString().trim();
        notime = text_enter_notime.getText().toString().trim();
        me = text_comm_me.getText().toString().trim();
        // Checks stop at the first empty field and show one message; only when every check passes
        // does the upload start. A list of size one holds just the add tile, which means no image
        // was chosen.
        if (StringUtils.isEmpty(province)) {
            showMsg("请输入车辆类型");
        } else if (StringUtils.isEmpty(xinghao)) {
            showMsg("请输入厂牌型号");
        } else if (StringUtils.isEmpty(chang)) {
            showMsg("请输入长");
        } else if (StringUtils.isEmpty(kuan)) {
            showMsg("请输入宽");
        } else if (StringUtils.isEmpty(gao)) {
            showMsg("请输入高");
        } else if (StringUtils.isEmpty(unm)) {
            showMsg("请输入拼团人数");
        } else if (StringUtils.isEmpty(pice)) {
            showMsg("请输入价格");
        } else if (StringUtils.isEmpty(name)) {
            showMsg("请输入名称");
        } else if (StringUtils.isEmpty(mores)) {
            showMsg("请输入电话");
        } else if (StringUtils.isEmpty(notime)) {
            showMsg("请输入结束时间");
        } else if (StringUtils.isEmpty(me)) {
            showMsg("请输入备注");
        } else if (mUris.size() <= 1) {
            showMsg("请添加图片");
        }else {
            commitImage();
        }
    }

    //提交图片
    private void commitImage() {
        // Builds one multipart part per non-null path, all under the same form name "file[]"; the
        // null tile is skipped.
        List<MultipartBody.Part> fileMap = new ArrayList<>();
        for (Object path : mUris) {
            if (path != null) {
                File file = new File(path + "");
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part file1 = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                fileMap.add(file1);
            }
        }
        addSubscribe(RetrofitClient.getInstance().gService.uploadMultiImage(fileMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(upLoadMultiImageBean -> {
                    // The booking is posted only after a code-1 upload, because it needs the
                    // returned data in moreImage; any other code stops the chain with an error.
                    if (upLoadMultiImageBean.getCode() == 1) {
                        moreImage = upLoadMultiImageBean.getData().toString();
                        commitSale();
                    } else {
                        httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    //发起拼团
    private void commitSale() {
        // The progress indicator shown here is hidden when the booking response arrives.
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is read from shared preferences under "companyId", and the "" + turns the
        // int into a string.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("ctid", "" + typeId);
        map.put("car_type_name", "" + province);
        map.put("hlabel_model_id", "" + brand_id);
        map.put("hmname", "" + xinghao);
        map.put("length", "" + chang);
        map.put("width", "" + kuan);
        map.put("height", "" + gao);
        map.put("price", "" + pice);
        // Validation has already required at least one image, so the list holds more than the tile
        // here and moreImage is sent.
        map.put("more", mUris.size() > 1 ? moreImage : "");
        map.put("people_number", "" + unm);
        map.put("contacts_name", "" + name);
        map.put("contacts_mobile", "" + mores);
        map.put("end_date", "" + notime);
        map.put("remark", "" + me);
        addSubscribe(RetrofitClient.getInstance().gService.partsAddBooking(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(jieBean -> {
                    hideProgress();
                    if (jieBean.getCode()==1) {
                        showMsg(jieBean.getMsg());
                        Intent intent = new Intent();
                        // The caller receives RESULT_OK with a "refresh" extra.
                        intent.putExtra("refresh","refresh");
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        httpError(jieBean.getCode(), jieBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing; each request code matches one of the openers above.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    brand_id = data.getStringExtra("brandId");
                    text_enter_xinghao.setText( data.getStringExtra("brandName"));
                    break;
                case 4:
                    typeId = data.getStringExtra("typeId");
                    text_enter_province.setText(data.getStringExtra("typeName"));
                    break;
                case 6:
                    text_enter_notime.setText(data.getStringExtra("date"));
                    break;
                case 101:
                    // Drops the trailing add tile before appending the picks, then restores it if
                    // room remains. For example, one image plus the tile (size 2) becomes 1, two
                    // picks make 3, and the tile brings it back to 4.
                    if (mUris.size() <= 4) {
                        mUris.remove(mUris.size() - 1);
                    }
                    mUris.addAll(Matisse.obtainPathResult(data));
                    if (mUris.size() < 4) {
                        mUris.add(null);
                    }
                    // Hands the rebuilt list back to the adapter so the grid redraws.
                    mAdapter.setNewData(mUris);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
