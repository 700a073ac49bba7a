// Stand-in for the ad service (not rebuilt here): an ad request that asks no server.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
