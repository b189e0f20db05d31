package de.mn77.base.data.datetime.format;

/**
 * Date elements for FormDateTime; the GROUP_* arrays are whole formats.
 */
public enum FORM_DATE {

	YEAR,
	YEAR_2,
	YEAR_4,
	MONTH,
	MONTH_2,
	MONTH_TEXT,
	MONTH_TEXT_3,
	DAY,
	DAY_2,
	DAY_WEEK_TEXT_3,
	_DAYS_OF_MONTH;


	/** yyyy-MM-dd */
	public static final Object[] GROUP_ISO = {FORM_DATE.YEAR_4, "-", FORM_DATE.MONTH_2, "-", FORM_DATE.DAY_2};

	/** dd.MM.yyyy */
	public static final Object[] GROUP_DE = {FORM_DATE.DAY_2, ".", FORM_DATE.MONTH_2, ".", FORM_DATE.YEAR_4};

	/** yyyyMMdd */
	public static final Object[] GROUP_SHORT = {FORM_DATE.YEAR_4, FORM_DATE.MONTH_2, FORM_DATE.DAY_2};
}
