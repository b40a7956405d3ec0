/*
 * Defines shared constant values only, with no state or logic: integer and single-letter codes for
 * booleans and yes/no, defaults for ints, strings and channel ids, user-type codes and two
 * lookup-key types.
 */
package cn.belnorex.data.network.zeropocket.constant;

/**
 * The user-type codes 0 to 4 here repeat the same values that UserConstant declares, so the two
 * sets must be kept equal by hand.
 */
public class BaseConstant {

    //false
    public static final int FALSE = 0;

    //true
    public static final int TRUE = 1;

    //定义 ALL
    public static final String ALL = "A";

    //Yes
    public static final String YES = "Y";

    //No
    public static final String NO = "N";

    // -1
    public static final int DEFAULT_INT_MINUS = -1;

    // 空字符串
    public static final String DEFAULT_STRING = "";

    //未知channelId
    public static final String UNKNOW = "unknow";

    //默认 channelID , 为 01
    public static final String DEFAULT_CHANNEL_ID = "01";

    /**
     * 游客
     */
    public static final int USER_TYPE_GUEST = 0;
    /**
     * 用户
     */
    public static final int USER_TYPE_NORMAL = 1;
    /**
     * 员工
     */
    public static final int USER_TYPE_ADVISER = 2;
    /**
     * 机器人
     */
    public static final int USER_TYPE_ROBOT = 3;
    /**
     * 见证人
     */
    public static final int USER_TYPE_WITNESS = 4;

    /** 手机号码 */
    public static final int TYPE_PHONE = 0;

    /** 用户id */
    public static final int TYPE_USERID = 1;

}
