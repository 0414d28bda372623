/*
 * Supplies the security question choices for registration as an unmodifiable map from each
 * question constant to its R.string id and an unmodifiable list of the six questions in the order
 * they are put, both fixed when the class loads.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates string ids and logical constants for security_question field on registration
 */
public final class SecurityQuestions {

    public static final Map<MarketsSecurityQuestionEnum, Integer> SECURITY_QUESTIONS;
    
    public static final List<MarketsSecurityQuestionEnum> SECURITY_QUESTIONS_LIST;


    static {
        // LinkedHashMap keeps the put order, so moving a put moves that question in the list and
        // in map iteration; adding a question needs only one more put here.
        Map<MarketsSecurityQuestionEnum, Integer> securityQuestions = new LinkedHashMap<MarketsSecurityQuestionEnum, Integer>();
        securityQuestions.put(MarketsSecurityQuestionEnum.MOTHERS_MAIDEN_NAME, R.string.OW);
        securityQuestions.put(MarketsSecurityQuestionEnum.FAVORITE_TEACHERS_NAME, R.string.MW);
        securityQuestions.put(MarketsSecurityQuestionEnum.FAVORITE_TV_PROGRAM, R.string.NW);
        securityQuestions.put(MarketsSecurityQuestionEnum.FAVORITE_COLOR, R.string.KW);
        securityQuestions.put(MarketsSecurityQuestionEnum.FAVORITE_SPORTS_TEAM_NAME, R.string.LW);
        securityQuestions.put(MarketsSecurityQuestionEnum.PETS_NAME, R.string.PW);
        // A read-only view over the local map; no other reference to that map leaves the static
        // block, so the content stays fixed.
        SECURITY_QUESTIONS = Collections.unmodifiableMap(securityQuestions);
        SECURITY_QUESTIONS_LIST = Collections.unmodifiableList(new ArrayList<MarketsSecurityQuestionEnum>(securityQuestions.keySet()));
    }
    
}
