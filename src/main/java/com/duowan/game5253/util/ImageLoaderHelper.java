/*
 * Wraps the Universal Image Loader singleton: each display method records the uri as the view's
 * tag, hands a non-null uri to the loader, and for a null uri sets a fallback drawable directly.
 * The three methods differ only in options and fallback: the loader's defaults with empty_photo,
 * caller options with a given resource, or defaultOptions with default_ic.
 */
package com.duowan.game5253.util;

import android.widget.ImageView;

import com.duowan.game5253.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderHelper {
	private static ImageLoader imageLoader = null;
	/**
	 * default_ic covers loading, an empty uri and failure; images are cached on disk but not in
	 * memory.
	 */
	private static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().
			 showImageOnLoading(R.drawable.default_ic).
			 showImageForEmptyUri(R.drawable.default_ic).
			 showImageOnFail(R.drawable.default_ic).
			 cacheInMemory(false).
			 cacheOnDisc(true).
			 build();
	public static ImageLoader getImageLoader() {
		if (imageLoader == null){
			imageLoader = ImageLoader.getInstance();
		}
		return imageLoader;
	}
	
	public static void displayImage(String uri, ImageView imageView) {
		if (imageView != null){
			imageView.setTag(uri);
		}
		if (uri != null) {
			getImageLoader().displayImage(uri, imageView);
		}else{
			imageView.setImageResource(R.drawable.empty_photo);
		}
	}
	
	public static void displayImageWithOptions(String uri, ImageView imageView, DisplayImageOptions options, int imageResid){
		if (imageView != null){
			imageView.setTag(uri);
		}
		if (uri != null) {
			getImageLoader().displayImage(uri, imageView, options);
		}else{
			imageView.setImageResource(imageResid);
		}
	}
	
	public static void displayDefaultImage(String uri, ImageView imageView){
		if (imageView != null){
			imageView.setTag(uri);
		}
		if (uri != null) {
			getImageLoader().displayImage(uri, imageView, defaultOptions);
		}else {
			imageView.setImageResource(R.drawable.default_ic);
		}
		
	}
	
}
