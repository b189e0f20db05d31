/*
 * Time-of-day elements and ready-made formats; each GROUP_* array mixes element constants with
 * literal String separators in output order.
 */
package de.mn77.base.data.datetime.format;

/**
 * Time elements for FormDateTime; the GROUP_* arrays are whole formats.
 */
public enum FORM_TIME {

	/**
	 * As the GROUP comments show, STD_2, MIN_2 and SEK_2 stand for HH, mm and ss, and MSEK_3 for
	 * SSS.
	 */
	STD,
	STD_2,
	MIN,
	MIN_2,
	SEK,
	SEK_2,
	MSEK,
	MSEK_3;


	/** HH:mm:ss */
	public static final Object[] GROUP_HHMMSS = {FORM_TIME.STD_2, ":", FORM_TIME.MIN_2, ":", FORM_TIME.SEK_2};

	/** HH:mm:ss.SSS */
	public static final Object[] GROUP_HHMMSS_DDD = {FORM_TIME.STD_2, ":", FORM_TIME.MIN_2, ":", FORM_TIME.SEK_2, ".", FORM_TIME.MSEK_3};

	/** HHmmss */
	public static final Object[] GROUP_HHMMSS_SLIM = {FORM_TIME.STD_2, FORM_TIME.MIN_2, FORM_TIME.SEK_2};

	/** HHmmssSSS */
	public static final Object[] GROUP_HHMMSS_DDD_SLIM = {FORM_TIME.STD_2, FORM_TIME.MIN_2, FORM_TIME.SEK_2, FORM_TIME.MSEK_3};

	/** HH-mm-ss */
	public static final Object[] GROUP_HH_MM_SS = {FORM_TIME.STD_2, "-", FORM_TIME.MIN_2, "-", FORM_TIME.SEK_2};
}
