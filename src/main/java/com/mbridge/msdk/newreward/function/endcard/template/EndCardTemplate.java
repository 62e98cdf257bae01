/*
 * Supplies an end card that reports no preloading and names its template from the campaign's
 * end-card URL, the region and the device descriptor, returning an empty name whenever any of
 * these cannot be obtained.
 */
package com.mbridge.msdk.newreward.function.endcard.template;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.DeviceTools;
import com.mbridge.msdk.newreward.function.endcard.data.AdUnitConfig;
import com.mbridge.msdk.newreward.function.endcard.data.AdUnitState;
import com.mbridge.msdk.region.RegionConfig;

public final class EndCardTemplate extends EndCardBase {
    @Override
    protected final boolean needsPreload() {
        return false;
    }

    protected EndCardTemplate(AdUnitConfig adUnitConfig, AdUnitState adUnitState, RewardCallback rewardCallback) {
        super(adUnitConfig, adUnitState, rewardCallback);
    }

    @Override
    protected final String getTemplateName() {
        // Missing ad data or campaign yields an empty name before any context is looked up.
        if (getAdData() == null || getAdData().getCampaign() == null) return "";
        CampaignEx campaignEx = getAdData().getCampaign();
        // A campaign without an end-card URL also gets an empty name.
        if (campaignEx == null || TextUtils.isEmpty(campaignEx.getendcard_url())) return "";
        Context context = getAdState().getContext();
        // Falls back to the SDK-wide context when the ad state holds none.
        if (context == null) {
            context = SdkController.getInstance().getContext();
        }
        // Builds "template_<cn|en>_<device descriptor>"
        try {
            return "template_" + (RegionConfig.isChina() ? "cn" : "en") + "_" + DeviceTools.getDeviceDescriptor(context.getApplicationContext());
        } catch (Exception e) {
            return "";
        }
    }
}
