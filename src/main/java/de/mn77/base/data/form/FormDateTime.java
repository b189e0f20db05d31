/*
 * Turns dates, times and date-times into text by walking a varargs format list, where String
 * elements are copied as they are and enum constants are replaced by the matching field. The
 * date-time overload splits the work, sending each FORM_DATE element to the date overload and each
 * FORM_TIME element to the time overload, one element per call. The compose* shortcuts only pass
 * predefined format groups, so all of them end in these three loops.
 */
package de.mn77.base.data.form;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.constant.DATE;
import de.mn77.base.data.constant.LANGUAGE;
import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.I_Time;
import de.mn77.base.data.datetime.Lib_DateTime;
import de.mn77.base.data.datetime.format.FORM_DATE;
import de.mn77.base.data.datetime.format.FORM_DATETIME;
import de.mn77.base.data.datetime.format.FORM_TIME;
import de.mn77.base.error.Err;

/**
 * ## Date/Time -> Text
 */
public class FormDateTime {

	/**
	 * At least one format element is required. Strings are appended as they are, and FORM_DATE
	 * constants are matched by identity. Any other object goes to Err.invalid. lang is used for
	 * the month and weekday names.
	 */
	public static String compose( final I_Date date, final LANGUAGE lang, final Object... format ) {
		Err.ifNull( format );
		Err.ifTooSmall( 1, format.length );

		// Only DE selects the German month names; every other language gets the English ones.
		final String[] months = lang == LANGUAGE.DE ? DATE.NAME_MONTH_DE : DATE.NAME_MONTH_EN;
		final StringBuilder sb = new StringBuilder();
		// MONTH_TEXT and MONTH_TEXT_3 index this array with getMonth() - 1, so months are 1-based
		// (month 3 reads months[2]).
		for( final Object o : format )
			if( o instanceof String )
				sb.append( o );
			else
				if( o == FORM_DATE.YEAR_4 ) sb.append( FormNumber.width( 4, date.getYear(), false ) );
				else
					if( o == FORM_DATE.YEAR_2 ) {
						// Keeps the last two digits, so 2024 becomes "24". A one-digit year such
						// as 7 gives "7", which FormString.width pads on the left with '0' to
						// "07".
						final String year = "" + date.getYear();
						if( year.length() >= 2 )
							sb.append( year.substring( year.length() - 2, year.length() ) );
						else
							sb.append( FormString.width( year, 2, '0', ALIGN.RIGHT, false ) );
					}
					else
						if( o == FORM_DATE.YEAR )
							sb.append( "" + date.getYear() );
						else
							if( o == FORM_DATE.MONTH ) sb.append( date.getMonth() );
							else
								if( o == FORM_DATE.MONTH_2 ) sb.append( "" + FormNumber.width( 2, date.getMonth(), false ) );
								else
									if( o == FORM_DATE.MONTH_TEXT ) sb.append( months[date.getMonth() - 1] );
									else
										if( o == FORM_DATE.MONTH_TEXT_3 ) sb.append( months[date.getMonth() - 1].substring( 0, 3 ) );
										else
											if( o == FORM_DATE.DAY ) sb.append( date.getDay() );
											else
												if( o == FORM_DATE.DAY_2 ) sb.append( FormNumber.width( 2, date.getDay(), false ) );
												else
													if( o == FORM_DATE._DAYS_OF_MONTH ) sb.append( FormNumber.width( 2, Lib_DateTime.daysOfMonth( date.getYear(), date.getMonth() ), false ) );
													else
														if( o == FORM_DATE.DAY_WEEK_TEXT_3 ) sb.append( Lib_DateTime.nameDayOfWeek( date.getDayOfWeek(), lang ).substring( 0, 3 ) );
														else Err.invalid( o );
		return sb.toString();
	}

	/**
	 * Same as the method above, using LANGUAGE.getDefault() for month and weekday names.
	 */
	public static String compose( final I_Date date, final Object... format ) { return FormDateTime.compose( date, LANGUAGE.getDefault(), format ); }

	public static String compose( final I_DateTime datetime, final Object... format ) {
		Err.ifNull( datetime );
		// A null or empty format falls back to the GROUP_DEFAULT_FULL group through a recursive
		// call, so this overload never returns an empty string just because no format was given.
		if( format == null || format.length == 0 ) return FormDateTime.compose( datetime, FORM_DATETIME.GROUP_DEFAULT_FULL );

		final StringBuilder sb = new StringBuilder();
		// FORM_DATE elements always go through with LANGUAGE.EN, so month and weekday names inside
		// a date-time are English whatever the default language is, even when composeDE calls this
		// overload.
		for( final Object o : format )
			if( o instanceof String )
				sb.append( o );
			else
				if( o instanceof FORM_DATE )
					sb.append( FormDateTime.compose( datetime.getDate(), LANGUAGE.EN, o ) );
				else
					if( o instanceof FORM_TIME )
						sb.append( FormDateTime.compose( datetime.getTime(), o ) );
					else
						Err.invalid( o );
		return sb.toString();
	}

	/**
	 * Unlike the date overloads, this one does not check format for null. Any element that is not
	 * a String is cast to FORM_TIME, so an element of another type throws ClassCastException at
	 * the cast.
	 */
	public static String compose( final I_Time time, final Object... format ) {
		Err.ifNull( time );

		final StringBuilder sb = new StringBuilder();
		for( final Object o : format )
			if( o instanceof String )
				sb.append( o );
			else
				switch( (FORM_TIME)o ) {
					// Each constant without a digit appends the raw number. Its _2 or _3 partner
					// passes the same value through FormNumber.width with that width.
					case STD:
						sb.append( time.getHours() );
						break;
					case STD_2:
						sb.append( FormNumber.width( 2, time.getHours(), false ) );
						break;
					case MIN:
						sb.append( time.getMinutes() );
						break;
					case MIN_2:
						sb.append( FormNumber.width( 2, time.getMinutes(), false ) );
						break;
					case SEK:
						sb.append( time.getSeconds() );
						break;
					case SEK_2:
						sb.append( FormNumber.width( 2, time.getSeconds(), false ) );
						break;
					case MSEK:
						sb.append( time.getMilliSeconds() );
						break;
					case MSEK_3:
						sb.append( FormNumber.width( 3, time.getMilliSeconds(), false ) );
						break;
				}
		return sb.toString();
	}

	public static String composeDE( final I_Date date ) { return FormDateTime.compose( date, LANGUAGE.DE, FORM_DATE.GROUP_DE ); }

	/**
	 * Because this goes through the date-time overload, the date names come out English even
	 * though the method is named for German.
	 */
	public static String composeDE( final I_DateTime datetime ) { return FormDateTime.compose( datetime, FORM_DATETIME.GROUP_DE ); }

	public static String composeFileSysSlim( final I_DateTime datetime ) { return FormDateTime.compose( datetime, FORM_DATETIME.GROUP_FILESYS_SLIM ); }

	public static String composeFileSysWide( final I_DateTime datetime ) { return FormDateTime.compose( datetime, FORM_DATETIME.GROUP_FILESYS ); }

	public static String composeFull( final I_DateTime datetime ) { return FormDateTime.compose( datetime, FORM_DATETIME.GROUP_DEFAULT_FULL ); }

	/**
	 * The language is fixed to EN here and in composeSlim, rather than taken from
	 * LANGUAGE.getDefault().
	 */
	public static String composeISO( final I_Date date ) { return FormDateTime.compose( date, LANGUAGE.EN, FORM_DATE.GROUP_ISO ); }

	public static String composeShort( final I_DateTime datetime ) { return FormDateTime.compose( datetime, FORM_DATETIME.GROUP_DEFAULT ); }

	public static String composeSlim( final I_Date date ) { return FormDateTime.compose( date, LANGUAGE.EN, FORM_DATE.GROUP_SHORT ); }

}
