// Stand-in for the ad service's AdView: no registry serves the ad library, so this is a plain solid
// placeholder of the banner's size that fetches nothing.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		setBackgroundColor(Color.GRAY);
	}

	// Measures to the ad size, so the banner takes its own strip of the screen and no more.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(
				resolveSize(Math.round(adSize.widthDp * density), widthMeasureSpec),
				resolveSize(Math.round(adSize.heightDp * density), heightMeasureSpec));
	}

	// Nothing is fetched: the placeholder stays as it is.
	public void loadAd(AdRequest request) {
	}

	public void stopLoading() {
	}
}
