/*
 * Singleton that holds twelve fixed switch key strings and exposes each through its own getter.
 */
package com.eldatix.xyxtzc.http;

public final class CommonSwitch {
    /**
     * Only instance, since the constructor is private.
     */
    public static final CommonSwitch INSTANCE = new CommonSwitch();
    private static final String OCR_ALL_AD_SWITCH;
    private static final String OCR_BOTTOMBAR_NEWS_SWITCH;
    private static final String OCR_HYZXPAGE_EXITPAGE_SWITCH;
    private static final String OCR_KP_GNJSPAGE_SWITCH;
    private static final String OCR_KP_HYZXPAGE_SWITCH;
    private static final String OCR_LIFETIMEVIP_COUPN_SWITCH;
    private static final String OCR_LIFETIMEVIP_COUPON_SWITCH;
    private static final String OCR_PASSON_SWITCH;
    private static final String OCR_VIP_LOGIN_PAGE_SWITCH;
    private static final String SWITCH_OCR_ALL_TRY_OUT;
    private static final String SWITCH_OCR_FEEDBACK_PHONE;
    private static final String SWITCH_OCR_WJSM_TRY_OUT_SWITCH;

    static {
        OCR_ALL_AD_SWITCH = "ocr_all_ad_switch";
        SWITCH_OCR_WJSM_TRY_OUT_SWITCH = "ocr_wjsm_try_out_switch";
        SWITCH_OCR_ALL_TRY_OUT = "ocr_all_try_out_switch";
        SWITCH_OCR_FEEDBACK_PHONE = "ocr_feedback_phone_switch";
        OCR_LIFETIMEVIP_COUPON_SWITCH = "ocr_lifetimevip_coupon_switch";
        OCR_HYZXPAGE_EXITPAGE_SWITCH = "ocr_hyzxpage_exitpage_switch";
        OCR_KP_GNJSPAGE_SWITCH = "ocr_kp_gnjspage_switch";
        OCR_KP_HYZXPAGE_SWITCH = "ocr_kp_hyzxpage_switch";
        OCR_VIP_LOGIN_PAGE_SWITCH = "ocr_vip_login_page_switch";
        OCR_BOTTOMBAR_NEWS_SWITCH = "ocr_bottombar_news_switch";
        // The value here is a different key from OCR_LIFETIMEVIP_COUPON_SWITCH, so the COUPN and
        // COUPON getters return distinct strings.
        OCR_LIFETIMEVIP_COUPN_SWITCH = "ocr_show_zdxf_wbts_switch";
        OCR_PASSON_SWITCH = "ocr_passon_switch";
    }

    private CommonSwitch() {
    }

    /**
     * Each getter returns its static key unchanged, so the result does not depend on which
     * instance is used.
     */
    public final String getOCR_ALL_AD_SWITCH() {
        return OCR_ALL_AD_SWITCH;
    }

    public final String getOCR_BOTTOMBAR_NEWS_SWITCH() {
        return OCR_BOTTOMBAR_NEWS_SWITCH;
    }

    public final String getOCR_HYZXPAGE_EXITPAGE_SWITCH() {
        return OCR_HYZXPAGE_EXITPAGE_SWITCH;
    }

    public final String getOCR_KP_GNJSPAGE_SWITCH() {
        return OCR_KP_GNJSPAGE_SWITCH;
    }

    public final String getOCR_KP_HYZXPAGE_SWITCH() {
        return OCR_KP_HYZXPAGE_SWITCH;
    }

    /**
     * Returns "ocr_show_zdxf_wbts_switch", not a key containing "coupn"; callers get that string.
     */
    public final String getOCR_LIFETIMEVIP_COUPN_SWITCH() {
        return OCR_LIFETIMEVIP_COUPN_SWITCH;
    }

    /**
     * Returns "ocr_lifetimevip_coupon_switch".
     */
    public final String getOCR_LIFETIMEVIP_COUPON_SWITCH() {
        return OCR_LIFETIMEVIP_COUPON_SWITCH;
    }

    public final String getOCR_PASSON_SWITCH() {
        return OCR_PASSON_SWITCH;
    }

    public final String getOCR_VIP_LOGIN_PAGE_SWITCH() {
        return OCR_VIP_LOGIN_PAGE_SWITCH;
    }

    public final String getSWITCH_OCR_ALL_TRY_OUT() {
        return SWITCH_OCR_ALL_TRY_OUT;
    }

    public final String getSWITCH_OCR_FEEDBACK_PHONE() {
        return SWITCH_OCR_FEEDBACK_PHONE;
    }

    public final String getSWITCH_OCR_WJSM_TRY_OUT_SWITCH() {
        return SWITCH_OCR_WJSM_TRY_OUT_SWITCH;
    }
}
