/*
 * Holds app-wide constants: action strings that each spell out the application package as a
 * prefix, two role names, numeric command codes for live-room messages, and runtime error codes.
 * All are static final strings or ints, so they are compile-time constants that callers copy into
 * their own code, and changing a value takes effect only where callers are recompiled.
 */
package com.belnorex.frame;

public class Constant {
    /**
     * The action strings below repeat this prefix literally instead of concatenating PACKAGE, so
     * changing PACKAGE alone leaves every action string as it is.
     */
    public static final String PACKAGE = "com.belnorex.xiaohuanggou11";
    public static final String ACTION_CAMERA_OPEN_IN_LIVE = "com.belnorex.xiaohuanggou11.ACTION_CAMERA_OPEN_IN_LIVE";
    public static final String ACTION_CAMERA_CLOSE_IN_LIVE = "com.belnorex.xiaohuanggou11.ACTION_CAMERA_CLOSE_IN_LIVE";
    public static final String ACTION_SCREEN_SHARE_IN_LIVE = "com.belnorex.xiaohuanggou11.ACTION_SCREEN_SHARE_IN_LIVE";
    public static final String QUITE_ROOM_SUCCES = "com.belnorex.xiaohuanggou11.QUITE_ROOM_SUCCES";
    public static final String ENTER_ROOM_SUCCES = "com.belnorex.xiaohuanggou11.ENTER_ROOM_SUCCES";
    public static final String ENTER_ROOM_FAIL = "com.belnorex.xiaohuanggou11.ENTER_ROOM_FAIL";
    public static final String ROOM_DISCONNECT = "com.belnorex.xiaohuanggou11.ROOM_DISCONNECT";
    /**
     * This value ends in RECEIVE_MESSAGE and is the same string as REFRESH_SEAT_HOLD, so any
     * filter or comparison on one of them also matches the other.
     */
    public static final String REFRESH_PRIVATE_MESSAGE = "com.belnorex.xiaohuanggou11.RECEIVE_MESSAGE";
    public static final String RECEIVE_PRIVATE_MESSAGE = "com.belnorex.xiaohuanggou11.RECEIVE_PRIVATE_MESSAGE";
    public static final String RECEIVE_GROUP_MESSAGE = "com.belnorex.xiaohuanggou11.RECEIVE_GROUP_MESSAGE";
    public static final String RECEIVE_GROUP_MESSAGE_KICK = "com.belnorex.xiaohuanggou11.RECEIVE_GROUP_MESSAGE_KICK";

    /**
     * Same string as REFRESH_PRIVATE_MESSAGE; an action check cannot tell the two apart.
     */
    public static final String REFRESH_SEAT_HOLD = "com.belnorex.xiaohuanggou11.RECEIVE_MESSAGE";
    public static final String LOGOUT_SUCCES = "com.belnorex.xiaohuanggou11.LOGOUT_SUCCES";
    public static final String LOGIN_SUCCES = "com.belnorex.xiaohuanggou11.LOGIN_SUCCES";
    public static final String LOGIN_FAIL = "com.belnorex.xiaohuanggou11.LOGIN_FAIL";
    public static final String RECHANGE_LOGIN_LAYOUT = "com.belnorex.xiaohuanggou11.CHANGE_LOGIN_LAYOUT";
    public static final String RECHANGE_UNLOGIN_LAYOUT = "com.belnorex.xiaohuanggou11.CHANGE_UNLOGIN_LAYOUT";
    public static final String RELOAD_LAYOUT = "com.belnorex.xiaohuanggou11.RELOAD_LAYOUT";
    public static final String ATTEN_SUCCESS = "com.belnorex.xiaohuanggou11.ATTEN_SUCCESS";
    public static final String FRIST_REGISTER = "com.belnorex.xiaohuanggou11.FRIST_REGISTER";
    public static final String LOAD_APK_SQITE = "com.belnorex.xiaohuanggou11.LOAD_APK_SQITE";
    public static final String FORCEOFFLINE = "com.belnorex.xiaohuanggou11.FORCEOFFLINE";
    public static final String SOMEONE_VOICE = "com.belnorex.xiaohuanggou11.SOMEONE_VOICE";
    public static final String SOMEONE_SILENCE = "com.belnorex.xiaohuanggou11.SOMEONE_SILENCE";
    public static final String USERSIGEXPIRED = "com.belnorex.xiaohuanggou11.USERSIGEXPIRED";
    public static final String RECHARGE_SUCCESS = "com.belnorex.xiaohuanggou11.RECHARGE_SUCCESS";
    public static final String WEALTH_REFRESH = "com.belnorex.xiaohuanggou11.WEALTH_REFRESH";

    public static final int VIDEO_CLOSE = 1000;

    public static final String HOST_ROLE = "Host";
    public static final String NORMAL_MEMBER_ROLE = "NormalMember";

    /**
     * Each code is the previous one plus one, giving None=0, EnterLive=1, ExitLive=2, Praise=3,
     * Host_Leave=4 and Host_Back=5; inserting a code in the middle shifts every later value.
     */
    public static final int AVIMCMD_None = 0;
    public static final int AVIMCMD_EnterLive = AVIMCMD_None + 1;
    public static final int AVIMCMD_ExitLive = AVIMCMD_EnterLive + 1;
    public static final int AVIMCMD_Praise = AVIMCMD_ExitLive + 1;
    public static final int AVIMCMD_Host_Leave = AVIMCMD_Praise + 1;
    public static final int AVIMCMD_Host_Back = AVIMCMD_Host_Leave + 1;

    /**
     * Text uses -1, which lies outside both the 0 to 5 chain and the range based on 2048.
     */
    public static final int AVIMCMD_Text = -1;
    /**
     * Multi-user commands are offsets from 2048, for example HOST_INVITE = 2049 and CONTROLL_MIC =
     * 2059; offsets 1 through 11 are each used once.
     */
    public static final int AVIMCMD_MULTI = 2048;
    public static final int AVIMCMD_MUlTI_HOST_INVITE = AVIMCMD_MULTI + 1;
    public static final int AVIMCMD_MULTI_CANCEL_INTERACT = AVIMCMD_MULTI + 2;
    public static final int AVIMCMD_MUlTI_JOIN = AVIMCMD_MULTI + 3;
    public static final int AVIMCMD_MUlTI_REFUSE = AVIMCMD_MULTI + 4;
    /**
     * The disable code is declared first but is larger (+6 = 2054) than enable (+5 = 2053); the
     * camera pair follows the same pattern (enable 2055, disable 2056).
     */
    public static final int AVIMCMD_Multi_Host_DisableInteractMic = AVIMCMD_MULTI + 6;
    public static final int AVIMCMD_Multi_Host_EnableInteractMic = AVIMCMD_MULTI + 5;
    public static final int AVIMCMD_Multi_Host_DisableInteractCamera = AVIMCMD_MULTI + 8;
    public static final int AVIMCMD_Multi_Host_EnableInteractCamera = AVIMCMD_MULTI + 7;
    public static final int AVIMCMD_MULTI_HOST_CANCELINVITE = AVIMCMD_MULTI + 9;
    public static final int AVIMCMD_MULTI_HOST_CONTROLL_CAMERA = AVIMCMD_MULTI + 10;
    public static final int AVIMCMD_MULTI_HOST_CONTROLL_MIC = AVIMCMD_MULTI + 11;

    // 运行时错误码
    public static final int DEMO_ERROR_BASE = -99999999;
    /**
     * One above DEMO_ERROR_BASE.
     */
    public static final int DEMO_ERROR_NULL_POINTER = -99999998;

}
