package com.solvalia.fgame;

/**
 * FileName: Config 功能: 渠道类型配置
 */
public class Config {

	/**
	 * Channel id handed to F_TalkData.init in fgame.onCreate; not final, so it can be reassigned
	 * first.
	 */
	public static String TALKDATACHANNELID = "UC";

}
