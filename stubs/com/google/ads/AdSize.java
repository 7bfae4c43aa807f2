// Stand-in for the ad service's AdSize: no registry serves the ad library, so this plain replacement
// gives the one size that CellPhoneNumber asks for, in dp.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int widthDp;
	final int heightDp;

	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
