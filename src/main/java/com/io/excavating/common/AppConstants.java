/*
 * Holds shared keys and small integer codes as static fields that other code reads by name. The
 * class has no methods and no per-instance state, so it is used only through its statics.
 */
package com.io.excavating.common;

public class AppConstants {

    /**
     * loading dialog tag
     */
    public static String LOADING_DIALOG_TAG = "tag_loading_dialog";

    /**
     * Each key is a fixed string, so code that writes a value and code that reads it back must use
     * the same constant.
     */
    public static final String KEY_USER_ID = "userId";

    public static final String KEY_USER_TOKEN = "userToken";

    public static final String KEY_USER_INFO = "userInfo";

    public static final String KEY_USER_IDENTITY = "userIdentity";

    public static final String KEY_CHILD_ACCOUNT_IDENTITY = "childAccountIdentity";

    public static final String KEY_CHILD_ACCOUNT_COMPANY_SELECT_POSITION = "childAccountCompanySelectPosition";

    public static final String KEY_MESSAGE_NUMBER = "messageNumber";

    public static final String KEY_FIRST_LAUNCH = "firstLaunch";

    public static final String KEY_AGREE_AGREEMENT = "agreeAgreement";

    /**
     * The two values are 0 and 1, so they can also be compared directly with a stored int flag.
     */
    public static final int STATE_OFF = 0;

    public static final int STATE_ON = 1;

    /**
     * The values 0 to 3 are the same as each constant's numeric suffix.
     */
    public static final int TYPE_0 = 0;

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int MODE_1 = 1;

    public static final int MODE_2 = 2;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_6 = 6;
}
