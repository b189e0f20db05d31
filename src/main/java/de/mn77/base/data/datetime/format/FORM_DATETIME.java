package de.mn77.base.data.datetime.format;

/**
 * Whole date-time formats for FormDateTime.
 */
public class FORM_DATETIME {

	/** yyyy-MM-dd HH:mm:ss */
	public static final Object[] GROUP_DEFAULT = {FORM_DATE.YEAR_4, "-", FORM_DATE.MONTH_2, "-", FORM_DATE.DAY_2, " ", FORM_TIME.STD_2, ":", FORM_TIME.MIN_2, ":", FORM_TIME.SEK_2};

	/** yyyy-MM-dd HH:mm:ss.SSS, read back by MDateTime(String) */
	public static final Object[] GROUP_DEFAULT_FULL = {FORM_DATE.YEAR_4, "-", FORM_DATE.MONTH_2, "-", FORM_DATE.DAY_2, " ", FORM_TIME.STD_2, ":", FORM_TIME.MIN_2, ":", FORM_TIME.SEK_2, ".", FORM_TIME.MSEK_3};

	/** dd.MM.yyyy HH:mm:ss */
	public static final Object[] GROUP_DE = {FORM_DATE.DAY_2, ".", FORM_DATE.MONTH_2, ".", FORM_DATE.YEAR_4, " ", FORM_TIME.STD_2, ":", FORM_TIME.MIN_2, ":", FORM_TIME.SEK_2};

	/** yyyy-MM-dd_HH-mm-ss */
	public static final Object[] GROUP_FILESYS = {FORM_DATE.YEAR_4, "-", FORM_DATE.MONTH_2, "-", FORM_DATE.DAY_2, "_", FORM_TIME.STD_2, "-", FORM_TIME.MIN_2, "-", FORM_TIME.SEK_2};

	/** yyyyMMddHHmmss, read back by MDateTime(String) */
	public static final Object[] GROUP_FILESYS_SLIM = {FORM_DATE.YEAR_4, FORM_DATE.MONTH_2, FORM_DATE.DAY_2, FORM_TIME.STD_2, FORM_TIME.MIN_2, FORM_TIME.SEK_2};
}
