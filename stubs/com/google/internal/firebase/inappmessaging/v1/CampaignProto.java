// Stand-in for Firebase In-App Messaging's CampaignProto (firebase-inappmessaging, not served): the
// campaigns that the SDK fetches from Firebase. Firebase is not reachable here, so no campaign is
// ever fetched and none exists at run time.
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.CommonTypesProto;

import java.util.Collections;
import java.util.List;

public final class CampaignProto {
    private CampaignProto() {
    }

    public static final class ThickContent {
        private final boolean isTestCampaign;
        private final List<CommonTypesProto.TriggeringCondition> triggeringConditions;

        private ThickContent(boolean isTestCampaign, List<CommonTypesProto.TriggeringCondition> triggeringConditions) {
            this.isTestCampaign = isTestCampaign;
            this.triggeringConditions = Collections.unmodifiableList(triggeringConditions);
        }

        public boolean getIsTestCampaign() {
            return isTestCampaign;
        }

        public List<CommonTypesProto.TriggeringCondition> getTriggeringConditionsList() {
            return triggeringConditions;
        }
    }
}
