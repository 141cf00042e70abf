/*
 * Binds stocked-part records into rows with labelled text fields and a thumbnail. The thumbnail
 * comes from parts_more, a JSON value wrapped and parsed into ImageUrlBean, and its first entry's
 * thumburl is loaded with Glide. Rows with no parts_more get a default image, and rows whose
 * parsing fails or yields null get the failure image through noImage.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsStorageListInfo1;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class PartsStorageAdapter1 extends BaseQuickAdapter<PartsStorageListInfo1.DataBean.RecordBean, BaseViewHolder> {
	/**
	 * Overwritten on each bind that has parts_more, so it holds only the most recently parsed
	 * row's images.
	 */
	private ImageUrlBean imgUrlBean;

	public PartsStorageAdapter1(@LayoutRes int layoutResId, @Nullable List<PartsStorageListInfo1.DataBean.RecordBean> data) {
		super(layoutResId, data);
	}
	@Override
	protected void convert(BaseViewHolder helper, PartsStorageListInfo1.DataBean.RecordBean item) {
		// count and inventory_count both show getStock_number. An empty remark shows the label
		// followed by the fixed fallback text.
		helper.setText(R.id.parts_name,item.getParts_name())
				.setText(R.id.parts_number,item.getParts_no())
				.setText(R.id.count,""+item.getStock_number())
				.setText(R.id.inventory_count,""+item.getStock_number())
				.setText(R.id.specification,"规格型号："+item.getSpecification())
				.setText(R.id.measurement, "计量单位：" + item.getMetering())
				.setText(R.id.unit_price,"单价："+item.getUnit_price())
				.setText(R.id.in_count,"入库数量："+item.getEnter_number())
				.setText(R.id.out_count,"出库数量："+item.getOut_number())
				.setText(R.id.remark,StringUtils.isEmpty(item.getRemark())?"备注：无":"备注："+item.getRemark())
				.addOnClickListener(R.id.item_parent)
				.addOnClickListener(R.id.parts_img);

		if (!StringUtils.isEmpty(item.getParts_more())) {
			try {
				// Wraps the raw value under a "data" key so it parses into ImageUrlBean. For
				// example, [{...}] becomes {"data":[{...}]}.
				String imgdata = "{\"data\":" + item.getParts_more() + "}";
				// 解析json，获取数据
				imgUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
				if (imgUrlBean != null) {
					// Only the first image's thumburl is used, appended to
					// Constants.BASEURL_IMAGE. Disk caching is off, so the image is fetched again
					// each time.
					Glide.with(mContext)
							.load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl())
							.error(R.mipmap.jiazaishibai)
							.centerCrop()
							.crossFade()
							.diskCacheStrategy(DiskCacheStrategy.NONE)
							.into((ImageView) helper.getView(R.id.parts_img));
				} else {// 解析结果为空
					noImage(helper);
				}

			} catch (Exception e) {// 捕获异常，就是没有图片的情况
				noImage(helper);
			}
		} else {// 没有图片，显示默认图片
			Glide.with(mContext)
					.load(R.mipmap.no_image_2)
					.placeholder(R.mipmap.no_image_2)
					.error(R.mipmap.jiazaishibai)
					.centerCrop()
					.crossFade()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.into(((ImageView) helper.getView(R.id.parts_img)));
		}
	}
	/**
	 * Loads the error mipmap itself, so the row looks the same as a failed network load.
	 */
	private void noImage(BaseViewHolder helper) {
		Glide.with(mContext)
				.load(R.mipmap.jiazaishibai)
				.placeholder(R.mipmap.no_image_2)
				.error(R.mipmap.jiazaishibai)
				.centerCrop()
				.crossFade()
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.into(((ImageView) helper.getView(R.id.parts_img)));
	}

}
