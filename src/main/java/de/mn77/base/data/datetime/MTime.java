/*
 * Holds a time of day as one int of milliseconds since midnight, without date or zone. Each
 * constructor reduces its source (the clock, a Calendar, epoch milliseconds, a SQL Time, separate
 * fields or a text such as "H:M:S.ms") to that count, and the add and set methods return a new
 * instance instead of changing this one. Field values are range-checked through
 * iCheck24/iCheck60/iCheck1000, while raw millisecond sums are wrapped into a single day by
 * iNormalize. Getters split the count with iDecode, and text output goes through FormDateTime.
 */
package de.mn77.base.data.datetime;

import de.mn77.base.data.A_Comparable;
import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.datetime.format.FORM_TIME;
import de.mn77.base.data.form.FormDateTime;
import de.mn77.base.error.Err;

import java.sql.Time;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class MTime extends A_Comparable<I_Time> implements I_Time {
	
	/**
	 * Every constructor leaves this in 0 to 86,399,999, so iDecode always yields an hour of 0 to
	 * 23.
	 */
	private final int value; // Milliseconds of the day



	/**
	 * Takes the current wall-clock time in the default zone and discards the date.
	 */
	public MTime() {
		GregorianCalendar greg = new GregorianCalendar();
		greg.setTimeZone( TimeZone.getDefault() );
		this.value = this.iEncode( greg.get( Calendar.HOUR_OF_DAY ), greg.get( Calendar.MINUTE ), greg.get( Calendar.SECOND ), greg.get( Calendar.MILLISECOND ) );
	}

	public MTime(final Calendar c) {
		Err.ifNull( c );
		this.value = this.iEncode( c.get( Calendar.HOUR_OF_DAY ), c.get( Calendar.MINUTE ), c.get( Calendar.SECOND ), c.get( Calendar.MILLISECOND ) );
	}

	/**
	 * @param milliSecDay msek
	 */
	public MTime(final int milliSecDay) {
		// Wraps by whole days: 90,000,000 becomes 3,600,000 (01:00) and -1 becomes 86,399,999
		// (23:59:59.999).
		this.value = this.iNormalize( milliSecDay );
	}

	public MTime(final int hour, final int min, final int sec) {
		this( hour, min, sec, 0 );
	}

	public MTime(final int hour, final int min, final int sec, final int millisec) {
		// Example: 13, 5, 7, 250 encodes to 46,800,000 + 300,000 + 7,000 + 250 = 47,107,250.
		this.value = this.iEncode( iCheck24( hour ), iCheck60( min ), iCheck60( sec ), iCheck1000( millisec ) );
	}

	/**
	 * @param epochUtcMilliSec Unixtime beacon is utc
	 */
	public MTime(final long epochUtcMilliSec) {
		// The instant is read as wall-clock time in the default zone, so the same epoch value
		// yields different times on machines in different zones.
		GregorianCalendar greg = new GregorianCalendar();
		greg.setTimeZone( TimeZone.getDefault() );
		greg.setTimeInMillis( epochUtcMilliSec );
		this.value = this.iEncode( greg.get( Calendar.HOUR_OF_DAY ), greg.get( Calendar.MINUTE ), greg.get( Calendar.SECOND ), greg.get( Calendar.MILLISECOND ) );
	}

	public MTime(String s) {
		Err.ifNull( s );
		if( s.length() == 0 )
			Err.invalid( "Empty string" );
		
		// Parts missing from the text stay "0", so "7" means 07:00:00.000 and "7:05" means
		// 07:05:00.000.
		String hh = "0";
		String mm = "0";
		String ss = "0";
		String ms = "0";
		int indexDot = s.indexOf( '.' );
		if( indexDot > -1 ) {
			// The fraction is read as a plain number, not as decimal places: "7:05:30.25" gives 25
			// ms, i.e. 25,200,000 + 300,000 + 30,000 + 25 = 25,530,025.
			ms = s.substring( indexDot + 1 );
			s = s.substring( 0, indexDot );
		}
		List<String> parts = ConvertString.toList( ":", s );
		// A fraction is only accepted after a complete H:M:S.
		if( indexDot > -1 && parts.size() != 3 )
			throw Err.invalid( "Use HH:MM:SS.xxx" );
		
		switch( parts.size() ) {
			case 1:
				break;
			case 2:
				mm = parts.get( 1 );
				break;
			case 3:
				mm = parts.get( 1 );
				ss = parts.get( 2 );
				break;
			default:
				throw Err.invalid( "Only 0-2 double dots are allowed!" );
		}
		// The hour is read after the switch because every size that gets past it has at least one
		// part.
		hh = parts.get( 0 );
		
		this.value = this.iEncode( iCheck24( iParseNumber( hh ) ), iCheck60( iParseNumber( mm ) ), iCheck60( iParseNumber( ss ) ), iCheck1000( iParseNumber( ms ) ) );
	}

	public MTime(final Time time) {
		Err.ifNull( time );
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis( time.getTime() );
		this.value = this.iEncode( gc.get( Calendar.HOUR_OF_DAY ), gc.get( Calendar.MINUTE ), gc.get( Calendar.SECOND ), gc.get( Calendar.MILLISECOND ) );
	}

	@Override
	public int diffHours(final I_Time other) {
		// Each step divides by an integer and truncates toward zero: this 10:00 and other 08:30
		// give -5,400,000 ms, then -5,400 s, -90 min and -1 h.
		return this.diffSeconds( other ) / 60 / 60;
	}

	@Override
	public int diffMilliSeconds(final I_Time other) {
		// The result is other minus this, so it is positive when other is later. It does not wrap
		// at midnight: from 23:00 to 01:00 gives -79,200,000, not +2 hours.
		return (int)other.getValueMilliSeconds() - this.value;
	}

	@Override
	public int diffMinutes(final I_Time other) {
		return this.diffSeconds( other ) / 60;
	}

	@Override
	public int diffSeconds(final I_Time other) {
		return this.diffMilliSeconds( other ) / 1000;
	}

	@Override
	public I_Time getAddHours(final int amount) {
		// Limits keep value + amount within the int range
		Err.ifOutOfBounds( 572.0, amount );
		// The sum is wrapped into one day, e.g. 22:00 plus 5 hours gives 97,200,000, which becomes
		// 10,800,000 (03:00).
		int sum = this.value + amount * 60 * 60 * 1000;
		return new MTime( this.iNormalize( sum ) );
	}

	@Override
	public I_Time getAddMilliSeconds(final int amount) {
		Err.ifOutOfBounds( 2.061083647E09, amount );
		int sum = this.value + amount;
		return new MTime( this.iNormalize( sum ) );
	}

	@Override
	public I_Time getAddMinutes(final int amount) {
		Err.ifOutOfBounds( 34351.0, amount );
		int sum = this.value + amount * 60 * 1000;
		return new MTime( this.iNormalize( sum ) );
	}

	@Override
	public I_Time getAddSeconds(final int amount) {
		Err.ifOutOfBounds( 2.061083E06, amount );
		int sum = this.value + amount * 1000;
		return new MTime( this.iNormalize( sum ) );
	}

	@Override
	public int getHours() {
		// Plain division is enough here because the value never reaches a full day.
		return this.value / 1000 / 60 / 60;
	}

	@Override
	public int getMilliSeconds() {
		return this.iDecode( this.value )[3];
	}

	@Override
	public int getMinutes() {
		return this.iDecode( this.value )[1];
	}

	@Override
	public int getSeconds() {
		return this.iDecode( this.value )[2];
	}

	@Override
	public I_Time getSetHour(final int newHour) {
		int[] current = this.iDecode( this.value );
		// The other fields are kept, and the new hour is checked by the four-field constructor, so
		// 24 is rejected.
		return new MTime( newHour, current[1], current[2], current[3] );
	}

	@Override
	public I_Time getSetMilliSecond(final int milliseconds) {
		int[] current = this.iDecode( this.value );
		return new MTime( current[0], current[1], current[2], milliseconds );
	}

	@Override
	public I_Time getSetMinute(final int newMinute) {
		int[] current = this.iDecode( this.value );
		return new MTime( current[0], newMinute, current[2], current[3] );
	}

	@Override
	public I_Time getSetSecond(final int newSecond) {
		int[] current = this.iDecode( this.value );
		return new MTime( current[0], current[1], newSecond, current[3] );
	}

	@Override
	public long getValueMilliSeconds() {
		return this.value;
	}

	@Override
	public int getValueSeconds() {
		return this.value / 1000;
	}

	@Override
	public boolean isEqual(final I_Time t) {
		// Milliseconds are ignored, so 10:00:00.100 and 10:00:00.900 count as equal.
		if( t.getHours() == this.getHours() && t.getMinutes() == this.getMinutes() && t.getSeconds() == this.getSeconds() )
			return true;
		return false;
	}

	@Override
	public boolean isGreater(final I_Time than) {
		// Milliseconds are dropped on both sides as well, and only a strictly later time returns
		// true.
		long other = Lib_DateTime.toMilliSec( than.getHours(), than.getMinutes(), than.getSeconds(), 0 );
		long current = Lib_DateTime.toMilliSec( this.getHours(), this.getMinutes(), this.getSeconds(), 0 );
		if( current > other )
			return true;
		return false;
	}

	@Override
	public I_Time toRoundedHHMM() {
		// Rounds to the nearest minute with halves going up: 12:34:30 is 754.5 minutes, which
		// becomes 755 (12:35). 23:59:30 rounds to 86,400,000, which the int constructor wraps to
		// 00:00.
		int rounded = (int)Math.round( this.value / 60000.0 ) * 60000;
		return new MTime( rounded );
	}

	@Override
	public String toString() {
		return FormDateTime.compose( this, FORM_TIME.GROUP_HHMMSS_DDD );
	}

	@Override
	public String toString(final Object... form) {
		return FormDateTime.compose( this, form );
	}

	@Override
	public String toStringDE() {
		return FormDateTime.compose( this, FORM_TIME.GROUP_HHMMSS );
	}

	@Override
	public String toStringFileSysSlim() {
		return FormDateTime.compose( this, FORM_TIME.GROUP_HHMMSS_SLIM );
	}

	@Override
	public String toStringFileSysWide() {
		return FormDateTime.compose( this, FORM_TIME.GROUP_HH_MM_SS );
	}

	@Override
	public String toStringShort() {
		return FormDateTime.compose( this, FORM_TIME.GROUP_HHMMSS );
	}

	public String toStringSlim() {
		return FormDateTime.compose( this, FORM_TIME.GROUP_HHMMSS_DDD_SLIM );
	}

	@Override
	public boolean usesMilliSeconds() {
		return Lib_DateTime.usesMilliSeconds( this.value );
	}

	/**
	 * Ranges are inclusive, and values outside them are passed to Err.ifOutOfBounds.
	 */
	private int iCheck1000(final int value) {
		Err.ifOutOfBounds( 0, 999, value );
		return value;
	}

	private int iCheck24(final int hour) {
		Err.ifOutOfBounds( 0, 23, hour );
		return hour;
	}

	private int iCheck60(final int value) {
		Err.ifOutOfBounds( 0, 59, value );
		return value;
	}

	/**
	 * Peels off whole hours, minutes and seconds in turn, giving [hour, minute, second,
	 * millisecond]: 47,107,250 becomes 13, then 307,250 gives 5, 7,250 gives 7, and 250 remains.
	 */
	private int[] iDecode(int v) {
		int[] result = new int[4];
		result[0] = v / 1000 / 60 / 60;
		v -= result[0] * 1000 * 60 * 60;
		result[1] = v / 1000 / 60;
		v -= result[1] * 1000 * 60;
		result[2] = v / 1000;
		v -= result[2] * 1000;
		result[3] = v;
		return result;
	}

	private int iEncode(final int hh, final int mm, final int ss, final int ms) {
		return hh * 1000 * 60 * 60 + mm * 1000 * 60 + ss * 1000 + ms;
	}

	/**
	 * Adds or subtracts whole days until the sum lies in 0 to 86,399,999, so any int input ends up
	 * in range.
	 */
	private int iNormalize(int sum) {
		int day = 1000 * 60 * 60 * 24;
		while( sum < 0 )
			sum += day;
		while( sum >= day )
			sum -= day;
		return sum;
	}

	/**
	 * An empty part counts as 0. Otherwise the part may have 1 to 3 characters, and text that
	 * Integer.valueOf cannot parse is reported through Err.invalid.
	 */
	private int iParseNumber(final String s) {
		int len = s.length();
		if( s == null || len == 0 )
			return 0;
		Err.ifOutOfBounds( 1, 3, len );
		try {
			return Integer.valueOf( s ).intValue();
		}
		catch( Exception e ) {
			throw Err.invalid( s );
		}
	}
}
