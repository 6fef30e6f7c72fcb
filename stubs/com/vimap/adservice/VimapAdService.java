/*
 * Stand-in for the Vimap ad service, which is not rebuilt here: it shows no ad. It keeps what
 * MainActivity gives it (the layout, the cid and app id, which banners are visible, whether it
 * runs), so that the game starts and runs as it would beside the real service.
 */
package com.vimap.adservice;

import android.app.Activity;
import android.widget.RelativeLayout;

public class VimapAdService {

	private Activity activity;
	private RelativeLayout layout;
	private boolean top, bottom, running;
	private int cid, appId;

	public void addView(Activity activity, RelativeLayout layout, boolean top, boolean bottom,
			int cid, int appId, boolean running) {
		this.activity = activity;
		this.layout = layout;
		this.top = top;
		this.bottom = bottom;
		this.cid = cid;
		this.appId = appId;
		this.running = running;
	}

	public void isBottomAdVisible(boolean visible) {
		bottom = visible;
	}

	public void isTopAdVisible(boolean visible) {
		top = visible;
	}

	public void StopAdService() {
		running = false;
	}
}
