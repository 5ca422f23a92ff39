/*
 * Holds public, non-final static address strings: a base API address and the user-agreement and
 * privacy-policy pages that UserAgreementPopWindow loads; any code can reassign them at runtime.
 */
package org.cocos2dx.javascript.global;

public class GlobalVar {
    /************************ API *************************/
    public static String httpUrl = "https://api.appserver.example/";

    /*************************    H5    **************************/
    public static String userUrl = "https://qa.api.appserver.example/zxx/user_agreement.html";
    public static String privacyUrl = "https://qa.api.appserver.example/zxx/privacy_policy.html";


}
