package com.zenbedex.http.model;

import java.io.Serializable;

/**
 * 功能：用户信息
 */
public class UserBaseData implements Serializable {
    private static final long serialVersionUID = 1L;
    public int permissionStatus;    // 测试权限
    public String chineseName;      // 中文名
    public String clientId;         // 客户号
    public String englishName;      // 英文名
    public int openAcctStatus;      // 开户状态
    public int openAcctRegion;      // 开户内容
    public String fundAccountType;  // 现金账号类型
    public int witnessWay;          // 见证开户方式
    public int bindType;            // 绑定方式
    public String nickName;         // 昵称
    public String imageUrl;         // 头像
    public int rejectTimes;         // 见证驳回次数
    public int tradePwdStatus;      // 是否已经设置交易密码
    public String registerName;      // 开户姓名

    public int nasdaqPi;             //开通美股

    public int  hkStockLev ;         //港股有无模拟开户权限0无（默认）1有，如果模拟开了港股，哪怕在开通港股了，这个值还是0
}
