/*
 * Builds a fixed lookup from ad placement keys to Chinese labels that say where each placement
 * appears, such as splash screens, page interstitials and full-screen videos.
 */
package com.eldatix.xyxtzc.config;

import java.util.HashMap;

public final class AdCodeMap {
	/**
	 * The static block fills this map once when the class loads, with 12 entries. A lookup with a
	 * key that is not listed returns null from get.
	 */
	public static final HashMap<String, String> adCodes = new HashMap<>();

	static {
		adCodes.put("xyxtzc_xieyi_ad_kp_code", "协议页开屏");
		adCodes.put("xyxtzc_open_ad_kp_code", "启动页开屏");
		adCodes.put("xyxtzc_home_cp_start_code", "启动后进入首页插屏");
		adCodes.put("xyxtzc_heartrate_cp_code", "进入心率测量页插屏");
		adCodes.put("xyxtzc_bloodpressure_cp_code", "进入血压记录页插屏");
		adCodes.put("xyxtzc_heartrate_history_cp_code", "进入心率历史记录页插屏");
		adCodes.put("xyxtzc_bloodpressure_history_cp_code", "进入血压历史记录页插屏");
		adCodes.put("xyxtzc_heartrate_result_qp_video_code", "展示心率结果全屏视频广告");
		adCodes.put("xyxtzc_bloodpressure_save_qp_video_code", "保存血压记录全屏视频广告");
		adCodes.put("xyxtzc_bloodsugar_cp_code", "进入血糖记录页插屏");
		adCodes.put("xyxtzc_bloodsugar_history_cp_code", "进入血糖历史记录页插屏");
		adCodes.put("xyxtzc_bloodsugar_save_qp_video_code", "保存血糖记录全屏视频广告");
	}
}
