package de.mn77.base.data.constant;

import java.util.Locale;

public enum LANGUAGE {

	EN,
	DE;


	/**
	 * German if the default locale is German, otherwise English.
	 */
	public static LANGUAGE getDefault() {
		return Locale.getDefault().getLanguage().equals("de") ? LANGUAGE.DE : LANGUAGE.EN;
	}
}
