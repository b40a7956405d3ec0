/*
 * Groups user-related constants into several independent code sets: long bit flags that each pick
 * one user field, so callers can OR them into one field-selection mask; relationship and
 * follow-status codes; request method ids; certification types; and verification types. Nothing
 * here holds state or runs code. The sets reuse the same small numbers, so a value such as 0 only
 * has meaning together with the set it came from.
 */
package cn.belnorex.data.network.zeropocket.constant;

/**
 * 用户相关的常量
 */

public class UserConstant {

    /**
     * Worked value: NICKNAME (1) | USER_ICON (4) | SIGNAUTRE (128) | IM_ID (8192) = 8325, so this
     * mask selects exactly those four fields; the leading 1 is an int, but the 1L shifts make the
     * whole expression long.
     */
    public static final long USER_MAIN_INFO = 1 | (1L << 2) | (1L << 7) | (1L << 13);

    /**
     * A precomputed literal rather than an OR of the named flags, so adding or renumbering a flag
     * does not change it; it has to be recomputed by hand.
     */
    public static final long USER_PAGE_NORMAL = 446676566015L;

    /**
     * 全部字段
     */
    public static final long ALL = 412351405045L;

    /**
     * 昵称
     */
    public static final long NICKNAME = 1;

    /**
     * 签名
     */
    public static final long SIGNAUTRE = 1 << 7;

    /**
     * 从业经验的介绍
     */
    public static final long PROFILE = 1 << 6;

    /**
     * 大图标
     */
    public static final long BIG_ICON = 1 << 8;

    /**
     * 手机号码
     */
    public static final long PHONE_NUM = 1 << 5;

    /**
     * 性别
     */
    public static final long GENDER = 1 << 4;

    /**
     * 用户图标
     */
    public static final long USER_ICON = 1 << 2;

    /**
     * 加关注状态
     */
    public static final long STATUS = 1 << 9;

    /**
     * 加关注文案
     */
    public static final long CMNT = 1 << 10;

    /**
     * 用户类型
     */
    public static final long USER_TYPE = 1 << 11;

    /**
     * 图标的类型，是否是认证用户
     */
    public static final long V_TYPE = 1 << 3;

    /**
     * 关于uid
     */
    public static final long USER_ID = 1 << 15;

    /**
     * 认证标签
     */
    public static final long V_TITLE = 1 << 1;

    /**
     * IM 账号
     */
    public static final long IM_ID = 1 << 13;

    /**
     * IM 密码
     */
    public static final long IM_PWD = 1 << 14;

    /**
     * 持仓收益率
     */
    public static final long PTF_CNT = 1 << 16;

    /**
     * 最大盈利标的涨幅
     */
    public static final long MAX_PER = 1 << 17;
    /**
     * 投资标签
     */

    public static final long INVEST_ABILITY = 1 << 27;

    /**
     * Each flag takes its own bit: bits 0 to 38 are each used by exactly one flag in this class,
     * so a new flag needs bit 39 or above.
     */
    public static final long CAN_OPEN = 1 << 18;

    /**
     * 开通功能
     */
    public static final long OPEN_FUNC = 1 << 19;
    /**
     * 跟单圈子数
     */
    public static final long CIRCLE_COUNT = 1 << 21;
    /**
     * 自选股数量
     */
    public static final long OPTIONAL_COUNT = 1 << 20;
    /**
     * 学知道天数
     */
    public static final long KNOW_DAY = 1 << 30;
    /**
     * 下注数量
     */

    public static final long QA_ALL_COUNT = 1 << 28;

    /**
     * Shifts of 31 or more must use 1L. The int expression 1 << 31 is negative and sign-extends to
     * every high bit when widened to long. 1 << 32 wraps back to 1 and would collide with
     * NICKNAME.
     */
    public static final long ATTENTION_COUNT = 1L << 37;

    /**
     * 好友数量
     */

    public static final long FRIEND_COUNT = 1L << 38;



    public static final long LATEST_VIEWPOINT = 1 << 29;

    /**
     * Bit 31 is the first flag written with 1L, and every flag above bit 30 uses a long shift; int
     * shifts up to 30 stay positive, so widening them keeps a single bit.
     */
    public static final long RELATIONSHIP = 1L << 31;

    /**
     * 投顾查看客户信息
     */
    public static final long ADVISER_VIEW_CUSTOMER_INFO = 1L << 32;

    public static final long FRIENDS_COUNT_IN_CUSTOMER = 1L << 33;

    public static final long FRIENDS_DESC = 1L << 34;

    /**
     * Flags are not declared in bit order: MY_ADVISERS is bit 23 while ADVISER_COUNT below is bit
     * 22. Check the shift, not the position in the file, before picking a free bit.
     */
    public static final long MY_ADVISERS = 1 << 23;

    public static final long ADVISER_COUNT = 1 << 22;

    public static final long CUSTOMER_COUNT = 1 << 25;

    public static final long SPECIAL_FIELDS = 1 << 26;

    public static final long CUSTOMER_INFO_TAG = 1 << 24;

    public static final long MY_ADVISERS_EXTS = 1L << 36;

    //用户中心的交易基金的未读数字
    public static final long JF_UNREAD_CNT = 1L << 35;

    /**
     * 该用户为投顾
     */
    public static final long ADVISER = 1 << 12;

    /**
     * 相互之间从未添加过好友
     */
    public static final int RELATIONSHIP_STRANGER = 9;

    /**
     * 普通账户之间是好友关系
     */
    public static final int RELATIONSHIP_FRIENDS = 8;

    /**
     * 正常访问自己
     */
    public static final int RELATIONSHIP_NORMAL_SELF = 6;

    /**
     * 投顾访问普通用户
     */
    public static final int RELATIONSHIP_ADVISER_CUSTOMER = 7;

    /**
     * 投顾与普通用户相互不是好友关系
     * <p/>
     * 普通用户与投顾不是好友关系
     */
    public static final int RELATIONSHIP_ADVISER_NORMAL_FRIENDS = 10;

    /**
     * 投顾之间是好友关系
     */
    public static final int RELATIONSHIP_ADVISER_ADVISER_FRIEND = 4;

    /**
     * 投顾之间相互不是好友关系
     */
    public static final int RELATIONSHIP_ADVISER_ADVISER_STRANGER = 5;

    /**
     * 投顾之间相互不是好友关系，台账多的去搜索台账少的时返回
     */
    public static final int RELATIONSHIP_ADVISER_ADVISER = 11;

    /**
     * 客户访问 规划师
     */
    public static final int RELATIONSHIP_CUSTOMER_ADVISER = 1;

    /**
     * 规划师正常访问自己
     */
    public static final int RELATIONSHIP_ADVISER_SELF = 0;

    /**
     * 普通用户与投顾是好友关系
     */
    public static final int RELATIONSHIP_NORMAL_ADVISER_FRIEND = 2;
    /**
     * 普通用户与投顾不是好友关系
     */
    public static final int RELATIONSHIP_NORMAL_ADVISER_STRANGER = 3;

    //男
    public static int GENDER_MALE = 1;

    //女

    public static int GENDER_FEMALE = 0;


    /**
     * 未关注
     */
    public static final int STATUS_STRANGER = 1;
    /**
     * 已关注
     */
    public static final int STATUS_FRIEND = 2;
    /**
     * 发请求未成功
     */
    public static final int STATUS_SEND_QUEST = 3;
    /**
     * 自己
     */
    public static final int STATUS_SELF = 4;
    /**
     * 需要接受
     */
    public static final int STATUS_NEED_ACCEPT = 0;

    /**
     * Uses 9, outside the follow-status range 0 to 4 above, so a check on that range alone does
     * not match it.
     */
    public static final int STATUS_UNREGISTER_USER = 9;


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

    /**
     * Every request method id in this class is distinct, spanning 257 to 339 with gaps. For
     * example, 258, 266 to 271, 278, 281 to 287, 319 and 326 to 335 are free, so a new id must
     * avoid the ones already taken.
     */
    public static final int METHOD_FETCH_FRIENDS = 257;
    public static final int METHOD_USER_REGISTER = 262;
    public static final int METHOD_FETCH_CAPTCHA = 260;

    /**
     * A second register, login and captcha set using 337 to 339, kept as separate ids from 262,
     * 263 and 260 so the two sets can be told apart.
     */
    public static final int METHOD_USER_REGISTER_JF_COMPANY = 337;
    public static final int METHOD_USER_LOGIN_JF_COMPANY = 338;
    public static final int METHOD_FETCH_CAPTCHA_JF_COMPANY = 339;

    /**
     * Written in hex: 0x114 is 276 in decimal, which falls between METHOD_UPDATE_PHONENUM (275)
     * and METHOD_FETCH_NEW_FRIENDS (277), so it counts as taken when scanning decimal values for a
     * free id.
     */
    public static final int METHOD_GET_CONTACT_ROSTER = 0x114;
    public static final int METHOD_FETCH_USER_INFO = 259;
    public static final int METHOD_GO_SIMULATE = 261;
    public static final int METHOD_USER_LOGIN = 263;

    public static final int METHOD_RESPOND_ADD_REQUEST = 264;
    public static final int METHOD_SEARCH_FRIEND_BY_PHONE = 265;
    public static final int METHOD_SEND_ADD_REQUEST = 272;

    public static final int METHOD_FETCH_NEW_FRIENDS = 277;
    public static final int METHOD_SET_SIGNATURE = 274;
    public static final int METHOD_SET_NICKNAME = 279;

    public static final int METHOD_UPDATE_PHONENUM = 275;

    public static final int METHOD_UPLOAD_CONTACTS = 273;

    public static final int METHOD_SET_GENDER = 280;
    public static final int METHOD_DELETE_FRIEND = 289;
    public static final int METHOD_UPLOAD_DEVICE_ID = 288;
    public static final int METHOD_USER_LOGOUT = 290;
    public static final int METHOD_GET_SHARE_URL = 291;
    public static final int METHOD_USER_FRIENDS_FOR_LOCAL = 293;
    public static final int METHOD_USER_FRIENDS_NUMS = 294;
    public static final int METHOD_USER_BUSINESS_CARD = 295;
    public static final int METHOD_USER_IS_FRIEND = 296;
    public static final int METHOD_USER_FRIEND_RECOMMEND = 297;
    public static final int METHOD_GET_PRIVACY = 298;
    public static final int METHOD_VERIFY_CAPTCHA = 300;
    public static final int METHOD_SET_PRIVACY = 299;
    public static final int METHOD_BACK_PWD = 301;
    /**
     * 获取系统通知
     */
    public static final int METHOD_FETCH_SYSTEM_MESSAGE = 302;
    /**
     * Declared out of order after 302, but 292 fills the slot between 291 and 293.
     */
    public static final int METHOD_ACTIVE_CODE_NUM = 292;
    public static final int METHOD_CLOSE_AD = 310;
    public static final int METHOD_COUNT_AD_OPEN = 311;
    /**
     * 设置备注
     */
    public static final int METHOD_SET_REMARK = 303;

    public static final int METHOD_VERIFY_PHONE_IS_REGIST = 304;
    /**
     * A distinct id from METHOD_VERIFY_PHONE_IS_REGIST (304), so the two are separate requests
     * even though their names differ only by the suffix.
     */
    public static final int METHOD_VERIFY_PHONE_IS_REGIST2 = 336;

    public static final int METHOD_FETCH_BINDING_BROKERS = 305;

    public static final int METHOD_CAN_RECOMMEND = 306;
    public static final int METHOD_GET_NEW_FRIEND_UNREAD_COUNT = 307;

    public static final int METHOD_UPDATE_PWD = 308;
    public static final int METHOD_GET_AD_LINK = 309;

    public static final int METHOD_FETCH_USER_INFO_BY_IM_ID = 313;

    public static final int METHOD_FETCH_MY_ADVISER_INFO = 315;
    public static final int METHOD_FETCH_MY_ADVISER_LIST = 316;
    /**
     * 自选股搜索好友
     */
    public static final int METHOD_SEARCH_FRIEND = 317;

    public static final int METHOD_GUEST_REGISTER = 314;
    public static final int METHOD_USER_FEEDBACK = 312;

    public static final int METHOD_STOCK_SEE = 318;

    /**
     * 获取所有的 自选股
     */
    public static final int METHOD_STOCK_CHOOSE = 320;

    public static final int METHOD_STOCK_SEE_LIST = 321;
    public static final int METHOD_STOCK_CHOOSE_LIST = 322;

    public static final int METHOD_STOCK_SEE_SAVE = 323;
    public static final int METHOD_STOCK_FANCY_SAVE = 324;
    public static final int METHOD_STOCK_FANCY = 325;


    //认证信息
    public static final int CERT_TYPE_PHONE = 0;
    public static final int CERT_TYPE_MAIL = 1;
    public static final int CERT_TYPE_WEIXIN = 2;
    public static final int CERT_TYPE_WEIBO = 3;
    public static final int CERT_TYPE_QQ = 4;
    /**
     * Jumps from 4 to 7, so 5 and 6 are not assigned to any certification type here.
     */
    public static final int CERT_TYPE_TRADE_AND_JF = 7;
    public static final int CERT_TYPE_BELNOREX_ACCOUNT = 8;
    public static final int CERT_TYPE_NO_PWD = 9;


    /**
     * These verification types 0 to 4 overlap with other sets in this class and with
     * BaseConstant.TYPE_PHONE and TYPE_USERID (0 and 1), so a bare 0 or 1 cannot tell which set it
     * belongs to.
     */
    public static final int TYPE_PWD = 0; //密码
    public static final int TYPE_FINGERPRINT = 1; //指纹

    public static final int TYPE_FACE = 2; //人脸
    public static final int TYPE_LIVE = 3; //活体

    public static final int TYPE_OTHER = 4; //其他


}
