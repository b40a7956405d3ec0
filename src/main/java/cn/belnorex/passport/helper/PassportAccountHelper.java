/*
 * Classifies an account string by its shape and maps the result to a name or a numeric code.
 */
package cn.belnorex.passport.helper;

import androidx.annotation.NonNull;

public class PassportAccountHelper {

    public enum AccountType {
        UNKNOWN, Mobile, Email, YYID
    }

    public static AccountType detectAccountType(@NonNull String account) {
        if (account.contains("@")) {
            return AccountType.Email;
        }
        if (account.length() == 7) {
            return AccountType.YYID;
        }
        return AccountType.Mobile;
    }

    public static String getAccountTypeName(@NonNull String account) {
        AccountType type = detectAccountType(account);
        switch (type) {
            case Email:
                return "email";
            case Mobile:
                return "mobile";
            case YYID:
                return "yyid";
        }
        // Reached only if detectAccountType returned UNKNOWN, which its checks never do.
        throw new IllegalStateException("Impossible");
    }

    /**
     * Mobile maps to 0 and Email to 1; YYID and UNKNOWN share 2.
     */
    public static int getAccountTypeCode(@NonNull String account) {
        AccountType type = detectAccountType(account);
        switch (type) {
            case UNKNOWN:
            case YYID:
                return 2;
            case Mobile:
                return 0;
            case Email:
                return 1;
        }
        return 2;
    }
}
