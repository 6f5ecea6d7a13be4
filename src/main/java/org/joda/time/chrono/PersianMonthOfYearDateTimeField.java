package org.joda.time.chrono;

import java.util.Locale;

/**
 * Provides the month of year for the Persian chronology.
 */
final class PersianMonthOfYearDateTimeField extends BasicMonthOfYearDateTimeField {

	/**
	 * Restricted constructor
	 */
	PersianMonthOfYearDateTimeField(PersianChronology chronology) {
		// The second argument is the leap month: month 12 is the one whose length changes in a
		// leap year, so leap-year day handling is tied to the last month.
		super(chronology, 12);
	}

	/**
	 * Converts a month of year to text using the specified locale.
	 * 
	 * @param fieldValue
	 *            the field value
	 * @param locale
	 *            the locale to use, null means default
	 * @return the text value
	 */
	@Override
	public String getAsText(int fieldValue, Locale locale) {
		// Delegates unchanged; text and parsing come wholly from the inherited month field, so
		// changing them here must keep getAsText, getAsShortText and convertText consistent.
		return super.getAsText(fieldValue, locale);
	}

	/**
	 * Converts a short month of year to text using the specified locale.
	 * 
	 * @param fieldValue
	 *            the field value
	 * @param locale
	 *            the locale to use, null means default
	 * @return the text value
	 */
	@Override
	public String getAsShortText(int fieldValue, Locale locale) {
		return super.getAsShortText(fieldValue, locale);
	}

	/**
	 * Converts the given text to a month of year value.
	 * 
	 * @param text
	 *            the text value of the field, not null
	 * @param locale
	 *            the locale to use, null means default
	 * @return the value extracted from the text
	 * @throws IllegalArgumentException
	 *             if the text value is invalid
	 */
	@Override
	protected int convertText(String text, Locale locale) {
		return super.convertText(text, locale);
	}

	@Override
	public int getMaximumShortTextLength(Locale locale) {
		return super.getMaximumShortTextLength(locale);
	}

	@Override
	public int getMaximumTextLength(Locale locale) {
		return super.getMaximumTextLength(locale);
	}

}
