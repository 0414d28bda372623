/*
 * Decides whether a document step appears in the intro. shouldShowStep first drops auto-completed
 * steps; isAutoCompleted flags every step as auto-completed while the hide-intro-steps flag is on.
 * A step then needs a non-empty list of visible requirements and a count above a threshold set by
 * the flow type.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.core.data.model.FlowType;
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequirements;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class VerificationStepUtils {

    /**
     *  Check if step should be displayed during intro
     */
    public static final boolean shouldShowStep(DocumentRequirements step, FlowType flowType, List visibleRequirements) {
        if (isAutoCompleted(step)) return false;

        if (visibleRequirements == null || visibleRequirements.isEmpty()) return false;

        int visibleRequirementsSize = visibleRequirements.size();

        // Standalone and Actions need at least two visible requirements, while Module needs one; a
        // single requirement shows in Module but not in Standalone.
        switch (flowType) {
            case Standalone:
            case Actions:
                return visibleRequirementsSize > 1;
            case Module:
                return visibleRequirementsSize > 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Check if step should be hidden from intro screen and status
     */
    public static final boolean isAutoCompleted(DocumentRequirements step) {
        return step.getAutoCompletion() != null || FeatureFlags.INSTANCE.getHideIntroSteps().isEnabled();
    }
}
