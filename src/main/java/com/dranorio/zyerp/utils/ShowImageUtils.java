/*
 * Loads an image into an ImageView with Glide, using center crop, a cross-fade and no disk
 * caching. The overloads add a placeholder image, and then an error image.
 */
package com.dranorio.zyerp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ShowImageUtils {

    public static void showImage(Context context, Object path, ImageView imageView) {
        // With DiskCacheStrategy.NONE nothing is written to disk, so each load not served from
        // memory goes back to path.
        Glide.with(context)//上下文 可以用getActivity()
                .load(path)//图片路径
                .centerCrop()//显示中间部分
                .crossFade()//交叉动画
                .diskCacheStrategy(DiskCacheStrategy.NONE)//缓存
                .into(imageView);//显示图片区域
    }


    /**
     * Same as above, with placeImg shown while the image loads.
     */
    public static void showImage(Context context, Object path, ImageView imageView, int placeImg) {
        Glide.with(context)//上下文 可以用getActivity()
                .load(path)//图片路径
                .placeholder(placeImg)//设置占位图片
                .centerCrop()//显示中间部分
                .crossFade()//交叉动画
                .diskCacheStrategy(DiskCacheStrategy.NONE)//缓存
                .into(imageView);//显示图片区域
    }


    /**
     * errorImg replaces the placeholder when the load fails.
     */
    public static void showImage(Context context, Object path, ImageView imageView, int placeImg, int errorImg) {
        Glide.with(context)//上下文 可以用getActivity()
                .load(path)//图片路径
                .placeholder(placeImg)//设置占位图片
                .error(errorImg)//错误显示图片
                .centerCrop()//显示中间部分
                .crossFade()//交叉动画
                .diskCacheStrategy(DiskCacheStrategy.NONE)//缓存
                .into(imageView);//显示图片区域
    }
}
