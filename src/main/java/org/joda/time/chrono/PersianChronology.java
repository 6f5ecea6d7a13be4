/*
 * Adds a Persian (Solar Hijri) calendar to Joda-Time, using the 33-year arithmetic leap cycle and
 * a fixed anchor year. Every date sum starts from firstDayOfYearDays, which counts whole years
 * from the anchor and adds the leap days between, so each year start is exact. Month numbers and
 * offsets come straight from the fixed layout of 31-day and 30-day months. One UTC instance holds
 * the fields; each other zone wraps it in a ZonedChronology, and all instances are cached per
 * zone, so equal zones give the same object.
 */
package org.joda.time.chrono;

import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.Chronology;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeField;
import org.joda.time.DateTimeZone;

/**
 * The Persian (Solar Hijri) calendar. Months 1 to 6 have 31 days, 7 to 11 have 30, and month 12
 * has 29, or 30 in a leap year. Leap years follow the arithmetic 33-year cycle: a year is leap when
 * year mod 33 is 1, 5, 9, 13, 17, 22, 26 or 30. 1 Farvardin 1392 is 21 March 2013.
 */
public final class PersianChronology extends BasicChronology {

	private static final long serialVersionUID = 1L;

	/**
	 * A single era; the Persian calendar has no era break to model.
	 */
	private static final DateTimeField ERA_FIELD = new BasicSingleEraDateTimeField("AP");

	private static final int MIN_YEAR = -292269337;
	private static final int MAX_YEAR = 292271022;

	/**
	 * 33 years hold 8 leap years, so DAYS_PER_CYCLE works out to 365 * 33 + 8 = 12053.
	 */
	private static final int CYCLE = 33;
	private static final int[] LEAP_YEARS_IN_CYCLE = { 1, 5, 9, 13, 17, 22, 26, 30 };
	private static final long DAYS_PER_CYCLE = 365L * CYCLE + LEAP_YEARS_IN_CYCLE.length;

	/** A known start of year: 1 Farvardin 1392 is 21 March 2013, day 15785 after the epoch. */
	private static final int ANCHOR_YEAR = 1392;
	/**
	 * Only this pair ties the calendar to real time; every year start is reckoned from it.
	 */
	private static final long ANCHOR_DAYS = 15785L;

	/**
	 * 12053 days * 86400000 ms / 33 is about 31556945454 ms; Joda uses it only as an estimate when
	 * finding a year from an instant.
	 */
	private static final long MILLIS_PER_YEAR = DAYS_PER_CYCLE * DateTimeConstants.MILLIS_PER_DAY / CYCLE;

	/**
	 * Keyed by zone. It must be declared before INSTANCE_UTC, because getInstance reads it while
	 * INSTANCE_UTC is being set up.
	 */
	private static final ConcurrentHashMap<DateTimeZone, PersianChronology> cCache = new ConcurrentHashMap<DateTimeZone, PersianChronology>();

	private static final PersianChronology INSTANCE_UTC = getInstance(DateTimeZone.UTC);

	public static PersianChronology getInstanceUTC() {
		return INSTANCE_UTC;
	}

	public static PersianChronology getInstance() {
		return getInstance(DateTimeZone.getDefault());
	}

	/**
	 * A null zone means the default zone. Two threads may both build a chronology for a new zone;
	 * putIfAbsent keeps the first one stored, and both callers get that one back. A zoned instance
	 * is built on the cached UTC instance, so the recursive call makes that instance first if it
	 * is missing.
	 */
	public static PersianChronology getInstance(DateTimeZone zone) {
		if (zone == null) {
			zone = DateTimeZone.getDefault();
		}
		PersianChronology chrono = cCache.get(zone);
		if (chrono == null) {
			if (zone == DateTimeZone.UTC) {
				chrono = new PersianChronology(null, null);
			} else {
				chrono = new PersianChronology(ZonedChronology.getInstance(getInstance(DateTimeZone.UTC), zone), null);
			}
			final PersianChronology oldChrono = cCache.putIfAbsent(zone, chrono);
			if (oldChrono != null) {
				chrono = oldChrono;
			}
		}
		return chrono;
	}

	PersianChronology(Chronology base, Object param) {
		// 4 is Joda's minimum number of days in the first week of a year.
		super(base, param, 4);
	}

	@Override
	public Chronology withUTC() {
		return INSTANCE_UTC;
	}

	@Override
	public Chronology withZone(DateTimeZone zone) {
		if (zone == null) {
			zone = DateTimeZone.getDefault();
		}
		// Returning this for the same zone skips the cache lookup.
		if (zone == getZone()) {
			return this;
		}
		return getInstance(zone);
	}

	/**
	 * The number of leap years from year 0 up to, not including, the given year; negative below 0.
	 */
	private static long leapYearsBefore(int year) {
		// floorMod and floorDiv round toward negative infinity, so years below 0 fall into the
		// right cycle. For 1392: 1392 = 42 * 33 + 6, giving 42 * 8 = 336, plus the cycle positions
		// 1 and 5 below 6, which is 338.
		final int remainder = Math.floorMod(year, CYCLE);
		long count = (long) Math.floorDiv(year, CYCLE) * LEAP_YEARS_IN_CYCLE.length;
		for (int leap : LEAP_YEARS_IN_CYCLE) {
			if (leap < remainder) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Days from the epoch to 1 Farvardin of the year.
	 */
	private static long firstDayOfYearDays(int year) {
		// For 1393: 15785 + 365 + leapYearsBefore(1393) - 338. leapYearsBefore(1393) is also 338,
		// since cycle position 6 is not a leap year, so the result is 16150, which is 365 days
		// after 1392.
		return ANCHOR_DAYS + 365L * (year - ANCHOR_YEAR) + leapYearsBefore(year) - leapYearsBefore(ANCHOR_YEAR);
	}

	@Override
	boolean isLeapYear(int year) {
		// For example, 1403 mod 33 is 17, so 1403 is a leap year; 1392 mod 33 is 6, so it is not.
		final int remainder = Math.floorMod(year, CYCLE);
		for (int leap : LEAP_YEARS_IN_CYCLE) {
			if (leap == remainder) {
				return true;
			}
		}
		return false;
	}

	@Override
	long calculateFirstDayOfYearMillis(int year) {
		return firstDayOfYearDays(year) * DateTimeConstants.MILLIS_PER_DAY;
	}

	@Override
	int getMonthOfYear(long millis, int year) {
		// dayOfYear counts from 0. Months 1 to 6 cover days 0 to 185; from day 186 on, each month
		// has 30 days. Day 185 gives 185 / 31 + 1 = 6. Day 186 gives 7. Day 336 gives (336 - 186)
		// / 30 + 7 = 12.
		final int dayOfYear = (int) ((millis - getYearMillis(year)) / DateTimeConstants.MILLIS_PER_DAY);
		return dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
	}

	@Override
	long getTotalMillisByYearMonth(int year, int month) {
		final int months = month - 1;
		// This counts the days before the month, not including it. Month 7 gives 6 * 31 = 186, and
		// month 8 gives 186 + 30 = 216. The year is not needed, because only month 12 changes
		// length.
		final int days = months <= 6 ? months * 31 : 186 + (months - 6) * 30;
		return (long) days * DateTimeConstants.MILLIS_PER_DAY;
	}

	@Override
	int getDaysInYearMonth(int year, int month) {
		if (month == 12) {
			return isLeapYear(year) ? 30 : 29;
		}
		return getDaysInMonthMax(month);
	}

	@Override
	int getDaysInMonthMax(int month) {
		return month <= 6 ? 31 : 30;
	}

	@Override
	long getYearDifference(long minuendInstant, long subtrahendInstant) {
		// Whole years come from the year numbers. One year is taken off when the minuend lies
		// earlier in its year than the subtrahend lies in its year, so a year must be complete
		// before it counts.
		final int minuendYear = getYear(minuendInstant);
		final int subtrahendYear = getYear(subtrahendInstant);
		final long minuendRem = minuendInstant - getYearMillis(minuendYear);
		final long subtrahendRem = subtrahendInstant - getYearMillis(subtrahendYear);
		int difference = minuendYear - subtrahendYear;
		if (minuendRem < subtrahendRem) {
			difference--;
		}
		return difference;
	}

	/**
	 * Keeps the day of year and time of day; day 366 becomes day 365 in a common year.
	 */
	@Override
	long setYear(long instant, int year) {
		final int thisYear = getYear(instant);
		int dayOfYear = getDayOfYear(instant, thisYear);
		final int millisOfDay = getMillisOfDay(instant);
		if (dayOfYear > 365 && !isLeapYear(year)) {
			dayOfYear--;
		}
		// Month 1 starts at offset zero, so a day of year up to 366 counts straight on from 1
		// Farvardin.
		return getYearMonthDayMillis(year, 1, dayOfYear) + millisOfDay;
	}

	@Override
	int getMinYear() {
		return MIN_YEAR;
	}

	@Override
	int getMaxYear() {
		return MAX_YEAR;
	}

	@Override
	long getAverageMillisPerYear() {
		return MILLIS_PER_YEAR;
	}

	@Override
	long getAverageMillisPerYearDividedByTwo() {
		return MILLIS_PER_YEAR / 2;
	}

	@Override
	long getAverageMillisPerMonth() {
		return MILLIS_PER_YEAR / 12;
	}

	@Override
	long getApproxMillisAtEpochDividedByTwo() {
		// firstDayOfYearDays(0) is 15785 - 365 * 1392 - 338 = -492633. Negating it gives the days
		// from the start of year 0 to the epoch; that value is then halved in milliseconds.
		return -firstDayOfYearDays(0) * DateTimeConstants.MILLIS_PER_DAY / 2;
	}

	@Override
	protected void assemble(Fields fields) {
		// Only the UTC instance builds fields. A zoned instance takes the fields of its base
		// through the ZonedChronology.
		if (getBase() == null) {
			super.assemble(fields);
			fields.era = ERA_FIELD;
			fields.monthOfYear = new PersianMonthOfYearDateTimeField(this);
			// The months duration field is taken from the new month field, so the two stay
			// matched.
			fields.months = fields.monthOfYear.getDurationField();
		}
	}

}
