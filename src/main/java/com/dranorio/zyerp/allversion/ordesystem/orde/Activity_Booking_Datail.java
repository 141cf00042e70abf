/*
 * Shows the details of one group booking and lets the user accept it; the booking id arrives as
 * the "id" intent extra. At setup the screen requests the booking. It then fills an image and text
 * fields from the reply, and shows either an accept button or a list of joined users. The reply is
 * kept in databent, and the accept request reads the booking id from it, so accepting works only
 * after the details have loaded. A successful accept returns a "refresh" extra to the caller and
 * closes the screen.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.AdapterBookingData;
import com.dranorio.zyerp.allversion.ordesystem.entity.DataBooking;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团详情
 */
public class Activity_Booking_Datail extends BaseActivity {

    /**
     * The views below are assigned by Activity_Booking_Datail_ViewBinding from the layout returned
     * by getLayout.
     */
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.image_tu)
    ImageView image_tu;
    @BindView(R.id.text_lei_name)
    TextView text_lei_name;
    @BindView(R.id.text_comm_sup_name)
    TextView text_comm_sup_name;
    @BindView(R.id.text_enter_loca)
    TextView text_enter_loca;
    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.text_pice)
    TextView text_pice;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_dianhua)
    TextView text_dianhua;
    @BindView(R.id.ordesa_receipt_ok)
    Button ordesa_receipt_ok;

    /**
     * The joined-user section is shown only when is_collage is not "1", and then it replaces the
     * accept button.
     */
    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * initList creates this adapter with no rows, and setSheData fills it only when the booking is
     * not in the "1" state.
     */
    private AdapterBookingData adapterBookingData;


    @Override
    protected int getLayout() {
        return R.layout.activity_booking_datail;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setTitle("拼团详情");


        // The request is sent before initList builds the adapter. setSheData runs when the reply
        // arrives and relies on adapterBookingData having been created by then.
        initConlosel();//获取数据

        initList();
    }

    /**
     * Booking id read from the launching intent; a missing extra leaves it null, and the request
     * then sends the text "null".
     */
    private String id;


    private void initConlosel() {
        id = getIntent().getStringExtra("id");
        Map<String, String> maps = new HashMap<>();

        // The progress indicator is hidden here only when the server code is 1; other codes and
        // request errors are passed to httpError instead.
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.partsDataBooking("" + id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(dataBooking -> {
                    if (dataBooking.getCode() == 1) {
                        hideProgress();
                        setSheData(dataBooking);
                    } else {
                        httpError(dataBooking.getCode(), dataBooking.getMsg());
                    }
                }, throwable -> httpError()));
    }

    /**
     * Only the accept button is bound to this handler, so the switch has a single case.
     */
    @OnClick({R.id.ordesa_receipt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ordesa_receipt_ok:
                initJieTu();//接单
                break;
        }
    }

    /**
     * Last successful detail reply, stored by setSheData and read by initJieTu.
     */
    private DataBooking databent;

    /**
     * Accepts the booking by sending the stored company id and the loaded booking id. databent
     * must already hold a reply, because the id is read from it.
     */
    private void initJieTu() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("id", "" + databent.getData().getId());

        addSubscribe(RetrofitClient.getInstance().gService.partsJieBooking(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(jieBean -> {
                    if (jieBean.getCode() == 1) {
                        showMsg(jieBean.getMsg());
                        Intent intent = new Intent();

                        intent.putExtra("refresh", "refresh");

                        // -1 is Activity.RESULT_OK; the caller receives it together with the
                        // "refresh" extra.
                        setResult(-1, intent);
                        finish();
                    } else {
                        httpError(jieBean.getCode(), jieBean.getMsg());
                    }
                }, throwable -> httpError()));

    }


    /**
     * Renders a detail reply and keeps it in databent for a later accept.
     */
    private void setSheData(DataBooking data) {
        databent = data;
        String url = data.getData().getMore();

        // The "more" value is wrapped in an object under the key data so it parses as
        // ImageUrlBean. For example, more = [{...},{...}] becomes {"data":[{...},{...}]}.
        String post = "{\"data\":" + url + "}";

        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(post, ImageUrlBean.class);

            // Only the first entry's thumbnail is shown, its path appended to
            // Constants.BASEURL_IMAGE. The image is not written to the disk cache.
            Glide.with(mContext).load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl())
                    .placeholder(R.mipmap.no_image_2)// 占位符图片，加载中图片或者加载完成之前
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(image_tu);
        } catch (Exception e) {
            // A parse failure, a null value or an empty image list throws inside the try, and the
            // placeholder image is loaded instead.
            Glide.with(mContext).load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)// 占位符图片，加载中图片或者加载完成之前
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(image_tu);
        }
        text_lei_name.setText(data.getData().getCar_type_name());
        // Dimensions are joined as length X width X height; for example, 4.2, 2 and 1.9 give
        // 4.2X2X1.9.
        text_comm_sup_name.setText(data.getData().getLength() + "X" + data.getData().getWidth() + "X" + data.getData().getHeight());
        text_enter_loca.setText(data.getData().getHmname() + "");
        text_num.setText(data.getData().getPeople_number() + "");
        text_pice.setText(data.getData().getPrice() + "");
        text_name.setText(data.getData().getContacts_name());
        text_dianhua.setText(data.getData().getContacts_mobile() + "");

        // Appending an empty string lets a number or null be compared as text; null becomes "null"
        // and takes the else branch.
        String isdata = data.getData().getIs_collage() + "";
        if ("1".equals(isdata)) {//没有加入
            ordesa_receipt_ok.setVisibility(View.VISIBLE);
            linear_data.setVisibility(View.GONE);
        } else {
            ordesa_receipt_ok.setVisibility(View.GONE);
            linear_data.setVisibility(View.VISIBLE);


            // Replaces any earlier rows with the joined users and returns the list to the top.
            adapterBookingData.setNewData(data.getData().getJoinUserInfo());
            mRecycler.scrollToPosition(0);
        }

    }

    /**
     * Sets up a vertical list with a 10-pixel gap under each row and an adapter that starts empty.
     */
    private void initList() {


        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.set(0, 0, 0, 10);
            }
        });

        adapterBookingData = new AdapterBookingData(R.layout.item_databooking_data, null);
        mRecycler.setAdapter(adapterBookingData);
    }


}
