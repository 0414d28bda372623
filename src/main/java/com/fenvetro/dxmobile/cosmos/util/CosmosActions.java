/*
 * Holds the request and result codes as int constants, which as interface fields are implicitly
 * public, static and final. The values are not listed in numeric order, but no two are equal, so a
 * new code must also stay distinct.
 */
package com.fenvetro.dxmobile.cosmos.util;

public interface CosmosActions {
    int REQUEST_PERFORM_SM_ACTION = 8192;
    int RESULT_PERFORM_SM_ACTION = 8193;
    int RESULT_SHOW_DEPOSIT_FORBIDDEN_DIALOG = 8194;
    int RESULT_REDIRECT_TO_UPLOAD_DOCUMENTS = 8195;
    int RESULT_FULL_REG_NOT_FINISHED = 8198;
    int RESULT_GO_TO_NEXT_QUIZ = 8199;
    int RESULT_REDIRECT_TO_SIGN_UP_CONGRATULATION = 8200;
    int RESULT_SWITCH_TO_ANOTHER_ACCOUNT = 8201;
    int RESULT_REDIRECT_TO_FTD = 8196;
    int RESULT_REDIRECT_TO_PRACTISE = 8197;
    int RESULT_REDIRECT_TO_DEPOSIT_SIGN_UP = 8209;
    int RESULT_FORCE_REDIRECT_TO_PRACTISE = 8210;
    int REQUEST_PERFORM_ACTION = 12288;
    int RESULT_PERFORM_ACTION = 12289;
    int RESULT_UPDATE_STATES = 12290;
    int REQUEST_POSITIONS_TAKE_TOUR = 12291;
    int RESULT_MULTIPLE_QUIZ_POPUP = 12292;
    int RESULT_SHOW_ROOT = 12294;
    int RESULT_SHOW_ROOT_WITH_DATA = 12295;
    int RESULT_LOGOUT = 8208;
}
