/*
 * Keeps per-client, per-product flags for two trade-password prompts in one process-wide instance,
 * loaded from and saved to preferences as JSON under "accountTradePwdPrompt". Getters default
 * unknown keys to false, and setters update a flag and then rewrite the whole map to storage.
 */
package cn.belnorex.middleware.manager;

import android.text.TextUtils;

import app.prefs.PreferenceFacade;

import cn.belnorex.base.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class PwdPromptManager {

    public static transient volatile PwdPromptManager instance;

    public Map<String, Boolean> promptFlags;

    /**
     * Double-checked locking on the volatile field means the stored JSON is read only once; with
     * nothing stored, an empty manager is created.
     */
    public static PwdPromptManager getInstance() {
        if (instance == null) {
            synchronized (PwdPromptManager.class) {
                if (instance == null) {
                    String costPerformJson = PreferenceFacade.readStringWithSuffix("accountTradePwdPrompt", "");
                    if (!TextUtils.isEmpty(costPerformJson)) {
                        instance = JsonUtils.fromJson(costPerformJson, PwdPromptManager.class);
                    } else {
                        instance = new PwdPromptManager();
                    }
                }
            }
        }
        return instance;
    }

    public static void save() {
        PreferenceFacade.writeStringWithSuffix("accountTradePwdPrompt", "", JsonUtils.toJson(PwdPromptManager.getInstance()));
    }

    public final Map<String, Boolean> getPromptFlags() {
        // Created lazily because a fresh manager, or one deserialized from JSON without this
        // field, has a null map.
        if (promptFlags == null){
            promptFlags = new HashMap<>();
        }
        return promptFlags;
    }

    /**
     * 交易密码已经设置过了弹窗
     */
    public boolean isPwdAlreadySetPrompt(int clientId, int prodCode) {
        // Keys join the prefix, client and product; for example, client 12 and product 3 give
        // PwdAlreadySetPrompt_12_3. A missing key is recorded as false in memory only and reaches
        // storage with the next save.
        String keyId = "PwdAlreadySetPrompt_" + clientId + "_" + prodCode;
        Boolean flag = getPromptFlags().get(keyId);
        if (flag == null) {
            flag = false;
            getPromptFlags().put(keyId, flag);
            return false;
        }
        return flag;
    }

    /**
     * 设置交易密码的弹窗
     */
    public boolean isPwdBeforeSetPrompt(int clientId, int prodCode) {
        String keyId = "PwdBeforeSetPrompt_" + clientId + "_" + prodCode;
        Boolean flag = getPromptFlags().get(keyId);
        if (flag == null) {
            flag = false;
            getPromptFlags().put(keyId, flag);
            return false;
        }
        return flag;
    }

    /**
     * 交易密码已经设置过了弹窗
     */
    public void setPwdAlreadySetPrompt(int clientId, int prodCode, boolean prompt) {
        String keyId = "PwdAlreadySetPrompt_" + clientId + "_" + prodCode;
        getPromptFlags().put(keyId, prompt);
        save();
    }

    /**
     * 设置交易密码的弹窗
     */
    public void setPwdBeforeSetPrompt(int clientId, int prodCode, boolean prompt) {
        String keyId = "PwdBeforeSetPrompt_" + clientId + "_" + prodCode;
        getPromptFlags().put(keyId, prompt);
        save();
    }

}
