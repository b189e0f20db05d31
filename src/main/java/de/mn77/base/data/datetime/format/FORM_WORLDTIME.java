package de.mn77.base.data.datetime.format;

/**
 * World-time elements for MWorldTime.toString(Object...).
 */
public enum FORM_WORLDTIME {

	/** UTC offset like "+0200" */
	GMT_5;


	/** Example: "Sun, 27 Jul 2014 13:43:09 +0200" */
	public static final Object[] GROUP_RFC822 = {FORM_DATE.DAY_WEEK_TEXT_3, ", ", FORM_DATE.DAY_2, " ", FORM_DATE.MONTH_TEXT_3, " ", FORM_DATE.YEAR_4, " ", FORM_TIME.STD_2, ":", FORM_TIME.MIN_2, ":", FORM_TIME.SEK_2, " ", FORM_WORLDTIME.GMT_5};
}
