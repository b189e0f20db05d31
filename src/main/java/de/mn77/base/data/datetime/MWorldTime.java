/*
 * Pairs a date-time with a UTC offset in milliseconds. The offset is taken from the system zone,
 * from an hour count, or parsed from an RFC-822-like line, an ISO line with offset, or a plain
 * "YYYY-mm-dd HH:ii:ss" line. Date and time getters pass through to the wrapped I_DateTime. Text
 * output is built by toString(Object...), which joins literal strings, date and time formats of
 * the wrapped value, and a ±hhmm offset.
 */
package de.mn77.base.data.datetime;

import de.mn77.base.data.A_Comparable;
import de.mn77.base.data.datetime.format.FORM_DATE;
import de.mn77.base.data.datetime.format.FORM_TIME;
import de.mn77.base.data.datetime.format.FORM_WORLDTIME;
import de.mn77.base.data.filter.CutString;
import de.mn77.base.data.form.FormNumber;
import de.mn77.base.data.util.Lib_Math;
import de.mn77.base.error.Err;

import java.util.Calendar;
import java.util.GregorianCalendar;


public class MWorldTime extends A_Comparable<I_WorldTime> implements I_WorldTime {
	
	/**
	 * Holds the wall-clock time in the zone given by utc_offset_msek, not in UTC.
	 */
	private final I_DateTime datetime;
	private final int        utc_offset_msek;

	
	public MWorldTime() {
		this.datetime = new MDateTime();	// Local Currenttime
		GregorianCalendar gc = new GregorianCalendar();
		// Zone plus daylight-saving offset in effect now, for the default zone, e.g. 7,200,000 in
		// summer at UTC+1.
		this.utc_offset_msek = gc.get( Calendar.ZONE_OFFSET ) + gc.get( Calendar.DST_OFFSET );
	}

	public MWorldTime(final I_DateTime zeitpunkt, final int utc_offset_std) {
		Err.ifNull( zeitpunkt );
		this.datetime = zeitpunkt;
		Err.ifOutOfBounds( 12.0, utc_offset_std );
		// Whole hours become milliseconds: 2 gives 7,200,000.
		this.utc_offset_msek = utc_offset_std * 60 * 60 * 1000;
	}

	//Sun, 27 Jul 2014 13:43:09 GMT
	//Sun, 05 Oct 2014 13:35:38 +0200
	public MWorldTime(final String text) {
		Err.ifEmpty( text );
		int laenge = text.length();
		Err.ifOutOfBounds( 14, 31, laenge );
		
		try {
			// Only 29 to 31 characters that match the RFC shape take the RFC branch. The samples
			// above are 29 ("GMT") and 31 ("+0200") long, while the ISO forms are 25 or 19 long.
			if( laenge < 29 || laenge > 31 || !text.matches( "^[A-Z][a-z]{2}, [0-9]{2} [A-Z][a-z]{2} [0-9]{4} [0-9]{2}:[0-9]{2}:[0-9]{2} .*$" ) ) {
				// YYYY-mm-ddTHH:ii:ss[+-]hh:mm
				// 0123456789012345678901234567890
				if( text.matches( "[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}[\\+-][0-9]{2}:[0-9]{2}" ) ) {
					// Replacing the T and keeping 19 characters gives the plain "YYYY-mm-dd
					// HH:ii:ss" that MDateTime reads.
					this.datetime = new MDateTime( text.replaceFirst( "T", " " ).substring( 0, 19 ) );
					
					final int sign = text.charAt( 19 ) == '+' ? 1 : -1;
					Integer h = Integer.parseInt( CutString.relCut( text, 21, 2 ) );
					Integer m = Integer.parseInt( CutString.relCut( text, 24, 2 ) );
					
					// The sign applies to the whole offset: "-05:30" gives -(30 + 300) * 60,000 =
					// -19,800,000.
					this.utc_offset_msek = sign * (m.intValue() + h.intValue() * 60) * 60 * 1000;
				}
				else
					// YYYY-mm-dd HH:ii:ss
					// 0123456789012345678
					if( text.matches( "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}" ) ) {
						final MDateTime zp = new MDateTime( text );
						this.datetime = zp;
						// Calendar months count from 0, hence the -1. The offset is the one the
						// default zone uses at that local date, so daylight saving follows the
						// date and not the current day.
						GregorianCalendar gc = new GregorianCalendar( zp.getYear(), zp.getMonth() - 1, zp.getDay(), zp.getHours(), zp.getMinutes(), zp.getSeconds() );
						this.utc_offset_msek = gc.get( Calendar.ZONE_OFFSET ) + gc.get( Calendar.DST_OFFSET );
					}
					else
						throw Err.invalid( "Unknown time format!", text );
			}
			else {
				// With the first character counted as 1, these positions match the sample above: 6
				// selects "27", 9 "Jul", 13 "2014", 18 "13:43:09", and 27 starts the zone part.
				Integer monat = Lib_DateTime.parseMonth( CutString.relCut( text, 9, 3 ) );
				if( monat == null )
					Err.invalid( "Unknown month", CutString.relCut( text, 9, 3 ) );
				I_Date datum = new MDate( Integer.parseInt( CutString.relCut( text, 13, 4 ) ), monat.intValue(), Integer.parseInt( CutString.relCut( text, 6, 2 ) ) );
				I_Time uhrzeit = new MTime( CutString.relCut( text, 18, 8 ) );
				//  GMT / CET / CEST / +hhmm / hhmm
				this.datetime = new MDateTime( datum, uhrzeit );
				String rest = CutString.relCut( text, 27, false );
				Integer h, m;
				
				if( rest.length() == 5 && rest.matches( "^[\\+-][0-9]{4}$" ) ) {
					final int sign = rest.charAt( 0 ) == '+' ? 1 : -1;
					// The sign goes on hours and minutes separately, so "-0130" gives h = -1 and m
					// = -30, i.e. -5,400,000 ms.
					h = sign * Integer.parseInt( CutString.relCut( rest, 2, 2 ) );
					m = sign * Integer.parseInt( CutString.relCut( rest, 4, 2 ) );
				}
				else
					if( rest.length() == 4 && rest.matches( "^[0-9]{4}$" ) ) {
						h = Integer.parseInt( CutString.relCut( rest, 1, 2 ) );
						m = Integer.parseInt( CutString.relCut( rest, 3, 2 ) );
					}
					else {
						// Named zones map to fixed whole hours only, and any other name is
						// rejected.
						m = 0;
						
						if( rest.toUpperCase().equals( "GMT" ) )
							h = 0;
						else
							if( rest.toUpperCase().equals( "CEST" ) )
								h = 2;
							else
								if( rest.toUpperCase().equals( "CET" ) )
									h = 1;
								else
									throw Err.invalid( "Unknown time format!", text );
					}
				
				this.utc_offset_msek = (m.intValue() + h.intValue() * 60) * 60 * 1000;
			}
		}
		catch( final Exception e ) {
			throw e;
		}
	}

	@Override
	public I_DateTime getDateTime() {
		return this.datetime;
	}

	@Override
	public int getDay() {
		return this.datetime.getDay();
	}

	@Override
	public int getDayOfWeek() {
		return this.datetime.getDayOfWeek();
	}

	@Override
	public int getHours() {
		return this.datetime.getHours();
	}

	@Override
	public int getMilliSeconds() {
		throw Err.todo( this );
	}

	@Override
	public int getMinutes() {
		return this.datetime.getMinutes();
	}

	@Override
	public int getMonth() {
		return this.datetime.getMonth();
	}

	@Override
	public int getSeconds() {
		return this.datetime.getSeconds();
	}

	@Override
	public int getUTC_Offset_MSek() {
		return this.utc_offset_msek;
	}

	@Override
	public long getValueMilliSeconds() {
		throw Err.todo( this );
	}

	@Override
	public int getYear() {
		return this.datetime.getYear();
	}

	@Override
	public boolean isEqual(final I_WorldTime zeit) {
		// The offsets must match too, so the same instant written in two zones is not equal.
		if( this.datetime.isEqual( zeit.getDateTime() ) && this.utc_offset_msek == zeit.getUTC_Offset_MSek() )
			return true;
		return false;
	}

	@Override
	public boolean isGreater(final I_WorldTime zeit) {
		throw Err.todo();
	}

	@Override
	public String toString() {
		return this.toStringDefault();
	}

	@Override
	public String toString(final Object... format) {
		String result = "";
		
		// Strings are copied unchanged, date and time formats are applied to the wrapped value,
		// and GMT_5 appends the offset as a sign followed by hours and minutes.
		for( Object o : format )
			if( o instanceof String )
				result += o;
			else
				if( o instanceof FORM_DATE || o instanceof FORM_TIME )
					result += this.datetime.toString( o );
				else
					if( o == FORM_WORLDTIME.GMT_5 ) {
						// The sign and the size of the offset are handled apart: -5,400,000
						// becomes 90 minutes with "-", split into 1 hour and 30 minutes. An offset
						// of 0 gets "+".
						int gmt_min = Lib_Math.absBetrag( this.utc_offset_msek ) / 1000 / 60;
						result += this.utc_offset_msek >= 0 ? "+" : "-";
						int h = gmt_min / 60;
						int m = gmt_min - h * 60;
						result += FormNumber.width( 2, Lib_Math.roundDown( h ), false );
						result += FormNumber.width( 2, Lib_Math.roundDown( m ), false );
					}
					else
						Err.invalid( o );
		
		return result;
	}

	@Override
	public String toStringDE() {
		throw Err.todo( this );
	}

	@Override
	public String toStringDefault() {
		return this.toStringRFC822();
	}

	@Override
	public String toStringFileSysSlim() {
		throw Err.todo( this );
	}

	@Override
	public String toStringFileSysWide() {
		throw Err.todo( this );
	}

	@Override
	public String toStringRFC822() {
		return this.toString( FORM_WORLDTIME.GROUP_RFC822 );
	}

	@Override
	public String toStringShort() {
		throw Err.todo( this );
	}

	@Override
	public boolean usesMilliSeconds() {
		throw Err.todo( this );
	}
}
