/*
 * Shows one page of the image viewer. newInstance stores the url and position in the fragment's
 * arguments, and onCreateView has Glide load that url into the page's image, scaled with
 * fitCenter. If loading fails, a fixed error image is shown instead.
 */
package com.dranorio.zyerp.utils.showimage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dranorio.zyerp.R;

/**
 * One page of the image viewer: the image at its url, fitted to the screen.
 */
public class ShowImageFragment extends Fragment {

    public static Fragment newInstance(String imageUrl, int position) {
        ShowImageFragment fragment = new ShowImageFragment();
        Bundle args = new Bundle();
        // Stored in the arguments rather than in fields, so the values are still there when the
        // system re-creates the fragment.
        args.putString("url", imageUrl);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_image, container, false);
        ImageView image = view.findViewById(R.id.show_image);
        Glide.with(this).load(getArguments().getString("url")).error(R.mipmap.jiazaishibai).fitCenter().into(image);
        return view;
    }
}
