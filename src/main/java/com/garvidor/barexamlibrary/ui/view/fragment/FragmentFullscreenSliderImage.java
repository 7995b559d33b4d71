/*
 * Shows one image over the whole screen as a dialog. newInstance stores the URL in the arguments,
 * where it is kept when the fragment is recreated. onCreateView loads the image through Glide,
 * with a placeholder shown while loading and on error. Close dismisses the dialog.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import garvidor.companyapp.training.R;

/**
 * A question's image over the whole screen, with a close button.
 */
public class FragmentFullscreenSliderImage extends DialogFragment {

    public static FragmentFullscreenSliderImage newInstance(String image) {
        FragmentFullscreenSliderImage fragment = new FragmentFullscreenSliderImage();
        Bundle args = new Bundle();
        args.putString("image", image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the dialog uses the full-screen,
        // title-less theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quiz_fragment_fullscreen_image, container, false);
        ImageView image = view.findViewById(R.id.ivQuizFullImage);
        // The same placeholder covers loading and failure, so a bad URL still leaves a filled
        // view.
        Glide.with(this).load(requireArguments().getString("image"))
                .placeholder(R.drawable.quiz_image_placeholder).error(R.drawable.quiz_image_placeholder).into(image);
        view.findViewById(R.id.btnQuizFullImageClose).setOnClickListener(new ViewClickListener(this, 0));
        return view;
    }

    public static void onCloseClick(FragmentFullscreenSliderImage fragment, View view) {
        fragment.dismiss();
    }
}
