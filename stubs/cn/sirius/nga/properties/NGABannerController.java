/*
 * Stand-in for the NGA ad SDK's banner controller: showAd puts one plain grey placeholder in the container.
 */
package cn.sirius.nga.properties;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class NGABannerController extends NGAdController {

    NGABannerController(NGAProperties properties) {
        super(properties);
    }

    @Override
    public void showAd() {
        View placeholder = new View(properties.activity);
        placeholder.setBackgroundColor(Color.GRAY);
        properties.container.removeAllViews();
        properties.container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, 100);
        super.showAd();
    }
}
