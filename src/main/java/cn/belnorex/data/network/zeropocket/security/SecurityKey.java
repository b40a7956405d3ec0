package cn.belnorex.data.network.zeropocket.security;

/**
 * 项目密钥
 */
public class SecurityKey {
    /**
     * 与服务器交互时加密使用的填充方式
     */
    public static final String PADDING = "RSA/None/OAEPWithSHA-256AndMGF1Padding";
    /**
     * 服务器与客户端交互时公用的公钥
     */
    public static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT4IM4X+0B5O6Ww3LP9gmDRawmgr7xkFevQdCWFTKWUTGC39E5qQvATPAvUfFIWQ4d+zxBxAkBnuAN6hEOo7XiCOSnsAD4AUxyGArnw5Tw8YeAOGEUAN8n3txGg5E1iwp53Gl2QxdYKAYrzCddRoG84NkD59CfIBjKi4YWYNBEgwIDAQAB";
}
